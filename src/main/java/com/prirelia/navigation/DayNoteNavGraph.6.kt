package com.prirelia.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import com.prirelia.core.domain.repository.DayNoteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import unnamed.BarsController
import unnamed.EmotionalQuizContent
import unnamed.EntryReadContent
import unnamed.HomeScreenLayout
import unnamed.ImageModifier
import unnamed.ImagePreview
import unnamed.ItemSource
import unnamed.KoinHolder
import unnamed.NavController
import unnamed.NavHelper
import unnamed.NavRegistrar
import unnamed.ObConfigProvider
import unnamed.PasscodeMode
import unnamed.PasscodeScreen
import unnamed.PasscodeType
import unnamed.PremiumChecker
import unnamed.PremiumContent
import unnamed.PremiumState
import unnamed.QuizViewModel
import unnamed.StartupState

private fun NavController.navigateToPremium4() {
    NavHelper.navigate(this, PremiumNavigation(fromOb = false))
}

@Composable
private fun DayNoteScreenWithPasscode(
    modifier: Modifier,
    navigator: NavController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // The callbacks are remembered per navigator so the child screen receives the same lambda
    // instances across recompositions.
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
    NavHelper.navigate(this, PremiumNavigation(fromOb = false))
}

/**
 * This enter slide takes 500 ms. createEnterTransition uses 250 ms.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.createEnterTransitionLong() =
    slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Up,
        animationSpec = tween(500)
    )

/**
 * Pops back to the existing Home entry, and launchSingleTop keeps a second Home copy from being
 * stacked. Saved state is not restored, so Home starts fresh.
 */
private fun NavRegistrar.registerHomeRoute() {
    popUpTo(HomeNavigation::class) { setBarsVisibility() }
    launchSingleTop = true
    restoreState = false
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.createExitTransition() =
    slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Up,
        animationSpec = tween(250)
    )

private fun NavController.navigateToPremiumFromItem(source: ItemSource) {
    NavHelper.navigate(
        navigator = this,
        navigation = PremiumNavigation(fromOb = false, itemSource = source.id)
    )
}

