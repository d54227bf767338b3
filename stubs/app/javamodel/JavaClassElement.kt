// Stand-in for kotlin-reflect's model of a Java class under the name app.javamodel.JavaClassElement:
// its name, its dotted name (when it has one), its kind of source and the class it is nested in.
package app.javamodel

interface JavaClassElement {
    val name: naming.Name

    fun fqName(): naming.FqName?

    fun sourceKind(): Any?

    fun outerClass(): JavaClassElement?
}
