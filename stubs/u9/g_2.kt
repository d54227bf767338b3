// Stand-in for kotlin-reflect's resolution context under its obfuscated name.
package u9

interface g_2
