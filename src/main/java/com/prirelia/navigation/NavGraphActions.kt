/*
 * Connects the navigation graph's destinations to their screens and holds the small actions those
 * screens call back into. A destination receives the NavHostController and its NavBackStackEntry,
 * reads typed route arguments with toRoute or state with savedStateHandle, and passes them on to
 * the screen content. registerHomeScreens adds the Home graph's routes to a NavGraphBuilder and
 * finishes with registerScreens for the rest. The actions navigate by typed route objects and pop
 * by route class. Navigating to a route the graph has not registered throws.
 */
package com.prirelia.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import unnamed.*
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// The destinations, registrars and navigation actions that the graph calls and that it does not hold.
// A destination hands its route to the content that the graph's compiled-form parts hold for it.

/** Welcome, behind the passcode lock when one is set (the onboarding may be gone through again over a diary). */
@Composable
fun AnimatedContentScope.WelcomeDestination(navController: NavHostController, screenFlow: llg, entry: NavBackStackEntry) {
    val store = koinInject<PasscodeStore>()
    val unlocked by PremiumState.unlocked.collectAsState()
    // The passcode screen shows only while PremiumState.unlocked is false and the store has a
    // passcode on. Because unlocked is collected, this recomposes into the onboarding as soon as
    // it turns true.
    if (!unlocked && store.isOn()) {
        // The trailing lambda is the recovery action, which opens the recovery question.
        PasscodeEntryScreen(koinViewModel(), Modifier, screenFlow, store.type(), {}, {}, {}) { navigateToRecoveryQuestion(navController) }
    } else {
        // With no lock due, the onboarding is shown straight away.
        onboardingScreen(navController, screenFlow, this, entry, ze3(currentComposer), 0)
    }
}

@Composable
fun AnimatedContentScope.SetPassCodeOnBoardingDestination(navController: NavHostController, entry: NavBackStackEntry) =
    onboardingEntryContentK(navController, this, entry, ze3(currentComposer), 0)

@Composable
fun AnimatedContentScope.PasscodeDestination(screenFlow: llg, navController: NavHostController, entry: NavBackStackEntry) =
    passcodeSetupScreen(screenFlow, navController, this, entry, ze3(currentComposer), 0)

@Composable
fun AnimatedContentScope.ClassicalOnBoardingDestination(navController: NavHostController, entry: NavBackStackEntry) =
    quizEntryScreen(navController, this, entry, ze3(currentComposer), 0)

@Composable
fun AnimatedContentScope.ObCongratsDestination(navController: NavHostController, entry: NavBackStackEntry) =
    congratsScreen(navController, this, entry, ze3(currentComposer), 0)

@Composable
fun AnimatedContentScope.ATTPermissionDestination(navController: NavHostController, entry: NavBackStackEntry) =
    DayNoteNavGraphKt.entryPromptContent(navController, this, entry, ze3(currentComposer), 0)

@Composable
fun AnimatedContentScope.ImageDestination(mediaArgs: VideoPlayerState, navController: NavHostController, entry: NavBackStackEntry) =
    ImagePreviewContent(mediaArgs, navController, this, entry)

@Composable
fun AnimatedContentScope.VideoDestination(mediaArgs: VideoPlayerState, navController: NavHostController, entry: NavBackStackEntry) =
    videoPlayerContent(mediaArgs, navController, entry)

@Composable
fun AnimatedContentScope.SettingsDestination(navController: NavHostController, entry: NavBackStackEntry) = SettingsWithTemplates(navController) {
    moreMenuScreen(navController, this, entry, ze3(currentComposer), 0)
}

@Composable
fun AnimatedContentScope.HelpCenterDestination(navController: NavHostController, entry: NavBackStackEntry) =
    DayNoteNavGraphKt.settingsMenuContent(navController, this, entry, ze3(currentComposer), 0)

@Composable
fun AnimatedContentScope.HelpReportDestination(navController: NavHostController, entry: NavBackStackEntry) =
    helpReportContentK(navController, this, entry, ze3(currentComposer), 0)

@Composable
fun AnimatedContentScope.EditorDefaultsDestination(navController: NavHostController, entry: NavBackStackEntry) =
    buildSettingsGroupKt(navController, this, entry, ze3(currentComposer), 0)

@Composable
fun AnimatedContentScope.DefaultFontsDestination(navController: NavHostController, entry: NavBackStackEntry) =
    backOnlyScreen(navController, this, entry, ze3(currentComposer), 0)

