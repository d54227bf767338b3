/*
 * Connects the dialog's texture view to the player. When the surface texture becomes available, it
 * is wrapped in a Surface and passed to the player's B call, between D() and y(-1, -1). Size
 * changes and frame updates are ignored.
 */
package app.filedetails.listeners

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import model.FileItem

class TextureSurfaceListener(
    val fragment: FileDetailsDialogFragment<FileItem>
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        with(fragment.player) {
            val videoSurface = Surface(surface)
            D()
            B(videoSurface)
            y(-1, -1)
        }
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // Returning true lets the TextureView release the SurfaceTexture itself, and no cleanup is
        // done here first.
        return true
    }
}
