/*
 * Builds the app's Compose Navigation graph and the helpers its screens call to move between
 * routes. DayNoteNavGraph picks a start route with resolveStartDestination, then
 * registerOnboardingScreens adds destinations through g9c.a and g9c.c, each with a content lambda
 * and, for some, transition lambdas. Many content functions find a parent back stack entry such as
 * EditorNav, QuizOb or PremiumNavigation and resolve their Koin view model from its
 * ViewModelStore, so sibling screens share one instance. Callbacks end in navigate helpers that
 * pair a route with a NavOptionsBuilder function. Onboarding and paywall order depends on shared
 * singletons and Koin configuration, ending in onCongratsContinue and goHomeAndPaywall.
 */
@file:Suppress("UNCHECKED_CAST")
// The file facade is named apart from the `object DayNoteNavGraphKt` below.
@file:JvmName("DayNoteNavGraphFile")

package com.prirelia.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.prirelia.core.domain.enums.DayNoteAction
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.prirelia.core.domain.repository.DayNoteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.currentKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import unnamed.AccentColor
import unnamed.AppConfig
import unnamed.AppConfigRepository
import unnamed.AppSession
import unnamed.AppTheme
import unnamed.AudioRecordScreenKt
import unnamed.AudioRecording
import unnamed.*
import unnamed.CalendarDay
import unnamed.CalendarScreen
import unnamed.AppTheme as ColorPalette
import unnamed.ColorPaletteScreenKt
import unnamed.EditorRepository
import unnamed.EditorViewModel
import unnamed.EmotionalQuizContent
import unnamed.EmotionalQuizScreen
import unnamed.EmotionalQuizViewModel
import unnamed.EntriesScreen
import unnamed.EntryAction
import unnamed.IntentExtraBus
import unnamed.EntryDetailScreen
import unnamed.EntryPickerScreenKt
import unnamed.EntryPromptScreenKt
import unnamed.EntryReadContent
import unnamed.EntryTiming
import unnamed.EntryWritingScreen
import unnamed.EntryWritingViewModel
import unnamed.EventEffectsKt
import unnamed.GuidedWritingFlags
import unnamed.GuidedWritingRequest
import unnamed.GuidedWritingType
import unnamed.HelpReportScreenKt
import unnamed.HelpReportType
import unnamed.HelpTopic
import unnamed.HomeScreenLayout
import unnamed.ImageModifier
import unnamed.ImagePreview
import unnamed.InfoScreenKt
import unnamed.ItemSource
import org.koin.mp.KoinPlatform
import unnamed.MainTabsKt
import unnamed.MainViewModel
import unnamed.MoreMenuScreenKt
import unnamed.MoreMenuViewModel
import unnamed.NoteTheme
import unnamed.ObConfigProvider
import unnamed.ObCongratsScreenKt
import unnamed.ObType
import unnamed.OnboardingActions
import unnamed.OnboardingConfig
import unnamed.OnboardingConfigRepository
import unnamed.OnboardingFlow
import unnamed.OnboardingFlowState
import unnamed.OnboardingScreenKt
import unnamed.OnboardingScreens
import unnamed.OnboardingType
import unnamed.PasscodeMode
import unnamed.PasscodeScreen
import unnamed.PasscodeType
import unnamed.PaywallConfigRepository
import unnamed.PaywallPosition
import unnamed.PaywallSource
import unnamed.PendingOnboardingPaywall
import unnamed.PremiumChecker
import unnamed.PremiumContent
import unnamed.PremiumScreen
import unnamed.PremiumSheetKt
import unnamed.PremiumState
import unnamed.PremiumTeaserScreen
import unnamed.PremiumViewModel
import unnamed.ProfileScreen
import unnamed.PromptPickerScreenKt
import unnamed.PromptTiming
import unnamed.QuizEntryScreenKt
import unnamed.QuizIntroScreenKt
import unnamed.QuizObViewModel
import unnamed.QuizQuestionScreenKt
import unnamed.QuizResultScreen
import unnamed.QuizViewModel
import unnamed.RecapHubScreen
import unnamed.RecoveryQuestionPrompt
import unnamed.ScrollableDetailScreenKt
import unnamed.ScrollableDetailViewModel
import unnamed.SecuritySettingsScreen
import unnamed.SettingsScreenKt
import unnamed.StartupState
import unnamed.SystemBarsEffect
import unnamed.ThemePreviewScreen
import unnamed.ThemeShowcaseScreen
import unnamed.VideoPlayerScreen
import unnamed.VideoPlayerState
import unnamed.ap6
import unnamed.bd8
import unnamed.bue
import unnamed.c7d
import unnamed.fd8
import unnamed.fsb
import unnamed.ft
import unnamed.g9c
import unnamed.gpk
import unnamed.h7d
import unnamed.i1b
import unnamed.in6
import unnamed.jyi
import unnamed.llg
import unnamed.mj7
import unnamed.nc8
import unnamed.nm6
import unnamed.o40
import unnamed.p68
import unnamed.qf3
import unnamed.qwj
import unnamed.rc2
import unnamed.s44
import unnamed.vte
import unnamed.web
import unnamed.ze3
import unnamed.zl2
import unnamed.zw
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import unnamed.JavaComposableLambda
import androidx.navigation.compose.rememberNavController
import androidx.navigation.compose.NavHost
import androidx.navigation.toRoute
import kotlin.coroutines.EmptyCoroutineContext
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Runs when the build-up step finishes and routes by the paywall placement read from
 * PaywallConfigRepository in Koin's root scope. AFTER_FIRST_ENTRY and BEFORE both arm the
 * first-entry congrats flags through armFirstEntryCongrats; NONE does not. AFTER_FIRST_ENTRY and
 * NONE open the first-entry editor with the configured mode, while BEFORE shows
 * StartFreeTrial(true) or PremiumNavigation(true) depending on useFreeTrial. Example: position
 * BEFORE with useFreeTrial false clears the stack down to the start destination and pushes
 * PremiumNavigation(true). The println calls only write debug text.
 */
fun onBuildUpCompleted(navController: NavHostController, scope: CoroutineScope) {
    // Koin's get resolves the repository with no qualifier or parameters and throws if no
    // definition is registered; currentConfig is read once, so every branch below sees the same
    // config object.
    val config = KoinPlatform.getKoin().scopeRegistry.rootScope
        .get<PaywallConfigRepository>(PaywallConfigRepository::class, null, null)
        .currentConfig()
    // The first-entry mode is stored in OnboardingFlowState before any branch navigates, so it is
    // already set when the editor or paywall route is pushed.
    OnboardingFlowState.setFirstEntryMode(config.firstEntryMode())
    val position = config.placement().position()
    val useFreeTrial = config.placement().useFreeTrial()
    val firstEntryMode = config.firstEntryMode()
    println(
        "PaywallDebug[NavGraph] BuildUp callback | position=" + position + " useFreeTrial=" + useFreeTrial +
            " firstEntryMode=" + firstEntryMode
    )
    // Only the BEFORE branch uses these options; the editor branches go through
    // openFirstEntryEditor and whatever options it applies.
    val applyBuildUpOptions: NavOptionsBuilder.() -> Unit = { buildUpNavOptions(navController, this) }
    // Wrapped in a lambda so the coroutine from armFirstEntryCongrats is launched only in the
    // branches that call it, never for NONE.
    val armCongrats = { armFirstEntryCongrats(scope) }
    // The paywall position decides whether the paywall comes before or after the first entry.
    when (config.placement().position()) {
        // Arming happens before the editor opens, so the congrats flags are already true while the
        // first entry is being written.
        PaywallPosition.AFTER_FIRST_ENTRY -> {
            println("PaywallDebug[NavGraph] BuildUp -> AFTER_FIRST_ENTRY (Home \u2192 Guided/Blank \u2192 Editor \u2192 Congrats \u2192 Paywall)")
            armCongrats()
            openFirstEntryEditor(navController, config.firstEntryMode())
        }
        PaywallPosition.BEFORE -> {
            armCongrats()
            if (config.placement().useFreeTrial()) {
                println("PaywallDebug[NavGraph] BuildUp -> BEFORE/StartFreeTrial")
                // Both paywall routes carry true, the same value goHomeAndPaywall passes as
                // fromOb, and buildUpNavOptions removes the onboarding entries beneath them.
                navController.navigate(StartFreeTrial(true), applyBuildUpOptions)
            } else {
                println("PaywallDebug[NavGraph] BuildUp -> BEFORE/PremiumNavigation")
                navController.navigate(PremiumNavigation(true), applyBuildUpOptions)
            }
        }
        PaywallPosition.NONE -> {
            println("PaywallDebug[NavGraph] BuildUp -> NONE (skip paywall, go to first entry)")
            // No arming here: the congrats flags keep whatever values they already held.
            openFirstEntryEditor(navController, config.firstEntryMode())
        }
    }
}

/**
 * Sets only launchSingleTop, so an existing copy of the route on top is reused and nothing below
 * it is popped.
 */
fun singleTopNavOptions(options: NavOptionsBuilder) {
    options.launchSingleTop = true
}

/**
 * isVideo picks the route type and path becomes its argument; openMediaPreview has the same body,
 * so the two must be edited together to stay alike.
 */
fun openMediaViewer(navController: NavHostController, isVideo: Boolean, path: String) {
    NavController.B(navController, if (isVideo) VideoScreen(path) else ImageScreen(path), null, null, 6, null)
}

/**
 * Hands the entry's SavedStateHandle to Koin as the only definition parameter; writingContent
 * passes the EditorNav entry here, so EntryWritingViewModel reads the editor entry's saved state
 * rather than the child screen's.
 */
fun entryViewModelParameters(entry: NavBackStackEntry): ParametersHolder {
    return parametersOf(entry.savedStateHandle)
}

/**
 * Clears the stack for an onboarding exit route: findStartDestination walks nested graphs to the
 * leaf start destination, and popping up to its id inclusively with saveState false removes that
 * entry and all above it. restoreState false keeps saved state from being brought back for the new
 * route, and launchSingleTop avoids a duplicate on top. Used by onBuildUpCompleted and
 * navigateAndPopUp.
 */
fun buildUpNavOptions(navController: NavHostController, options: NavOptionsBuilder) {
    options.popUpTo(navController.graph.findStartDestination().id) { inclusivePopUpTo(this) }
    options.launchSingleTop = true
    options.restoreState = false
}

/**
 * Maps each recap-hub callback to a push helper; a null theme falls back to
 * AppTheme.VIVID_HARMONY. Month callbacks arrive as (month, year) and are forwarded in that order
 * to openMonthRecap.
 */
@Composable
fun RecapHubDestination(theme: AppTheme?, navController: NavHostController) {
    RecapHubScreen(
        theme = theme ?: AppTheme.VIVID_HARMONY,
        onGuidedWritingClick = { openGuidedWriting(navController) },
        onAchievementsClick = { openAchievements(navController) },
        onPremiumClick = { openPremiumFromRecap(navController) },
        onYearRecapClick = { year -> openYearRecap(navController, year) },
        onMonthRecapClick = { month, year -> openMonthRecap(navController, month, year) },
    )
}

@Composable
fun RecoveryQuestionDestination(navController: NavHostController) {
    RecoveryQuestionPrompt(
        onSetRecoveryQuestionClick = { popSetRecoveryQuestion(navController) },
    )
}

fun openDefaultMoodSet(navController: NavHostController) {
    NavController.B(navController, DefaultMoodSet, null, null, 6, null)
}

/**
 * inclusive removes the popUpTo target itself, not only the entries above it; saveState false
 * discards their state so a later restoreState cannot bring them back. Shared by buildUpNavOptions
 * and homeNavOptions.
 */
fun inclusivePopUpTo(popUpTo: PopUpToBuilder) {
    popUpTo.inclusive = true
    popUpTo.saveState = false
}

fun openGuidedWriting(navController: NavHostController) {
    NavController.B(navController, GuidedWriting, null, null, 6, null)
}

fun popSetRecoveryQuestion(navController: NavHostController) {
    NavController.F(navController, SetRecoveryQuestion, true, false, 4, null)
}

fun openMediaPreview(navController: NavHostController, isVideo: Boolean, path: String) {
    NavController.B(navController, if (isVideo) VideoScreen(path) else ImageScreen(path), null, null, 6, null)
}

/**
 * Pops up to and including the HomeNavigation entry, then pushes single-top with nothing restored,
 * so navigating to HomeNavigation with these options replaces an existing home graph with a fresh
 * one instead of stacking a second. openHomeOrPremium uses it.
 */
fun homeNavOptions(options: NavOptionsBuilder) {
    options.popUpTo(HomeNavigation::class) { inclusivePopUpTo(this) }
    options.launchSingleTop = true
    options.restoreState = false
}

/**
 * Sets the armed flag, launches firstEntryCongratsTask in the given scope, then sets the awaiting
 * flag. launch returns without waiting for the task, so the awaiting flag is set whether or not
 * the task has begun; code reading both flags must not assume the task has finished.
 */
fun armFirstEntryCongrats(scope: CoroutineScope) {
    OnboardingFlowState.setFirstEntryCongratsArmed(true)
    scope.launch { firstEntryCongratsTask() }
    OnboardingFlowState.setAwaitingFirstEntryCongrats(true)
}

fun openAchievements(navController: NavHostController) {
    NavController.B(navController, Achievement(), null, null, 6, null)
}

/**
 * Wires the security-settings screen: set-passcode opens Passcode in SET_PASS mode with pop false,
 * premium opens PremiumNavigation(false), and an option selection is handed to
 * onSecurityOptionSelected with the chosen value.
 */
@Composable
fun SecurityDestination(navController: NavHostController) {
    SecuritySettingsScreen(
        onSetPasscodeClick = { openSetPasscode(navController) },
        onPremiumClick = { openPremiumFromSecurity(navController) },
        onOptionSelected = { value -> onSecurityOptionSelected(navController, value) },
    )
}

/**
 * The false argument is the value navigateToPremium4 names fromOb; openPremiumFromRecap,
 * openPremiumFromSecurity and several other helpers push this identical route.
 */
fun openPremium(navController: NavHostController) {
    NavController.B(navController, PremiumNavigation(false), null, null, 6, null)
}

/**
 * Registers Premium and StartFreeTrial into the builder handed in by registerOnboardingScreens for
 * PremiumNavigation, each with fresh web.h() and rc2.p() values and no transition lambdas;
 * PremiumDestination then looks up that PremiumNavigation entry for its view model.
 */
fun premiumDestinations(navController: NavHostController, builder: NavGraphBuilder) {
    g9c.a(builder, Premium::class, web.h(), rc2.p(), null, null, null, null, null) { entry ->
        PremiumDestination(navController, entry)
    }
    g9c.a(builder, StartFreeTrial::class, web.h(), rc2.p(), null, null, null, null, null) { entry ->
        StartFreeTrialDestination(navController, entry)
    }
}

fun openPremiumFromRecap(navController: NavHostController) {
    NavController.B(navController, PremiumNavigation(false), null, null, 6, null)
}

fun openSetPasscode(navController: NavHostController) {
    NavController.B(navController, Passcode(PasscodeMode.SET_PASS.code, false), null, null, 6, null)
}

/**
 * Unlike openGuidedWriting, sets GuidedWritingFlags' requested flag before pushing GuidedWriting,
 * so the flag is already true when the guided-writing route is shown.
 */
fun startGuidedWriting(navController: NavHostController) {
    GuidedWritingFlags.setGuidedWritingRequested(true)
    NavController.B(navController, GuidedWriting, null, null, 6, null)
}

/**
 * Paywall content for the Premium route. It renders nothing when no PremiumNavigation entry is on
 * the stack or that entry is destroyed. Otherwise it decodes the PremiumNavigation route to get
 * the onboarding flag and an optional theme to unlock, and hands PremiumScreen its result, back
 * and skip callbacks.
 */
