// Stand-in for the standard library's marker of read-only collection types under the name app.markers.Marker.
package app.markers;

public interface Marker {
}
