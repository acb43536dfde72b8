/*
 * Robolectric tests of other routes. They cover a blank first entry after onboarding, stepping
 * through and sharing quotes, writing and reusing a template, and the analytics consent switch.
 * Some tests supply their own AppConfigRepository through Koin before the app starts. Persistence
 * is checked by starting the app again with ScreenDriver.start(), or by building a new repository
 * or PrivacyPreferences from the application context.
 */
package com.prirelia.navigation

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ScreenDriver
import com.prirelia.core.domain.repository.DayNoteRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.AppConfigRepository
import unnamed.FirstEntryMode
import unnamed.PaywallPlacement
import unnamed.PaywallPosition
import unnamed.PrivacyPreferences

@RunWith(RobolectricTestRunner::class)
class NavRestTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aBlankFirstEntryIsPromptedBeforeTheEditorOpens() {
        loadKoinModules(module {
            // This config has no paywall in onboarding and a blank first entry.
            single { AppConfigRepository(AppConfig(paywall = PaywallPlacement(PaywallPosition.NONE), firstEntryMode = FirstEntryMode.BLANK)) }
        })
        val screen = ScreenDriver.start()
        screen.click("Get started")
        screen.click("Not now")
        screen.click("Start the quiz")
        // Four quiz answers, each followed by Next.
        listOf("Ann", "30", "F", "Calm").forEach { screen.type(it); screen.click("Next") }
        screen.click("Continue")
        // With the blank mode, a prompt screen comes before the editor opens.
        assertEquals("Write your first entry", screen.texts().first())
        screen.click("Start writing")
        screen.type("Title=First")
        screen.click("Save")
        assertEquals("First", DayNoteRepository(ApplicationProvider.getApplicationContext()).entries.value.single().title)
    }

    @Test
    fun quotesGoOneByOneAndAreShared() {
        val screen = ScreenDriver.home()
        screen.click("More")
        screen.click("Quotes")
        // The first text is the screen title, so index 1 is the quote shown first.
        val first = screen.texts()[1]
        assertTrue(screen.texts().contains("1 of 4"))
        screen.click("Next quote")
        assertTrue(screen.texts().contains("2 of 4"))
        // Stepping back to the first quote means the shared text can be compared with it.
        screen.click("Previous quote")
        screen.click("Share")
        // Share starts a chooser whose EXTRA_INTENT holds the send intent carrying the quote text.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(first, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aTemplateIsWrittenEditedKeptAndStartsAnEntry() {
        val screen = ScreenDriver.home()
        screen.click("More")
        screen.click("New template")
        screen.type("Title=Gratitude")
        screen.type("Text=Three good things")
        screen.click("Save")
        screen.click("Gratitude")
        screen.click("Edit")
        screen.type("Text=Three good things today")
        screen.click("Save")
        assertTrue("Three good things today" in screen.texts())

        // The template must survive a restart for it to be listed again.
        val restarted = ScreenDriver.start()
        restarted.click("More")
        restarted.click("Gratitude")
        restarted.click("Write from this template")
        // Writing from the template fills the editor's title and text with it.
        assertEquals(listOf("Gratitude", "Three good things today"), restarted.fields().take(2))
        // The new entry was stored with the template's title and text.
        val entry = DayNoteRepository(ApplicationProvider.getApplicationContext()).entries.value.single()
        assertEquals("Gratitude" to "Three good things today", entry.title to entry.text)
    }

    @Test
    fun analyticsConsentIsOffUntilGivenAndKept() {
        val screen = ScreenDriver.home()
        screen.click("Privacy")
        // Consent is off until given. A fresh PrivacyPreferences reads the stored value.
        assertFalse(PrivacyPreferences(ApplicationProvider.getApplicationContext()).analyticsConsent.value)
        screen.click("Share usage analytics")
        val restarted = ScreenDriver.start()
        // The consent given before the restart is still on afterwards.
        assertTrue(PrivacyPreferences(ApplicationProvider.getApplicationContext()).analyticsConsent.value)
        restarted.click("Privacy")
        restarted.click("Share usage analytics")
        assertFalse(PrivacyPreferences(ApplicationProvider.getApplicationContext()).analyticsConsent.value)
    }
}
