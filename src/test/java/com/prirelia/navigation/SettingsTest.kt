package com.prirelia.navigation

import androidx.test.core.app.ApplicationProvider
import com.prirelia.MainActivity
import com.prirelia.ScreenDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppTheme
import unnamed.SettingsRepository

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun start() = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get()).also { it.idle() }

    private fun home() = start().also { it.click("Skip to home") }

    private val settings get() = SettingsRepository(ApplicationProvider.getApplicationContext())

    @Test
    fun aChosenThemeAppliesAtOnceAndAfterARestart() {
        val screen = home()
        screen.click("Theme")
        screen.click("Use Serene depth")
        assertTrue(screen.texts().toString(), "Current theme: Serene depth" in screen.texts())
        assertEquals(AppTheme.SERENE_DEPTH, runBlocking { settings.appTheme().first() })

        val restarted = start()
        restarted.click("Theme")
        assertTrue("Current theme: Serene depth" in restarted.texts())
    }
}
