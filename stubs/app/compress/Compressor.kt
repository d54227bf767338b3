// Stand-in for the video compressor library the app calls under app.compress: it hands the
// recorded video on unchanged (a plain copy on a worker thread), reporting through Callback on the
// main thread as the library does.
package app.compress

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File

class Compressor(private val context: Context, private val source: Uri, private val target: File) {

    interface Callback {
        fun onStart()
        fun onSuccess()
        fun onCancel()
        fun onError(exception: Exception)
    }

    fun start(callback: Callback) {
        val main = Handler(Looper.getMainLooper())
        callback.onStart()
        Thread {
            try {
                val input = context.contentResolver.openInputStream(source)
                    ?: throw java.io.FileNotFoundException(source.toString())
                input.use { inp -> target.outputStream().use { inp.copyTo(it) } }
                main.post { callback.onSuccess() }
            } catch (e: Exception) {
                main.post { callback.onError(e) }
            }
        }.start()
    }
}