@Composable
fun AnimatedContentScope.DefaultBackgroundsDestination(startScreen: AppTheme?, navController: NavHostController, entry: NavBackStackEntry) =
    selectionListScreen(startScreen ?: AppTheme.VIVID_HARMONY, navController, this, entry, ze3(currentComposer), 0)

@Composable
fun AnimatedContentScope.DefaultMoodSetDestination(navController: NavHostController, entry: NavBackStackEntry) =
    premiumSheetContentK(navController, this, entry, ze3(currentComposer), 0)

/**
 * Both screens get their view model from Koin, scoped to the back stack entry being shown.
 */
@Composable
fun ReminderDestination(entry: NavBackStackEntry) = ReminderScreen(koinViewModel())

@Composable
fun TagManagementDestination(entry: NavBackStackEntry) = TagsScreen(koinViewModel())

@Composable
fun BuildUpDiaryDestination(navController: NavHostController, entry: NavBackStackEntry) {
    // The scope is remembered with this composition, so work that onBuildUpCompleted launches in
    // it is cancelled once the destination leaves composition.
    val scope = rememberCoroutineScope()
    RouteScreen("Build up your diary", "Continue" to { onBuildUpCompleted(navController, scope) })
}

@Composable
fun StartFreeTrialDestination(navController: NavHostController, entry: NavBackStackEntry) {
    // fromOb comes from the typed route and is handed on both ways: into the paywall route, and to
    // onPremiumBack, which chooses between going Home and popping.
    val fromOb = entry.toRoute<StartFreeTrial>().fromOb
    StartFreeTrialScreen(
        onStart = { navController.navigate(PremiumNavigation(fromOb)) },
        onNotNow = { onPremiumBack(fromOb, navController) },
    )
}

/** A route's screen in its plainest form: its title and one button for each action it takes. */
@Composable
fun RouteScreen(title: String, vararg actions: Pair<String, () -> Unit>) = ScreenColumn(title) {
    actions.forEach { (label, action) -> ActionButton(label, action) }
}

/** Home's tabs, as its tab row names them. */
enum class HomeTab(val label: String) { HOME("Home"), ENTRIES("Entries"), CALENDAR("Calendar"), RECAPS("Recaps"), PROFILE("Profile"), MORE("More") }

/** The Home entry's saved state key of the selected tab. */
const val HOME_TAB = "homeTab"

/**
 * Home: the selected tab over the tab row. Each tab is the graph's own content for it; the Home tab shows
 * MainTabsContent (mainTabsContentK, Home's badge and its six actions) over HomeScreenContent, and More is
 * the Settings route's content. The tab is kept in the Home entry's saved state.
 */
@Composable
fun AnimatedContentScope.HomeDestination(startScreen: AppTheme?, navController: NavHostController, entry: NavBackStackEntry) {
    // The tab lives in the Home entry's SavedStateHandle and starts at HOME, so it survives
    // recreation. Other code, such as onEntriesClose, can switch it by writing HOME_TAB.
    val tab by entry.savedStateHandle.getStateFlow(HOME_TAB, HomeTab.HOME).collectAsState()
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the content all the height the tab row leaves.
        Box(Modifier.weight(1f)) {
            when (tab) {
                HomeTab.HOME -> Column {
                    // Home splits its space 2:1 between mainTabsContentK and the home screen
                    // content, so 600 dp of room gives 400 and 200.
                    Box(Modifier.weight(2f)) {
                        // Badge taps inside mainTabsContentK reach LocalBadgeOpener, which opens
                        // Achievement with the badge's id.
                        CompositionLocalProvider(LocalBadgeOpener provides { id -> navController.navigate(Achievement(id)) }) {
                            mainTabsContentK(navController, this@HomeDestination, entry, ze3(currentComposer), 0)
                        }
                    }
                    Box(Modifier.weight(1f)) { homeScreenContentRef(navController, this@HomeDestination, entry, ze3(currentComposer), 0) }
                }
                HomeTab.ENTRIES -> EntriesContent(navController, entry)
                HomeTab.CALENDAR -> calendarContent(navController, entry)
                HomeTab.RECAPS -> RecapHubDestination(startScreen, navController)
                HomeTab.PROFILE -> ProfileContent(navController, koinInject(), entry)
                HomeTab.MORE -> SettingsDestination(navController, entry)
            }
        }
        // The enum ordinal lines up with the tab index because the tabs are drawn from
        // HomeTab.entries in declaration order.
        ScrollableTabRow(selectedTabIndex = tab.ordinal) {
            HomeTab.entries.forEach { item ->
                Tab(selected = item == tab, onClick = { entry.savedStateHandle[HOME_TAB] = item }, text = { Text(item.label) })
            }
        }
    }
}

