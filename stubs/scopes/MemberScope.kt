// Stand-in for kotlin-reflect's member scope under the name scopes.MemberScope.
package scopes

interface MemberScope {
    fun getContributedClassifier(name: naming.Name, location: lookup.LookupLocation): descriptors.ClassifierDescriptor?
}
