// Stand-in for kotlin-reflect's Java resolver cache under the name app.cache.ResolverDefaults; EMPTY
// records nothing.
package app.cache

interface ResolverDefaults {
    companion object {
        @JvmField
        val EMPTY: ResolverDefaults = object : ResolverDefaults {}
    }
}
