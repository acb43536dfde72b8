/*
 * Robolectric tests of diary entries, driven both through the UI with ScreenDriver and directly
 * through DayNoteRepository. UI tests start the app with ScreenDriver.home() or by building
 * MainActivity. To check persistence, a test builds a new DayNoteRepository from the application
 * context rather than using the injected one, so what it reads must come from storage. tearDown
 * stops Koin after each test so the next app start registers its modules afresh.
 */
package com.prirelia.navigation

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
import unnamed.readableDate
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EntriesTest {
    @After
    fun tearDown() {
        // This clears the global Koin context that the app start fills, so no singleton such as
        // the repository carries over into the next test.
        stopKoin()
    }

    /**
     * A repository made here, not taken from Koin, so the titles it returns are what was stored,
     * not what one instance holds in memory.
     */
    private fun storedEntries() = DayNoteRepository(ApplicationProvider.getApplicationContext()).entries.value

    @Test
    fun aSavedEntryIsListedAndStaysAfterARestart() {
        val screen = ScreenDriver.home()
        screen.click("New entry")
        screen.type("Title=Morning")
        screen.type("thoughts=Coffee and rain")
        screen.click("Save")
        screen.click("Entries")
        // The first text is the list title, and the saved entry comes right after it.
        assertEquals(listOf("Entries", "Morning"), screen.texts().take(2))

        // A second MainActivity built in the same process plays the part of a restart. The entry
        // must still appear there.
        val restarted = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        restarted.idle()
        restarted.click("Entries")
        assertEquals("Morning", restarted.texts()[1])
        // A repository made afresh reads the entry back from the database.
        assertEquals(listOf("Morning" to "Coffee and rain"), storedEntries().map { it.title to it.text })
    }

    @Test
    fun aCalendarDayOpensTheEditorForThatDay() {
        // This is midnight on the 3rd of the current month, the day whose cell "3" the test
        // clicks. The saved dateMillis must equal it exactly, so the editor stores the picked
        // day's start, not the current time.
        val day = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 3)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val screen = ScreenDriver.home()
        screen.click("Calendar")
        screen.click("3")
        // Because the day starts at midnight, the editor's header shows that date followed by
        // "00:00".
        assertEquals(listOf(readableDate(day), "00:00"), screen.texts().take(2))
        screen.type("Title=Third")
        screen.click("Save")
        assertEquals(day, storedEntries().single().dateMillis)
        // Back on the calendar, the entry is listed on its day and opens for reading.
        screen.click("3: Third")
        assertEquals(listOf("Third", readableDate(day)), screen.texts().take(2))
    }

    @Test
    fun anEntryIsReadLeadsToTheOlderOneAndCanBeDeleted() {
        val screen = ScreenDriver.home()
        // This is the Koin instance the running screen uses, so entries saved through it show up
        // in the UI.
        val diary = GlobalContext.get().get<DayNoteRepository>()
        // The entry dated 1 second after the epoch is the older one. "New" is listed and read
        // first, and "Older entry" leads from it to "Old".
        diary.saveEntry(DiaryEntry(title = "Old", text = "Before", dateMillis = 1_000L))
        diary.saveEntry(DiaryEntry(title = "New", text = "After", mood = "Calm", tags = listOf("home")))
        screen.click("Entries")
        screen.click("New")
        // The reader shows the title, the date, the mood as "Mood: ", the tags as "#" plus the
        // name, and then the text.
        assertEquals(listOf("New", readableDate(diary.entries.value.first().dateMillis), "Mood: Calm", "#home", "After"), screen.texts().take(5))
        screen.click("Older entry")
        assertEquals("Old", screen.texts().first())
        screen.click("Delete")
        // "OK" confirms the delete dialog. The reader then falls back to the remaining entry.
        screen.click("OK")
        assertEquals("New", screen.texts().first())
        assertEquals(listOf("New"), storedEntries().map { it.title })
    }

    @Test
    fun theRepositoryCountsEntriesAndKeepsItsFlags() = runBlocking {
        val diary = DayNoteRepository(ApplicationProvider.getApplicationContext())
        // On empty storage the startup flag is false. It reads true in the fresh repository below
        // once entries have been saved.
        assertFalse(diary.getStartupFlag().first())
        val id = diary.saveEntry(DiaryEntry(title = "One"))
        diary.saveEntry(DiaryEntry(title = "Two"))
        // Saving a copy that keeps the stored entry's id updates it in place, so the count stays
        // 2.
        diary.saveEntry(diary.entry(id)!!.copy(title = "One again"))
        assertEquals(2, diary.observeEntryCount().first())
        diary.deleteEntry(id)
        diary.setPostFirstEntryStepFlag(true)

        // A second repository over the same storage proves that the deletion and both flags
        // persisted.
        val next = DayNoteRepository(ApplicationProvider.getApplicationContext())
        assertTrue(next.getStartupFlag().first())
        assertEquals(1, next.getEntryCount().first())
        assertEquals(listOf("Two"), next.entries.value.map { it.title })
        assertTrue(next.getPostFirstEntryStepFlag().first())
    }
}
