package commonschema;

import ingestion.CommonSchemaLog;

/**
 * Common schema log whose type tag is always "commonSchemaEvent".
 */
public final class CommonSchemaEvent extends CommonSchemaLog {
    @Override // ingestion.CommonSchemaLog
    public final String getType() {
        return "commonSchemaEvent";
    }
}
