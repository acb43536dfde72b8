/*
 * Hosts the app's Compose content and drives startup. The splash screen stays up until SplashGate
 * reports ready or 3.5 seconds pass. Non-null string intent extras whose keys match a known action
 * are posted to IntentExtraBus, and a deeplink extra goes to DeeplinkHandler. Theme modes are
 * collected through ThemeEmitter, whose applyTheme turns each mode into edge-to-edge bar styles.
 * Consent is gathered and AppInitializer runs unless the subscription check reports an active
 * subscription, and every resume after the first sets refreshRequested.
 */
package com.prirelia

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.prirelia.core.domain.enums.DayNoteAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import unnamed.ActivityRegistry
import unnamed.AppServices
import unnamed.ConsentRequestFactory
import unnamed.DeeplinkHandler
import unnamed.IntentExtra
import unnamed.IntentExtraBus
import unnamed.LaunchAction
import unnamed.MainContent
import unnamed.SettingsRepository
import unnamed.SplashGate
import unnamed.StartupMonitor
import unnamed.ThemeMode
import unnamed.gatherConsent
import unnamed.setupActivity

class MainActivity : FragmentActivity() {
    /**
     * Koin resolves this lazily, on first access, which happens when observeTheme starts
     * collecting during onCreate.
     */
    private val settingsRepository: SettingsRepository by inject()
    /**
     * Stays true only until the resume that directly follows onCreate.
     */
    private var isFirstResume = true
    /**
     * Compose-observable state that this class only ever sets to true.
     */
    private val refreshRequested = mutableStateOf(false)

    fun observeTheme() {
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                settingsRepository.themeMode().collect(ThemeEmitter(this@MainActivity))
            }
        }
    }

    fun setRefreshRequested(value: Boolean) {
        refreshRequested.value = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartupMonitor.start()
        val startTime = System.currentTimeMillis()
        // Keep the splash screen until the app is ready, but no longer than 3.5 seconds
        installSplashScreen().setKeepOnScreenCondition {
            val elapsed = System.currentTimeMillis() - startTime
            !SplashGate.isReady() && elapsed < 3500L
        }
        setupActivity(this)
        observeTheme()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        ActivityRegistry.register(this)
        // Extras that are present but not strings make getStringExtra return null, so they are
        // skipped rather than posted.
        for (action in LaunchAction.entries) {
            if (intent.hasExtra(action.key)) {
                val value = intent.getStringExtra(action.key)
                if (value != null) {
                    IntentExtraBus.post(IntentExtra(action.key, value))
                }
            }
        }
        // These are handled the same way as the launch actions, but only after all LaunchAction
        // keys have been posted.
        for (action in DayNoteAction.entries) {
            if (intent.hasExtra(action.key)) {
                val value = intent.getStringExtra(action.key)
                if (value != null) {
                    IntentExtraBus.post(IntentExtra(action.key, value))
                }
            }
        }
        if (intent.hasExtra("deeplink")) {
            Log.d("Mira", "There is a deeplink")
            val deeplink = intent.getStringExtra("deeplink")
            if (deeplink != null) {
                DeeplinkHandler().handle(deeplink)
            }
        } else {
            Log.d("Mira", "No deeplink")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
        setContent(content = MainContent.content)
        lifecycleScope.launch {
            // Any exception from the subscription flow counts as not subscribed, so consent
            // gathering still runs.
            val isSubscribed = runCatching {
                AppServices.subscriptions().isSubscribed().first()
            }.getOrDefault(false)
            if (isSubscribed) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                val consentRequest = ConsentRequestFactory.create(applicationContext)
                val activity = this@MainActivity
                // initApp is not called here directly; it is passed to gatherConsent as its
                // trailing lambda.
                gatherConsent(activity, consentRequest) {
                    AppInitializer.initApp(activity)
                }
            }
        }
    }

    override fun onDestroy() {
        // The registry drops this instance before the framework tears the activity down.
        ActivityRegistry.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate and needs no refresh
        if (isFirstResume) {
            isFirstResume = false
            return
        }
        setRefreshRequested(true)
    }
}

suspend fun ThemeEmitter.applyTheme(it: ThemeMode) {
    val nightMode = activity.resources
        .configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    // Any value other than NIGHT_YES, including NIGHT_UNDEFINED, is treated as light.
    val systemDark = when (nightMode) {
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }
    // With AUTO on a device in night mode, systemDark is true, so dark is true; DARK and LIGHT
    // ignore the system setting.
    val dark = when (it) {
        ThemeMode.AUTO -> systemDark
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
    }

    val style = if (dark) {
        SystemBarStyle.dark(Color.TRANSPARENT)
    } else {
        SystemBarStyle.light(
            Color.TRANSPARENT,
            Color.TRANSPARENT
        )
    }
    // Only the status bar follows the in-app theme, because auto picks the navigation bar style
    // from the system night mode.
    val navStyle: SystemBarStyle = SystemBarStyle.auto(
        lightScrim = Color.TRANSPARENT,
        darkScrim = Color.TRANSPARENT
    )
    activity.enableEdgeToEdge(
        style,
        navStyle
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val window = activity.window
        // This keeps the system from drawing its own contrast scrim behind the transparent
        // navigation bar on API 29 and later.
        window.setNavigationBarContrastEnforced(false)
    }
}
