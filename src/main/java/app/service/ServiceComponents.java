/*
 * Extends Components with getters for preferences, config, a ServiceHandle session and a logger.
 */
package app.service;

import app.logging.Logger;
import app.model.Components;
import app.settings.Config;
import app.settings.Preferences;

public interface ServiceComponents extends Components {
    Preferences getPreferences();

    Config getConfig();

    ServiceHandle getSession();

    Logger getLogger();
}
