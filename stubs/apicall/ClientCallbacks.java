// Stand-in for Google Play services' connection failure callbacks (not served).
package apicall;

public interface ClientCallbacks {
}
