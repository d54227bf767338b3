// Stand-in for kotlin-reflect's class descriptor under the name app.descriptors.ClassEntry: its
// nested classes' scope.
package app.descriptors

interface ClassEntry : descriptors.ClassifierWithTypeParameters {
    fun innerScope(): scopes.LayerType
}