/** The routes of the Home graph: Home's tabs and every screen the app opens from them. */
fun registerHomeScreens(
    startScreen: AppTheme?,
    navController: NavHostController,
    enterTransition: MutableState<Any?>,
    popEnterTransition: MutableState<Any?>,
    popExitTransition: MutableState<Any?>,
    exitTransition: MutableState<Any?>,
    screenFlow: llg,
    enterFade: fsb,
    exitFade: fsb,
    premiumEnabled: Boolean,
    builder: NavGraphBuilder,
) = with(builder) {
    // Each composable<T> registers a route by its type, and toRoute<T> in a destination reads the
    // same type back.
    composable<Home> { entry -> HomeDestination(startScreen, navController, entry) }
    composable<GuidedWriting> { entry -> promptPickerContent(navController, this, entry, ze3(currentComposer), 0) }
    // The security settings, with the lock's own controls (PasscodeScreen) and the analytics consent under them.
    composable<PrivacyPrefs> { entry ->
        PrivacyPrefsDestination {
            // The security destination takes whatever height the passcode controls below leave.
            Box(Modifier.weight(1f)) { SecurityDestination(navController) }
            passcodeScreenEntry(screenFlow, navController, this@composable, entry, ze3(currentComposer), 0)
        }
    }
    composable<SetRecoveryQuestion> { RecoveryQuestionDestination(navController) }
    composable<Theme> { entry -> ThemeShowcaseContent(startScreen, navController, entry) }
    composable<EntryRead> { entry ->
        val openMedia = { isVideo: Boolean, path: String -> openMediaViewer(navController, isVideo, path) }
        CompositionLocalProvider(LocalMediaOpener provides openMedia) { EntryRouteContent(navController, this, entry) }
    }
    composable<GuidedWritingSession> { entry -> GuidedWritingSessionDestination(navController, entry) }
    composable<Intruders> { IntrudersScreen() }
    composable<BackUpRestore> { BackupScreen(koinViewModel()) }
    composable<Quotes> { QuotesDestination(navController) }
    composable<Achievement> {
        // The view model is scoped to this back stack entry, so it is cleared when the route is
        // popped.
        val viewModel = koinViewModel<AchievementViewModel>()
        val earned by viewModel.earned.collectAsState()
        // The close callback pops just this route.
        AchievementsScreen(earned, viewModel.badgeId) { navController.popBackStack() }
    }
    // Both recap routes share one destination, and RecapViewModel's month tells them apart.
    composable<YearRecap> { RecapDestination(navController) }
    composable<MonthRecap> { RecapDestination(navController) }
    composable<UserTemplateEditor> { entry -> UserTemplateEditorDestination(navController, entry) }
    composable<UserTemplatePreview> { entry -> UserTemplatePreviewDestination(navController, entry) }
    registerScreens(navController, startScreen, this)
}

/** A year's recap (YearRecap) or a month's (MonthRecap), from the stored entries. */
@Composable
fun RecapDestination(navController: NavHostController) {
    val viewModel = koinViewModel<RecapViewModel>()
    val recap by viewModel.recap.collectAsState()
    // A null month, as for YearRecap, drops the month name from the title.
    val title = viewModel.month?.let { "Recap of ${monthName(it)} ${viewModel.year}" } ?: "Recap of ${viewModel.year}"
    // Tapping an entry opens its read screen, and back pops the recap.
    RecapScreen(title, recap, { id -> navController.navigate(EntryRead(id)) }, { navController.popBackStack() })
}

/** A guided writing session of the route's type: its prompts, each opening the editor on it as the prompt picker does. */
@Composable
fun GuidedWritingSessionDestination(navController: NavHostController, entry: NavBackStackEntry) {
    // first throws NoSuchElementException when no GuidedWritingType has the route's key, so the
    // route's type must be one of those keys.
    val type = GuidedWritingType.entries.first { it.key == entry.toRoute<GuidedWritingSession>().type }
    PromptPickerScreen(
        title = "${type.readableName} guided writing",
        onSelect = { index -> navigateEditorOrGuidedK(navController, index) },
        onPremium = { navigateToPremium2K(navController) },
        onBack = { navController.popBackStack() },
    )
}

