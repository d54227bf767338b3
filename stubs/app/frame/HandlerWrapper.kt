// Stand-in for the coroutine library's handler dispatcher under the name app.frame.HandlerWrapper:
// it holds the handler its work is posted to.
package app.frame

import android.os.Handler

class HandlerWrapper(@JvmField val handler: Handler)
