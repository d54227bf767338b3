// Stand-in for Kotlin's NoWhenBranchMatchedException under its obfuscated name.
package l8

class f_2 : RuntimeException()
