// Stand-in for an object factory under the name factory.MapFactory: create() makes a new map.
package factory

interface MapFactory {
    fun create(): Any
}
