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

    fun themeMode(): Flow<ThemeMode> = callbackFlow {
        val read = { trySend(ThemeMode.valueOf(prefs.getString(THEME_MODE, null) ?: ThemeMode.AUTO.name)) }
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == THEME_MODE) read() }
        read()
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    fun setThemeMode(mode: ThemeMode) = prefs.edit().putString(THEME_MODE, mode.name).apply()

    private companion object {
        const val THEME_MODE = "theme_mode"
    }
}
