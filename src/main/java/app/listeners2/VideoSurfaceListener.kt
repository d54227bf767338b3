package app.listeners2

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.ixletra.whatsappweb.VideoGuideActivity

/**
 * TextureView 表面监听器
 * 负责在 SurfaceTexture 可用时将其绑定到播放器
 */
class VideoSurfaceListener(private val activity: VideoGuideActivity) : TextureView.SurfaceTextureListener {
    
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Each available SurfaceTexture is wrapped in a new Surface before being handed to the
        // player; the one it replaces is released.
        val surfaceHolder = Surface(surface)
        
        // 配置播放器并连接 Surface
        activity.player.apply {
            D()
            val previous = s
            B(surfaceHolder)
            previous?.release()
            y(-1, -1)
        }
    }
    
    /**
     * Returning true lets the TextureView release the SurfaceTexture after this callback.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
    
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
