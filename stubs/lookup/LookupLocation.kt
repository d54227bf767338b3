// Stand-in for kotlin-reflect's lookup locations under the name lookup.LookupLocation.
package lookup

enum class LookupLocation { FROM_BUILTINS, FROM_REFLECTION, FROM_JAVA_LOADER, NO_LOCATION }
