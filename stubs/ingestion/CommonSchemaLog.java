// Stand-in for App Center's common schema log under the name ingestion.CommonSchemaLog: the served
// App Center class.
package ingestion;

public abstract class CommonSchemaLog extends com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog {
}