private fun NavController.navigateToPasscode(
    mode: PasscodeMode,
    type: PasscodeType
) {
    NavHelper.navigate(
        navigator = this,
        navigation = Passcode(
            passcodeMode = mode.code,
            pop = false,
            type = type.name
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
 * Chooses the first screen. Welcome always wins until it is done. The passcode screen shows only
 * when it is enabled, a PIN or pattern is actually stored, and premium is not unlocked. Otherwise
 * the app opens on Home.
 */
private fun resolveStartDestination(
    startupState: StartupState
): Any {
    // A pin of -1 counts as "no PIN set". With passcode enabled, pin = -1 and a blank pattern,
    // there is nothing to verify, so Home is used.
    val usePasscode = startupState.isPasscodeEnabled &&
        (startupState.pin != -1 || !startupState.pattern.isBlank()) &&
        !PremiumState.unlocked.value
    return when {
        !startupState.isWelcomeDone -> Welcome
        usePasscode -> {
            val passcodeType = when {
                // A pattern with no PIN forces "PATTERN" whatever passcodeType says. If both are
                // set (pin = 1234 plus a pattern), the stored type decides.
                !startupState.pattern.isBlank() && startupState.pin == -1 -> {
                    "PATTERN"
                }

                else -> {
                    // Falls back to PIN when the stored type is not a known PasscodeType.
                    runCatching {
                        // valueOf only validates the name and throws IllegalArgumentException on
                        // an unknown one. The stored string itself is returned, so "PIN" is used
                        // only when validation fails.
                        val type = startupState.passcodeType
                        PasscodeType.valueOf(type)
                        type
                    }.getOrDefault("PIN")
                }
            }
            Passcode(
                passcodeMode = PasscodeMode.VERIFY.code,
                pop = false,
                type = passcodeType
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

private fun NavController.navigateToHome(result: Int?) {
    navigate(Home(result)) { navigateHomeResult() }
}

private fun NavController.navigateToIntruders() {
    NavHelper.navigate(this, Intruders)
}

private fun NavController.navigateToPremiumBanner() {
    NavHelper.navigate(this, PremiumNavigation(fromOb = false))
}

/**
 * Home is navigated to first, with the back stack cleared, so any paywall opens on top of Home and
 * closing it lands there. Premium users stop after this step.
 */
fun NavController.goHomeAndPaywall(scope: CoroutineScope) {
    println("PaywallDebug[goHomeAndPaywall] entered")

    navigate(HomeNavigation) { clearToHome() }
    println("PaywallDebug[goHomeAndPaywall] navigated to Home")

    val isPremium = KoinHolder.getKoin().get<PremiumChecker>().sync()
    println("PaywallDebug[goHomeAndPaywall] isUserPremium.sync() = $isPremium")
    if (isPremium) {
        println("PaywallDebug[goHomeAndPaywall] user is premium — skipping paywall")
        return
    }

    val repository = KoinHolder.getKoin().get<DayNoteRepository>()
    // Reads the current entry count once and stores it. This runs on the caller's scope without
    // being awaited, so the paywall navigation below does not wait for the save.
    scope.launch {
        val count = repository.observeEntryCount().first()
        repository.saveEntryCount(count)
    }

    val obConfig = KoinHolder.getKoin().get<ObConfigProvider>()
    val useFreeTrial = obConfig.obConfig.paywall.useFreeTrial
    println("PaywallDebug[goHomeAndPaywall] obConfig.paywall.useFreeTrial = $useFreeTrial")

    // The onboarding paywall config picks the free-trial screen or the regular premium screen.
    // Both are opened with fromOb = true.
    if (useFreeTrial) {
        println("PaywallDebug[goHomeAndPaywall] navigate StartFreeTrial(fromOb=true)")
        navigate(StartFreeTrial(fromOb = true)) { onNacFinished() }
    } else {
        println("PaywallDebug[goHomeAndPaywall] navigate PremiumNavigation(fromOb=true)")
        navigate(PremiumNavigation(fromOb = true)) { onNacConfirmed() }
    }
}

@Composable
private fun EmotionalQuizScreen(
    navigator: NavController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // The quiz view model is scoped to the EmotionalQuizOb entry so every quiz page shares one
    // instance. getBackStackEntry throws when that route is not on the stack, which is mapped to
    // null. The lookup is remembered per entry.
    val quizEntryStartDestination: NavBackStackEntry? =
        remember(backStackEntry) {
            runCatching {
                navigator.getBackStackEntry<EmotionalQuizOb>()
            }.getOrNull()
        }

    // Nothing is shown when the owning entry is missing or already destroyed, for example while it
    // is being popped, so no view model is requested from an owner that is gone.
    if (quizEntryStartDestination == null ||
        quizEntryStartDestination.lifecycle.currentState == Lifecycle.State.DESTROYED
    ) return

    val quizViewModel = koinViewModel<QuizViewModel>(viewModelStoreOwner = quizEntryStartDestination)
    val navigateToNextPage = remember(navigator) { { navigator.navigateToObWritingNeed() } }

    EmotionalQuizContent(
        quizViewModel = quizViewModel,
        navigateToNextPage = navigateToNextPage
    )
}

private fun NavRegistrar.registerThemeRoute() {
    popUpTo(Theme) { enableBackNavigation() }
}

private fun NavController.navigateToAchievement3() {
    NavHelper.navigate(this, Achievement())
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.createPopExitTransition() =
    slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.End,
        animationSpec = tween(500)
    )

private fun BarsController.setBarsVisibilityOnly() {
    setBarsVisibility(visible = true)
    enableBackHandler(value = false)
}

private fun NavController.navigateToObWritingNeed() {
    navigate(ObWritingNeed) { onObWritingResult() }
}

private fun BarsController.enableBackNavigation() {
    setBarsVisibility(visible = true)
}

@Composable
private fun EntryRouteContent(
    navigator: NavController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val navigateToItem = remember(navigator) { { index: Int -> navigator.navigateToEntryRead(index) } }
    EntryReadContent(navigateToItem = navigateToItem)
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.createPopEnterTransition() =
    slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(500)
    )

private fun NavController.navigateToHomeRoute() {
    navigate(HomeNavigation) { registerHomeRoute() }
}

private fun NavRegistrar.setRootEnabled() {
    launchSingleTop = true
}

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
    NavHelper.navigate(this, EntryRead(id = id))
}

@Composable
private fun ImagePreviewContent(
    imageModifier: ImageModifier,
    navigator: NavController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // A missing "imageUrl" becomes an empty string, so ImagePreview always gets a non-null URL.
    val imageUrl = backStackEntry.savedStateHandle.get<String>("imageUrl") ?: ""
    val onBack: () -> Unit = remember(navigator) { { navigator.popBackStack() } }
    ImagePreview(imageUrl, imageModifier, onBack = onBack)
}

private fun BarsController.setBarsVisibility() {
    setBarsVisibility(visible = true)
    enableBackHandler(value = false)
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.createExitTransitionFast() =
    slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Up,
        animationSpec = tween(250)
    )

private fun NavController.openEntry(id: Int) {
    NavHelper.navigate(this, EntryRead(id = id))
}
