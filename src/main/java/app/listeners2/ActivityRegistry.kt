/*
 * A process-wide list of screens; currentActivity scans from the newest end, so a finishing top
 * screen yields the one beneath it.
 */
package app.listeners2

import android.app.Activity

/**
 * The app's open screens, in the order they were created: each BaseActivity adds itself in
 * onCreate and removes itself in onDestroy.
 */
object ActivityRegistry {
    @JvmField val activities = ArrayList<Activity>()

    /** The newest open screen that isn't finishing, or null. */
    @JvmStatic
    fun currentActivity(): Activity? = activities.lastOrNull { !it.isFinishing }
}
