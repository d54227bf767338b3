/*
 * Marker interface that narrows Handle to the session type returned by
 * ServiceComponents.getSession; it adds no members.
 */
package app.service;

import app.model.Handle;

public interface ServiceHandle extends Handle {
}
