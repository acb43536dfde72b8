/*
 * Starts MainActivity's Compose app. StartupMonitor notes when the start began, setupActivity
 * draws the window edge to edge, ActivityRegistry tracks the live activities, and IntentExtraBus
 * carries the extras that MainActivity and DeeplinkHandler post until the app takes them.
 * MainContent reads the user's theme and mode, loads the stored start state once and composes the
 * navigation graph inside ThemeManager; its first composition opens SplashGate.
 */
package unnamed

import android.app.Activity
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import com.prirelia.navigation.DayNoteNavGraph
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.compose.koinInject
import androidx.compose.runtime.MutableState

/** Times the app's start from MainActivity.onCreate. */
object StartupMonitor {
    /**
     * 0 until start() runs; elapsedRealtime counts from boot, deep sleep included, so a later
     * elapsedRealtime() minus this is the start's duration.
     */
    var startedAt = 0L
        private set

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }
}

/** Holds the splash screen until the app's start state is loaded and its first screen is composed. */
object SplashGate {
    @Volatile
    private var ready = false

    fun isReady() = ready

    fun markReady() {
        ready = true
    }
}

/** Lets the content draw behind the system bars from the first frame; ThemeEmitter styles the bars. */
fun setupActivity(activity: ComponentActivity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
}

/** The activities that are alive, in the order they were created. */
object ActivityRegistry {
    private val alive = mutableListOf<Activity>()

    /**
     * A copy, so callers can iterate it while activities register or unregister; an activity
     * registered twice is listed twice, and unregister drops one of the two.
     */
    val activities: List<Activity> get() = alive.toList()

    fun register(activity: Activity) {
        alive += activity
    }

    fun unregister(activity: Activity) {
        alive -= activity
    }
}

/** Extras the app's own notifications start MainActivity with. */
enum class LaunchAction(val key: String) {
    NOTIFICATION("notification"),
}

data class IntentExtra(val key: String, val value: String)

/** The launch extras MainActivity forwards, in the order they were posted, for the app to read. */
object IntentExtraBus {
    private val posted = MutableStateFlow<List<IntentExtra>>(emptyList())

    val extras: StateFlow<List<IntentExtra>> = posted

    fun post(extra: IntentExtra) = posted.update { it + extra }

    /** The value posted under key, taken off the bus so that it is handled once; null when none is. */
    fun take(key: String): String? {
        // Takes the first extra under key: after post("deeplink", "a") twice, take returns "a" and
        // one stays on the bus, because list minus element drops only the first equal occurrence.
        val extra = posted.value.firstOrNull { it.key == key } ?: return null
        posted.update { it - extra }
        return extra.value
    }
}

/** Hands a deeplink that the app was started with to the app, as the "deeplink" extra. */
class DeeplinkHandler {
    /**
     * Read back by IntentExtraBus.take("deeplink"), which consumes it.
     */
    fun handle(deeplink: String) = IntentExtraBus.post(IntentExtra("deeplink", deeplink))
}

/** The root of the app's Compose content: the navigation graph, in the theme and light or dark mode the user chose. */
object MainContent {
    /**
     * Needs SettingsRepository in the Koin module. Until its flows emit, the content draws
     * VIVID_HARMONY in AUTO mode. StartupState is read from storage once per composition of this
     * content, and LaunchedEffect(Unit) runs once, so SplashGate opens only after the first
     * composition.
     */
    val content: @Composable () -> Unit = {
        val settings = koinInject<SettingsRepository>()
        val theme by remember { settings.appTheme() }.collectAsState(AppTheme.VIVID_HARMONY)
        val mode by remember { settings.themeMode() }.collectAsState(ThemeMode.AUTO)
        val dark = when (mode) {
            ThemeMode.AUTO -> isSystemInDarkTheme()
            ThemeMode.DARK -> true
            ThemeMode.LIGHT -> false
        }
        val context = LocalContext.current
        // A fresh start (not a configuration change, which restores this) asks for the passcode again.
        rememberSaveable { PremiumState.setUnlocked(false); true }
        val appState = remember { StartupState.load(context) }
        val screenFlow = remember { llg(context) }
        val mediaArgs = remember { VideoPlayerState() }
        val flags = remember { List<MutableState<Any?>>(4) { mutableStateOf(false) } }
        // ThemeManager draws each theme in its own group: the graph moves between them with its state.
        val graph = remember {
            // The lambda takes theme and dark as arguments rather than capturing them, so the one
            // remembered movable content stays valid as they change.
            movableContentOf { theme: AppTheme, dark: Boolean ->
                DayNoteNavGraph(
                    appState = appState,
                    screenFlow = screenFlow,
                    startScreen = theme,
                    premiumEnabled = dark,
                    enterTransition = flags[0],
                    exitTransition = flags[1],
                    popEnterTransition = flags[2],
                    popExitTransition = flags[3],
                    mediaArgs = mediaArgs,
                    enterFade = fsb.a_4,
                    exitFade = fsb.a_4,
                )
            }
        }
        ThemeManager.applyTheme(theme, dark, bd8Of { graph(theme, dark) }, ze3(currentComposer), 0, 0)
        LaunchedEffect(Unit) { SplashGate.markReady() }
    }
}
