// Stand-in for kotlin-reflect's lookup locations under the name app.lookup.LookupMode: lookup.LookupLocation.
package app.lookup

typealias LookupMode = lookup.LookupLocation
