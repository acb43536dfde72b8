/*
 * Checks settings that persist: the theme, editor defaults taken by a new entry, tag management,
 * backup and restore, and the help report handed to a send intent. Assertions read the saved state
 * by building fresh SettingsRepository or DayNoteRepository instances on the application context,
 * and restarts through ScreenDriver.start() confirm that the screens show the same state again.
 */
package com.prirelia.navigation

import android.content.Intent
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
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppTheme
import unnamed.SettingsRepository

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A getter, so each use builds a new repository over the application context.
     */
    private val settings get() = SettingsRepository(ApplicationProvider.getApplicationContext())

    @Test
    fun aChosenThemeAppliesAtOnceAndAfterARestart() {
        val screen = ScreenDriver.home()
        screen.click("Theme")
        screen.click("Use Serene depth")
        // The screen's texts are the failure message, to show what was there if the line is
        // missing.
        assertTrue(screen.texts().toString(), "Current theme: Serene depth" in screen.texts())
        // appTheme() is a flow; runBlocking with first() reads its current value.
        assertEquals(AppTheme.SERENE_DEPTH, runBlocking { settings.appTheme().first() })

        val restarted = ScreenDriver.start()
        restarted.click("Theme")
        assertTrue("Current theme: Serene depth" in restarted.texts())
    }

    @Test
    fun aNewEntryStartsWithTheEditorDefaultsAndTheMoodSetStaysPremium() {
        val screen = ScreenDriver.home()
        screen.click("More")
        screen.click("Editor defaults")
        screen.click("Fonts")
        screen.click("Use Serif")
        screen.click("Close")
        screen.click("Backgrounds")
        // Picking Background 2 is expected to store 1, as asserted below.
        screen.click("Background 2")
        screen.click("Mood set")
        assertTrue("Go premium" in screen.texts())
        // Without premium the mood set shows an upsell and no Faces choice, so new entries keep
        // CLASSIC.
        assertFalse("Use Faces" in screen.texts())
        screen.back()
        screen.back()
        screen.click("Home")
        screen.click("New entry")
        screen.type("Title=Morning")
        screen.click("Save")

        val entry = DayNoteRepository(ApplicationProvider.getApplicationContext()).entries.value.single()
        // The new entry takes the chosen font and background and keeps the default mood set.
        assertEquals(listOf("SERIF", 1, "CLASSIC"), listOf(entry.font, entry.background, entry.moodSet))
        // The default background is kept for VIVID_HARMONY, the theme in force since none was
        // chosen here.
        assertEquals(1, runBlocking { settings.defaultBackground(AppTheme.VIVID_HARMONY).first() })
    }

    @Test
    fun tagsAreAddedRenamedDeletedAndPutOnAnEntry() {
        val screen = ScreenDriver.home()
        screen.click("More")
        screen.click("Tags")
        // Adds Work and Home; the Trip typed next becomes Home's new name through Rename Home,
        // before Work is deleted.
        listOf("Work", "Home").forEach { screen.type("Tag name=$it"); screen.click("Add tag") }
        screen.type("Tag name=Trip")
        screen.click("Rename Home")
        screen.click("Delete Work")
        screen.back()
        screen.click("Home")
        screen.click("New entry")
        screen.type("Title=Away")
        screen.click("Tags")
        screen.click("Trip")
        screen.click("Close")
        screen.click("Save")

        // Only Trip is on the saved entry, and after a restart the tag list still has Trip and no
        // Work.
        assertEquals(listOf("Trip"), DayNoteRepository(ApplicationProvider.getApplicationContext()).entries.value.single().tags)
        val restarted = ScreenDriver.start().also { it.click("More"); it.click("Tags") }
        assertTrue("Trip" in restarted.texts())
        assertFalse("Work" in restarted.texts())
    }

    @Test
    fun backupThenRestoreGivesTheSameEntries() {
        val diary = DayNoteRepository(ApplicationProvider.getApplicationContext())
        diary.saveEntry(DiaryEntry(title = "Rain", mood = "Calm", tags = listOf("Home")))
        // Media and font are set too, so the round trip covers more than title and mood.
        diary.saveEntry(DiaryEntry(title = "Sun", media = listOf("/a.jpg"), font = "SERIF"))
        val written = diary.entries.value
        val screen = ScreenDriver.home()
        screen.click("Backup and restore")
        screen.click("Back up")
        // One entry is deleted after the backup, so the restore has to bring it back.
        diary.deleteEntry(written.first().id)
        val restarted = ScreenDriver.start()
        restarted.click("Backup and restore")
        restarted.click("Restore")

        assertTrue("Restored 2 entries" in restarted.texts())
        // The restored entries must equal the list read before the backup, in the same order.
        assertEquals(written, DayNoteRepository(ApplicationProvider.getApplicationContext()).entries.value)
    }

    @Test
    fun aHelpReportIsHandedToTheSendIntent() {
        // Built by hand rather than through ScreenDriver.start(), to keep the activity for reading
        // the intent it starts.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenDriver(activity).also { it.idle() }
        screen.click("Skip to home")
        screen.click("More")
        screen.click("Help center")
        screen.click("Problem")
        screen.type("Message=It crashed")
        screen.click("Send")

        // The send intent arrives wrapped in EXTRA_INTENT of the started intent, as with a
        // chooser, and is unwrapped here.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The subject names the Problem report and the text is the typed message.
        assertEquals(listOf("DayNote problem", "It crashed"), listOf(send.getStringExtra(Intent.EXTRA_SUBJECT), send.getStringExtra(Intent.EXTRA_TEXT)))
    }
}
