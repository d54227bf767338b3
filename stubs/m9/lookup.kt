// Stand-ins for kotlin-reflect's lookup tracking types under their obfuscated names.
package m9

/** Records name lookups. */
interface b_2

/** Where a lookup came from. */
interface c_2
