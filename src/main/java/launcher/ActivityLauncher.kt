/*
 * Offers two static steps that a caller combines. launchInstalledPackage tries the package's
 * launch intent and reports whether it started, and openPlayStore opens the store page. Both add
 * FLAG_ACTIVITY_NEW_TASK, so they can start activities from a non-activity context.
 */
package launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a promoted app: its launch activity when installed, else its store page.
 */
object ActivityLauncher {

    /**
     * Returns false when the package is not installed or has no launch activity.
     */
    @JvmStatic
    fun launchInstalledPackage(context: Context, packageName: String): Boolean {
        // An empty name cannot match a package, so it returns at once.
        if (packageName.isEmpty()) return false
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A launch intent can still fail to start; that failure also returns false instead of
        // throwing.
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * detailsQuery is the id part of the store address, with any referrer already appended, as
     * "pkg&referrer=utm_source%3D...". The market app is tried first, then the web store.
     */
    @JvmStatic
    fun openPlayStore(context: Context, detailsQuery: String) {
        // detailsQuery is inserted unencoded, so its & starts the referrer as a separate query
        // parameter.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$detailsQuery"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            val web = Uri.parse("https://play.google.com/store/apps/details?id=$detailsQuery")
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, web).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }
}
