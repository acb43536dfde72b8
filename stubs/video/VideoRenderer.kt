// Stand-in for video decoding and rendering, a device's work (Media3's ExoPlayer needs the device's codecs
// and surface). It opens the file by its path and keeps what a player keeps: playing or paused, and the
// position, which runs on with the clock while playing. No frame is decoded.
package video

import android.os.SystemClock

class VideoRenderer(val path: String) {
    private var startPosition = 0L
    private var startedAt = 0L

    var isPlaying = false
        private set

    val positionMillis: Long
        get() = startPosition + if (isPlaying) SystemClock.uptimeMillis() - startedAt else 0L

    fun play() {
        if (isPlaying) return
        startedAt = SystemClock.uptimeMillis()
        isPlaying = true
    }

    fun pause() {
        startPosition = positionMillis
        isPlaying = false
    }

    fun seekTo(millis: Long) {
        startPosition = millis.coerceAtLeast(0L)
        startedAt = SystemClock.uptimeMillis()
    }
}
