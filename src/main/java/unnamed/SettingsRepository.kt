/*
 * Keeps the user's settings in the private SharedPreferences file "settings", each stored under
 * its own key as an enum name, an int or a boolean. Every getter returns a flow from observe,
 * which emits the value read now and reads it again whenever its key changes. Every setter writes
 * with apply, which updates the in-memory values at once, so the listeners, and with them the
 * flows, see the new value before it reaches disk. The default background is kept once per app
 * theme.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

enum class ThemeMode { AUTO, DARK, LIGHT }

/** The fonts a new entry can start with. */
enum class EditorFont { DEFAULT, SERIF, MONOSPACE }

/** The mood sets a new entry can start with; the DefaultMoodSet choice is premium. */
enum class MoodSet { CLASSIC, FACES }

/** The user's settings, kept in SharedPreferences; each flow emits the stored value and every change. */
class SettingsRepository(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun themeMode(): Flow<ThemeMode> =
        prefs.observe(THEME_MODE) { ThemeMode.valueOf(getString(THEME_MODE, null) ?: ThemeMode.AUTO.name) }

    fun setThemeMode(mode: ThemeMode) = prefs.edit().putString(THEME_MODE, mode.name).apply()

    fun appTheme(): Flow<AppTheme> =
        prefs.observe(APP_THEME) { AppTheme.valueOf(getString(APP_THEME, null) ?: AppTheme.VIVID_HARMONY.name) }

    fun setAppTheme(theme: AppTheme) = prefs.edit().putString(APP_THEME, theme.name).apply()

    fun defaultFont(): Flow<EditorFont> =
        prefs.observe(DEFAULT_FONT) { EditorFont.valueOf(getString(DEFAULT_FONT, null) ?: EditorFont.DEFAULT.name) }

    fun setDefaultFont(font: EditorFont) = prefs.edit().putString(DEFAULT_FONT, font.name).apply()

    /** The default background (its number, 0 the plain one) of new entries written in this theme. */
    fun defaultBackground(theme: AppTheme): Flow<Int> =
        prefs.observe(DEFAULT_BACKGROUND + theme.name) { getInt(DEFAULT_BACKGROUND + theme.name, 0) }

    fun setDefaultBackground(theme: AppTheme, background: Int) =
        prefs.edit().putInt(DEFAULT_BACKGROUND + theme.name, background).apply()

    fun defaultMoodSet(): Flow<MoodSet> =
        prefs.observe(DEFAULT_MOOD_SET) { MoodSet.valueOf(getString(DEFAULT_MOOD_SET, null) ?: MoodSet.CLASSIC.name) }

    fun setDefaultMoodSet(moodSet: MoodSet) = prefs.edit().putString(DEFAULT_MOOD_SET, moodSet.name).apply()

    /** Whether a new entry opens straight on the editor (true, the default) or on the writing prompts first. */
    fun skipPrompts(): Flow<Boolean> = prefs.observe(SKIP_PROMPTS) { getBoolean(SKIP_PROMPTS, true) }

    fun setSkipPrompts(skip: Boolean) = prefs.edit().putBoolean(SKIP_PROMPTS, skip).apply()

    private companion object {
        const val THEME_MODE = "theme_mode"
        const val APP_THEME = "app_theme"
        const val DEFAULT_FONT = "default_font"
        const val DEFAULT_BACKGROUND = "default_background_"
        const val DEFAULT_MOOD_SET = "default_mood_set"
        const val SKIP_PROMPTS = "skip_prompts"
    }
}

/** A stored value, read by read, and every change of it. */
fun <T> SharedPreferences.observe(key: String, read: SharedPreferences.() -> T): Flow<T> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) trySend(read()) }
    // The first value is sent before the listener is registered, so a collector gets the stored
    // value without waiting for a change.
    trySend(read())
    registerOnSharedPreferenceChangeListener(listener)
    // SharedPreferences holds its listeners weakly; this block keeps the listener referenced until
    // the collector cancels, and then unregisters it.
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}.distinctUntilChanged()
