// Stand-in for AgentWeb's AgentWebUtils: uriToPath, the file paths of picked files.
package com.just.agentweb;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class AgentWebUtils {
    private AgentWebUtils() {
    }

    /** The path of each uri (file uris directly, content uris through their DATA column), or null. */
    public static String[] uriToPath(Activity activity, Uri[] uris) {
        if (uris == null || uris.length == 0) {
            return null;
        }
        String[] paths = new String[uris.length];
        for (int k = 0; k < uris.length; k++) {
            Uri uri = uris[k];
            // Other schemes leave a null entry here, while the real utility also resolves
            // document-provider uris through their document ids.
            if ("file".equals(uri.getScheme())) {
                paths[k] = uri.getPath();
            } else if ("content".equals(uri.getScheme())) {
                try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        paths[k] = cursor.getString(0);
                    }
                } catch (RuntimeException ignored) {
                    // a provider without a DATA column leaves the path null
                }
            }
        }
        return paths;
    }
}
