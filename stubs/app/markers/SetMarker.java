// Stand-in for the standard library's marker of mutable set types under the name app.markers.SetMarker.
package app.markers;

public interface SetMarker extends Marker {
}
