/*
 * Checks the recaps area: month and year summaries built from entries saved straight into the
 * DayNoteRepository held by Koin, guided-writing prompts that open either the editor or the
 * premium screen, the first-entry badge, and a prompt picked while a share is pending.
 * GuidedWritingRequest.INSTANCE is a singleton that outlives each test, so tearDown clears its
 * share flag before stopping Koin.
 */
package com.prirelia.navigation

import com.prirelia.MainActivity
import com.prirelia.ScreenDriver
import com.prirelia.core.domain.repository.DayNoteRepository
import com.prirelia.core.domain.repository.DiaryEntry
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
import unnamed.EditorTarget
import unnamed.GuidedWritingRequest
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RecapsTest {
    @After
    fun tearDown() {
        GuidedWritingRequest.INSTANCE.setLaunchFromShare(false)
        stopKoin()
    }

    /**
     * Noon local time on the given day; month is one-based here and shifted to Calendar's
     * zero-based month, so day(2024, 3, 2) is 2 March 2024.
     */
    private fun day(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { set(year, month - 1, day, 12, 0) }.timeInMillis

    /**
     * Called only after ScreenDriver.home() has started the app, and with it the Koin context this
     * reads.
     */
    private fun diary() = GlobalContext.get().get<DayNoteRepository>()

    @Test
    fun monthAndYearRecapsCountTheStoredEntries() {
        val screen = ScreenDriver.home()
        diary().saveEntry(DiaryEntry(title = "Rain", mood = "Calm", dateMillis = day(2024, 3, 2)))
        diary().saveEntry(DiaryEntry(title = "Sun", mood = "Happy", dateMillis = day(2024, 3, 9)))
        diary().saveEntry(DiaryEntry(title = "Tea", mood = "Calm", dateMillis = day(2024, 3, 20)))
        diary().saveEntry(DiaryEntry(title = "Snow", mood = "Calm", dateMillis = day(2024, 12, 1)))
        // A 2023 entry with no mood, so it must count in neither recap.
        diary().saveEntry(DiaryEntry(title = "Old", dateMillis = day(2023, 5, 1)))
        screen.click("Recaps")
        screen.click("Recap of March 2024")
        // March holds three entries, Calm twice and Happy once, and its titles are listed newest
        // first: Tea on the 20th, Sun on the 9th, Rain on the 2nd.
        assertEquals(listOf("Recap of March 2024", "Entries: 3", "Calm: 2", "Happy: 1", "Tea", "Sun", "Rain"), screen.texts().take(7))
        screen.click("Back")
        screen.click("Recap of 2024")
        // The year adds December's Snow: 4 entries, Calm 3, and the list starts with the newest
        // one, Snow.
        assertEquals(listOf("Recap of 2024", "Entries: 4", "Calm: 3", "Happy: 1", "Snow"), screen.texts().take(5))
    }

    @Test
    fun aPromptOpensTheEditorOnItAndPremiumPromptsStayLocked() {
        val screen = ScreenDriver.home()
        screen.click("Recaps")
        screen.click("Guided writing")
        // A premium prompt opens the premium screen instead of the editor while unsubscribed.
        screen.click("Premium: What are you grateful for today?")
        assertEquals("Premium", screen.texts().first())
        screen.back()
        screen.click("What made you smile today?")
        assertTrue("What made you smile today?" in screen.texts())
        screen.type("Title=Smiles")
        screen.click("Save")
        // The chosen prompt shows in the editor, and saving stores exactly one entry, titled
        // Smiles.
        assertEquals(listOf("Smiles"), diary().entries.value.map { it.title })
    }

    @Test
    fun theFirstEntryEarnsABadgeThatHomeOpensSelected() {
        val screen = ScreenDriver.home()
        screen.click("New entry")
        screen.type("Title=Day one")
        screen.click("Save")
        screen.click("See badge")
        // The achievements screen opens with the first-entry badge marked by > as the selected
        // one.
        assertEquals(listOf("Achievements", "> First entry: earned"), screen.texts().take(2))
    }

    @Test
    fun aPromptPickedForAShareReturnsToTheShare() {
        val request = GuidedWritingRequest.INSTANCE
        // Sets up a pending share aimed at editor target 7 before the app starts.
        request.setLaunchFromShare(true)
        request.setCurrentTarget(EditorTarget(7))
        val screen = ScreenDriver.home()
        screen.click("Recaps")
        screen.click("Guided writing")
        screen.click("What made you smile today?")
        // Picking a prompt goes back to the Recap screen instead of the editor, clears the share
        // flag and keeps target 7 as the previous target.
        assertEquals("Recap", screen.texts().first())
        assertFalse(request.shouldLaunchFromShare())
        assertEquals(EditorTarget(7), request.previousTarget.value)
    }
}
