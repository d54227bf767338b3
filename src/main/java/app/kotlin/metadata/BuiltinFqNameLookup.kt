/*
 * Looks up the classifier named fqName in a given scope layer, marks the lookup as coming from
 * builtins, and returns the layer's result, which may be null.
 */
package app.kotlin.metadata

import descriptors.ClassifierWithTypeParameters
import lookup.LookupLocation
import naming.Name
import scopes.LayerType

class BuiltinFqNameLookup (
    val fqName: Name) : ((LayerType) -> ClassifierWithTypeParameters?) {

    override fun invoke(it: LayerType): ClassifierWithTypeParameters? {
        return it.findClassifier(fqName, LookupLocation.FROM_BUILTINS)
    }
}
