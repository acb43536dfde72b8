/*
 * Robolectric tests that start MainActivity and check what it does on create, how the chosen theme
 * colours the window and the status bars, and how its refresh flag follows resumes. Each test
 * reads SettingsRepository or BillingService from Koin's global context before building the
 * activity, so that context must already be started when the test body runs. Settings written
 * before the build shape the first frame, and settings written afterwards reach the running
 * activity only after the main looper is idled. Results are read from shared singletons
 * (IntentExtraBus, ConsentForm, Koin), and tearDown stops Koin after each test so the next test
 * does not meet this one's instances.
 */
package com.prirelia

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.test.core.app.ApplicationProvider
import com.prirelia.core.domain.enums.DayNoteAction
import consent.ConsentForm
import consent.ConsentStatus
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.annotation.GraphicsMode
import unnamed.AppTheme
import java.time.Duration
import unnamed.BillingService
import unnamed.IntentExtra
import unnamed.IntentExtraBus
import unnamed.LaunchAction
import unnamed.SettingsRepository
import unnamed.ThemeMode

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun onCreateRunsThroughTheAppsCollaborators() {
        val settings = GlobalContext.get().get<SettingsRepository>()
        // Set before the activity is built, so its first frame already uses dark mode.
        settings.setThemeMode(ThemeMode.DARK)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(LaunchAction.NOTIFICATION.key, "opened")
            .putExtra(DayNoteAction.NEW_ENTRY.key, 5)
        // IntentExtraBus keeps its extras across launches, so this snapshot lets the assertion
        // below check only what this launch adds.
        val before = IntentExtraBus.extras.value
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Runs the tasks that onCreate queued on the main looper, so their effects exist before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        val bars = WindowCompat.getInsetsController(activity.window, activity.window.decorView)

        // Dark mode gives light status bar icons, and the bars follow a later change while started.
        assertFalse(bars.isAppearanceLightStatusBars)
        settings.setThemeMode(ThemeMode.LIGHT)
        // The activity is already running, so the new mode only shows up after the looper delivers
        // the change.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bars.isAppearanceLightStatusBars)

        // Only the string extra reaches the bus.
        assertEquals(before + IntentExtra(LaunchAction.NOTIFICATION.key, "opened"), IntentExtraBus.extras.value)

        // Unpaid: consent is asked, then billing is started and reports not premium.
        assertEquals(ConsentStatus.NOT_REQUIRED, ConsentForm.status)
        val billing = GlobalContext.get().get<BillingService>()
        // Null values are skipped, so the first non-null value is billing's answer; withTimeout
        // fails the test after 5 seconds instead of letting it hang.
        assertEquals(false, runBlocking { withTimeout(5_000) { billing.premiumFlow.filterNotNull().first() } })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theChosenThemeColoursTheScreenLightAndDark() {
        val settings = GlobalContext.get().get<SettingsRepository>()
        settings.setAppTheme(AppTheme.GOLDEN_MELODY)
        settings.setThemeMode(ThemeMode.LIGHT)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advances the looper 100 ms so pending frames run, draws the whole decor view, and
        // samples x=5 at three quarters of the height, e.g. y=540 on a 720-pixel window, a point
        // that should show the screen's surface colour.
        fun background(): Int {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val decor = activity.window.decorView
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            return bitmap.getPixel(5, decor.height * 3 / 4)
        }
        assertEquals(AppTheme.GOLDEN_MELODY.lightColors.scheme.surface.toArgb(), background())
        // The same activity is kept, so this checks that a running screen recolours after the mode
        // changes.
        settings.setThemeMode(ThemeMode.DARK)
        assertEquals(AppTheme.GOLDEN_MELODY.darkColors.scheme.surface.toArgb(), background())
    }

    @Test
    fun everyResumeAfterTheFirstRequestsARefresh() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // refreshRequested is private to MainActivity, so it is read by reflection as a Compose
        // MutableState; the cast is unchecked.
        val field = MainActivity::class.java.getDeclaredField("refreshRequested").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val refresh = field.get(controller.get()) as MutableState<Boolean>
        // The first resume, during setup(), leaves the flag false.
        assertFalse(refresh.value)
        controller.pause().resume()
        assertTrue(refresh.value)
        // Clearing the flag first shows that the next resume sets it again, rather than the old
        // value staying.
        controller.get().setRefreshRequested(false)
        controller.pause().resume()
        assertTrue(refresh.value)
    }
}