/**
 * The first entry after onboarding: a guided one opens the prompt picker; a blank one the entry prompt
 * (ATTPermissionScreen), whose button opens the editor on AppSession.editorTarget, a new entry.
 */
fun openFirstEntryEditor(navController: NavHostController, mode: FirstEntryMode) {
    // Any mode other than GUIDED takes the entry prompt path.
    if (mode == FirstEntryMode.GUIDED) startGuidedWriting(navController) else navigateAttPermissionK(navController)
}

fun onSecurityOptionSelected(navController: NavHostController, type: PasscodeType) =
    navController.navigate(Passcode(PasscodeMode.SET_PASS.code, false, type.name))

/** A purchase or restore that succeeded leaves the paywall; a failed one keeps it open. */
fun onPremiumResult(navController: NavHostController, success: Boolean) {
    // inclusive pops the paywall together with everything above it; a failure leaves the back
    // stack untouched.
    if (success) navController.popBackStack(PremiumNavigation::class, inclusive = true)
}

/** Back from the paywall: in onboarding it goes on Home, elsewhere it returns. */
fun onPremiumBack(isOnboarding: Boolean, navController: NavHostController) {
    // In onboarding, Home is navigated to with homeNavOptions; elsewhere only the top route is
    // popped.
    if (isOnboarding) navController.navigate(HomeNavigation) { homeNavOptions(this) } else navController.popBackStack()
}

/**
 * A skip is handled the same way as leaving the onboarding paywall.
 */
fun onPremiumSkip(navController: NavHostController) = onPremiumBack(true, navController)

fun onPremiumPurchaseResult(navController: NavHostController, result: PurchaseResult) =
    onPremiumResult(navController, result == PurchaseResult.SUBSCRIPTION || result == PurchaseResult.PREMIUM)

fun onPremiumRestoreResult(navController: NavHostController, result: SubscriptionStatus) =
    onPremiumResult(navController, result == SubscriptionStatus.SUBSCRIPTION)

/** The post-first-entry step is due once the first entry exists, after the welcome, and only once. */
fun shouldShowPostFirstEntryStep(entryCount: Int, welcomeDone: Boolean, stepShown: Boolean) =
    entryCount > 0 && welcomeDone && !stepShown

/**
 * Like openCalendarEntry and openPreviewEntry, this opens the read screen for the given entry id.
 */
fun onEntryOpen(navController: NavHostController, id: Int) = navController.navigate(EntryRead(id))

/** The entries tab closes to the Home tab. */
fun onEntriesClose(navController: NavHostController) {
    // getBackStackEntry throws IllegalArgumentException when no Home entry is on the stack.
    // Writing the key changes the tab that HomeDestination collects.
    navController.getBackStackEntry<Home>().savedStateHandle[HOME_TAB] = HomeTab.HOME
}

/**
 * Only the entry id goes into the route.
 */
fun NavHostController.openEditor(target: EditorTarget) = navigate(EditorNav(target.entryId))

fun NavController.navigateYearRecap(year: Int) = navigate(YearRecap(year))

fun NavController.navigateToFirstRun() = navigate(BuildUpDiary)

/**
 * Pops the Home graph itself too, so the route being navigated to takes its place on the stack.
 */
fun NavOptionsBuilder.navigateHomeResult() = popUpTo(HomeNavigation::class) { inclusive = true }

fun NavOptionsBuilder.clearToHome() = popUpTo(HomeNavigation::class) { inclusive = true }

/**
 * Keeps the Home graph and pops only what lies above it.
 */
fun NavOptionsBuilder.onNacFinished() = popUpTo(HomeNavigation::class) { inclusive = false }

fun NavOptionsBuilder.onNacConfirmed() = popUpTo(HomeNavigation::class) { inclusive = false }

/**
 * Returns to the EmotionalQuizOb route and keeps it on the stack.
 */
fun NavOptionsBuilder.onObWritingResult() = popUpTo(EmotionalQuizOb::class) { inclusive = false }

fun onEmotionalQuizFinished(viewModel: EmotionalQuizViewModel, scope: CoroutineScope, navController: NavHostController) {
    armFirstEntryCongrats(scope)
    navController.goHomeAndPaywall(scope)
}

/**
 * Takes the same way out as onEmotionalQuizFinished, but without calling armFirstEntryCongrats.
 */
fun continueFromQuizResult(navController: NavHostController, scope: CoroutineScope) = navController.goHomeAndPaywall(scope)

fun openCalendarEntry(navController: NavHostController, entryId: Int) = navController.navigate(EntryRead(entryId))

