/*
 * Robolectric tests of writing an entry in the editor. They cover mood, tags and a picked image,
 * the three ways of leaving the editor, preview, writing prompts, a tool action given at launch,
 * editor tips, and the media fitting function. Each test starts the app with ScreenDriver.home()
 * and checks the stored result through the Koin-provided DayNoteRepository. tearDown stops Koin so
 * each test gets a fresh context.
 */
package com.prirelia.navigation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.prirelia.MainActivity
import com.prirelia.ScreenDriver
import com.prirelia.core.domain.repository.DayNoteRepository
import com.prirelia.core.domain.repository.DiaryEntry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.EditorTipsRepository
import unnamed.computeFitSize
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EntryWritingTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * This is a getter, so each use resolves the repository from the Koin context the current
     * test's app start created. That context does not exist yet when the test class is
     * constructed.
     */
    private val diary get() = GlobalContext.get().get<DayNoteRepository>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anEntryWithMoodTagAndImageIsSavedAndShownWhenReopened() {
        val screen = ScreenDriver.home()
        // The tag must exist before the tags sheet can list it for selection.
        diary.addTag("Trip")
        screen.click("New entry")
        screen.type("Title=Beach")
        screen.type("thoughts=Waves all day")
        screen.click("Calm")
        screen.click("Tags")
        screen.click("Trip")
        screen.click("Close")
        // A real 40×30 PNG in the cache plays the file the gallery returns.
        val photo = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        screen.click("Gallery")
        // The Gallery click starts an activity for a result. Robolectric records it, and
        // receiveResult feeds back this file's Uri as if the user had picked it.
        val picker = shadowOf(screen.activity).nextStartedActivityForResult
        shadowOf(screen.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Idling lets the app finish handling the picked image before Save runs.
        screen.idle()
        screen.click("Save")

        val saved = diary.entries.value.single()
        assertEquals(listOf("Beach", "Waves all day", "Calm"), listOf(saved.title, saved.text, saved.mood))
        assertEquals(listOf("Trip"), saved.tags)
        val image = File(saved.media.single())
        // The picked PNG is not kept as it is. A non-empty .webp copy is written under
        // filesDir/image.
        assertTrue(image.path.startsWith("${app.filesDir}/image/") && image.path.endsWith(".webp") && image.length() > 0)
        screen.click("Entries")
        screen.click("Edit")
        // On reopening for editing, the first two editable fields hold the title and the text.
        assertEquals(listOf("Beach", "Waves all day"), screen.fields().take(2))
    }

    @Test
    fun leavingABlankEntryClosesAChangedOneAsksAndAStoredOneKeepsItsChanges() {
        val screen = ScreenDriver.home()
        screen.click("New entry")
        // Going back from an untouched new entry closes the editor without a dialog and stores
        // nothing.
        screen.back()
        assertTrue(diary.entries.value.isEmpty())
        assertTrue("Build up your diary" in screen.texts())

        screen.click("New entry")
        screen.type("Title=Draft")
        screen.back()
        // A typed title counts as a change, so going back asks before discarding.
        assertTrue("Discard changes?" in screen.texts())
        screen.click("Discard")
        assertTrue(diary.entries.value.isEmpty())
        assertTrue("Build up your diary" in screen.texts())

        diary.saveEntry(DiaryEntry(title = "Walk", text = "Park"))
        screen.click("Entries")
        screen.click("Edit")
        // Going back from a stored entry with no edits stores no change and shows no dialog.
        screen.back()
        assertEquals(listOf("Walk"), diary.entries.value.map { it.title })
        assertFalse("Discard changes?" in screen.texts())
        screen.click("Edit")
        screen.type("Long walk")
        // After an edit, going back from a stored entry saves the change without asking.
        screen.back()
        assertEquals(listOf("Long walk"), diary.entries.value.map { it.title })
    }

    @Test
    fun thePreviewSavesTheEntryFirstAndShowsIt() {
        val screen = ScreenDriver.home()
        screen.click("New entry")
        screen.type("Title=Morning")
        screen.click("Preview")
        // Preview stores the entry before opening the reader on it.
        assertEquals(listOf("Morning"), diary.entries.value.map { it.title })
        // The filter keeps only these two texts in screen order, which shows the title appears
        // once alongside the reader's "Read entry".
        assertEquals(listOf("Morning", "Read entry"), screen.texts().filter { it == "Morning" || it == "Read entry" })
    }

    @Test
    fun withPromptsOfferedANewEntryOpensOnThemAndTheirRecorder() {
        val screen = ScreenDriver.home()
        screen.click("More")
        screen.click("Editor defaults")
        // Tapping the row turns the setting on, and it carries over to the next new entry.
        screen.click("Offer writing prompts on a new entry")
        screen.back()
        screen.click("Home")
        screen.click("New entry")
        screen.click("What made you smile today?")
        assertTrue("What made you smile today?" in screen.texts() && "Write your thoughts…" in screen.texts())
        screen.back()
        screen.click("New entry")
        // With prompts offered, the new-entry screen also gives access to the audio recorder.
        screen.click("Record audio")
        assertTrue("Start recording" in screen.texts())
    }

    @Test
    fun aToolActionTheAppIsStartedWithOpensItsSheet() {
        // The "new_entry" extra set to "tag" at launch makes the app open the new-tag sheet
        // directly.
        val intent = Intent(app, MainActivity::class.java).putExtra("new_entry", "tag")
        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()).also { it.idle() }
        assertTrue("New tag" in screen.texts())
    }

    @Test
    fun aTipSeenAndATipDismissedAreKeptApart() {
        val screen = ScreenDriver.home()
        screen.click("New entry")
        // "Got it" records the photo tip as shown, and "Dismiss" records the recording tip as
        // dismissed. The repository keeps these two sets apart.
        screen.click("Got it")
        screen.click("Dismiss")
        val tips = GlobalContext.get().get<EditorTipsRepository>()
        runBlocking {
            assertEquals(setOf("photo_long_press"), tips.shownTips().first())
            assertEquals(setOf("record_long_press"), tips.dismissedTips().first())
        }
    }

    @Test
    fun mediaIsFittedToTheScreenWidth() {
        // A 4000×3000 image is wider than 1080, so it is scaled by 1080/4000 = 0.27 to 1080×810. A
        // 500×300 image is already narrower and stays as it is, so fitting never enlarges.
        assertEquals(1080f to 810f, computeFitSize(4000f, 3000f, 1080))
        assertEquals(500f to 300f, computeFitSize(500f, 300f, 1080))
    }
}
