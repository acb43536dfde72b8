/*
 * Robolectric tests of entry media: viewing and double-tap zooming an image, video playback
 * controls, drawing, and audio recording. tripRead() saves an entry with three media paths and
 * opens it in the reader. touch() sends raw MotionEvents to the window at offsets from a node's
 * centre, so gestures reach the code with their timing. Results are checked on screen texts and on
 * the media paths stored in the Koin repository.
 */
package com.prirelia.navigation

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ScreenDriver
import com.prirelia.core.domain.repository.DayNoteRepository
import com.prirelia.core.domain.repository.DiaryEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val diary get() = GlobalContext.get().get<DayNoteRepository>()

    /** Home, with an entry "Trip" holding an image, a video and a recording, read from the entries list. */
    private fun tripRead(): ScreenDriver {
        val screen = ScreenDriver.home()
        // Only the image is a real file. The video and the recording are bare paths, and the
        // reader lists them by file name.
        val image = File(app.filesDir, "a.png").apply { outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        diary.saveEntry(DiaryEntry(title = "Trip", media = listOf(image.path, "${app.filesDir}/v.mov", "${app.filesDir}/audio/r.m4a")))
        screen.click("Entries")
        screen.click("Trip")
        return screen
    }

    /** Touches the node with this description: each step is (milliseconds from now, action, offset from its centre). */
    private fun ScreenDriver.touch(description: String, vararg steps: Triple<Long, Int, Offset>) {
        // The node is found by its description, and every offset in steps is measured from its
        // window-bounds centre.
        val centre = nodes().first { label(it) == description }.boundsInWindow.center
        val start = SystemClock.uptimeMillis()
        steps.forEach { (at, action, by) ->
            val event = MotionEvent.obtain(start, start + at, action, centre.x + by.x, centre.y + by.y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            // The main looper is idled after every event so gesture handling runs before the next
            // event arrives.
            shadowOf(Looper.getMainLooper()).idle()
        }
        idle()
    }

    @Test
    fun anEntrysImageOpensAndADoubleTapZoomsIt() {
        val screen = tripRead()
        assertTrue("Recording r.m4a" in screen.texts())
        screen.click("View a.png")
        assertEquals(listOf("Image", "Zoom 100%"), screen.texts().take(2))
        // A tap is a down at the given time and an up 30 ms later. Taps at 0 and 120 form a double
        // tap, which takes the zoom from 100% to 200%.
        val tap = { at: Long -> arrayOf(Triple(at, MotionEvent.ACTION_DOWN, Offset.Zero), Triple(at + 30, MotionEvent.ACTION_UP, Offset.Zero)) }
        // The zoomable image is addressed by its file path as its description.
        screen.touch("${app.filesDir}/a.png", *tap(0), *tap(120))
        assertEquals("Zoom 200%", screen.texts()[1])
        screen.back()
        assertEquals("Trip", screen.texts()[0])
    }

    @Test
    fun anEntrysVideoPlaysPausesAndSeeks() {
        val screen = tripRead()
        screen.click("Play v.mov")
        assertEquals(listOf("Video", "v.mov", "0 s"), screen.texts().take(3))
        screen.click("Play")
        screen.idle()
        // This turns the position text, such as "12 s", into 12.
        val seconds = { screen.texts()[2].removeSuffix(" s").toInt() }
        val playing = seconds()
        screen.click("+10 s")
        // After playing and idling, at least one second has passed, and "+10 s" moves at least ten
        // seconds further.
        assertTrue(playing >= 1 && seconds() >= playing + 10)
        screen.click("Pause")
        val paused = seconds()
        screen.idle()
        // While paused, idling leaves the position unchanged, so "-10 s" lands exactly ten seconds
        // earlier.
        assertEquals(paused, seconds())
        screen.click("-10 s")
        assertEquals(paused - 10, seconds())
    }

    @Test
    fun aDrawingOnANewEntryIsKeptWhenItIsSaved() {
        val screen = ScreenDriver.home()
        screen.click("New entry")
        screen.click("Draw")
        // One stroke starts 100 px left of the centre and passes through two moves 20 ms apart. It
        // ends 20 px right and 30 px below the centre.
        screen.touch(
            "Drawing canvas",
            Triple(0L, MotionEvent.ACTION_DOWN, Offset(-100f, 0f)),
            Triple(20L, MotionEvent.ACTION_MOVE, Offset(-40f, 10f)),
            Triple(40L, MotionEvent.ACTION_MOVE, Offset(20f, 30f)),
            Triple(60L, MotionEvent.ACTION_UP, Offset(20f, 30f)),
        )
        screen.click("Save drawing")
        screen.type("Title=Sketch")
        screen.click("Save")
        val drawing = File(diary.entries.value.single().media.single())
        // The drawing is stored as a non-empty file under filesDir/drawings and attached to the
        // saved entry.
        assertTrue(drawing.path.startsWith("${app.filesDir}/drawings/") && drawing.length() > 0)
        screen.click("Entries")
        screen.click("Sketch")
        assertTrue("View ${drawing.name}" in screen.texts())
    }

    @Test
    fun aRecordingIsAttachedToAStoredEntryAtOnce() {
        // The permission is granted first so the recorder starts without a permission request.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = ScreenDriver.home()
        diary.saveEntry(DiaryEntry(title = "Walk"))
        screen.click("Entries")
        screen.click("Edit")
        screen.click("Record")
        screen.click("Start recording")
        screen.click("Stop")
        // Stopping attaches the .m4a under filesDir/audio to the stored entry at once, with no
        // Save pressed.
        val recording = diary.entries.value.single().media.single()
        assertTrue(recording.startsWith("${app.filesDir}/audio/") && recording.endsWith(".m4a"))
    }
}
