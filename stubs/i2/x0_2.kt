// Stand-in for the media player facade under the obfuscated name i2.x0_2 (and its builder a_2):
// the members the video guide and the details pager call, handing on to the served ExoPlayer.
// The player work (sources, prepare, play, pause, seek, surface, release) is ExoPlayer's own; the
// audio-focus, volume and analytics parts below only keep what the callers read back.
package i2

import android.content.BroadcastReceiver
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.SparseArray
import android.view.Surface
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters

class x0_2(builder: a_2) {
    class a_2(@JvmField val context: Context) {
        /** Whether a player was built from it already. */
        @JvmField var q = false
    }

    private val exo: ExoPlayer = ExoPlayer.Builder(builder.context).build()

    /** The implementation whose playlist and state the callers drive. */
    @JvmField val d = t_2(exo)
    @JvmField val k = NoisyReceiver()
    @JvmField val l = AudioFocus()
    @JvmField val m = VolumeManager(builder.context)
    @JvmField val j = Collector()
    @JvmField var q: AudioTrack? = null
    /** The surface handed in by B, released with the player. */
    @JvmField var s: Surface? = null
    /** The current captions. */
    @JvmField var y: List<Any> = emptyList()

    val currentPosition: Long
        get() = exo.currentPosition

    fun A(seekParameters: SeekParameters) = exo.setSeekParameters(seekParameters)

    fun B(surface: Surface) {
        s = surface
        exo.setVideoSurface(surface)
    }

    /** Applies play-when-ready unless the audio-focus command (-1) forbids playing. */
    fun C(playerCommand: Int, reason: Int, playWhenReady: Boolean) {
        exo.playWhenReady = playWhenReady && playerCommand != -1
    }

    /** The player is driven from the thread that built it. */
    fun D() = check(Looper.myLooper() == exo.applicationLooper) { "Player is accessed on the wrong thread" }

    fun d(): Boolean = exo.playWhenReady

    fun h(playWhenReady: Boolean) {
        exo.playWhenReady = playWhenReady
    }

    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    fun j(): Int = exo.playbackState

    fun l() = exo.stop()

    fun m(): Int = exo.playbackSuppressionReason

    fun u(positionMs: Long) = exo.seekTo(positionMs)

    fun w(listener: Player.Listener) = exo.addListener(listener)

    /** The player reports surface sizes to its listeners itself. */
    fun y(width: Int, height: Int) {}

    class NoisyReceiver {
        var enabled = true

        fun a() {
            enabled = false
        }
    }

    /** Audio focus is left to ExoPlayer: playing is always allowed (command 1). */
    class AudioFocus {
        @JvmField var c: Any? = null
        var held = false

        fun d(playbackState: Int, playWhenReady: Boolean): Int {
            held = playWhenReady
            return 1
        }

        fun a() {
            held = false
        }
    }

    /** a the context; e the volume receiver, none registered here. */
    class VolumeManager(@JvmField val a: Context) {
        @JvmField var e: BroadcastReceiver? = null
    }

    /** Keeps the last event of each id (d) and posts its release on the main thread (g). */
    class Collector {
        @JvmField val d = SparseArray<Any>()
        @JvmField val g = Poster()

        fun k0(): Any = SystemClock.elapsedRealtime()

        fun p0(eventTime: Any, eventId: Int, event: Any) = d.put(eventId, event)

        fun release() = d.clear()
    }

    class Poster {
        private val handler = Handler(Looper.getMainLooper())

        fun d(runnable: Runnable) = handler.post(runnable)
    }
}
