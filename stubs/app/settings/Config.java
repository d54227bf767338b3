// Stand-in for an SDK's config type under the name app.settings.Config.
package app.settings;

public interface Config {
}
