// Stand-in for an SDK's logger type under the name app.logging.Logger.
package app.logging;

public interface Logger {
}
