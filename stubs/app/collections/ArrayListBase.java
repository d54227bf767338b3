// Stand-in for the standard library's collection helper class that ListSorts extends, under the
// name app.collections.ArrayListBase.
package app.collections;

public class ArrayListBase extends IndexHelpers {
}
