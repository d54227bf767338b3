/*
 * Common-schema log whose type string is fixed as commonSchemaEvent.
 */
package commonschema;

import com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog;

public final class CommonSchemaEvent extends CommonSchemaLog {
    @Override
    public final String getType() {
        return "commonSchemaEvent";
    }
}
