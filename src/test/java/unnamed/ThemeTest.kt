/*
 * Composes a probe inside the app's theme functions on a Robolectric activity and checks which
 * Material colour scheme and ThemeStyle the probe sees. The probe appends what it reads on every
 * composition. After each change to the inputs, either the system's night mode or state read by
 * the theme call, the test idles the main looper so recomposition can run, then checks the last
 * entry.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private val seen = mutableListOf<Pair<ColorScheme, ThemeStyle>>()
    /**
     * Each composition of this content appends the scheme and style it read, so seen.last()
     * reflects the latest composition.
     */
    private val content = bd8Of { seen += MaterialTheme.colorScheme to ThemeStyleLocal.LocalThemeStyle.local.current }
    /**
     * Built and started once per test instance; each test sets its own content on it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Runs pending main-looper work over 100 ms of fake time, so a pending recomposition gets its
     * frame.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun javaThemeRecomposesThroughItsRestartScope() {
        var hostRuns = 0
        activity.setContent {
            // Counts runs of the setContent lambda itself, apart from any recomposition inside the
            // theme.
            hostRuns++
            // darkTheme left to its default: the Java body reads the system's night mode itself.
            PastelBlossomThemeKt.PastelBlossomTheme(false, content, ze3(currentComposer), 0, 1)
        }
        idle()
        assertEquals(PastelBlossomThemeKt.getLightColors().scheme, seen.last().first)

        // The night qualifier reaches the composition only once the new configuration is
        // dispatched to the decor view.
        RuntimeEnvironment.setQualifiers("+night")
        activity.window.decorView.dispatchConfigurationChanged(activity.resources.configuration)
        idle()
        assertEquals(PastelBlossomThemeKt.getDarkColors().scheme, seen.last().first)
        // The host lambda ran only once, so the switch to dark recomposed inside the theme
        // function without rerunning the content set on the activity.
        assertEquals(1, hostRuns)
    }

    @Test
    fun themeManagerPicksTheWrapperPerThemeAndFollowsTheDarkFlag() {
        // Held in snapshot state, so each assignment below recomposes the applyTheme call.
        var theme by mutableStateOf<AppTheme?>(AppTheme.GOLDEN_MELODY)
        var dark by mutableStateOf(false)
        activity.setContent { ThemeManager.applyTheme(theme, dark, content, ze3(currentComposer), 0, 0) }
        idle()
        assertEquals(AppTheme.GOLDEN_MELODY.lightColors.scheme to ThemeStyle.MODERN, seen.last())
        dark = true
        idle()
        assertEquals(AppTheme.GOLDEN_MELODY.darkColors.scheme to ThemeStyle.MODERN, seen.last())
        // A pastel theme that has no wrapper of its own brings its own schemes.
        theme = AppTheme.PASTEL_DAWN
        idle()
        assertEquals(AppTheme.PASTEL_DAWN.darkColors.scheme to ThemeStyle.PASTEL, seen.last())
        // No theme falls back to Serene Depth.
        theme = null
        dark = false
        idle()
        assertEquals(AppTheme.SERENE_DEPTH.lightColors.scheme to ThemeStyle.MODERN, seen.last())
    }

    @Test
    fun paletteValuesAreTheComposeColoursTheyName() {
        // The palette getter's value, turned into a ULong, must build the same Compose Color as
        // the literal.
        assertEquals(Color(0xFF6F5D0E), Color(ColorPalette2.getPrimaryLight().toULong()))
        assertEquals(Color(0xFF445E91), AppTheme.SERENE_DEPTH.lightColors.scheme.primary)
        assertEquals(Color(0xFFDCB9F8), AppTheme.FLORAL_DREAM.darkColors.scheme.primary)
    }
}
