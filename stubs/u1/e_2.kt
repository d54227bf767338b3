// Stand-in for a library marker interface under the obfuscated name u1.e_2.
package u1

interface e_2
