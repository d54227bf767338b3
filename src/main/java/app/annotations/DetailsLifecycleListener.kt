/*
 * onFileRemoved carries the removed file's index; every other callback has no argument, so any
 * state it needs lives in the implementer.
 */
package app.annotations

/**
 * Hears the life of the file details dialog (FileDetailsDialogFragment.lifecycleHelper): its view,
 * a removed file, and the taps that pause, cancel, release or dismiss it.
 */
interface DetailsLifecycleListener {
  fun onViewCreated()
  fun onViewDestroyed()
  fun onFileRemoved(index: Int)
  fun onDismiss()
  fun cancel()
  fun pause()
  fun release()
}
