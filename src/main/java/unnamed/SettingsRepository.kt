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

    fun themeMode(): Flow<ThemeMode> = setting(THEME_MODE) { ThemeMode.valueOf(it ?: ThemeMode.AUTO.name) }

    fun setThemeMode(mode: ThemeMode) = prefs.edit().putString(THEME_MODE, mode.name).apply()

    fun appTheme(): Flow<AppTheme> = setting(APP_THEME) { AppTheme.valueOf(it ?: AppTheme.VIVID_HARMONY.name) }

    fun setAppTheme(theme: AppTheme) = prefs.edit().putString(APP_THEME, theme.name).apply()

    private fun <T> setting(key: String, parse: (String?) -> T): Flow<T> = callbackFlow {
        val read = { trySend(parse(prefs.getString(key, null))) }
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) read() }
        read()
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    private companion object {
        const val THEME_MODE = "theme_mode"
        const val APP_THEME = "app_theme"
    }
}
