// Stand-in for App Center's JSON date helper under the obfuscated name x6.d_2; App Center's
// JSONDateUtils does the work.
package x6;

import com.microsoft.appcenter.ingestion.models.json.JSONDateUtils;

import org.json.JSONException;

import java.util.Date;

public final class d_2 {
    private d_2() {}

    /** The date as ISO 8601 text. */
    public static String b(Date date) throws JSONException {
        return JSONDateUtils.toString(date);
    }
}
