/*
 * A one-call startup hook that sets up LitePal with whatever context it is given.
 */
package app.startup

import android.content.Context
import org.litepal.LitePal

/**
 * Process-wide setup run by App.onCreate: the database of saved files and accounts.
 */
object AppInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        LitePal.initialize(context)
    }
}
