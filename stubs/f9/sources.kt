// Stand-ins for kotlin-reflect's source elements under their obfuscated names.
package f9

/** Where a declaration comes from. */
interface a_2

/** Content read from a resource. */
interface c_2