fun openPreviewEntry(navController: NavHostController, entryId: Int) = navController.navigate(EntryRead(entryId))

/** The editor's search button, handed the entry's id: the entry opens in the editor's preview. */
fun openEntryAttachment(navController: NavHostController, entryId: Any?) = openEntryPreview(navController)

fun closeWriting(navController: NavHostController) = navController.popBackStack()

/** A saved entry: the onboarding's first one gets its congratulations when they are awaited, else the editor closes. */
fun onEntrySaved(navController: NavHostController, scope: CoroutineScope, isIntentionalSave: Boolean) {
    // A pending id from NewBadge.take() is stored under badgeId in the topmost Home entry's saved
    // state; with no Home entry on the stack, nothing is written.
    NewBadge.take()?.let { id ->
        navController.currentBackStack.value.lastOrNull { it.destination.hasRoute<Home>() }?.savedStateHandle?.set("badgeId", id)
    }
    // The congratulations need both an intentional save and the awaiting flag, and every other
    // save goes to onEditorBackClick with the same flag.
    if (isIntentionalSave && OnboardingFlowState.awaitingFirstEntryCongrats.value) {
        // ObCongrats is pushed on top of the editor rather than replacing it.
        navController.navigate(ObCongrats)
    } else {
        onEditorBackClick(navController, scope, isIntentionalSave)
    }
}

/** Records audio for the entry the editor has open. */
fun openAudioRecording(navController: NavHostController) = navigateToAudioRecord(
    navController, navController.getBackStackEntry<EditorNav>().savedStateHandle.get<Int>("entryId") ?: -1,
)

fun openMoodSelection(navController: NavHostController) = openDefaultMoodSet(navController)

/** Loads the entry the editor was opened for, or starts a new one. */
suspend fun loadEditorEntry(entryId: Int?, handle: SavedStateHandle, viewModel: EntryWritingViewModel) =
    viewModel.load(entryId, handle.get<String>("action") ?: EntryAction.NONE.action)

/**
 * Slides the entering screen up over the given number of milliseconds with tween's default easing;
 * slideDown moves the leaving screen down the same way.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideUp(duration: Int) =
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(duration))

fun AnimatedContentTransitionScope<NavBackStackEntry>.slideDown(duration: Int) =
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(duration))

/**
 * Welcome leaves sideways over 500 ms, while the onboarding screens below slide vertically.
 */
fun welcomeExitTransition(transition: ft) = transition.scope.slideOutOfContainer(
    AnimatedContentTransitionScope.SlideDirection.Left, tween(500),
)

/**
 * The onboarding slides below all run 500 ms, and the preview ones run 300 ms.
 */
fun setPassCodeEnterTransition(transition: ft) = transition.scope.slideUp(500)

fun setPassCodeExitTransition(transition: ft) = transition.scope.slideDown(500)

fun classicalOnBoardingEnterTransition(transition: ft) = transition.scope.slideUp(500)

fun classicalOnBoardingExitTransition(transition: ft) = transition.scope.slideDown(500)

fun buildUpDiaryEnterTransition(transition: ft) = transition.scope.slideUp(500)

fun obCongratsEnterTransition(transition: ft) = transition.scope.slideUp(500)

fun obCongratsExitTransition(transition: ft) = transition.scope.slideDown(500)

fun previewEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = scope.slideUp(300)

fun previewExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = scope.slideDown(300)

/**
 * Pop enter and pop exit reuse the same up and down slides as enter and exit.
 */
fun previewPopEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = scope.slideUp(300)

fun previewPopExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = scope.slideDown(300)

@Composable
fun AnimatedContentScope.drawingContent(navController: NavHostController, entry: NavBackStackEntry) =
    scrollableDetailScreen(navController, this, entry, ze3(currentComposer), 0)

/**
 * The call is qualified with DayNoteNavGraphKt so that it does not resolve to this same-named
 * function.
 */
@Composable
fun audioRecordContent(navController: NavHostController, graphBuilder: NavGraphBuilder, entry: NavBackStackEntry) =
    DayNoteNavGraphKt.audioRecordContent(navController, graphBuilder, entry, ze3(currentComposer), 0)

// What these moments reported is analytics whose events the source does not keep: the paywall's
// opening is reported by its view model (SubscriptionViewModel.initSubscriptionSync); these report nothing.
suspend fun firstEntryCongratsTask() = Unit

suspend fun premiumShownTask() = Unit

suspend fun onboardingPremiumTask() = Unit