@Composable
fun PremiumDestination(navController: NavHostController, entry: NavBackStackEntry) {
    // Keyed on Unit, so premiumShownTask runs once each time this destination enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { premiumShownTask() }
    // The premium screen shares its view model with the PremiumNavigation back stack entry.
    val premiumEntry = remember(entry) {
        // getBackStackEntry throws when no PremiumNavigation entry exists; runCatching turns that
        // into null and the elvis return draws nothing. remember keyed on the current entry does
        // the lookup once per entry.
        runCatching { navController.getBackStackEntry(PremiumNavigation::class) }.getOrNull()
    } ?: return
    // Reading viewModelStore of a destroyed NavBackStackEntry throws, so a PremiumNavigation entry
    // already popped, for example during an exit animation, is skipped here.
    if (premiumEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    // Stored in the PremiumNavigation entry's ViewModelStore, so the instance outlives this child
    // screen and is shared with any other screen resolving PremiumViewModel from that entry;
    // premiumViewModelParameters hands it that entry's SavedStateHandle.
    val viewModel = resolveViewModel(
        PremiumViewModel::class,
        premiumEntry.viewModelStore,
        null,
        defaultExtras(premiumEntry),
        null,
        currentKoinScope(),
        { premiumViewModelParameters(premiumEntry) },
    )
    // Decoding the route can fail and give null; then the onboarding flag is false and no theme is
    // looked up.
    val navigation = runCatching { premiumEntry.toRoute<PremiumNavigation>() }.getOrNull()
    // This effect is called only while isOnboardingFlow is true, and onboardingPremiumTask then
    // runs once per composition of the destination.
    if (navigation != null && navigation.isOnboardingFlow) {
        LaunchedEffect(Unit) { onboardingPremiumTask() }
    }
    // themeId is matched against AppTheme ids. Example: a themeId equal to some AppTheme's id
    // yields that theme and source THEME_UNLOCK; a null themeId or one matching no entry yields
    // null for both theme and source.
    val theme = navigation?.themeId?.let { themeId ->
        AppTheme.entries.firstOrNull { it.id == themeId }
    }
    val source = if (theme != null) PaywallSource.THEME_UNLOCK else null
    val isOnboardingFlow = navigation != null && navigation.isOnboardingFlow
    // Arguments are positional: view model, result, back, skip, then source and theme.
    // onPremiumBack receives the onboarding flag computed above.
    PremiumScreen(
        viewModel,
        { success -> onPremiumResult(navController, success) },
        { onPremiumBack(isOnboardingFlow, navController) },
        { onPremiumSkip(navController) },
        source,
        theme,
    )
}

fun openYearRecap(navController: NavHostController, year: Int) {
    NavController.B(navController, YearRecap(year), null, null, 6, null)
}

fun openPremiumFromSecurity(navController: NavHostController) {
    NavController.B(navController, PremiumNavigation(false), null, null, 6, null)
}

fun openEntryPreview(navController: NavHostController) {
    NavController.B(navController, EntryPreview, null, null, 6, null)
}

fun premiumViewModelParameters(entry: NavBackStackEntry): ParametersHolder {
    return parametersOf(entry.savedStateHandle)
}

/**
 * MonthRecap takes month then year; navigateMonthRecapK takes year first and swaps back, so caller
 * argument order differs between these two helpers.
 */
fun openMonthRecap(navController: NavHostController, month: Int, year: Int) {
    NavController.B(navController, MonthRecap(month, year), null, null, 6, null)
}

fun openImage(navController: NavHostController, path: String) {
    NavController.B(navController, ImageScreen(path), null, null, 6, null)
}

/**
 * Writes EntryAction.NONE's value under "action" in the editor's handle. writingContent reads this
 * key from the same handle before looking at the route's own handle, so once any value is stored
 * here the route's action is not copied over again.
 */
fun clearEntryAction(handle: SavedStateHandle) {
    handle.set("action", EntryAction.NONE.value)
}

/**
 * Plain navigate with no options, so a second StartFreeTrial entry is pushed even if one is
 * already on top.
 */
fun navigateToStartFreeTrial(navController: NavHostController, fromOnboarding: Boolean) {
    navController.navigate(StartFreeTrial(fromOnboarding))
}

/**
 * A null accent falls back to AccentColor.VIVID_HARMONY and back pops whatever is on top;
 * ThemePreviewContent has the same shape for ThemePreviewScreen.
 */
@Composable
fun AnimatedContentScope.ThemeShowcaseContent(
    accent: AccentColor?,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    ThemeShowcaseScreen(Modifier, accent ?: AccentColor.VIVID_HARMONY, { navController.popBackStack() })
}

/**
 * Profile callbacks push PremiumNavigation(false) and a default Achievement() with plain navigate
 * calls and no single-top option.
 */
@Composable
fun AnimatedContentScope.ProfileContent(
    navController: NavHostController,
    onboardingActions: OnboardingActions,
    backStackEntry: NavBackStackEntry,
) {
    ProfileScreen(
        Modifier,
        { navController.navigate(PremiumNavigation(false)) },
        { navController.navigate(Achievement()) },
        onboardingActions,
    )
}

fun navigateToAudioRecord(navController: NavHostController, id: Int) {
    navController.navigate(AudioRecord(id))
}

/**
 * The EditorRepository state is read at call time, so the editor opens on whatever the repository
 * holds then. Kotlin tells this overload from openEditorOrGoBack(navController, openEditor) by
 * parameter order; that one takes editor options from AppConfigRepository instead.
 */
fun openEditorOrGoBack(isIntentionalSave: Boolean, navController: NavHostController) {
    if (isIntentionalSave) {
        navController.openEditor(KoinPlatform.getKoin().get<EditorRepository>().state.value)
    } else {
        navController.popBackStack()
    }
}

/**
 * x and y become Drawing's second and third arguments; writingContent calls this from
 * onDrawingComplete with an id, width and height.
 */
fun navigateToDrawing(navController: NavHostController, viewType: Int, x: Float, y: Float) {
    navController.navigate(Drawing(viewType, x, y))
}

fun navigateToHome(navController: NavHostController) {
    navController.navigate(HomeNavigation)
}

@Composable
fun AnimatedContentScope.ThemePreviewContent(
    accent: AccentColor?,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    ThemePreviewScreen(Modifier, accent ?: AccentColor.VIVID_HARMONY, { navController.popBackStack() })
}

/**
 * Decides whether leaving the editor should open the onboarding paywall. Only an intentional save
 * while PendingOnboardingPaywall is pending takes the paywall path; every other case just pops.
 * Example: isIntentionalSave true and isPending true give shouldGate true, so the flag is cleared
 * and goHomeAndPaywall runs in a coroutine; isIntentionalSave false pops the editor even while a
 * paywall is pending.
 */
fun onEditorBackClick(
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    isIntentionalSave: Boolean,
) {
    val shouldGate = PendingOnboardingPaywall.isPending && isIntentionalSave
    println(
        "PaywallDebug[Editor] onBackClick | " +
            "isIntentionalSave=$isIntentionalSave " +
            "pendingOnboardingPaywall=${PendingOnboardingPaywall.isPending} " +
            "shouldGate=$shouldGate"
    )
    if (!shouldGate) {
        navController.popBackStack()
    } else {
        // Cleared before launching, so the gate fires at most once: a second back press arriving
        // before the coroutine runs sees false and pops instead.
        PendingOnboardingPaywall.isPending = false
        coroutineScope.launch {
            editorBackClick(navController, coroutineScope)
        }
    }
}

/**
 * Non-suspending wrapper run from the coroutine launched in onEditorBackClick; the scope it
 * forwards is the same one that launched it.
 */
private fun editorBackClick(
    navController: NavHostController,
    coroutineScope: CoroutineScope,
) {
    navController.goHomeAndPaywall(coroutineScope)
}

/**
 * Variant of PremiumDestination for PremiumScreen's back, purchase and restore callbacks. It
 * shares PremiumViewModel with the PremiumNavigation entry but reads its onboarding flag from the
 * current entry's saved state instead of decoding the route.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun AnimatedContentScope.PremiumContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    LaunchedEffect(Unit) { }
    // The view model is shared with the PremiumNavigation destination, so it is
    // resolved from that entry while it is still on the back stack.
    val premiumEntry = remember(backStackEntry) {
        runCatching { navController.getBackStackEntry<PremiumNavigation>() }.getOrNull()
    } ?: return
    if (premiumEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    // Same store and parameters as PremiumDestination, so both destinations get the one
    // PremiumViewModel held by PremiumNavigation while that entry exists.
    val premiumViewModel = resolveViewModel(
        PremiumViewModel::class,
        premiumEntry.viewModelStore,
        null,
        defaultExtras(premiumEntry),
        null,
        currentKoinScope(),
        { parametersOf(premiumEntry.savedStateHandle) },
    )
    // A missing "fromOb" key reads as false.
    val fromOnboarding = backStackEntry.savedStateHandle.get<Boolean>("fromOb") ?: false
    if (fromOnboarding) {
        LaunchedEffect(Unit) { }
    }
    PremiumScreen(
        premiumViewModel,
        { onPremiumBack(fromOnboarding, navController) },
        { result -> onPremiumPurchaseResult(navController, result) },
        { result -> onPremiumRestoreResult(navController, result) },
    )
}

@Composable
fun AnimatedContentScope.PremiumTeaserContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    PremiumTeaserScreen(Modifier, { navController.navigate(PremiumNavigation(false)) })
}

/**
 * Slides the incoming screen upward over tween(300); slideDownExitTransition moves it down with
 * the same duration.
 */
fun slideUpEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(300))

/**
 * Entries-list callbacks: selection goes to onEntrySelected, the new-entry button to
 * navigateNewEditorK, open to onEntryOpen, edit to the two-argument navigateToEditor with the
 * entry id, and close to onEntriesClose.
 */
@Composable
fun AnimatedContentScope.EntriesContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    EntriesScreen(
        Modifier,
        { item -> onEntrySelected(navController, item) },
        { navigateNewEditorK(navController) },
        { id -> onEntryOpen(navController, id) },
        { id -> navigateToEditor(navController, id) },
        { onEntriesClose(navController) },
    )
}

fun slideDownExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(300))

/**
 * Root navigation composable. A first effect updates repository-backed startup flags once; NavHost
 * then builds the graph from registerOnboardingScreens, starting at the route chosen by
 * resolveStartDestination; a second effect handles a pending new-entry shortcut. premiumEnabled
 * defaults to s44.a() when the caller omits it, and the transition states and fsb values are
 * passed through untouched.
 */
@Composable
internal fun DayNoteNavGraph(
    navController: NavHostController = rememberNavController(),
    appState: StartupState,
    screenFlow: llg,
    startScreen: AppTheme?,
    premiumEnabled: Boolean = s44.a(),
    enterTransition: MutableState<Any?>,
    exitTransition: MutableState<Any?>,
    popEnterTransition: MutableState<Any?>,
    popExitTransition: MutableState<Any?>,
    mediaArgs: VideoPlayerState,
    enterFade: fsb,
    exitFade: fsb,
) {
    LaunchedEffect(Unit) {
        // Resolved from the global Koin instance, and only once, because the effect is keyed on
        // Unit.
        val repo = KoinPlatform.getKoin().get<DayNoteRepository>()
        // first() takes the flow's first value and stops collecting, so later changes to these
        // flags do not re-run this block.
        if (repo.getStartupFlag().first()) {
            o40.a.v(true)
        }
        val entryCount = repo.getEntryCount().first()
        val appStateFlag = appState.d()
        val stepFlag = repo.getPostFirstEntryStepFlag().first()
        // Marks the post-first-entry step once its conditions are met
        if (shouldShowPostFirstEntryStep(entryCount, appStateFlag, stepFlag)) {
            // The flag is only ever set to true here; nothing in this effect sets it back to
            // false.
            repo.setPostFirstEntryStepFlag(true)
        }
    }

    // The start route is computed from appState here; resolveStartDestination covers the Welcome,
    // Passcode and HomeNavigation cases.
    NavHost(navController, resolveStartDestination(appState)) {
        registerOnboardingScreens(
            navController, screenFlow, appState,
            startScreen, enterTransition, popEnterTransition,
            popExitTransition, exitTransition, enterFade,
            exitFade, premiumEnabled, mediaArgs, this
        )
    }
    // A shortcut's new-entry action, posted by MainActivity, opens the editor on the tool it names
    // once the passcode lock, if set, is passed.
    LaunchedEffect(Unit) {
        // When no new-entry action was posted, take returns null and the effect ends without
        // navigating.
        val action = IntentExtraBus.take(DayNoteAction.NEW_ENTRY.key) ?: return@LaunchedEffect
        val store = KoinPlatform.getKoin().get<PasscodeStore>()
        // Suspends until PremiumState.unlocked emits at a moment when store.isLocked() is false;
        // the predicate ignores the emitted value and re-checks the store on each emission, so an
        // already unlocked store lets the first value through at once.
        PremiumState.unlocked.first { !store.isLocked() }
        // The action string travels in EditorNav; writingContent looks for an "action" key in the
        // EditorNav entry's saved state.
        navController.navigate(EditorNav(action = action))
    }
}

/**
 * When premium is false, no Premium route is built; navController.popBackStack() is called instead.
 */
private fun navigatePremium(premium: Boolean, navController: NavHostController) {
    if (premium)
        navController.navigate(Premium(true))
    else
        navController.popBackStack()
}

/**
 * The session key comes from guidedWriting.r(); guidedWritingNavOptions is the same builder
 * openGuidedWritingSession applies for GuidedWritingType.DEFAULT.
 */
private fun navigateToGuidedWriting(navController: NavHostController, guidedWriting: GuidedWritingType) = navController.navigate(
    GuidedWritingSession(guidedWriting.r())
) {
    guidedWritingNavOptions(this)
}

private fun slideIntoContainerTransition(transition: ft): EnterTransition =
    transition.a(ft.a.d(), tween(300))

/**
 * The four MutableState<Any?> transitions share one type and are passed by position, so swapping two arguments
 * here or at the call site compiles but silently swaps the animations.
 */
