package com.prirelia.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import unnamed.AppTheme
import unnamed.EntryAction
import unnamed.GuidedWritingFlags
import unnamed.OnboardingFlowState
import unnamed.PasscodeMode
import unnamed.PaywallConfigRepository
import unnamed.PaywallPosition
import unnamed.PaywallSource
import unnamed.PremiumScreen
import unnamed.PremiumViewModel
import unnamed.RecapHubScreen
import unnamed.RecoveryQuestionPrompt
import unnamed.SecuritySettingsScreen
import unnamed.aca
import unnamed.d9c
import unnamed.f9c
import unnamed.fv3
import unnamed.g9c
import unnamed.in6
import unnamed.m9c
import unnamed.mnd
import unnamed.n7c
import unnamed.nac
import unnamed.q6c
import unnamed.rc2
import unnamed.s91
import unnamed.v6c
import unnamed.web

fun onBuildUpCompleted(navController: m9c, scope: fv3) {
    val config = aca.a.getKoin().scopeRegistry.rootScope
        .get<PaywallConfigRepository>(PaywallConfigRepository::class, null, null)
        .currentConfig()
    // The mode is recorded for every position, including BEFORE, where no editor is opened from
    // here.
    OnboardingFlowState.setFirstEntryMode(config.firstEntryMode())
    val position = config.placement().position()
    val useFreeTrial = config.placement().useFreeTrial()
    val firstEntryMode = config.firstEntryMode()
    println(
        "PaywallDebug[NavGraph] BuildUp callback | position=" + position + " useFreeTrial=" + useFreeTrial +
            " firstEntryMode=" + firstEntryMode
    )
    val applyBuildUpOptions: nac.() -> Unit = { buildUpNavOptions(navController, this) }
    val armCongrats = { armFirstEntryCongrats(scope) }
    // The paywall position decides whether the paywall comes before or after the first entry.
    when (config.placement().position()) {
        PaywallPosition.AFTER_FIRST_ENTRY -> {
            println("PaywallDebug[NavGraph] BuildUp -> AFTER_FIRST_ENTRY (Home \u2192 Guided/Blank \u2192 Editor \u2192 Congrats \u2192 Paywall)")
            // Congrats are armed for AFTER_FIRST_ENTRY and BEFORE. With NONE the editor opens
            // without arming them.
            armCongrats()
            openFirstEntryEditor(navController, config.firstEntryMode())
        }
        PaywallPosition.BEFORE -> {
            armCongrats()
            if (config.placement().useFreeTrial()) {
                println("PaywallDebug[NavGraph] BuildUp -> BEFORE/StartFreeTrial")
                // The true argument marks these routes as reached from build-up. Other premium
                // entry points pass false.
                navController.z(StartFreeTrial(true), applyBuildUpOptions)
            } else {
                println("PaywallDebug[NavGraph] BuildUp -> BEFORE/PremiumNavigation")
                navController.z(PremiumNavigation(true), applyBuildUpOptions)
            }
        }
        PaywallPosition.NONE -> {
            println("PaywallDebug[NavGraph] BuildUp -> NONE (skip paywall, go to first entry)")
            openFirstEntryEditor(navController, config.firstEntryMode())
        }
    }
}

fun singleTopNavOptions(options: nac) {
    options.f(true)
}

fun openMediaViewer(navController: m9c, isVideo: Boolean, path: String) {
    // This builds the same route as openMediaPreview: a video path goes to VideoScreen, anything
    // else to ImageScreen, and the path is passed through unchanged.
    n7c.B(navController, if (isVideo) VideoScreen(path) else ImageScreen(path), null, null, 6, null)
}

fun entryViewModelParameters(entry: q6c): ParametersHolder {
    return parametersOf(entry.j())
}

fun buildUpNavOptions(navController: m9c, options: nac) {
    options.c(d9c.i.c(navController.s()).j()) { buildUpPopUpOptions(this) }
    options.f(true)
    options.k(false)
}

@Composable
fun RecapHubDestination(theme: AppTheme?, navController: m9c) {
    RecapHubScreen(
        theme = theme ?: AppTheme.VIVID_HARMONY,
        onGuidedWritingClick = { openGuidedWriting(navController) },
        onAchievementsClick = { openAchievements(navController) },
        onPremiumClick = { openPremiumFromRecap(navController) },
        onYearRecapClick = { year -> onYearRecapSelected(navController, year) },
        onMonthRecapClick = { month, year -> onMonthRecapSelected(navController, month, year) },
    )
}

@Composable
fun RecoveryQuestionDestination(navController: m9c) {
    RecoveryQuestionPrompt(
        onSetRecoveryQuestionClick = { popSetRecoveryQuestion(navController) },
    )
}

fun openDefaultMoodSet(navController: m9c) {
    n7c.B(navController, DefaultMoodSet, null, null, 6, null)
}

fun inclusivePopUpTo(popUpTo: mnd) {
    popUpTo.c(true)
    popUpTo.d(false)
}

fun openGuidedWriting(navController: m9c) {
    n7c.B(navController, GuidedWriting, null, null, 6, null)
}

fun popSetRecoveryQuestion(navController: m9c) {
    n7c.F(navController, SetRecoveryQuestion, true, false, 4, null)
}

