// Stand-in for kotlin-reflect's static member scope of a Java class under its obfuscated name.
package r9

open class v_2