private fun registerOnboardingScreens(
    navController: NavHostController,
    screenFlow: llg,
    appState: StartupState,
    startScreen: AppTheme?,
    enterTransition: MutableState<Any?>,
    popEnterTransition: MutableState<Any?>,
    popExitTransition: MutableState<Any?>,
    exitTransition: MutableState<Any?>,
    enterFade: fsb,
    exitFade: fsb,
    premiumEnabled: Boolean,
    mediaArgs: VideoPlayerState,
    builder: NavGraphBuilder,
) {
    // Welcome puts its exit lambda in the two slots where other destinations put exit lambdas and
    // null where they put enter lambdas, so only leaving Welcome is customised.
    val welcomeExit = { transition: ft -> welcomeExitTransition(transition) }
    g9c.a(
        builder,
        Welcome::class,
        emptyMap(),
        emptyList(),
        null,
        welcomeExit,
        null,
        welcomeExit,
        null
    ) { entry -> WelcomeDestination(navController, screenFlow, entry) }

    val setPassCodeEnter = { transition: ft -> setPassCodeEnterTransition(transition) }
    val setPassCodeExit = { transition: ft -> setPassCodeExitTransition(transition) }
    g9c.a(
        builder,
        SetPassCodeOnBoarding::class,
        emptyMap(),
        emptyList(),
        setPassCodeEnter,
        setPassCodeExit,
        setPassCodeEnter,
        setPassCodeExit,
        null
    ) { entry -> SetPassCodeOnBoardingDestination(navController, entry) }

    // Both passcode lambdas consult appState each time they run; conditionalEnterTransition and
    // conditionalExitTransition return null while appState.d() is true.
    val passcodeEnter = { transition: ft -> conditionalEnterTransition(appState, transition) }
    val passcodeExit = { transition: ft -> conditionalExitTransition(appState, transition) }
    g9c.a(
        builder,
        Passcode::class,
        emptyMap(),
        emptyList(),
        passcodeEnter,
        passcodeExit,
        passcodeEnter,
        passcodeExit,
        null
    ) { entry -> PasscodeDestination(screenFlow, navController, entry) }

    val classicalEnter = { transition: ft -> classicalOnBoardingEnterTransition(transition) }
    val classicalExit = { transition: ft -> classicalOnBoardingExitTransition(transition) }
    g9c.a(
        builder,
        ClassicalOnBoarding::class,
        emptyMap(),
        emptyList(),
        classicalEnter,
        classicalExit,
        classicalEnter,
        classicalExit,
        null
    ) { entry -> ClassicalOnBoardingDestination(navController, entry) }

    // g9c.c takes a route object, a route class and a builder block; here Name goes with
    // QuizOb::class and the block registers the Name, Age, Gender and Motivation steps. The quiz
    // screens look up the QuizOb entry to share their view models.
    g9c.c(
        builder,
        Name,
        QuizOb::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { registerOnboardingStepsRef(navController, this) }

    // Same shape for the emotional quiz: ObEmotion with EmotionalQuizOb::class, whose block adds
    // ObEmotion, ObIntent and ObWritingNeed; emotionalQuizObScreen and EmotionalQuizScreen resolve
    // EmotionalQuizViewModel from the EmotionalQuizOb entry.
    g9c.c(
        builder,
        ObEmotion,
        EmotionalQuizOb::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { registerOnboardingDestinations(navController, this) }

    // BuildUpDiary sets only enter lambdas, in the push and pop-enter slots, and passes null for
    // both exit slots.
    val buildUpDiaryEnter = { transition: ft -> buildUpDiaryEnterTransition(transition) }
    g9c.a(
        builder,
        BuildUpDiary::class,
        emptyMap(),
        emptyList(),
        buildUpDiaryEnter,
        null,
        buildUpDiaryEnter,
        null,
        null
    ) { entry -> BuildUpDiaryDestination(navController, entry) }

    // Premium() is paired with PremiumNavigation::class; premiumDestinations adds Premium and
    // StartFreeTrial, and PremiumDestination and PremiumContent look up the PremiumNavigation
    // entry for their shared view model.
    g9c.c(
        builder,
        Premium(),
        PremiumNavigation::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { premiumDestinations(navController, this) }

    val obCongratsEnter = { transition: ft -> obCongratsEnterTransition(transition) }
    val obCongratsExit = { transition: ft -> obCongratsExitTransition(transition) }
    g9c.a(
        builder,
        ObCongrats::class,
        emptyMap(),
        emptyList(),
        obCongratsEnter,
        obCongratsExit,
        obCongratsEnter,
        obCongratsExit,
        null
    ) { entry -> ObCongratsDestination(navController, entry) }

    g9c.a(
        builder,
        ATTPermissionScreen::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { entry -> ATTPermissionDestination(navController, entry) }

    // registerHomeScreens receives the transition states in enter, pop-enter, pop-exit, exit
    // order, plus screenFlow, both fades and premiumEnabled.
    g9c.c(
        builder,
        Home(),
        HomeNavigation::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) {
        registerHomeScreens(
            startScreen, navController, enterTransition, popEnterTransition, popExitTransition,
            exitTransition, screenFlow, enterFade, exitFade, premiumEnabled, this
        )
    }

    // Both media routes receive the same mediaArgs VideoPlayerState that DayNoteNavGraph's caller
    // supplied.
    g9c.a(
        builder,
        ImageScreen::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { entry ->
        ImageDestination(
            mediaArgs,
            navController,
            entry
        )
    }

    g9c.a(
        builder,
        VideoScreen::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { entry ->
        VideoDestination(
            mediaArgs,
            navController,
            entry
        )
    }

    // premiumEnabled is handed on as saveEnabled, which reaches writingContent as canEdit and
    // entryDetailContent as saveEnabled. writingContent and the color, audio and detail screens
    // look up this EditorNav entry for EditorViewModel and EntryWritingViewModel.
    g9c.c(
        builder,
        EntryWriting(),
        EditorNav::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { registerEntryDestinations(startScreen, navController, premiumEnabled, this) }
}

/**
 * Registers the settings-area destinations into the given builder. All but HelpReport pass null
 * transition lambdas; DefaultBackgrounds is the only one that receives startScreen, and Reminder
 * and TagManagement get only the back stack entry, with no nav controller.
 */
fun registerScreens(
    navController: NavHostController,
    startScreen: AppTheme?,
    builder: NavGraphBuilder,
) {
    g9c.a(
        builder,
        Settings::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { entry -> SettingsDestination(navController, entry) }

    g9c.a(
        builder,
        HelpCenter::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { entry -> HelpCenterDestination(navController, entry) }

    // HelpReport is the one route here with four distinct lambdas: push enter and exit call c() on
    // ft.a.a_4, pop enter and exit call d(), all with the same zw.l arguments.
    val helpReportEnter = { transition: ft -> helpReportEnterTransition(transition) }
    val helpReportExit = { transition: ft -> helpReportExitTransition(transition) }
    val helpReportPopEnter = { transition: ft -> helpReportPopEnterTransition(transition) }
    val helpReportPopExit = { transition: ft -> helpReportPopExitTransition(transition) }
    g9c.a(
        builder,
        HelpReport::class,
        emptyMap(),
        emptyList(),
        helpReportEnter,
        helpReportExit,
        helpReportPopEnter,
        helpReportPopExit,
        null
    ) { entry -> HelpReportDestination(navController, entry) }

    g9c.a(
        builder,
        EditorDefaults::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { entry -> EditorDefaultsDestination(navController, entry) }

    g9c.a(
        builder,
        DefaultFonts::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { entry -> DefaultFontsDestination(navController, entry) }

    g9c.a(
        builder,
        DefaultBackgrounds::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { entry -> DefaultBackgroundsDestination(startScreen, navController, entry) }

    g9c.a(
        builder,
        DefaultMoodSet::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { entry -> DefaultMoodSetDestination(navController, entry) }

    g9c.a(
        builder,
        Reminder::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { entry -> ReminderDestination(entry) }

    g9c.a(
        builder,
        TagManagement::class,
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { entry -> TagManagementDestination(entry) }
}

/**
 * Content for the prompt picker. Selection leads to navigateEditorOrGuidedK with the picked index,
 * premium to PremiumNavigation(false), and back to a plain pop. Each callback is read from
 * composer.E() and replaced through composer.t only when composer.G reports a different
 * navController or the read value equals ze3.a_4.a().
 */
fun promptPickerContent(
    navController: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
): gpk {
    // qf3.m and qf3.l bracket the body only while qf3.j() is true; every return path runs the same
    // check before returning, so the pair stays matched.
    if (qf3.j()) {
        qf3.m(
            1953950955, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1190)"
        )
    }
    // Callbacks are remembered and only rebuilt when the nav controller instance changes.
    val selectChanged = composer.G(navController)
    var onSelect = composer.E()
    if (selectChanged || onSelect == ze3.a_4.a()) {
        // The argument arrives untyped and is cast to Int; a value of another type would throw
        // ClassCastException here.
        onSelect = nc8 { index -> navigateEditorOrGuidedK(navController, index as Int) }
        composer.t(onSelect)
    }
    val selectCallback = onSelect as nc8
    val premiumChanged = composer.G(navController)
    var onPremium = composer.E()
    if (premiumChanged || onPremium == ze3.a_4.a()) {
        onPremium = { navigateToPremium2K(navController) }
        composer.t(onPremium)
    }
    val premiumCallback = onPremium as () -> gpk
    val backChanged = composer.G(navController)
    var onBack = composer.E()
    if (backChanged || onBack == ze3.a_4.a()) {
        onBack = { goBack1K(navController) }
        composer.t(onBack)
    }
    PromptPickerScreenKt.PromptPickerScreen(null, selectCallback, premiumCallback, onBack as () -> gpk, composer, 0, 1)
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

/**
 * Premium sheet content whose only callback pushes PremiumNavigation(false) through
 * navigateToPremium1K, cached against navController as in promptPickerContent.
 */
fun premiumSheetContentK(
    navController: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
): gpk {
    if (qf3.j()) {
        qf3.m(
            932520639, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1052)"
        )
    }
    val premiumChanged = composer.G(navController)
    var onPremium = composer.E()
    if (premiumChanged || onPremium == ze3.a_4.a()) {
        onPremium = { navigateToPremium1K(navController) }
        composer.t(onPremium)
    }
    PremiumSheetKt.PremiumSheet(null, onPremium as () -> gpk, composer, 0, 1)
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

/**
 * onboardingExitTransition, quizIntroExitTransition and quizQuestionExitTransition have identical
 * bodies; editing one leaves the others unchanged.
 */
fun onboardingExitTransition(transitionScope: ft): ExitTransition =
    ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)

fun quizIntroExitTransition(transitionScope: ft): ExitTransition =
    ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)

/**
 * Takes year before month but builds MonthRecap(month, year), the order openMonthRecap uses;
 * callers must pass year first here.
 */
fun navigateMonthRecapK(navController: NavHostController, year: Int, month: Int): gpk {
    NavController.B(navController, MonthRecap(month, year), null, null, 6, null)
    return gpk.a
}

/**
 * Handles a prompt pick. When GuidedWritingRequest says the launch came from a share, it saves the
 * current target as the previous one, drops the pending prompt, clears the share flag and pops
 * GuidedWriting inclusively without saving state, ignoring index. Otherwise it opens EditorNav
 * with promptIndex = index and guidedEditorNavOptions, which removes the GuidedWritingSession
 * entry so back from the editor skips it.
 */
fun navigateEditorOrGuidedK(navController: NavHostController, index: Int): gpk {
    val request = GuidedWritingRequest.INSTANCE
    if (request.shouldLaunchFromShare()) {
        // The current target is copied into the previous-target slot before anything else in the
        // request changes.
        request.setPreviousTarget(request.currentTarget())
        request.setPendingPrompt(null)
        // Clearing the share flag means the next pick in this session takes the editor branch.
        request.setLaunchFromShare(false)
        navController.popBackStack(GuidedWriting::class, true, false)
    } else {
        navController.navigate(
            EditorNav(promptIndex = index),
            { guidedEditorNavOptions(this) }
        )
    }
    return gpk.a
}

fun navigateToPremium1K(navController: NavHostController): gpk {
    NavController.B(navController, PremiumNavigation(false), null, null, 6, null)
    return gpk.a
}

/**
 * Content for the onboarding intro. A coroutine scope from in6.k is stored once, since its slot is
 * written only when it equals the ze3 marker, so it stays the same across recompositions. The
 * passcode callback opens Passcode in SET_PASS mode with pop true; the next callback, keyed on
 * both the controller and that scope, goes through navigateOnboardingByModeK.
 */
fun onboardingEntryContentK(
    navController: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
): gpk {
    if (qf3.j()) {
        qf3.m(
            1181942955, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:185)"
        )
    }
    var rememberedScope = composer.E()
    val composerCompanion = ze3.a_4
    if (rememberedScope == composerCompanion.a()) {
        rememberedScope = in6.k(EmptyCoroutineContext, composer)
        composer.t(rememberedScope)
    }
    val coroutineScope = rememberedScope as CoroutineScope
    val passcodeChanged = composer.G(navController)
    var onPasscode = composer.E()
    if (passcodeChanged || onPasscode == composerCompanion.a()) {
        onPasscode = { navigatePasscodeK(navController) }
        composer.t(onPasscode)
    }
    val passcodeCallback = onPasscode as () -> gpk
    // or evaluates both composer.G calls every time, unlike ||, which would skip the second once
    // the first is true.
    val nextChanged = composer.G(navController) or composer.G(coroutineScope)
    var onNext = composer.E()
    if (nextChanged || onNext == composerCompanion.a()) {
        onNext = { navigateOnboardingByModeK(navController, coroutineScope) }
        composer.t(onNext)
    }
    OnboardingScreens.OnboardingScreen(null, passcodeCallback, onNext as () -> gpk, composer, 0, 1)
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

/**
 * Quiz intro content. It draws nothing until a live QuizOb entry is found, then resolves
 * QuizViewModel from that entry's store with no Koin parameters and wires the next button to
 * Gender.
 */
fun quizIntroContent(
    navController: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
): gpk {
    if (qf3.j()) {
        qf3.m(
            2135393558, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:327)"
        )
    }
    // The quiz view model is shared through the QuizOb back stack entry, if it is still there.
    val entryChanged = composer.V(backStackEntry)
    var rememberedEntry = composer.E()
    if (entryChanged || rememberedEntry == ze3.a_4.a()) {
        // A throw from getBackStackEntry, as for a missing QuizOb entry, is caught and passed
        // through bue.a and vte.b instead of escaping composition.
        val lookup: Any? = try {
            vte.b(navController.getBackStackEntry(QuizOb::class))
        } catch (e: Throwable) {
            vte.b(bue.a(e))
        }
        // When vte.g returns true for the lookup the cached entry is null; otherwise the lookup
        // itself is cast to NavBackStackEntry and stored.
        rememberedEntry = (if (vte.g(lookup)) null else lookup) as NavBackStackEntry?
        composer.t(rememberedEntry)
    }
    // A null entry returns early, closing the qf3 trace first under the same qf3.j() check.
    val quizEntry = rememberedEntry as NavBackStackEntry?
    if (quizEntry == null) {
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    // A destroyed entry's viewModelStore cannot be read, so this check has to stay ahead of the
    // view model lookup.
    if (quizEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    // composer.W and composer.Q are called as a pair around the view model lookup, with the same
    // number at every lookup site in this file.
    composer.W(-924953623)
    val extras: CreationExtras = defaultExtras(quizEntry)
    val scope: Scope = currentKoinScope(composer, 0)
    // QuizViewModel lives in the QuizOb entry's store, so quizIntroContent and quizQuestionContent
    // get the same instance while that entry remains.
    val viewModel: ViewModel = resolveViewModel(
        QuizViewModel::class, quizEntry.viewModelStore, null, extras, null, scope, null
    )
    composer.Q()
    val quizViewModel = viewModel as QuizViewModel
    val nextChanged = composer.G(navController)
    var onNext = composer.E()
    if (nextChanged || onNext == ze3.a_4.a()) {
        onNext = { navigateGenderK(navController) }
        composer.t(onNext)
    }
    QuizIntroScreenKt.QuizIntroScreen(quizViewModel, onNext as () -> gpk, composer, 0, 0)
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

fun navigateAttPermissionK(navController: NavHostController): gpk {
    NavController.B(navController, ATTPermissionScreen, null, null, 6, null)
    return gpk.a
}

/**
 * Pops GuidedWritingSession inclusively without saving its state and pushes single-top;
 * restoreState stays at its default.
 */
fun guidedEditorNavOptions(options: NavOptionsBuilder): gpk {
    options.popUpTo(GuidedWritingSession::class) { inclusivePopUpTo(this) }
    options.launchSingleTop = true
    return gpk.a
}

fun helpReportEnterTransition(transitionScope: ft): EnterTransition =
    ft.a(transitionScope, ft.a.a_4.c(), zw.l(300, 0, null, 6, null), null, 4, null)

/**
 * pop is true here, while openSetPasscode and navigateToSetPasscode pass false; SET_PASS is turned
 * into the mode argument with routeValue() here, .code in openSetPasscode and .h() in
 * navigateToSetPasscode.
 */
fun navigatePasscodeK(navController: NavHostController): gpk {
    NavController.B(navController, Passcode(PasscodeMode.SET_PASS.routeValue(), true), null, null, 6, null)
    return gpk.a
}

fun navigateGenderK(navController: NavHostController): gpk {
    NavController.B(navController, Gender, null, null, 6, null)
    return gpk.a
}

fun navigateThemeK(navController: NavHostController): gpk {
    NavController.B(navController, Theme, null, null, 6, null)
    return gpk.a
}

fun helpReportExitTransition(transitionScope: ft): ExitTransition =
    ft.d(transitionScope, ft.a.a_4.c(), zw.l(300, 0, null, 6, null), null, 4, null)

/**
 * Reads the onboarding type from AppConfigRepository at call time: EMOTIONAL goes to
 * goHomeAndPaywallK with the given scope, any other type pushes ClassicalOnBoarding.
 * startOnBoarding and openOnboardingByType also branch on the onboarding type but route
 * differently.
 */
fun navigateOnboardingByModeK(navController: NavHostController, coroutineScope: CoroutineScope): gpk {
    val configRepository = KoinPlatform.getKoin().scopeRegistry.rootScope
        .get<AppConfigRepository>(AppConfigRepository::class, null, null)
    if (configRepository.getConfig().getOnboardingType() == OnboardingType.EMOTIONAL) {
        goHomeAndPaywallK(navController, coroutineScope)
    } else {
        NavController.B(navController, ClassicalOnBoarding, null, null, 6, null)
    }
    return gpk.a
}

fun quizQuestionEnterTransition(transitionScope: ft): EnterTransition =
    ft.a(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)

fun navigateIntrudersK(navController: NavHostController): gpk {
    NavController.B(navController, Intruders, null, null, 6, null)
    return gpk.a
}

fun navigateToPremium2K(navController: NavHostController): gpk {
    NavController.B(navController, PremiumNavigation(false), null, null, 6, null)
    return gpk.a
}

fun helpReportPopEnterTransition(transitionScope: ft): EnterTransition =
    ft.a(transitionScope, ft.a.a_4.d(), zw.l(300, 0, null, 6, null), null, 4, null)

/**
 * Returns a transition only while state.d() is false and null otherwise; registerOnboardingScreens
 * uses it for both the push and pop-enter slots of Passcode.
 */
fun conditionalEnterTransition(state: StartupState, transitionScope: ft): EnterTransition? {
    if (!state.d()) {
        return ft.a(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
    }
    return null
}

fun quizQuestionExitTransition(transitionScope: ft): ExitTransition =
    ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)

fun navigatePremiumWithTrialK(navController: NavHostController): gpk {
    NavController.B(navController, PremiumNavigation(false, true), null, null, 6, null)
    return gpk.a
}

fun goBack1K(navController: NavHostController): gpk {
    navController.popBackStack()
    return gpk.a
}

fun helpReportPopExitTransition(transitionScope: ft): ExitTransition =
    ft.d(transitionScope, ft.a.a_4.d(), zw.l(300, 0, null, 6, null), null, 4, null)

/**
 * Exit counterpart of conditionalEnterTransition; both test the same state.d() value, so Passcode
 * either gets both transitions or neither.
 */
fun conditionalExitTransition(state: StartupState, transitionScope: ft): ExitTransition? {
    if (!state.d()) {
        return ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
    }
    return null
}

/**
 * Quiz question content with the same lookup and view model steps as quizIntroContent, so both
 * resolve the one QuizViewModel held by QuizOb. Only the next callback differs, going to
 * navigateFromQuizQuestionK.
 */
fun quizQuestionContent(
    navController: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
): gpk {
    if (qf3.j()) {
        qf3.m(
            -1341678377, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:355)"
        )
    }
    // The quiz view model is shared through the QuizOb back stack entry, if it is still there.
    val entryChanged = composer.V(backStackEntry)
    var rememberedEntry = composer.E()
    if (entryChanged || rememberedEntry == ze3.a_4.a()) {
        val lookup: Any? = try {
            vte.b(navController.getBackStackEntry(QuizOb::class))
        } catch (e: Throwable) {
            vte.b(bue.a(e))
        }
        rememberedEntry = (if (vte.g(lookup)) null else lookup) as NavBackStackEntry?
        composer.t(rememberedEntry)
    }
    val quizEntry = rememberedEntry as NavBackStackEntry?
    if (quizEntry == null) {
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    if (quizEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    composer.W(-924953623)
    val extras: CreationExtras = defaultExtras(quizEntry)
    val scope: Scope = currentKoinScope(composer, 0)
    val viewModel: ViewModel = resolveViewModel(
        QuizViewModel::class, quizEntry.viewModelStore, null, extras, null, scope, null
    )
    composer.Q()
    val quizViewModel = viewModel as QuizViewModel
    val nextChanged = composer.G(navController)
    var onNext = composer.E()
    if (nextChanged || onNext == ze3.a_4.a()) {
        onNext = { navigateFromQuizQuestionK(navController) }
        composer.t(onNext)
    }
    QuizQuestionScreenKt.QuizQuestionScreen(quizViewModel, onNext as () -> gpk, composer, 0, 0)
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

/**
 * EditorNav() with default arguments and newEditorNavOptions; EntriesContent's new-entry button
 * uses this.
 */
fun navigateNewEditorK(navController: NavHostController): gpk {
    navController.navigate(
        EditorNav(),
        { newEditorNavOptions(this) }
    )
    return gpk.a
}

/**
 * Main tabs content. badgeId comes from the entry's saved state and is -1 when the key is absent.
 * Six callbacks cached against navController are handed positionally to MainTabsContent: premium,
 * backup, privacy, theme, mood set and editor.
 */
fun mainTabsContentK(
    navController: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
): gpk {
    if (qf3.j()) {
        qf3.m(
            1972377708, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1214)"
        )
    }
    val badgeId = backStackEntry.savedStateHandle.get<Int>("badgeId") ?: -1
    val premiumChanged = composer.G(navController)
    var onPremium = composer.E()
    if (premiumChanged || onPremium == ze3.a_4.a()) {
        onPremium = { navigateToPremium3K(navController) }
        composer.t(onPremium)
    }
    val premiumCallback = onPremium as () -> gpk
    val backupChanged = composer.G(navController)
    var onBackup = composer.E()
    if (backupChanged || onBackup == ze3.a_4.a()) {
        onBackup = { navigateBackUpRestoreK(navController) }
        composer.t(onBackup)
    }
    val backupCallback = onBackup as () -> gpk
    val privacyChanged = composer.G(navController)
    var onPrivacy = composer.E()
    if (privacyChanged || onPrivacy == ze3.a_4.a()) {
        onPrivacy = { navigatePrivacySettingsK(navController) }
        composer.t(onPrivacy)
    }
    val privacyCallback = onPrivacy as () -> gpk
    val themeChanged = composer.G(navController)
    var onTheme = composer.E()
    if (themeChanged || onTheme == ze3.a_4.a()) {
        onTheme = { navigateThemeEditorK(navController) }
        composer.t(onTheme)
    }
    val themeCallback = onTheme as () -> gpk
    val moodSetChanged = composer.G(navController)
    var onMoodSet = composer.E()
    if (moodSetChanged || onMoodSet == ze3.a_4.a()) {
        onMoodSet = { navigateDefaultMoodSetK(navController) }
        composer.t(onMoodSet)
    }
    val moodSetCallback = onMoodSet as () -> gpk
    val editorChanged = composer.G(navController)
    var onEditor = composer.E()
    if (editorChanged || onEditor == ze3.a_4.a()) {
        onEditor = { navigateEditorK(navController) }
        composer.t(onEditor)
    }
    MainTabsKt.MainTabsContent(
        null,
        badgeId,
        premiumCallback,
        backupCallback,
        privacyCallback,
        themeCallback,
        moodSetCallback,
        onEditor as () -> gpk,
        composer,
        0,
        1
    )
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

/**
 * Help report content. The HelpReport route's type string is parsed as a HelpReportType and any
 * failure falls back to QUESTION. openHelpReport builds that string from HelpTopic.name, so a
 * topic whose name has no matching HelpReportType constant shows the QUESTION form.
 */
fun helpReportContentK(
    navController: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
): gpk {
    if (qf3.j()) {
        qf3.m(
            -1539116357, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1012)"
        )
    }
    val report = backStackEntry.toRoute(HelpReport::class) as HelpReport
    // Unknown report types fall back to QUESTION.
    val parsedType: Any? = try {
        // valueOf throws IllegalArgumentException for a name with no constant; the catch keeps
        // that from escaping composition.
        vte.b(HelpReportType.valueOf(report.type))
    } catch (e: Throwable) {
        vte.b(bue.a(e))
    }
    val defaultType = HelpReportType.QUESTION
    // Example: a type string matching no constant makes vte.g true and yields QUESTION; a matching
    // one is used as parsed.
    val type = (if (vte.g(parsedType)) defaultType else parsedType) as HelpReportType
    val backChanged = composer.G(navController)
    var onBack = composer.E()
    if (backChanged || onBack == ze3.a_4.a()) {
        onBack = { goBack2K(navController) }
        composer.t(onBack)
    }
    HelpReportScreenKt.HelpReportContent(type, onBack as () -> gpk, composer, 0)
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

/**
 * Throws when no view model store owner is found; every other path returns gpk.a.
 */
fun passcodeSetupScreen(
    modifier: llg,
    navigator: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk? {
    if (qf3.j()) {
        qf3.m(
            -1970676756, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:222)"
        )
    }
    // Stored once with no key, so the scope handed to startOnBoarding stays the same across
    // recompositions.
    var cachedFlow = composer.E()
    if (cachedFlow === ze3.a_4.a()) {
        cachedFlow = in6.k(EmptyCoroutineContext, composer)
        composer.t(cachedFlow)
    }
    val flow = cachedFlow as CoroutineScope
    // The Passcode route carries lockType as a String; DayNoteScreenWithPasscode fills it from
    // PasscodeType.name and resolveStartDestination from the stored type.
    val passcodeArg = backStackEntry.toRoute(Passcode::class) as Passcode
    // An unknown lock type falls back to PIN
    val passcodeType = try {
        PasscodeType.valueOf(passcodeArg.lockType)
    } catch (e: Throwable) {
        PasscodeType.PIN
    }
    composer.W(-924953623)
    // A null owner skips the block below and error() then throws IllegalStateException with the
    // message shown.
    val storeOwner = i1b.a.b(composer, i1b.c)
    if (storeOwner != null) {
        // Resolves the screen's view model from the current ViewModelStoreOwner through Koin
        val extras = defaultExtras(storeOwner)
        val koinScope = currentKoinScope(composer, 0)
        // h7d is resolved from the owner i1b.a.b returns, not from a parent route, so its lifetime
        // follows that owner.
        val resolved = resolveViewModel(
            h7d::class, storeOwner.viewModelStore, null, extras, null,
            koinScope, null
        )
        composer.Q()
        val viewModel = resolved as h7d
        // Callbacks are cached in the composition and recreated when their captured values change
        val onBackChanged = composer.G(navigator)
        var onBackCache = composer.E()
        if (onBackChanged || onBackCache === ze3.a_4.a()) {
            onBackCache = { goBackFromPasscode(navigator) }
            composer.t(onBackCache)
        }
        val onBack = onBackCache as () -> gpk
        // The set-passcode callback captures both navigator and the stored scope, so a change in
        // either rebuilds it; or evaluates both checks.
        val onPasscodeSetChanged = composer.G(navigator) or composer.G(flow)
        var onPasscodeSetCache = composer.E()
        if (onPasscodeSetChanged || onPasscodeSetCache === ze3.a_4.a()) {
            // After a passcode is set, startOnBoarding picks the emotional or classical onboarding
            // from configuration.
            onPasscodeSetCache = { startOnBoarding(navigator, flow) }
            composer.t(onPasscodeSetCache)
        }
        val onPasscodeSet = onPasscodeSetCache as () -> gpk
        val goHomeChanged = composer.G(navigator)
        var goHomeCache = composer.E()
        if (goHomeChanged || goHomeCache === ze3.a_4.a()) {
            goHomeCache = { navigateHome(navigator) }
            composer.t(goHomeCache)
        }
        val goHome = goHomeCache as () -> gpk
        val onForgetPasswordChanged = composer.G(navigator)
        var onForgetPasswordCache = composer.E()
        if (onForgetPasswordChanged || onForgetPasswordCache === ze3.a_4.a()) {
            onForgetPasswordCache = { navigateToRecoveryQuestion(navigator) }
            composer.t(onForgetPasswordCache)
        }
        // c7d.J receives, in order, the view model, null, the modifier, the lock type and four
        // callbacks: back, passcode set, go home and forgot password.
        c7d.J(
            viewModel, null, modifier, passcodeType, onBack, onPasscodeSet, goHome,
            onForgetPasswordCache as () -> gpk, composer, 0, 2
        )
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    // Reached only when i1b yields no owner; nothing is rendered.
    error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
}

fun editorScreenEntry(
    navigator: NavHostController,
    builder: NavGraphBuilder,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    return editorScreen(navigator, builder, backStackEntry, composer, changed)
}

fun openHomeOrPremiumEntry(
    navigator: NavHostController,
    requestPremium: Boolean,
): gpk {
    return openHomeOrPremium(navigator, requestPremium)
}

fun navigateToMotivation(
    navigator: NavHostController,
): gpk {
    navigator.navigate(Motivation)
    return gpk.a
}

fun enableSecureMode(
    registry: NavOptionsBuilder,
): gpk {
    registry.launchSingleTop = true
    return gpk.a
}

fun navigateToPremium3(
    navigator: NavHostController,
): gpk {
    navigator.navigate(PremiumNavigation(false))
    return gpk.a
}

fun goBack2(
    navigator: NavHostController,
): gpk {
    navigator.popBackStack()
    return gpk.a
}

fun goBackFromPasscode(
    navigator: NavHostController,
): gpk {
    navigator.popBackStack()
    return gpk.a
}

fun passcodeScreenEntry(
    modifier: llg,
    navigator: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    composer.composed(changed) { DayNoteScreenWithPasscode(Modifier, navigator, animatedScope, backStackEntry) }
    return gpk.a
}

/**
 * restoreState true lets Navigation restore state saved for the target route by an earlier popUpTo
 * with saveState, unlike buildUpNavOptions, which turns it off; startDestinationPopUpOptions
 * shapes the pop to the start destination.
 */
fun initEmotionalDefaults(
    config: NavController,
    registry: NavOptionsBuilder,
): gpk {
    // Both flags are set before registry.popUpTo is called with the graph's start destination.
    registry.launchSingleTop = true
    registry.restoreState = true

    registry.popUpTo(config.graph.findStartDestination().id) { startDestinationPopUpOptions(this) }
    return gpk.a
}

fun paywallRegistrationEntry(
    navigator: NavHostController,
    builder: NavGraphBuilder,
): gpk {
    return registerPaywallDestinations(navigator, builder)
}

/**
 * Built with tween(500) through transitionScope.a; slideInSlowTransition has an identical body.
 */
fun enterFadeTransition(
    transitionScope: ft,
): EnterTransition {
    return transitionScope.a(ft.a.a_4.c(), tween(500))
}

fun navigatePrivacyPrefs(
    navigator: NavHostController,
): gpk {
    navigator.navigate(PrivacyPrefs)
    return gpk.a
}

fun navigateBackUpRestore(
    navigator: NavHostController,
): gpk {
    navigator.navigate(BackUpRestore)
    return gpk.a
}

fun buildSettingsGroupKt(
    navigator: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    if (qf3.j()) {
        qf3.m(
            -1994948932, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1021)"
        )
    }
    val openPremiumChanged = composer.G(navigator)
    var openPremiumCache = composer.E()
    if (openPremiumChanged || openPremiumCache === ze3.a_4.a()) {
        openPremiumCache = { navigateToPremiumFromDefaults(navigator) }
        composer.t(openPremiumCache)
    }
    val openPremium = openPremiumCache as () -> gpk
    val openFontsChanged = composer.G(navigator)
    var openFontsCache = composer.E()
    if (openFontsChanged || openFontsCache === ze3.a_4.a()) {
        openFontsCache = { navigateToDefaultFonts(navigator) }
        composer.t(openFontsCache)
    }
    val openFonts = openFontsCache as () -> gpk
    val openBackgroundsChanged = composer.G(navigator)
    var openBackgroundsCache = composer.E()
    if (openBackgroundsChanged || openBackgroundsCache === ze3.a_4.a()) {
        openBackgroundsCache = { navigateToDefaultBackgrounds(navigator) }
        composer.t(openBackgroundsCache)
    }
    val openBackgrounds = openBackgroundsCache as () -> gpk
    val openMoodSetChanged = composer.G(navigator)
    var openMoodSetCache = composer.E()
    if (openMoodSetChanged || openMoodSetCache === ze3.a_4.a()) {
        openMoodSetCache = { navigateToDefaultMoodSetFromDefaults(navigator) }
        composer.t(openMoodSetCache)
    }
    nm6.B(null, openPremium, openFonts, openBackgrounds, openMoodSetCache as () -> gpk, composer, 0, 1)
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

/**
 * EMOTIONAL hands the scope to startEmotionalOnboarding; any other type pushes ClassicalOnBoarding
 * with no options. The configuration is fetched on every call, so a changed value takes effect on
 * the next passcode set.
 */
fun startOnBoarding(
    navigator: NavHostController,
    flow: CoroutineScope,
): gpk {
    // The onboarding flavour comes from the configuration registered in Koin
    if (KoinPlatform.getKoin().scopeRegistry.rootScope.get<AppConfigRepository>(AppConfigRepository::class, null, null).d().g()
        == OnboardingType.EMOTIONAL
    ) {
        startEmotionalOnboarding(navigator, flow)
    } else {
        navigator.navigate(ClassicalOnBoarding)
    }
    return gpk.a
}

fun writingNeedEnterTransitionEntry(
    transitionScope: ft,
): EnterTransition {
    return writingNeedEnterTransition(transitionScope)
}

fun onboardingGraphEntry(
    navigator: NavHostController,
    builder: NavGraphBuilder,
): gpk {
    return registerOnboardingDestinations(navigator, builder)
}

fun applyNavOptionsEntry(
    registry: NavOptionsBuilder,
): gpk {
    return applyNavOptions(registry)
}

fun onPasscodeResultEntry(
    navigator: NavHostController,
    mode: PasscodeMode,
    type: PasscodeType,
): gpk {
    return onPasscodeResult(navigator, mode, type)
}

/**
 * Registers ObEmotion, ObIntent and ObWritingNeed into the EmotionalQuizOb builder. Each
 * destination uses its enter lambda for push and pop-enter and its exit lambda for exit and
 * pop-exit, with fresh web.h() and rc2.p() values, and its content wrapped by zl2.b with a fixed
 * key and true.
 */
fun registerOnboardingDestinations(
    navigator: NavHostController,
    builder: NavGraphBuilder,
): gpk {
    val emotionEnter = nc8<ft, EnterTransition> { obEmotionEnterTransition(it) }
    val emotionExit = nc8<ft, ExitTransition> { obEmotionExitTransition(it) }
    val emotionContent = zl2.b(
        1415994070, true,
        fd8<AnimatedContentScope, NavBackStackEntry, ze3, Int, gpk> { scope, entry, composer, changed ->
            obEmotionContent(navigator, scope, entry, composer, changed)
        }
    )
    val emotionMap = web.h()
    val emotionList = rc2.p()
    g9c.a(
        builder, ObEmotion::class, emotionMap, emotionList, emotionEnter, emotionExit,
        emotionEnter, emotionExit, null, emotionContent
    )
    val intentEnter = nc8<ft, EnterTransition> { obIntentEnterTransition(it) }
    val intentExit = nc8<ft, ExitTransition> { obIntentExitTransition(it) }
    val intentContent = zl2.b(
        -363859699, true,
        fd8<AnimatedContentScope, NavBackStackEntry, ze3, Int, gpk> { scope, entry, composer, changed ->
            obIntentContent(navigator, scope, entry, composer, changed)
        }
    )
    val intentMap = web.h()
    val intentList = rc2.p()
    g9c.a(
        builder, ObIntent::class, intentMap, intentList, intentEnter, intentExit,
        intentEnter, intentExit, null, intentContent
    )
    val writingNeedEnter = nc8<ft, EnterTransition> { writingNeedEnterTransitionEntry(it) }
    val writingNeedExit = nc8<ft, ExitTransition> { obWritingNeedExitTransition(it) }
    val writingNeedContent = zl2.b(
        -345432946, true,
        fd8<AnimatedContentScope, NavBackStackEntry, ze3, Int, gpk> { scope, entry, composer, changed ->
            obWritingNeedContent(navigator, scope, entry, composer, changed)
        }
    )
    val writingNeedMap = web.h()
    val writingNeedList = rc2.p()
    g9c.a(
        builder, ObWritingNeed::class, writingNeedMap, writingNeedList, writingNeedEnter,
        writingNeedExit, writingNeedEnter, writingNeedExit, null, writingNeedContent
    )
    return gpk.a
}

fun navigateToSetPasscode(
    navigator: NavHostController,
): gpk {
    // Opens Passcode in SET_PASS mode. lockType is later read back by name through PasscodeType.valueOf,
    // with PIN as the fallback.
    navigator.navigate(Passcode(PasscodeMode.SET_PASS.h(), false))
    return gpk.a
}

fun navigatePrivacyPrefsFromSettings(
    navigator: NavHostController,
): gpk {
    navigator.navigate(PrivacyPrefs)
    return gpk.a
}

fun navigateToPremiumFromDefaults(
    navigator: NavHostController,
): gpk {
    navigator.navigate(PremiumNavigation(false))
    return gpk.a
}

/**
 * Pushes Home() with no options; openHome and goHomeAndPaywall use HomeNavigation instead, and
 * navigateToHome(result) adds navigateHomeResult options.
 */
fun navigateHome(
    navigator: NavHostController,
): gpk {
    navigator.navigate(Home())
    return gpk.a
}

fun handlePairSelectionEntry(
    navigator: NavHostController,
    first: Int,
    second: Int,
): gpk {
    return handlePairSelection(navigator, first, second)
}

fun slideOutExitTransitionEntry(
    transitionScope: ft,
): ExitTransition {
    return slideOutExitTransition(transitionScope)
}

fun applyNavFlagsEntry(
    registry: NavOptionsBuilder,
): gpk {
    return applyNavFlags(registry)
}

fun destinationContentEntry(
    navigator: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    return destinationContent(navigator, animatedScope, backStackEntry, composer, changed)
}

/**
 * Same shape as enterFadeTransition but with tween(250); slideOutFastTransition is the exit
 * counterpart through transitionScope.d.
 */
fun slideInFastTransition(
    transitionScope: ft,
): EnterTransition {
    return transitionScope.a(ft.a.a_4.c(), tween(250))
}

fun navigateToAchievement(
    navigator: NavHostController,
): gpk {
    navigator.navigate(Achievement())
    return gpk.a
}

fun navigateToTheme(
    navigator: NavHostController,
): gpk {
    navigator.navigate(Theme)
    return gpk.a
}

fun navigateToDefaultFonts(
    navigator: NavHostController,
): gpk {
    navigator.navigate(DefaultFonts)
    return gpk.a
}

/**
 * recoveryQuestionNavOptions shapes the stack when SetRecoveryQuestion opens from the
 * forgot-password callback of passcodeSetupScreen.
 */
fun navigateToRecoveryQuestion(
    navigator: NavHostController,
): gpk {
    navigator.navigate(SetRecoveryQuestion) { recoveryQuestionNavOptions(this) }
    return gpk.a
}

fun handleTextSelectionEntry(
    navigator: NavHostController,
    text: String,
): gpk {
    return handleTextSelection(navigator, text)
}

fun routeContentEntry(
    navigator: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    return routeContent(navigator, animatedScope, backStackEntry, composer, changed)
}

fun handleIndexSelectionEntry(
    navigator: NavHostController,
    index: Int,
): gpk {
    return handleIndexSelection(navigator, index)
}

fun slideOutFastTransition(
    transitionScope: ft,
): ExitTransition {
    return transitionScope.d(ft.a.a_4.c(), tween(250))
}

fun navigateToYearRecap(
    navigator: NavHostController,
    year: Int,
): gpk {
    navigator.navigate(YearRecap(year))
    return gpk.a
}

fun navigateToDefaultMoodSet(
    navigator: NavHostController,
): gpk {
    navigator.navigate(DefaultMoodSet)
    return gpk.a
}

fun navigateToDefaultBackgrounds(
    navigator: NavHostController,
): gpk {
    navigator.navigate(DefaultBackgrounds)
    return gpk.a
}

/**
 * Pops up to the Passcode entry with passcodePopUpOptions and leaves launchSingleTop untouched.
 */
fun registerPasscodeType(
    registry: NavOptionsBuilder,
): gpk {
    registry.popUpTo(Passcode::class) { passcodePopUpOptions(this) }
    return gpk.a
}

fun itemScreenContentEntry(
    selection: AppTheme,
    enabled: Boolean,
    navigator: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    return itemScreenContent(selection, enabled, navigator, animatedScope, backStackEntry, composer, changed)
}

fun modifierScreenContentEntry(
    navigator: NavHostController,
    modifier: llg,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    return modifierScreenContent(navigator, modifier, animatedScope, backStackEntry, composer, changed)
}

/**
 * Emotional quiz content. Unlike the QuizOb lookups, a failed getBackStackEntry is caught directly
 * into null. With a live EmotionalQuizOb entry it resolves EmotionalQuizViewModel from that
 * entry's store and sends continue to ObIntent; EmotionalQuizScreen, resolving the same view
 * model, continues to ObWritingNeed instead.
 */
fun emotionalQuizObScreen(
    navigator: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    if (qf3.j()) {
        qf3.m(
            1415994070, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:456)"
        )
    }
    // The quiz entry is looked up once per back stack entry; a missing entry gives null
    val entryChanged = composer.V(backStackEntry)
    var cachedEntry = composer.E()
    if (entryChanged || cachedEntry === ze3.a_4.a()) {
        cachedEntry = try {
            navigator.getBackStackEntry(EmotionalQuizOb::class)
        } catch (e: Throwable) {
            null
        }
        composer.t(cachedEntry)
    }
    val quizEntry = cachedEntry as NavBackStackEntry?
    if (quizEntry == null) {
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    if (quizEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    composer.W(-924953623)
    val extras = defaultExtras(quizEntry)
    val koinScope = currentKoinScope(composer, 0)
    val resolved = resolveViewModel(
        EmotionalQuizViewModel::class, quizEntry.viewModelStore, null, extras, null, koinScope,
        null
    )
    composer.Q()
    val viewModel = resolved as EmotionalQuizViewModel
    val onContinueChanged = composer.G(navigator)
    var onContinueCache = composer.E()
    if (onContinueChanged || onContinueCache === ze3.a_4.a()) {
        onContinueCache = { navigateToObIntent(navigator) }
        composer.t(onContinueCache)
    }
    ap6.c(viewModel, onContinueCache as () -> gpk, composer, 0, 0)
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

/**
 * List content for a chosen AppTheme. Four callbacks are keyed only on navigator: back pops,
 * action calls onListAction, item selection passes the AppTheme to handleItemSelectionEntry and
 * number selection passes the Int to handleNumberSelection; qwj.J0 receives selection with false.
 */
fun selectionListScreen(
    selection: AppTheme,
    navigator: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    if (qf3.j()) {
        qf3.m(
            1920835471, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:876)"
        )
    }
    val onBackChanged = composer.G(navigator)
    var onBackCache = composer.E()
    if (onBackChanged || onBackCache === ze3.a_4.a()) {
        onBackCache = { navigateUpFromList(navigator) }
        composer.t(onBackCache)
    }
    val onBack = onBackCache as () -> gpk
    val onActionChanged = composer.G(navigator)
    var onActionCache = composer.E()
    if (onActionChanged || onActionCache === ze3.a_4.a()) {
        onActionCache = { onListAction(navigator) }
        composer.t(onActionCache)
    }
    val onAction = onActionCache as () -> gpk
    val onItemSelectChanged = composer.G(navigator)
    var onItemSelectCache = composer.E()
    if (onItemSelectChanged || onItemSelectCache === ze3.a_4.a()) {
        onItemSelectCache = nc8<AppTheme, gpk> { handleItemSelectionEntry(navigator, it) }
        composer.t(onItemSelectCache)
    }
    val onItemSelect = onItemSelectCache as nc8
    val onNumberSelectChanged = composer.G(navigator)
    var onNumberSelectCache = composer.E()
    if (onNumberSelectChanged || onNumberSelectCache === ze3.a_4.a()) {
        onNumberSelectCache = nc8<Int, gpk> { handleNumberSelection(navigator, it) }
        composer.t(onNumberSelectCache)
    }
    qwj.J0(
        null, selection, false, onBack, onAction, onItemSelect, onNumberSelectCache as nc8,
        composer, 0, 5
    )
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

/**
 * One-argument overload: EditorNav() with editorNavOptions. The two-argument navigateToEditor
 * pushes EditorNav(entryId) single-top instead, and Kotlin picks between them by argument count.
 */
fun navigateToEditor(
    navigator: NavHostController,
): gpk {
    navigator.navigate(EditorNav()) { editorNavOptions(this) }
    return gpk.a
}

fun navigateToDefaultMoodSetFromDefaults(
    navigator: NavHostController,
): gpk {
    navigator.navigate(DefaultMoodSet)
    return gpk.a
}

/**
 * Sets inclusive only; saveState keeps its default, unlike inclusivePopUpTo, which also sets it
 * false.
 */
fun makePopUpInclusive(
    options: PopUpToBuilder,
): gpk {
    options.inclusive = true
    return gpk.a
}

fun argumentScreenContentEntry(
    argument: VideoPlayerState,
    navigator: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    return argumentScreenContent(argument, navigator, animatedScope, backStackEntry, composer, changed)
}

fun slideInEnterTransitionEntry(
    transitionScope: ft,
): EnterTransition {
    return slideInEnterTransition(transitionScope)
}

fun handleItemSelectionEntry(
    navigator: NavHostController,
    selection: AppTheme,
): gpk {
    return handleItemSelection(navigator, selection)
}

fun navigateToObIntent(
    navigator: NavHostController,
): gpk {
    navigator.navigate(ObIntent) { obIntentNavOptions(this) }
    return gpk.a
}

fun navigateUpFromList(
    navigator: NavHostController,
): gpk {
    navigator.popBackStack()
    return gpk.a
}

fun applySingleTopOptions(
    registry: NavOptionsBuilder,
): gpk {
    registry.launchSingleTop = true
    return gpk.a
}

/**
 * Content whose single callback goes to closeBackOnlyScreen; backOnlyScreenEntry forwards to this
 * function unchanged.
 */
fun backOnlyScreen(
    navigator: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    if (qf3.j()) {
        qf3.m(
            1844185789, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1037)"
        )
    }
    val onCloseChanged = composer.G(navigator)
    var onCloseCache = composer.E()
    if (onCloseChanged || onCloseCache === ze3.a_4.a()) {
        onCloseCache = { closeBackOnlyScreen(navigator) }
        composer.t(onCloseCache)
    }
    p68.m(null, onCloseCache as () -> gpk, composer, 0, 1)
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

fun slideInSlowTransition(
    transitionScope: ft,
): EnterTransition {
    return transitionScope.a(ft.a.a_4.c(), tween(500))
}

fun handlePointSelectionEntry(
    navigator: NavHostController,
    index: Int,
    x: Float,
    y: Float,
): gpk {
    return handlePointSelection(navigator, index, x, y)
}

fun secondarySlideInTransitionEntry(
    transitionScope: ft,
): EnterTransition {
    return secondarySlideInTransition(transitionScope)
}

fun backOnlyScreenEntry(
    navigator: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int
): gpk {
    return backOnlyScreen(navigator, animatedScope, backStackEntry, composer, changed)
}

/**
 * Same single launchSingleTop = true as enableSecureMode and applySingleTopOptions.
 */
fun applyLaunchSingleTop(
    registry: NavOptionsBuilder,
): gpk {
    registry.launchSingleTop = true
    return gpk.a
}

private fun NavController.navigateToPremium4() {
    navigate(PremiumNavigation(fromOb = false))
}

/**
 * Passcode picker screen. Its three callbacks are remembered per navigator: a selection pushes
 * Passcode with mode.code, pop false and the type's name as lockType, and the other two push
 * Intruders and a default Achievement(). passcodeSetupScreen reads lockType back with
 * PasscodeType.valueOf, so the name round-trips unchanged.
 */
@Composable
private fun DayNoteScreenWithPasscode(
    modifier: Modifier,
    navigator: NavController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val onPasscodeSelected = remember(navigator) {
        { mode: PasscodeMode, type: PasscodeType ->
            navigator.navigateToPasscode(mode, type)
        }
    }
    val openIntruders = remember(navigator) { { navigator.navigateToIntruders() } }
    val openAchievement = remember(navigator) { { navigator.navigateToAchievement3() } }
    PasscodeScreen(
        modifier = modifier,
        onPasscodeSelect = onPasscodeSelected,
        openIntruders = openIntruders,
        openAchievement = openAchievement
    )
}

private fun NavController.navigateToPremiumScreen() {
    navigate(PremiumNavigation(fromOb = false))
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.createEnterTransitionLong() =
    slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Up,
        animationSpec = tween(500)
    )

/**
 * Pops the HomeNavigation entry inclusively without saving state, then pushes single-top with
 * nothing restored; navigateToHomeRoute pairs it with HomeNavigation to start the home graph
 * afresh.
 */
private fun NavOptionsBuilder.popToFreshHome() {
    popUpTo(HomeNavigation::class) { inclusiveNotSaved() }
    launchSingleTop = true
    restoreState = false
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.createExitTransition() =
    slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Up,
        animationSpec = tween(250)
    )

/**
 * themeId comes from source.id; PremiumDestination matches it against AppTheme ids, and a match
 * opens the paywall with PaywallSource.THEME_UNLOCK.
 */
private fun NavController.navigateToPremiumFromItem(source: ItemSource) {
    navigate(
        route = PremiumNavigation(fromOb = false, themeId = source.id)
    )
}

private fun NavController.navigateToPasscode(
    mode: PasscodeMode,
    type: PasscodeType
) {
    navigate(
        route = Passcode(
            passcodeMode = mode.code,
            pop = false,
            lockType = type.name
        )
    )
}

@Composable
private fun PremiumRouteContent(
    source: ItemSource,
    navigator: NavController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val openItem = remember(navigator) { { navigator.navigateToPremiumBanner() } }
    PremiumContent(
        source = source,
        openBanner = openItem
    )
}

/**
 * Chooses the first route. Welcome is returned while isWelcomeDone is false; next comes a Passcode
 * check in VERIFY mode when a lock is enabled, a PIN or pattern is stored and
 * PremiumState.unlocked is false; otherwise HomeNavigation.
 */
fun resolveStartDestination(
    startupState: StartupState
): Any {
    // Example: isPasscodeEnabled true, pin 1234, a blank pattern and unlocked false give true; the
    // same with pin -1 gives false, because pin == -1 with a blank pattern fails the middle test.
    val usePasscode = startupState.isPasscodeEnabled &&
        (startupState.pin != -1 || !startupState.pattern.isBlank()) &&
        !PremiumState.unlocked.value
    return when {
        !startupState.isWelcomeDone -> Welcome
        usePasscode -> {
            val passcodeType = when {
                // Only a stored pattern with no PIN selects PATTERN; when both exist, the stored
                // passcodeType decides.
                !startupState.pattern.isBlank() && startupState.pin == -1 -> {
                    "PATTERN"
                }

                else -> {
                    // Falls back to PIN when the stored type is not a known PasscodeType.
                    runCatching {
                        // valueOf serves only as a check: a known name returns the original
                        // string, an unknown one throws and runCatching yields PIN. Example: a
                        // stored type matching no PasscodeType constant gives PIN.
                        val type = startupState.passcodeType
                        PasscodeType.valueOf(type)
                        type
                    }.getOrDefault("PIN")
                }
            }
            Passcode(
                passcodeMode = PasscodeMode.VERIFY.code,
                pop = false,
                lockType = passcodeType
            )
        }

        else -> HomeNavigation
    }
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.createEnterTransition() =
    slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Up,
        animationSpec = tween(250)
    )

/**
 * Home(result) carries the result into the Home route, with navigateHomeResult options.
 */
private fun NavController.navigateToHome(result: Int?) {
    navigate(Home(result)) { navigateHomeResult() }
}

private fun NavController.navigateToIntruders() {
    navigate(Intruders)
}

private fun NavController.navigateToPremiumBanner() {
    navigate(PremiumNavigation(fromOb = false))
}

/**
 * Ends onboarding by putting Home under the paywall. It navigates to HomeNavigation with
 * clearToHome, returns if PremiumChecker.sync() reports premium, otherwise copies the entry count
 * in a coroutine and pushes StartFreeTrial(fromOb = true) or PremiumNavigation(fromOb = true) by
 * the onboarding config's useFreeTrial. Example: a non-premium user with useFreeTrial false ends
 * on PremiumNavigation(fromOb = true) above Home.
 */
fun NavController.goHomeAndPaywall(scope: CoroutineScope) {
    println("PaywallDebug[goHomeAndPaywall] entered")

    // Home is navigated first, so a premium user, who returns early below, is still left on Home.
    navigate(HomeNavigation) { clearToHome() }
    println("PaywallDebug[goHomeAndPaywall] navigated to Home")

    val isPremium = KoinPlatform.getKoin().get<PremiumChecker>().sync()
    println("PaywallDebug[goHomeAndPaywall] isUserPremium.sync() = $isPremium")
    if (isPremium) {
        println("PaywallDebug[goHomeAndPaywall] user is premium — skipping paywall")
        return
    }

    val repository = KoinPlatform.getKoin().get<DayNoteRepository>()
    // The count is copied in a separate coroutine that is not awaited, so the paywall navigation
    // below runs without waiting for it; if scope is cancelled first, the save may not happen.
    scope.launch {
        val count = repository.observeEntryCount().first()
        repository.saveEntryCount(count)
    }

    val obConfig = KoinPlatform.getKoin().get<ObConfigProvider>()
    // Read from ObConfigProvider, not from PaywallConfigRepository as onBuildUpCompleted does, so
    // the two paths can choose differently if those configs disagree.
    val useFreeTrial = obConfig.obConfig.paywall.useFreeTrial
    println("PaywallDebug[goHomeAndPaywall] obConfig.paywall.useFreeTrial = $useFreeTrial")

    if (useFreeTrial) {
        println("PaywallDebug[goHomeAndPaywall] navigate StartFreeTrial(fromOb=true)")
        // onNacFinished and onNacConfirmed are separate option builders for the two paywall
        // routes.
        navigate(StartFreeTrial(fromOb = true)) { onNacFinished() }
    } else {
        println("PaywallDebug[goHomeAndPaywall] navigate PremiumNavigation(fromOb=true)")
        navigate(PremiumNavigation(fromOb = true)) { onNacConfirmed() }
    }
}

/**
 * Emotional quiz screen whose view model comes from koinViewModel against the EmotionalQuizOb
 * entry. It draws nothing when that entry is missing or destroyed, and its next callback pushes
 * ObWritingNeed with onObWritingResult options.
 */
@Composable
fun EmotionalQuizScreen(
    navigator: NavController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // runCatching turns the throw for a missing entry into null; remember keyed on backStackEntry
    // repeats the lookup only for a new entry.
    val quizEntryStartDestination: NavBackStackEntry? =
        remember(backStackEntry) {
            runCatching {
                navigator.getBackStackEntry<EmotionalQuizOb>()
            }.getOrNull()
        }

    if (quizEntryStartDestination == null ||
        quizEntryStartDestination.lifecycle.currentState == Lifecycle.State.DESTROYED
    ) return

    // viewModelStoreOwner is the EmotionalQuizOb entry, so this instance is the one
    // emotionalQuizObScreen and emotionalQuizContent also get.
    val quizViewModel = koinViewModel<EmotionalQuizViewModel>(viewModelStoreOwner = quizEntryStartDestination)
    val navigateToNextPage = remember(navigator) { { navigator.navigateToObWritingNeed() } }

    EmotionalQuizContent(
        quizViewModel = quizViewModel,
        navigateToNextPage = navigateToNextPage
    )
}

/**
 * Pops up to the Theme entry inclusively; saveState is left at its default.
 */
private fun NavOptionsBuilder.popToThemeInclusive() {
    popUpTo(Theme) { popInclusive() }
}

private fun NavController.navigateToAchievement3() {
    navigate(Achievement())
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.createPopExitTransition() =
    slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(500)
    )

private fun PopUpToBuilder.inclusiveWithoutState() {
    inclusive = true
    saveState = false
}

private fun NavController.navigateToObWritingNeed() {
    navigate(ObWritingNeed) { onObWritingResult() }
}

private fun PopUpToBuilder.popInclusive() {
    inclusive = true
}

/**
 * Entry-read content: item clicks push EntryRead(id) through a remembered lambda, and edit hands
 * the id to the two-argument navigateToEditor after casting navigator to NavHostController.
 */
@Composable
fun EntryRouteContent(
    navigator: NavController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val navigateToItem = remember(navigator) { { index: Int -> navigator.navigateToEntryRead(index) } }
    EntryReadContent(navigateToItem = navigateToItem, onEdit = { id -> navigateToEditor(navigator as NavHostController, id) })
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.createPopEnterTransition() =
    slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(500)
    )

private fun NavController.navigateToHomeRoute() {
    navigate(HomeNavigation) { popToFreshHome() }
}

private fun NavOptionsBuilder.singleTop() {
    launchSingleTop = true
}

/**
 * Home layout callbacks remembered per navigator: onIndex passes its Int to navigateYearRecap and
 * firstRun calls navigateToFirstRun.
 */
@Composable
private fun HomeScreenContent(
    navigator: NavController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val handleHomeIndex = remember(navigator) {
        { index: Int -> navigator.navigateYearRecap(index) }
    }
    val navigateToFirstRun = remember(navigator) { { navigator.navigateToFirstRun() } }

    HomeScreenLayout(
        onIndex = handleHomeIndex,
        firstRun = navigateToFirstRun
    )
}

private fun NavController.navigateToEntryRead(id: Int) {
    navigate(EntryRead(id = id))
}

/**
 * The image address is read from the entry's saved state under "imageUrl"; a missing key passes an
 * empty string to ImagePreview. Back pops the stack.
 */
@Composable
fun ImagePreviewContent(
    imageModifier: ImageModifier,
    navigator: NavController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val imageUrl = backStackEntry.savedStateHandle.get<String>("imageUrl") ?: ""
    val onBack: () -> Unit = remember(navigator) { { navigator.popBackStack() } }
    ImagePreview(imageUrl, imageModifier, onBack = onBack)
}

private fun PopUpToBuilder.inclusiveNotSaved() {
    inclusive = true
    saveState = false
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.createExitTransitionFast() =
    slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Up,
        animationSpec = tween(250)
    )

private fun NavController.openEntry(id: Int) {
    navigate(EntryRead(id = id))
}

/**
 * Entry detail content. A null theme falls back to NoteTheme.VIVID_HARMONY and saveEnabled comes
 * from premiumEnabled through registerEntryDestinations. Image clicks open ImageScreen, home goes
 * to HomeNavigation, entry clicks open a preview and media clicks choose VideoScreen or
 * ImageScreen by isVideo.
 */
@Composable
private fun AnimatedContentScope.entryDetailContent(
    theme: NoteTheme?,
    saveEnabled: Boolean,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    EntryDetailScreen(
        theme = theme ?: NoteTheme.VIVID_HARMONY,
        saveEnabled = saveEnabled,
        onImageClick = { openImage(navController, it) },
        onHomeClick = { navigateToHome(navController) },
        onEntryClick = { openPreviewEntry(navController, it) },
        onMediaClick = { isVideo, url -> openMediaViewer(navController, isVideo, url) },
    )
}

private fun navigateBack(navController: NavHostController) {
    navController.popBackStack()
}

/**
 * Applies buildUpNavOptions with this controller's graph, so route replaces every entry from the
 * start destination upward.
 */
fun NavHostController.navigateAndPopUp(route: Any) {
    navigate(route) { buildUpNavOptions(this@navigateAndPopUp, this) }
}

fun slideOutExit(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(250))

private fun closeScreen(navController: NavHostController) {
    navController.popBackStack()
}

private fun navigateToImage(navController: NavHostController, url: String) {
    navController.navigate(ImageScreen(url))
}

/**
 * The video address comes from "videoUrl" in saved state, empty when absent; closing pops the
 * stack.
 */
@Composable
fun AnimatedContentScope.videoPlayerContent(
    playerState: VideoPlayerState,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    val videoUrl = backStackEntry.savedStateHandle.get<String>("videoUrl") ?: ""
    VideoPlayerScreen(videoUrl, playerState) { closeVideoPlayer(navController) }
}

private fun inclusivePopUp(builder: PopUpToBuilder) {
    builder.inclusive = true
}

/**
 * Emotional quiz content that also runs SystemBarsEffect and keeps a scope from
 * rememberCoroutineScope, cancelled when this content leaves composition, for
 * onEmotionalQuizFinished. It shares EmotionalQuizViewModel with the EmotionalQuizOb entry.
 */
@Composable
fun AnimatedContentScope.emotionalQuizContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // The quiz view model is scoped to the EmotionalQuizOb entry; nothing is shown without a live one.
    val quizEntry = remember(backStackEntry) {
        runCatching { navController.getBackStackEntry<EmotionalQuizOb>() }.getOrNull()
    } ?: return
    if (quizEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val viewModel = koinViewModel<EmotionalQuizViewModel>(viewModelStoreOwner = quizEntry)
    SystemBarsEffect()
    val scope = rememberCoroutineScope()
    EmotionalQuizScreen(viewModel) {
        onEmotionalQuizFinished(viewModel, scope, navController)
    }
}

/**
 * Calendar callbacks: entry clicks go to openCalendarEntry and day clicks open EditorNav with the
 * day's timeInMillis as dateMillis.
 */
@Composable
fun AnimatedContentScope.calendarContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    CalendarScreen(
        onEntryClick = { openCalendarEntry(navController, it) },
        onDayClick = { navigateToEditorForDay(navController, it) },
    )
}

private fun closeVideoPlayer(navController: NavHostController) {
    navController.popBackStack()
}

fun slideInEnter(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500))

private fun navigateToEntryRead(navController: NavHostController, entryId: Int) {
    navController.navigate(EntryRead(entryId))
}

/**
 * Two-argument overload: pushes EditorNav(entryId) single-top without popping anything, so the
 * previous screen stays below the editor.
 */
fun navigateToEditor(navController: NavHostController, entryId: Int) {
    println("Jordan Editor nav is called with entry id $entryId")
    navController.navigate(EditorNav(entryId)) { launchSingleTop(this) }
}

/**
 * Registers the editor's child routes with Navigation Compose's typed composable and dialog
 * builders. EntryWriting and Drawing use default transitions, EntryPreview sets all four through
 * the preview transition helpers, and AudioRecord is a dialog destination, so it is drawn over the
 * screen below it instead of replacing it.
 */
fun registerEntryDestinations(
    noteTheme: NoteTheme?,
    navController: NavHostController,
    saveEnabled: Boolean,
    graphBuilder: NavGraphBuilder,
) {
    with(graphBuilder) {
        composable<EntryWriting> { backStackEntry ->
            writingContent(noteTheme, navController, saveEnabled, backStackEntry)
        }
        composable<EntryPreview>(
            enterTransition = { previewEnterTransition(this) },
            exitTransition = { previewExitTransition(this) },
            popEnterTransition = { previewPopEnterTransition(this) },
            popExitTransition = { previewPopExitTransition(this) },
        ) { backStackEntry ->
            entryDetailContent(noteTheme, saveEnabled, navController, backStackEntry)
        }
        composable<Drawing> { backStackEntry ->
            drawingContent(navController, backStackEntry)
        }
        dialog<AudioRecord> { backStackEntry ->
            audioRecordContent(navController, graphBuilder, backStackEntry)
        }
    }
}

/**
 * Quiz result content whose continue button calls continueFromQuizResult with a scope from
 * rememberCoroutineScope, which is cancelled when this content leaves composition.
 */
@Composable
fun AnimatedContentScope.quizResultContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    val scope = rememberCoroutineScope()
    QuizResultScreen(onContinue = { continueFromQuizResult(navController, scope) })
}

/**
 * EditorNav gets the day's timeInMillis as dateMillis and editorNavOptions, the same options as
 * the one-argument navigateToEditor.
 */
private fun navigateToEditorForDay(navController: NavHostController, day: CalendarDay) {
    navController.navigate(EditorNav(dateMillis = day.timeInMillis)) { editorNavOptions(this) }
}

private fun launchSingleTop(options: NavOptionsBuilder) {
    options.launchSingleTop = true
}

/**
 * Editor writing screen. It draws nothing without an EditorNav entry; otherwise it resolves
 * EntryWritingViewModel from that entry with its SavedStateHandle as the Koin parameter, loads the
 * entry named by this route's "entryId", settles the pending action and wires the editor's
 * callbacks to navigation helpers. canEdit receives saveEnabled and colors fall back to
 * NoteTheme.VIVID_HARMONY.
 */
@Composable
private fun AnimatedContentScope.writingContent(
    theme: NoteTheme?,
    navController: NavHostController,
    saveEnabled: Boolean,
    backStackEntry: NavBackStackEntry,
) {
    // The writing screen shares the view model and saved state of the EditorNav back stack entry.
    val editorEntry = remember(backStackEntry) {
        // remember keyed on backStackEntry reruns the lookup only when the child entry changes.
        runCatching { navController.getBackStackEntry<EditorNav>() }.getOrNull()
    } ?: return
    val savedStateHandle = editorEntry.savedStateHandle
    val viewModel = koinViewModel<EntryWritingViewModel>(
        viewModelStoreOwner = editorEntry,
        parameters = { entryViewModelParameters(editorEntry) },
    )
    val entryId = backStackEntry.savedStateHandle.get<Int>("entryId")
    // Keyed on entryId, so loadEditorEntry runs again only when the id changes, including a change
    // from null to a value.
    LaunchedEffect(entryId) {
        loadEditorEntry(entryId, savedStateHandle, viewModel)
    }
    // Keep the first action handed to this entry in the editor's saved state.
    val action = savedStateHandle.get<String>("action")
        ?: backStackEntry.savedStateHandle.get<String>("action")?.also { savedStateHandle["action"] = it }
    // Example: with no action in the editor handle and "x" in the route's handle, "x" is copied
    // into the editor handle and used. Once clearEntryAction writes NONE's value, that value is
    // read first and the route's action is ignored. A string matching no EntryAction, or null,
    // falls back to EntryAction.NONE.
    val entryAction = EntryAction.entries.firstOrNull { it.action == action } ?: EntryAction.NONE
    val scope = rememberCoroutineScope()
    // MainViewModel is resolved from the default owner of this composition, not from the EditorNav
    // entry.
    val mainViewModel = koinViewModel<MainViewModel>()
    // emitEntryItem casts its value to Boolean and hands it to onEntrySaved with the scope above;
    // onSubmitCallback casts to Boolean and String before openMediaViewer.
    EntryWritingScreen(
        viewModel,
        { closeWriting(navController) },
        entryAction,
        { clearEntryAction(savedStateHandle) },
        mainViewModel,
        colors = theme ?: NoteTheme.VIVID_HARMONY,
        canEdit = saveEnabled,
        onAddStickerFromSearch = { openEntryAttachment(navController, it) },
        onDrawingComplete = { id, width, height -> navigateToDrawing(navController, id, width, height) },
        emitEntryItem = { onEntrySaved(navController, scope, it as Boolean) },
        onFullyDetectedBounds = { openPremium(navController) },
        onSubmitCallback = { isVideo, url -> openMediaViewer(navController, isVideo as Boolean, url as String) },
        onEmptyState = { openAudioRecording(navController) },
        onStickerSelected = { openMoodSelection(navController) },
    )
}

// Screens, transitions and navigation actions of the DayNote navigation graph.
fun openEditorOrGoBack(navController: NavHostController, openEditor: Boolean): gpk {
    // Editor options are read from AppConfigRepository at call time; false pops instead. The other
    // openEditorOrGoBack overload reads EditorRepository state.
    if (openEditor) {
        openEditorScreen(
            navController,
            KoinPlatform.getKoin().scopeRegistry.rootScope
                .get<AppConfigRepository>(AppConfigRepository::class, null, null)
                .config()
                .editorOptions(),
        )
    } else {
        navController.popBackStack()
    }
    return gpk.a
}

/**
 * dismissAndMarkHandled, dismissAndMarkSeen, dismissAndMarkShown and dismissAndMarkDone each only
 * set launchSingleTop.
 */
fun dismissAndMarkHandled(state: NavOptionsBuilder): gpk {
    state.launchSingleTop = true
    return gpk.a
}

/**
 * More-menu content. MoreMenuViewModel comes from the owner i1b.a.b returns, and a null owner
 * throws IllegalStateException through error(). Five callbacks cached against navController open
 * editor defaults, reminders, tag management, the help center and quotes.
 */
fun moreMenuScreen(navController: NavHostController, innerPadding: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk? {
    if (qf3.j()) {
        qf3.m(
            -1716235005, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:952)",
        )
    }
    composer.W(-924953623)
    val owner = i1b.a.b(composer, i1b.c)
    if (owner != null) {
        val extras = defaultExtras(owner)
        val scope = currentKoinScope(composer, 0)
        val viewModel = resolveViewModel(MoreMenuViewModel::class, owner.viewModelStore, null, extras, null, scope, null)
        composer.Q()
        val editorChanged = composer.G(navController)
        var cachedOnOpenEditor = composer.E()
        if (editorChanged || cachedOnOpenEditor == ze3.a.a()) {
            cachedOnOpenEditor = { openEditorDefaults(navController) }
            composer.t(cachedOnOpenEditor)
        }
        val onOpenEditor = cachedOnOpenEditor as Function0<*>
        val reminderChanged = composer.G(navController)
        var cachedOnOpenReminder = composer.E()
        if (reminderChanged || cachedOnOpenReminder == ze3.a.a()) {
            cachedOnOpenReminder = { openReminder(navController) }
            composer.t(cachedOnOpenReminder)
        }
        val onOpenReminder = cachedOnOpenReminder as Function0<*>
        val tagsChanged = composer.G(navController)
        var cachedOnOpenTags = composer.E()
        if (tagsChanged || cachedOnOpenTags == ze3.a.a()) {
            cachedOnOpenTags = { openTagManagement(navController) }
            composer.t(cachedOnOpenTags)
        }
        val onOpenTags = cachedOnOpenTags as Function0<*>
        val helpChanged = composer.G(navController)
        var cachedOnOpenHelp = composer.E()
        if (helpChanged || cachedOnOpenHelp == ze3.a.a()) {
            cachedOnOpenHelp = { openHelpCenter(navController) }
            composer.t(cachedOnOpenHelp)
        }
        val onOpenHelp = cachedOnOpenHelp as Function0<*>
        val quotesChanged = composer.G(navController)
        var cachedOnOpenQuotes = composer.E()
        if (quotesChanged || cachedOnOpenQuotes == ze3.a.a()) {
            cachedOnOpenQuotes = { openQuotes(navController) }
            composer.t(cachedOnOpenQuotes)
        }
        MoreMenuScreenKt.MoreMenuScreen(
            viewModel, onOpenEditor, onOpenReminder, onOpenTags, onOpenHelp,
            cachedOnOpenQuotes as Function0<*>, composer, 0, 0,
        )
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
}

/**
 * Built with ft.d and typed as ExitTransition; enterTransitionSlow and enterTransitionMedium are
 * too, while exitTransitionMedium returns an EnterTransition from ft.a.
 */
fun enterTransitionFast(transition: ft): ExitTransition {
    return ft.d(transition, ft.a.a.d(), zw.l(300, 0, null, 6, null), null, 4, null)
}

fun listPickerContentRef(navController: NavHostController, innerPadding: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    listPickerContent(navController, innerPadding, backStackEntry, composer, changed)

fun onNacDismissedRef(state: NavOptionsBuilder) = onNacDismissed(state)

fun registerEntryDestinationsRef(colorPalette: ColorPalette, navController: NavHostController, isDynamic: Boolean, steps: NavGraphBuilder) =
    registerEntryDestinations(colorPalette, navController, isDynamic, steps)

fun enterTransitionSlow(transition: ft): ExitTransition {
    return ft.d(transition, ft.a.a.c(), zw.l(500, 0, null, 6, null), null, 4, null)
}

/**
 * With showPremiumOnFailure true, HomeNavigation goes to NavController.B. With false,
 * PremiumNavigation(false), true and false go to NavController.F, and only when that returns false
 * does the code navigate to HomeNavigation with homeNavOptions.
 */
fun openHomeOrPremium(navController: NavHostController, showPremiumOnFailure: Boolean): gpk {
    if (showPremiumOnFailure) {
        NavController.B(navController, HomeNavigation, null, null, 6, null)
    } else if (!NavController.F(navController, PremiumNavigation(showPremiumOnFailure), true, false, 4, null)) {
        navController.navigate(HomeNavigation) { homeNavOptions(this) }
    }
    return gpk.a
}

fun openEditorDefaults(navController: NavHostController): gpk {
    NavController.B(navController, EditorDefaults, null, null, 6, null)
    return gpk.a
}

/**
 * Color palette screen for the editor. It caches the EditorNav entry per backStackEntry and draws
 * nothing without one; EditorViewModel is resolved from that entry's store with its
 * SavedStateHandle as parameter, so this screen works on the editor's instance. A null palette
 * falls back to VIVID_HARMONY, and media selections reach onMediaSelected after casts to Boolean
 * and String.
 */
fun colorPaletteScreen(
    colorPalette: ColorPalette?,
    z: Boolean,
    navController: NavHostController,
    innerPadding: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
): gpk {
    if (qf3.j()) {
        qf3.m(
            -1231784240, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1447)",
        )
    }
    val entryChanged = composer.V(backStackEntry)
    var cachedParentEntry = composer.E()
    if (entryChanged || cachedParentEntry == ze3.a.a()) {
        cachedParentEntry = runCatching { navController.getBackStackEntry(EditorNav::class) }.getOrNull()
        composer.t(cachedParentEntry)
    }
    val parentBackStackEntry = cachedParentEntry as NavBackStackEntry?
    if (parentBackStackEntry == null) {
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    // The parameters lambda is rebuilt only when the parent entry changes, so Koin receives the
    // current EditorNav handle.
    val parentChanged = composer.G(parentBackStackEntry)
    var cachedParameters = composer.E()
    if (parentChanged || cachedParameters == ze3.a.a()) {
        cachedParameters = { editorEntryParameters(parentBackStackEntry) }
        composer.t(cachedParameters)
    }
    val parameters = cachedParameters as Function0<ParametersHolder>
    composer.W(-924953623)
    val extras = defaultExtras(parentBackStackEntry)
    val scope = currentKoinScope(composer, 0)
    val editorViewModel = resolveViewModel(
        EditorViewModel::class, parentBackStackEntry.viewModelStore, null, extras, null, scope, parameters,
    )
    composer.Q()
    val selectedColorPalette = colorPalette ?: ColorPalette.VIVID_HARMONY
    val backChanged = composer.G(navController)
    var cachedOnBack = composer.E()
    if (backChanged || cachedOnBack == ze3.a.a()) {
        cachedOnBack = { goBack(navController) }
        composer.t(cachedOnBack)
    }
    val onBack = cachedOnBack as Function0<*>
    val mediaChanged = composer.G(navController)
    var cachedOnMediaSelected = composer.E()
    if (mediaChanged || cachedOnMediaSelected == ze3.a.a()) {
        cachedOnMediaSelected = bd8 { isVideo, path -> onMediaSelected(navController, isVideo as Boolean, path as String) }
        composer.t(cachedOnMediaSelected)
    }
    ColorPaletteScreenKt.ColorPaletteScreen(
        editorViewModel, selectedColorPalette, z, onBack, cachedOnMediaSelected as bd8, composer, 0,
    )
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

fun pageSelectedRef(navController: NavHostController, i: Int, i1: Int) = pageSelected(navController, i, i1)

fun menuScreenRef(navController: NavHostController, innerPadding: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    menuScreen(navController, innerPadding, backStackEntry, composer, changed)

fun createTweenSpecRef(transition: ft) = createTweenSpec(transition)

/**
 * Onboarding start content. Start calls openOnboardingByType, the other callback opens
 * HomeNavigation, and onboardingState is passed on unchanged.
 */
fun onboardingScreen(
    navController: NavHostController,
    onboardingState: llg,
    innerPadding: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
): gpk {
    if (qf3.j()) {
        qf3.m(
            -1179195340, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:155)",
        )
    }
    val startChanged = composer.G(navController)
    var cachedOnStart = composer.E()
    if (startChanged || cachedOnStart == ze3.a.a()) {
        cachedOnStart = { openOnboardingByType(navController) }
        composer.t(cachedOnStart)
    }
    val onStart = cachedOnStart as Function0<*>
    val homeChanged = composer.G(navController)
    var cachedOnOpenHome = composer.E()
    if (homeChanged || cachedOnOpenHome == ze3.a.a()) {
        cachedOnOpenHome = { openHome(navController) }
        composer.t(cachedOnOpenHome)
    }
    OnboardingScreenKt.OnboardingScreen(null, onStart, cachedOnOpenHome as Function0<*>, onboardingState, composer, 0, 1)
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

fun dismissAndMarkSeen(state: NavOptionsBuilder): gpk {
    state.launchSingleTop = true
    return gpk.a
}

fun openTemplateEditor(navController: NavHostController, templateId: Long): gpk {
    // Template routes go through z with their own options builder, unlike the plain NavController.B calls
    // used for other destinations.
    navController.navigate(UserTemplateEditor(templateId)) { templateEditorNavOptions(this) }
    return gpk.a
}

fun openReminder(navController: NavHostController): gpk {
    NavController.B(navController, Reminder, null, null, 6, null)
    return gpk.a
}

fun editorEntryParameters(backStackEntry: NavBackStackEntry): ParametersHolder {
    return parametersOf(backStackEntry.savedStateHandle)
}

fun openEditorOrGoBackRef(navController: NavHostController, openEditor: Boolean) = openEditorOrGoBack(navController, openEditor)

/**
 * Branches on AppConfigRepository's onboardingFlow: EMOTIONAL pushes EmotionalQuizOb and CLASSICAL
 * pushes SetPassCodeOnBoarding. A when over an enum subject must be exhaustive in Kotlin, so a new
 * OnboardingFlow constant needs a branch here.
 */
fun openOnboardingByType(navController: NavHostController): gpk? {
    val onboardingFlow = KoinPlatform.getKoin().scopeRegistry.rootScope
        .get<AppConfigRepository>(AppConfigRepository::class, null, null)
        .config()
        .onboardingFlow()
    when (onboardingFlow) {
        OnboardingFlow.EMOTIONAL -> NavController.B(navController, EmotionalQuizOb, null, null, 6, null)
        OnboardingFlow.CLASSICAL -> NavController.B(navController, SetPassCodeOnBoarding, null, null, 6, null)
    }
    return gpk.a
}

fun exitTransitionMedium(transition: ft): EnterTransition {
    return ft.a(transition, ft.a.a.c(), zw.l(400, 0, null, 6, null), null, 4, null)
}

fun dismissAndMarkShown(state: NavOptionsBuilder): gpk {
    state.launchSingleTop = true
    return gpk.a
}

fun openTagManagement(navController: NavHostController): gpk {
    NavController.B(navController, TagManagement, null, null, 6, null)
    return gpk.a
}

fun goBack(navController: NavHostController): gpk {
    navController.popBackStack()
    return gpk.a
}

fun imagePreviewContentRef(
    imageData: VideoPlayerState,
    navController: NavHostController,
    innerPadding: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
) = composer.composed(changed) { ImagePreviewContent(imageData, navController, innerPadding, backStackEntry) }

fun slideOutTransitionForRef(transition: ft) = slideOutTransitionFor(transition)

fun slideInTransitionForRef(transition: ft) = slideInTransitionFor(transition)

fun openHome(navController: NavHostController): gpk {
    NavController.B(navController, HomeNavigation, null, null, 6, null)
    return gpk.a
}

fun enterTransitionMedium(transition: ft): ExitTransition {
    return ft.d(transition, ft.a.a.c(), zw.l(400, 0, null, 6, null), null, 4, null)
}

fun openTemplatePreview(navController: NavHostController, templateId: Long): gpk {
    navController.navigate(UserTemplatePreview(templateId)) { templatePreviewNavOptions(this) }
    return gpk.a
}

fun openHelpCenter(navController: NavHostController): gpk {
    NavController.B(navController, HelpCenter, null, null, 6, null)
    return gpk.a
}

fun registerOnboardingStepsRef(navController: NavHostController, steps: NavGraphBuilder) = registerOnboardingSteps(navController, steps)

fun homeScreenContentRef(navController: NavHostController, innerPadding: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    composer.composed(changed) { HomeScreenContent(navController, innerPadding, backStackEntry) }

fun quizEntryScreen(navController: NavHostController, innerPadding: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    if (qf3.j()) {
        qf3.m(
            -828329171, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:274)",
        )
    }
    val quizChanged = composer.G(navController)
    var cachedOnOpenQuiz = composer.E()
    if (quizChanged || cachedOnOpenQuiz == ze3.a.a()) {
        cachedOnOpenQuiz = { openQuiz(navController) }
        composer.t(cachedOnOpenQuiz)
    }
    QuizEntryScreenKt.QuizEntryScreen(null, cachedOnOpenQuiz as Function0<*>, composer, 0, 1)
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

/**
 * Congrats content. It keeps a coroutine scope and computes skipsPasscodeOffer once, then wires
 * continue to onCongratsContinue with that scope. The cached Boolean is true for any next step
 * other than PasscodeOffer and, having no key, ignores configuration changes made after the first
 * composition.
 */
fun congratsScreen(navController: NavHostController, innerPadding: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    if (qf3.j()) {
        qf3.m(
            1456365999, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:758)",
        )
    }
    var cachedScope = composer.E()
    val composerCompanion = ze3.a
    if (cachedScope == composerCompanion.a()) {
        cachedScope = in6.k(EmptyCoroutineContext, composer)
        composer.t(cachedScope)
    }
    val coroutineScope = cachedScope as CoroutineScope
    var cachedSkipsPasscodeOffer = composer.E()
    if (cachedSkipsPasscodeOffer == composerCompanion.a()) {
        val config: AppConfig = KoinPlatform.getKoin().scopeRegistry.rootScope
            .get<AppConfigRepository>(AppConfigRepository::class, null, null)
            .config()
        // Computed once: whether the onboarding skips the passcode offer after the congrats screen
        cachedSkipsPasscodeOffer = resolveObCongratsNextStep(
            config.passcodePrompt().timing() == PromptTiming.AFTER_FIRST_ENTRY,
            config.onboardingFlow(),
        ) != ObCongratsNextStep.PasscodeOffer
        composer.t(cachedSkipsPasscodeOffer)
    }
    val skipsPasscodeOffer = cachedSkipsPasscodeOffer as Boolean
    var cachedEffect = composer.E()
    if (cachedEffect == composerCompanion.a()) {
        cachedEffect = nc8 { gpk.a }
        composer.t(cachedEffect)
    }
    val congratsEffect = cachedEffect as nc8
    // Rebuilt when either the scope or the controller changes; or evaluates both checks.
    val continueChanged = composer.G(coroutineScope) or composer.G(navController)
    var cachedOnContinue = composer.E()
    if (continueChanged || cachedOnContinue == composerCompanion.a()) {
        cachedOnContinue = { onCongratsContinue(coroutineScope, navController) }
        composer.t(cachedOnContinue)
    }
    ObCongratsScreenKt.ObCongratsScreen(
        congratsEffect, skipsPasscodeOffer, cachedOnContinue as Function0<*>, composer, 48, 0,
    )
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

fun dismissAndMarkDone(state: NavOptionsBuilder): gpk {
    state.launchSingleTop = true
    return gpk.a
}

fun openQuotes(navController: NavHostController): gpk {
    NavController.B(navController, Quotes, null, null, 6, null)
    return gpk.a
}

/**
 * Scrollable detail content. It needs the EditorNav entry for EditorViewModel and an owner from
 * i1b.a.b for ScrollableDetailViewModel; without the first it draws nothing, without the second it
 * throws through error(). Scroll position and viewport height come from saved state, each 0.0f
 * when absent, and close goes to popIfDrawingRoute.
 */
fun scrollableDetailScreen(
    navController: NavHostController,
    innerPadding: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
): gpk? {
    if (qf3.j()) {
        qf3.m(
            -1213357487, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1476)",
        )
    }
    val entryChanged = composer.V(backStackEntry)
    var cachedParentEntry = composer.E()
    if (entryChanged || cachedParentEntry == ze3.a.a()) {
        cachedParentEntry = runCatching { navController.getBackStackEntry(EditorNav::class) }.getOrNull()
        composer.t(cachedParentEntry)
    }
    val parentBackStackEntry = cachedParentEntry as NavBackStackEntry?
    if (parentBackStackEntry == null) {
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    val parentChanged = composer.G(parentBackStackEntry)
    var cachedParameters = composer.E()
    if (parentChanged || cachedParameters == ze3.a.a()) {
        cachedParameters = { backStackParameters(parentBackStackEntry) }
        composer.t(cachedParameters)
    }
    val parameters = cachedParameters as Function0<ParametersHolder>
    composer.W(-924953623)
    val extras = defaultExtras(parentBackStackEntry)
    val scope = currentKoinScope(composer, 0)
    val editorViewModel = resolveViewModel(
        EditorViewModel::class, parentBackStackEntry.viewModelStore, null, extras, null, scope, parameters,
    )
    composer.Q()
    composer.W(-924953623)
    val owner = i1b.a.b(composer, i1b.c)
    if (owner != null) {
        val ownerExtras = defaultExtras(owner)
        val ownerScope = currentKoinScope(composer, 0)
        val detailViewModel = resolveViewModel(
            ScrollableDetailViewModel::class, owner.viewModelStore, null, ownerExtras, null, ownerScope, null,
        )
        composer.Q()
        val premiumChanged = composer.G(navController)
        var cachedOnOpenPremium = composer.E()
        if (premiumChanged || cachedOnOpenPremium == ze3.a.a()) {
            cachedOnOpenPremium = { openPremium2(navController) }
            composer.t(cachedOnOpenPremium)
        }
        val onOpenPremium = cachedOnOpenPremium as Function0<*>
        val scrollState = backStackEntry.savedStateHandle.get<Float>("scrollState") ?: 0.0f
        val viewPortHeight = backStackEntry.savedStateHandle.get<Float>("viewPortHeight") ?: 0.0f
        val closeChanged = composer.G(navController)
        var cachedOnClose = composer.E()
        if (closeChanged || cachedOnClose == ze3.a.a()) {
            cachedOnClose = { popIfDrawingRoute(navController) }
            composer.t(cachedOnClose)
        }
        ScrollableDetailScreenKt.ScrollableDetailScreen(
            detailViewModel, editorViewModel, onOpenPremium, scrollState, viewPortHeight,
            cachedOnClose as Function0<*>, composer, 0,
        )
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
}

fun recoveryQuestionScreenRef(navController: NavHostController, innerPadding: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    RecoveryQuestionScreen(navController, innerPadding, backStackEntry, composer, changed)

fun quizResultScreenRef(navController: NavHostController, innerPadding: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    composer.content { innerPadding.quizResultContent(navController, backStackEntry) }

fun showEmotionalQuizRef(navController: NavHostController, innerPadding: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    showEmotionalQuiz(navController, innerPadding, backStackEntry, composer, changed)

fun openQuiz(navController: NavHostController): gpk {
    NavController.B(navController, QuizOb, null, null, 6, null)
    return gpk.a
}

/**
 * Holds the congrats continuation, the onboarding step registration and several settings, editor,
 * prompt and quiz content functions, each reached through DayNoteNavGraphKt.
 */
public object DayNoteNavGraphKt {

  /**
   * Continues after the congrats screen. It launches FirstEntryCongratsDoneTask, reads
   * OnboardingConfig, resolves the next step from the timing flag and onboarding type, and acts on
   * it. Example: AFTER_FIRST_ENTRY timing sets flag true; if resolveNextStep then returns
   * PasscodeOffer, the offer is marked shown and SetPassCodeOnBoarding opens with
   * passcodeNavOptions. Returns null only for a step outside the three handled ones.
   */
  public fun onCongratsContinue(scope: CoroutineScope, navController: NavHostController): gpk? {
    // Launched without waiting; the navigation below does not depend on it finishing.
    scope.launch(block = FirstEntryCongratsDoneTask(null))
    val config: OnboardingConfig = KoinPlatform.getKoin().scopeRegistry.rootScope
      .get<OnboardingConfigRepository>(OnboardingConfigRepository::class, null, null)
      .config
    val flag: Boolean
    // Mirrors congratsScreen's test but reads OnboardingConfigRepository's EntryTiming rather than
    // AppConfig's PromptTiming; if the two disagree, the screen's skip flag and this step can
    // differ.
    if (config.timingSettings.timing == EntryTiming.AFTER_FIRST_ENTRY) {
      flag = true
    } else {
      flag = false
    }
    val obType: ObType = config.obType
    val step: ObCongratsNextStep = ObCongratsNavigationKt.resolveNextStep(flag, obType)
    val message = "PaywallDebug[Congrats] onContinue | flag=" + flag + " obType=" + obType + " nextStep=" + step
    println(message)
    if (step == ObCongratsNextStep.HomeAndPaywall) {
      // HomeAndPaywall lands on Home with the paywall above it unless the user is premium.
      navController.goHomeAndPaywall(scope)
    } else if (step == ObCongratsNextStep.HomeOnly) {
      // HomeOnly starts a fresh home graph through popToFreshHome.
      navController.navigateToHomeRoute()
    } else {
      if (step != ObCongratsNextStep.PasscodeOffer) {
        // Any other step calls mj7.a() and returns null without navigating.
        mj7.a()
        return null
      }
      // The offer is recorded as shown before navigating, so the flag stays set even if the user
      // backs out of the passcode screen.
      AppSession.setPasscodeOfferShown(true)
      navController.navigate(SetPassCodeOnBoarding) { passcodeNavOptions(this) }
    }
    return gpk.a
  }

  /**
   * The DEFAULT type's key becomes the session argument, with the same guidedWritingNavOptions as
   * navigateToGuidedWriting.
   */
  public fun openGuidedWritingSession(navController: NavHostController): gpk {
    navController.navigate(
      GuidedWritingSession(GuidedWritingType.DEFAULT.key),
      { guidedWritingNavOptions(this) }
    )
    return gpk.a
  }

  /**
   * Settings content. Seven callbacks are cached against navController: back pops, help casts its
   * topic to HelpTopic for openHelpReportLambda, privacy and backup push their routes, and three
   * extra actions call their own handlers. They reach SettingsScreen positionally, so their order
   * matters.
   */
  public fun settingsMenuContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    if (qf3.j()) {
      qf3.m(
        -1083283782,
        changed,
        -1,
        "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:972)"
      )
    }
    // Each callback is remembered and only rebuilt when the nav controller changes.
    val backChanged = composer.G(navController)
    var onBack = composer.E()
    if (backChanged || onBack === ze3.a_4.a()) {
      onBack = { closeSettings(navController) }
      composer.t(onBack)
    }
    val onBackCallback = onBack as () -> gpk
    val helpChanged = composer.G(navController)
    var onHelp = composer.E()
    if (helpChanged || onHelp === ze3.a_4.a()) {
      onHelp = nc8 { topic -> openHelpReportLambda(navController, topic as HelpTopic) }
      composer.t(onHelp)
    }
    val onHelpCallback = onHelp as nc8
    val privacyChanged = composer.G(navController)
    var onPrivacy = composer.E()
    if (privacyChanged || onPrivacy === ze3.a_4.a()) {
      onPrivacy = { openPrivacy(navController) }
      composer.t(onPrivacy)
    }
    val onPrivacyCallback = onPrivacy as () -> gpk
    val backupChanged = composer.G(navController)
    var onBackup = composer.E()
    if (backupChanged || onBackup === ze3.a_4.a()) {
      onBackup = { openBackupRestore(navController) }
      composer.t(onBackup)
    }
    val onBackupCallback = onBackup as () -> gpk
    val firstExtraChanged = composer.G(navController)
    var onFirstExtra = composer.E()
    if (firstExtraChanged || onFirstExtra === ze3.a_4.a()) {
      onFirstExtra = { onSettingsExtraAction(navController) }
      composer.t(onFirstExtra)
    }
    val onFirstExtraCallback = onFirstExtra as () -> gpk
    val secondExtraChanged = composer.G(navController)
    var onSecondExtra = composer.E()
    if (secondExtraChanged || onSecondExtra === ze3.a_4.a()) {
      onSecondExtra = { onSettingsSecondExtraAction(navController) }
      composer.t(onSecondExtra)
    }
    val onSecondExtraCallback = onSecondExtra as () -> gpk
    val thirdExtraChanged = composer.G(navController)
    var onThirdExtra = composer.E()
    if (thirdExtraChanged || onThirdExtra === ze3.a_4.a()) {
      onThirdExtra = { onSettingsThirdExtraAction(navController) }
      composer.t(onThirdExtra)
    }
    SettingsScreenKt.SettingsScreen(
      onBackCallback,
      onHelpCallback,
      onPrivacyCallback,
      onBackupCallback,
      onFirstExtraCallback,
      onSecondExtraCallback,
      onThirdExtra as () -> gpk,
      null,
      composer,
      0,
      128
    )
    if (qf3.j()) {
      qf3.l()
    }
    return gpk.a
  }

  /**
   * Same body as editorParameters, editorEntryParameters, entryViewModelParameters and
   * premiumViewModelParameters: the entry's SavedStateHandle as the one Koin parameter.
   */
  public fun backStackParameters(backStackEntry: NavBackStackEntry): ParametersHolder {
    return parametersOf(backStackEntry.savedStateHandle)
  }

  public fun configurePopUpToLambda(builder: PopUpToBuilder): gpk {
    return configurePopUpTo(builder)
  }

  public fun routeEnterTransitionLambda(transitionScope: ft): EnterTransition {
    return routeEnterTransition(transitionScope)
  }

  public fun openEntryLambda(navController: NavHostController, entryId: Int): gpk {
    navController.openEntry(entryId); return gpk.a
  }

  public fun configurePopUpToAlternateLambda(builder: PopUpToBuilder): gpk {
    return configurePopUpToAlternate(builder)
  }

  /**
   * Registers Name, Age, Gender and Motivation into the QuizOb builder. Each step uses its enter
   * lambda for push and pop-enter and its exit lambda for exit and pop-exit; content is wrapped by
   * zl2.b with a fixed key and true, and the lambdas cast their untyped arguments to ft,
   * AnimatedContentScope, NavBackStackEntry, ze3 and Int.
   */
  public fun registerOnboardingSteps(navController: NavHostController, graphBuilder: NavGraphBuilder): gpk {
    val nameEnter = nc8 { transitionScope -> nameStepEnter(transitionScope as ft) }
    val nameExit = nc8 { transitionScope -> nameStepExit(transitionScope as ft) }
    val nameContent: JavaComposableLambda = zl2.b(
      -1974481633,
      true,
      fd8 { animatedScope, entry, composer, changed ->
        nameStepContent(navController, animatedScope as AnimatedContentScope, entry as NavBackStackEntry, composer as ze3, changed as Int)
      }
    )
    val nameTypeMap = web.h()
    val nameDeepLinks = rc2.p()
    g9c.a(graphBuilder, Name::class, nameTypeMap, nameDeepLinks, nameEnter, nameExit, nameEnter, nameExit, null, nameContent)
    val ageEnter = nc8 { transitionScope -> ageStepEnter(transitionScope as ft) }
    val ageExit = nc8 { transitionScope -> ageStepExit(transitionScope as ft) }
    val ageContent: JavaComposableLambda = zl2.b(
      2135393558,
      true,
      fd8 { animatedScope, entry, composer, changed ->
        ageStepContent(navController, animatedScope as AnimatedContentScope, entry as NavBackStackEntry, composer as ze3, changed as Int)
      }
    )
    val ageTypeMap = web.h()
    val ageDeepLinks = rc2.p()
    g9c.a(graphBuilder, Age::class, ageTypeMap, ageDeepLinks, ageEnter, ageExit, ageEnter, ageExit, null, ageContent)
    val genderEnter = nc8 { transitionScope -> genderStepEnter(transitionScope as ft) }
    val genderExit = nc8 { transitionScope -> genderStepExit(transitionScope as ft) }
    val genderContent: JavaComposableLambda = zl2.b(
      -1341678377,
      true,
      fd8 { animatedScope, entry, composer, changed ->
        genderStepContent(navController, animatedScope as AnimatedContentScope, entry as NavBackStackEntry, composer as ze3, changed as Int)
      }
    )
    val genderTypeMap = web.h()
    val genderDeepLinks = rc2.p()
    g9c.a(graphBuilder, Gender::class, genderTypeMap, genderDeepLinks, genderEnter, genderExit, genderEnter, genderExit, null, genderContent)
    val motivationEnter = nc8 { transitionScope -> motivationStepEnter(transitionScope as ft) }
    val motivationExit = nc8 { transitionScope -> motivationStepExit(transitionScope as ft) }
    val motivationContent: JavaComposableLambda = zl2.b(
      -523783016,
      true,
      fd8 { animatedScope, entry, composer, changed ->
        motivationStepContent(navController, animatedScope as AnimatedContentScope, entry as NavBackStackEntry, composer as ze3, changed as Int)
      }
    )
    val motivationTypeMap = web.h()
    val motivationDeepLinks = rc2.p()
    g9c.a(
      graphBuilder,
      Motivation::class,
      motivationTypeMap,
      motivationDeepLinks,
      motivationEnter,
      motivationExit,
      motivationEnter,
      motivationExit,
      null,
      motivationContent
    )
    return gpk.a
  }

  /**
   * enableNavOption, enableNavOptionAgain, enableNavOptionShared and enableNavOptionDefault all
   * only set launchSingleTop.
   */
  public fun enableNavOption(options: NavOptionsBuilder): gpk {
    options.launchSingleTop = true
    return gpk.a
  }

  public fun enableNavOptionAgain(options: NavOptionsBuilder): gpk {
    options.launchSingleTop = true
    return gpk.a
  }

  public fun closeSettings(navController: NavHostController): gpk {
    navController.popBackStack()
    return gpk.a
  }

  public fun navigateToPremium(navController: NavHostController): gpk {
    NavController.B(navController, PremiumNavigation(false), null, null, 6, null)
    return gpk.a
  }

  public fun enableNavOptionShared(options: NavOptionsBuilder): gpk {
    options.launchSingleTop = true
    return gpk.a
  }

  /**
   * slideInTransition and secondSlideInTransition have identical bodies, as do slideOutTransition
   * and secondSlideOutTransition.
   */
  public fun slideInTransition(transitionScope: ft): EnterTransition {
    return ft.a(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
  }

  /**
   * Prompt content whose only callback opens the editor through openEditorFromPrompt.
   */
  public fun entryPromptContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    if (qf3.j()) {
      qf3.m(
        -1696253712,
        changed,
        -1,
        "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:812)"
      )
    }
    val navChanged = composer.G(navController)
    var onOpenEditor = composer.E()
    if (navChanged || onOpenEditor === ze3.a_4.a()) {
      onOpenEditor = { openEditorFromPrompt(navController) }
      composer.t(onOpenEditor)
    }
    EntryPromptScreenKt.EntryPromptScreen(null, onOpenEditor as () -> gpk, composer, 0, 1)
    if (qf3.j()) {
      qf3.l()
    }
    return gpk.a
  }

  public fun infoScreenContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    if (qf3.j()) {
      qf3.m(
        1917097449,
        changed,
        -1,
        "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1175)"
      )
    }
    val navChanged = composer.G(navController)
    var onClose = composer.E()
    if (navChanged || onClose === ze3.a_4.a()) {
      onClose = { closeInfoScreen(navController) }
      composer.t(onClose)
    }
    InfoScreenKt.InfoScreen(onClose as () -> gpk, null, composer, 0, 2)
    if (qf3.j()) {
      qf3.l()
    }
    return gpk.a
  }

  public fun openHelpReport(navController: NavHostController, topic: HelpTopic): gpk {
    NavController.B(navController, HelpReport(topic.name), null, null, 6, null)
    return gpk.a
  }

  /**
   * Reads the current entry's route string; a null entry, destination or route leaves the stack
   * alone. It pops only when jyi.e0 returns true for that route and DayNoteRoutes.DRAWING's route
   * string, so scrollableDetailScreen's close does nothing on other routes.
   */
  public fun popIfDrawingRoute(navController: NavHostController): gpk {
    val currentEntry = navController.currentBackStackEntry
    val destination: NavDestination?
    val route: String?
    if (currentEntry != null) {
      destination = currentEntry.destination
    } else {
      destination = null
    }
    if (destination != null) {
      route = destination.route
    } else {
      route = null
    }
    if (route != null && jyi.e0(route, DayNoteRoutes.DRAWING.route.toString(), false, 2, null)) {
      navController.popBackStack()
    }
    return gpk.a
  }

  public fun buildMoodSelectorLambda(
    sharedScope: AppTheme,
    navController: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    composer: ze3,
    changed: Int,
  ): gpk {
    return buildMoodSelector(sharedScope, navController, animatedScope, backStackEntry, composer, changed)
  }

  public fun nestedScreenContentLambda(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    return nestedScreenContent(navController, animatedScope, backStackEntry, composer, changed)
  }

  public fun navigateToStartFreeTrialLambda(navController: NavHostController, resume: Boolean): gpk {
    navigateToStartFreeTrial(navController, resume); return gpk.a
  }

  public fun slideOutTransition(transitionScope: ft): ExitTransition {
    return ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
  }

  /**
   * AppSession.editorTarget is read at click time, not when the prompt screen was composed.
   */
  public fun openEditorFromPrompt(navController: NavHostController): gpk {
    OpenEditorKt.openEditor(navController, AppSession.editorTarget)
    return gpk.a
  }

  public fun closeInfoScreen(navController: NavHostController): gpk {
    navController.popBackStack()
    return gpk.a
  }

  public fun openPrivacy(navController: NavHostController): gpk {
    NavController.B(navController, PrivacyPrefs, null, null, 6, null)
    return gpk.a
  }

  /**
   * Audio recording dialog content. It caches the EditorNav entry per backStackEntry and draws
   * nothing without one, resolves EditorViewModel from that entry with its SavedStateHandle, and
   * wires dismiss, recorded and stop callbacks. entryId is read from this entry's saved state and
   * becomes 0 when absent.
   */
  public fun audioRecordContent(navController: NavHostController, graphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    if (qf3.j()) {
      qf3.m(
        370474748,
        changed,
        -1,
        "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1504)"
      )
    }
    // Look up the editor entry once per back stack entry; null when it is not on the stack.
    val entryChanged = composer.V(backStackEntry)
    var editorEntryCache = composer.E()
    if (entryChanged || editorEntryCache === ze3.a_4.a()) {
      var result: Any?
      try {
        result = vte.b(navController.getBackStackEntry(EditorNav::class))
      } catch (e: Throwable) {
        result = vte.b(bue.a(e))
      }
      editorEntryCache = (if (vte.g(result)) null else result) as NavBackStackEntry?
      composer.t(editorEntryCache)
    }
    val editorEntry = editorEntryCache as NavBackStackEntry?
    if (editorEntry == null) {
      if (qf3.j()) {
        qf3.l()
      }
      return gpk.a
    }
    val parametersChanged = composer.G(editorEntry)
    var parametersCache = composer.E()
    if (parametersChanged || parametersCache === ze3.a_4.a()) {
      parametersCache = { editorParameters(editorEntry) }
      composer.t(parametersCache)
    }
    val parameters = parametersCache as () -> ParametersHolder
    composer.W(-924953623)
    val extras: CreationExtras = defaultExtras(editorEntry)
    val scope: Scope = currentKoinScope(composer, 0)
    val resolved: ViewModel = resolveViewModel(
      EditorViewModel::class,
      editorEntry.viewModelStore,
      null,
      extras,
      null,
      scope,
      parameters
    )
    composer.Q()
    val viewModel = resolved as EditorViewModel
    val dismissChanged = composer.G(navController)
    var onDismiss = composer.E()
    if (dismissChanged || onDismiss === ze3.a_4.a()) {
      onDismiss = { onDismissAudioRecord(navController) }
      composer.t(onDismiss)
    }
    val onDismissCallback = onDismiss as () -> gpk
    // The recorded callback captures the view model, so it is rebuilt when the resolved instance
    // changes rather than the controller; each recording is cast to AudioRecording.
    val recordedChanged = composer.G(viewModel)
    var onRecorded = composer.E()
    if (recordedChanged || onRecorded === ze3.a_4.a()) {
      onRecorded = nc8 { recording -> onAudioRecorded(viewModel, recording as AudioRecording) }
      composer.t(onRecorded)
    }
    val onRecordedCallback = onRecorded as nc8
    val storedEntryId = backStackEntry.savedStateHandle.get<Int>("entryId")
    // Example: no "entryId" key gives 0; a stored 42 passes 42 to AudioRecordScreen.
    val entryId = if (storedEntryId != null) storedEntryId else 0
    // Stop needs both the view model and the controller, so a change in either rebuilds it.
    val stopChanged = composer.G(viewModel) or composer.G(navController)
    var onStop = composer.E()
    if (stopChanged || onStop === ze3.a_4.a()) {
      onStop = { stopRecordingAndPop(viewModel, navController) }
      composer.t(onStop)
    }
    AudioRecordScreenKt.AudioRecordScreen(onDismissCallback, onRecordedCallback, entryId, onStop as () -> gpk, null, composer, 0, 16)
    if (qf3.j()) {
      qf3.l()
    }
    return gpk.a
  }

  public fun enableNavOptionDefault(options: NavOptionsBuilder): gpk {
    options.launchSingleTop = true
    return gpk.a
  }

  public fun secondSlideOutTransition(transitionScope: ft): ExitTransition {
    return ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
  }

  public fun secondSlideInTransition(transitionScope: ft): EnterTransition {
    return ft.a(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
  }

  /**
   * Entry picker content. Close goes to closeEntryPicker; selection casts its value to Long and
   * hands it to onEntrySelected.
   */
  public fun entryPickerContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    if (qf3.j()) {
      qf3.m(
        1935524202,
        changed,
        -1,
        "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1180)"
      )
    }
    val closeChanged = composer.G(navController)
    var onClose = composer.E()
    if (closeChanged || onClose === ze3.a_4.a()) {
      onClose = { closeEntryPicker(navController) }
      composer.t(onClose)
    }
    val onCloseCallback = onClose as () -> gpk
    val selectChanged = composer.G(navController)
    var onSelect = composer.E()
    if (selectChanged || onSelect === ze3.a_4.a()) {
      onSelect = nc8 { selected -> onEntrySelected(navController, selected as Long) }
      composer.t(onSelect)
    }
    EntryPickerScreenKt.EntryPickerScreen(onCloseCallback, onSelect as nc8, null, composer, 0, 4)
    if (qf3.j()) {
      qf3.l()
    }
    return gpk.a
  }

  public fun openBackupRestore(navController: NavHostController): gpk {
    NavController.B(navController, BackUpRestore, null, null, 6, null)
    return gpk.a
  }

  public fun editorParameters(backStackEntry: NavBackStackEntry): ParametersHolder {
    return parametersOf(backStackEntry.savedStateHandle)
  }

  public fun ageStepExit(transitionScope: ft): ExitTransition {
    return ageStepExitTransition(transitionScope)
  }

  public fun routeScreenContentLambda(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    return routeScreenContent(navController, animatedScope, backStackEntry, composer, changed)
  }

  /**
   * Motivation step content. It finds the live QuizOb entry like the intro and question screens
   * but resolves QuizObViewModel, a different class, so it gets a separate instance stored in that
   * same entry. Events from that view model are collected by CollectEvents and handled by
   * MotivationEventHandler, built with the view model, controller and a stored coroutine scope.
   */
  public fun motivationStepScreen(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    if (qf3.j()) {
      qf3.m(
        -523783016,
        changed,
        -1,
        "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:383)"
      )
    }
    // The quiz view model is shared through the parent QuizOb entry.
    val entryChanged = composer.V(backStackEntry)
    var quizEntryCache = composer.E()
    if (entryChanged || quizEntryCache === ze3.a_4.a()) {
      var result: Any?
      try {
        result = vte.b(navController.getBackStackEntry(QuizOb::class))
      } catch (e: Throwable) {
        result = vte.b(bue.a(e))
      }
      quizEntryCache = (if (vte.g(result)) null else result) as NavBackStackEntry?
      composer.t(quizEntryCache)
    }
    val quizEntry = quizEntryCache as NavBackStackEntry?
    if (quizEntry == null) {
      if (qf3.j()) {
        qf3.l()
      }
      return gpk.a
    }
    if (quizEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
      if (qf3.j()) {
        qf3.l()
      }
      return gpk.a
    }
    composer.W(-924953623)
    val extras: CreationExtras = defaultExtras(quizEntry)
    val scope: Scope = currentKoinScope(composer, 0)
    val resolved: ViewModel = resolveViewModel(
      QuizObViewModel::class,
      quizEntry.viewModelStore,
      null,
      extras,
      null,
      scope,
      null
    )
    composer.Q()
    val viewModel = resolved as QuizObViewModel
    var coroutineScopeCache = composer.E()
    val composerCompanion: ze3.a = ze3.a_4
    if (coroutineScopeCache === composerCompanion.a()) {
      coroutineScopeCache = in6.k(EmptyCoroutineContext, composer)
      composer.t(coroutineScopeCache)
    }
    val coroutineScope = coroutineScopeCache as CoroutineScope
    // The handler is rebuilt when any of its three captured values changes; or evaluates every
    // check.
    val handlerChanged = composer.G(viewModel) or composer.G(navController) or composer.G(coroutineScope)
    var eventHandler = composer.E()
    if (handlerChanged || eventHandler === composerCompanion.a()) {
      eventHandler = MotivationEventHandler(viewModel, navController, coroutineScope, null)
      composer.t(eventHandler)
    }
    EventEffectsKt.CollectEvents(viewModel, eventHandler as nc8, composer, 0, 0)
    if (qf3.j()) {
      qf3.l()
    }
    return gpk.a
  }
}
