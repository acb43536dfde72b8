/*
 * Robolectric tests of the home screen and the entries list. They check the premium action, the
 * date filter, deleting and adding from the list, and the reader's share, delete-cancel and edit
 * actions. Entries are saved through the Koin repository while the screen is open. Results are
 * read back with stored(), which goes through a fresh repository so only persisted titles count.
 */
package com.prirelia.navigation

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.prirelia.MainActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun stored() = DayNoteRepository(ApplicationProvider.getApplicationContext()).entries.value.map { it.title }

    private fun diary() = GlobalContext.get().get<DayNoteRepository>()

    @Test
    fun homeShowsThePremiumActionWithItsBadge() {
        val screen = ScreenDriver.home()
        // The premium action is found by its node label, not by its text, while its "PRO" badge
        // appears as visible text.
        assertTrue("PRO" in screen.texts() && "Premium Button" in screen.nodes().map(screen::label))
    }

    @Test
    fun theListFiltersToTodayDeletesAnEntryAndAddsOne() {
        val screen = ScreenDriver.home()
        screen.click("Entries")
        // Saved after the list is open, so idle() must run before the list shows these entries.
        diary().saveEntry(DiaryEntry(title = "Old", dateMillis = 1_000L))
        diary().saveEntry(DiaryEntry(title = "Today"))
        screen.idle()
        screen.click("Date Filter Button")
        // With the filter on, only the entry dated now remains. "Old", at 1 second past the epoch,
        // is gone.
        assertEquals(listOf("Entries", "Today", "Today"), screen.texts().take(3))
        assertTrue("Old" !in screen.texts())
        screen.click("Date Filter Button")
        // With the filter off again, this Delete removes "Today", so only "Old" stays stored.
        screen.click("Delete")
        assertEquals(listOf("Old"), stored())
        screen.click("Add entry")
        assertTrue("Write your thoughts…" in screen.texts())
    }

    @Test
    fun theReaderSharesEditsAndKeepsAnEntryWhenDeleteIsCancelled() {
        // The activity is built here rather than through ScreenDriver.home() so the test holds it
        // for shadowOf.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenDriver(activity).also { it.idle() }
        screen.click("Skip to home")
        screen.click("Entries")
        diary().saveEntry(DiaryEntry(title = "Walk", text = "By the river"))
        screen.idle()
        screen.click("Read")
        screen.click("Share")
        // Share starts a chooser, and its EXTRA_INTENT carries the ACTION_SEND intent with the
        // entry text.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "By the river", sent.action to sent.getStringExtra(Intent.EXTRA_TEXT))
        screen.click("Delete")
        // The confirmation dialog shows exactly these four texts.
        assertEquals(listOf("Delete this entry?", "Delete", "Cancel", "OK"), screen.texts())
        screen.click("Cancel")
        assertEquals(listOf("Walk"), stored())
        screen.click("Edit")
        assertTrue("Walk" in screen.fields())
    }
}
