/*
 * Creates one main-looper handler at file load, wrapped in HandlerWrapper, or null if creation
 * throws, and keeps a volatile Choreographer slot. createHandler reaches the async variant by
 * reflection: a three-argument constructor below API 28, the createAsync factory from 28 on.
 */
package app.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

private val mainDispatcher = try {
  HandlerWrapper(Looper.getMainLooper().createHandler())
} catch (t: Throwable) {
  null
}
@Volatile private var choreographer: Choreographer? = null

// Creates an asynchronous handler, falling back to a plain one when no async variant exists.
@VisibleForTesting internal fun Looper.createHandler() =
  if (Build.VERSION.SDK_INT < 28) {
    try {
      Handler::class.java.getDeclaredConstructor(
        Looper::class.java, Handler.Callback::class.java, Boolean::class.java
      ).newInstance(this, null, true)
    } catch (e: NoSuchMethodException) {
      // Only a missing constructor falls back here; other reflection errors propagate, which
      // leaves mainDispatcher null.
      Handler(this)
    }
  } else {
    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this)
  } as Handler
