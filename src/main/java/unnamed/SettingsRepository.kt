package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

enum class ThemeMode { AUTO, DARK, LIGHT }

/** The user's settings, kept in SharedPreferences; each flow emits the stored value and every change. */
class SettingsRepository(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun themeMode(): Flow<ThemeMode> =
        prefs.observe(THEME_MODE) { ThemeMode.valueOf(getString(THEME_MODE, null) ?: ThemeMode.AUTO.name) }

    fun setThemeMode(mode: ThemeMode) = prefs.edit().putString(THEME_MODE, mode.name).apply()

    fun appTheme(): Flow<AppTheme> =
        prefs.observe(APP_THEME) { AppTheme.valueOf(getString(APP_THEME, null) ?: AppTheme.VIVID_HARMONY.name) }

    fun setAppTheme(theme: AppTheme) = prefs.edit().putString(APP_THEME, theme.name).apply()

    private companion object {
        const val THEME_MODE = "theme_mode"
        const val APP_THEME = "app_theme"
    }
}

/** A stored value, read by read, and every change of it. */
fun <T> SharedPreferences.observe(key: String, read: SharedPreferences.() -> T): Flow<T> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) trySend(read()) }
    trySend(read())
    registerOnSharedPreferenceChangeListener(listener)
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}.distinctUntilChanged()