fun openMediaPreview(navController: m9c, isVideo: Boolean, path: String) {
    n7c.B(navController, if (isVideo) VideoScreen(path) else ImageScreen(path), null, null, 6, null)
}

fun homeNavOptions(options: nac) {
    options.d(HomeNavigation::class) { homePopUpOptions(this) }
    options.f(true)
    options.k(false)
}

fun armFirstEntryCongrats(scope: fv3) {
    // Both flags end up true. The armed flag is set before the task is launched, and the awaiting
    // flag is set after it.
    OnboardingFlowState.setFirstEntryCongratsArmed(true)
    s91.d(scope, null, null, { firstEntryCongratsTask() }, 3, null)
    OnboardingFlowState.setAwaitingFirstEntryCongrats(true)
}

fun openAchievements(navController: m9c) {
    n7c.B(navController, Achievement(), null, null, 6, null)
}

@Composable
fun SecurityDestination(navController: m9c) {
    SecuritySettingsScreen(
        onSetPasscodeClick = { openSetPasscode(navController) },
        onPremiumClick = { openPremiumFromSecurity(navController) },
        onOptionSelected = { value -> onSecurityOptionSelected(navController, value) },
    )
}

fun openPremium(navController: m9c) {
    n7c.B(navController, PremiumNavigation(false), null, null, 6, null)
}

fun premiumDestinations(navController: m9c, builder: f9c) {
    g9c.a(builder, Premium::class, web.h(), rc2.p(), null, null, null, null, null) { entry ->
        PremiumDestination(navController, entry)
    }
    g9c.a(builder, StartFreeTrial::class, web.h(), rc2.p(), null, null, null, null, null) { entry ->
        StartFreeTrialDestination(navController, entry)
    }
}

fun openPremiumFromRecap(navController: m9c) {
    n7c.B(navController, PremiumNavigation(false), null, null, 6, null)
}

fun openSetPasscode(navController: m9c) {
    // The mode is passed as its code, not as the enum.
    n7c.B(navController, Passcode(PasscodeMode.SET_PASS.code, false), null, null, 6, null)
}

fun startGuidedWriting(navController: m9c) {
    // Unlike openGuidedWriting, this sets the requested flag before navigating to the same
    // GuidedWriting route.
    GuidedWritingFlags.setGuidedWritingRequested(true)
    n7c.B(navController, GuidedWriting, null, null, 6, null)
}

@Composable
fun PremiumDestination(navController: m9c, entry: q6c) {
    in6.e(Unit) { premiumShownTask() }
    // The premium screen shares its view model with the PremiumNavigation back stack entry.
    val premiumEntry = remember(entry) {
        // When no PremiumNavigation entry can be found, the lookup failure is caught and the
        // screen draws nothing. The lookup is redone only when entry changes.
        runCatching { navController.m(PremiumNavigation::class) }.getOrNull()
    } ?: return
    // Once the entry is destroyed, drawing stops, so no view model is resolved from that entry's
    // store.
    if (premiumEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    val viewModel = resolveViewModel(
        PremiumViewModel::class,
        premiumEntry.viewModelStore,
        null,
        defaultExtras(premiumEntry),
        null,
        currentKoinScope(),
        { premiumViewModelParameters(premiumEntry) },
    )
    // Reading the route can fail. A failure is treated like having no navigation data: not
    // onboarding, no theme and no paywall source.
    val navigation = runCatching { v6c.a(premiumEntry, PremiumNavigation::class) }.getOrNull()
    if (navigation != null && navigation.isOnboardingFlow) {
        in6.e(Unit) { onboardingPremiumTask() }
    }
    // A themeId that matches no AppTheme leaves theme null. The source then stays null as well, so
    // THEME_UNLOCK is only used for a known theme.
    val theme = navigation?.themeId?.let { themeId ->
        AppTheme.entries.firstOrNull { it.id == themeId }
    }
    // The source is only set for a theme unlock. Otherwise PremiumScreen gets null.
    val source = if (theme != null) PaywallSource.THEME_UNLOCK else null
    val isOnboardingFlow = navigation != null && navigation.isOnboardingFlow
    PremiumScreen(
        viewModel,
        { success -> onPremiumResult(navController, success) },
        { onPremiumBack(isOnboardingFlow, navController) },
        { onPremiumSkip(navController) },
        source,
        theme,
    )
}

fun openYearRecap(navController: m9c, year: Int) {
    n7c.B(navController, YearRecap(year), null, null, 6, null)
}

fun openPremiumFromSecurity(navController: m9c) {
    n7c.B(navController, PremiumNavigation(false), null, null, 6, null)
}

fun openEntryPreview(navController: m9c) {
    n7c.B(navController, EntryPreview, null, null, 6, null)
}

fun premiumViewModelParameters(entry: q6c): ParametersHolder {
    return parametersOf(entry.j())
}

fun openMonthRecap(navController: m9c, month: Int, year: Int) {
    n7c.B(navController, MonthRecap(month, year), null, null, 6, null)
}

fun openImage(navController: m9c, path: String) {
    n7c.B(navController, ImageScreen(path), null, null, 6, null)
}

fun clearEntryAction(handle: SavedStateHandle) {
    // This stores the raw value of NONE under "action". Readers must use the same key and compare
    // against the value, not the enum.
    handle.set("action", EntryAction.NONE.value)
}
