/*
 * Tests of navigation. They check how the start destination is chosen from the stored start state,
 * a walk from welcome to home into a settings route and back, and that each route's properties
 * reach the back stack entry under the keys read elsewhere. The last test uses a bare
 * ComponentActivity with an empty NavHost, so only route arguments are exercised, not the app's
 * screens. tearDown resets the process-wide PremiumState and stops Koin.
 */
package com.prirelia.navigation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.prirelia.MainActivity
import com.prirelia.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PasscodeMode
import unnamed.PremiumState
import unnamed.StartupState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @After
    fun tearDown() {
        // PremiumState lives for the whole process, so it is reset here or later tests would start
        // already unlocked.
        PremiumState.setUnlocked(false)
        stopKoin()
    }

    @Test
    fun startDestinationFollowsTheStoredStartState() {
        // An unfinished welcome wins even when a passcode is set.
        assertEquals(Welcome, resolveStartDestination(StartupState(isWelcomeDone = false, isPasscodeEnabled = true, pin = 1234)))
        val locked = StartupState(isWelcomeDone = true, isPasscodeEnabled = true, pin = 1234)
        // A set PIN gives the passcode route in VERIFY mode with lock type "PIN".
        assertEquals(Passcode(PasscodeMode.VERIFY.code, false, "PIN"), resolveStartDestination(locked))
        // A pattern with no PIN is checked as a pattern.
        val pattern = StartupState(isWelcomeDone = true, isPasscodeEnabled = true, pattern = "0-1-2")
        assertEquals(Passcode(PasscodeMode.VERIFY.code, false, "PATTERN"), resolveStartDestination(pattern))
        // Enabled with nothing stored, or not enabled, or already unlocked in this run: Home.
        assertEquals(HomeNavigation, resolveStartDestination(StartupState(isWelcomeDone = true, isPasscodeEnabled = true)))
        // A stored PIN without the passcode enabled still goes to Home.
        assertEquals(HomeNavigation, resolveStartDestination(StartupState(isWelcomeDone = true, pin = 1234)))
        PremiumState.setUnlocked(true)
        assertEquals(HomeNavigation, resolveStartDestination(locked))
    }

    @Test
    fun fromWelcomeIntoHomeAndASettingsRouteAndBack() {
        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.idle()
        // On first start only these three texts are shown.
        assertEquals(listOf("Welcome to DayNote", "Get started", "Skip to home"), screen.texts())
        screen.click("Skip to home")
        assertEquals("DayNote", screen.texts().first())
        screen.click("Privacy")
        assertEquals("Security", screen.texts().first())
        screen.back()
        assertEquals("DayNote", screen.texts().first())
    }

    @Test
    fun routePropertiesAreReadUnderTheKeysTheyAreBuiltWith() {
        lateinit var nav: NavHostController
        // No app screens are registered, so only navigation and argument storage are exercised.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Welcome) {
                composable<Welcome> { }
                composable<ImageScreen> { }
                composable<VideoScreen> { }
                composable<PremiumNavigation> { }
                composable<Passcode> { }
                composable<EditorNav> { }
                composable<AudioRecord> { }
            }
        }
        idle()
        // Navigates to the route and idles, then reads the argument from the new entry's
        // savedStateHandle. A key that does not match the route property gives null.
        fun <T> read(route: Any, key: String): T? {
            nav.navigate(route)
            idle()
            return nav.currentBackStackEntry!!.savedStateHandle.get<T>(key)
        }
        assertEquals("/a.png", read<String>(ImageScreen("/a.png"), "imageUrl"))
        assertEquals("/v.mp4", read<String>(VideoScreen("/v.mp4"), "videoUrl"))
        assertEquals(true, read<Boolean>(PremiumNavigation(true), "fromOb"))
        assertEquals("PATTERN", read<String>(Passcode(PasscodeMode.VERIFY.code, false, "PATTERN"), "lockType"))
        assertEquals(7, read<Int>(EditorNav(7), "entryId"))
        assertEquals(3, read<Int>(AudioRecord(3), "entryId"))
        // themeId is passed by name and read back under "themeId".
        assertEquals(2, read<Int>(PremiumNavigation(true, themeId = 2), "themeId"))
    }

    /**
     * This runs main-looper tasks due within the next second so navigation takes effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
