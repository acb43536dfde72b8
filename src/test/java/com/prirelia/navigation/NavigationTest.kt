package com.prirelia.navigation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.prirelia.MainActivity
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
        PremiumState.setUnlocked(false)
        stopKoin()
    }

    @Test
    fun startDestinationFollowsTheStoredStartState() {
        assertEquals(Welcome, resolveStartDestination(StartupState(isWelcomeDone = false, isPasscodeEnabled = true, pin = 1234)))
        val locked = StartupState(isWelcomeDone = true, isPasscodeEnabled = true, pin = 1234)
        assertEquals(Passcode(PasscodeMode.VERIFY.code, false, "PIN"), resolveStartDestination(locked))
        // A pattern with no PIN is checked as a pattern.
        val pattern = StartupState(isWelcomeDone = true, isPasscodeEnabled = true, pattern = "0-1-2")
        assertEquals(Passcode(PasscodeMode.VERIFY.code, false, "PATTERN"), resolveStartDestination(pattern))
        // Enabled with nothing stored, or not enabled, or already unlocked in this run: Home.
        assertEquals(HomeNavigation, resolveStartDestination(StartupState(isWelcomeDone = true, isPasscodeEnabled = true)))
        assertEquals(HomeNavigation, resolveStartDestination(StartupState(isWelcomeDone = true, pin = 1234)))
        PremiumState.setUnlocked(true)
        assertEquals(HomeNavigation, resolveStartDestination(locked))
    }

    @Test
    fun fromWelcomeIntoHomeAndASettingsRouteAndBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(listOf("Welcome to DayNote", "Get started", "Skip to home"), texts(activity))
        click(activity, "Skip to home")
        assertEquals("DayNote", texts(activity).first())
        click(activity, "Privacy")
        assertEquals("Security", texts(activity).first())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("DayNote", texts(activity).first())
    }

    @Test
    fun routePropertiesAreReadUnderTheKeysTheyAreBuiltWith() {
        lateinit var nav: NavHostController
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
        assertEquals(2, read<Int>(PremiumNavigation(true, themeId = 2), "themeId"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun root(activity: android.app.Activity): SemanticsNode {
        fun find(v: android.view.View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(activity: android.app.Activity) =
        all(root(activity)).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }

    private fun click(activity: android.app.Activity, text: String) {
        var node: SemanticsNode? = all(root(activity)).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
