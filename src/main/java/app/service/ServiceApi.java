/*
 * Joins the Api type and ServiceComponents into one interface and adds no members.
 */
package app.service;

import app.model.Api;

public interface ServiceApi extends Api, ServiceComponents {
}
