// Stand-in for an SDK's preferences type under the name app.settings.Preferences.
package app.settings;

public interface Preferences {
}
