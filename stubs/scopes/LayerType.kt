// Stand-in for kotlin-reflect's classifier scope under the name scopes.LayerType.
package scopes

interface LayerType {
    /** The classifier named name in this scope, or null. */
    fun findClassifier(name: naming.Name, location: lookup.LookupLocation): descriptors.ClassifierWithTypeParameters?
}
