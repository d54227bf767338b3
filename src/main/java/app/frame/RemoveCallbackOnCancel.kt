/*
 * Cancellation handler that removes its callback from the wrapped handler's queue and ignores the
 * cause.
 */
package app.frame

class RemoveCallbackOnCancel(
  val handler: HandlerWrapper,
  val callback: Runnable
) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    handler.handler.removeCallbacks(callback)
  }
}
