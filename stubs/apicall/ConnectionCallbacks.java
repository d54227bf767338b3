// Stand-in for Google Play services' connection callbacks (not served).
package apicall;

public interface ConnectionCallbacks {
}
