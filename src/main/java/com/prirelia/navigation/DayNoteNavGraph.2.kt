package com.prirelia.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import unnamed.AccentColor
import unnamed.EditorRepository
import unnamed.EntriesScreen
import unnamed.KoinHelper
import unnamed.OnboardingActions
import unnamed.PendingOnboardingPaywall
import unnamed.PremiumScreen
import unnamed.PremiumTeaserScreen
import unnamed.PremiumViewModel
import unnamed.ProfileScreen
import unnamed.ThemePreviewScreen
import unnamed.ThemeShowcaseScreen

fun navigateToStartFreeTrial(navController: NavHostController, fromOnboarding: Boolean) {
    navController.navigate(StartFreeTrial(fromOnboarding))
}

@Composable
fun AnimatedContentScope.ThemeShowcaseContent(
    accent: AccentColor?,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // A null accent falls back to VIVID_HARMONY.
    ThemeShowcaseScreen(Modifier, accent ?: AccentColor.VIVID_HARMONY, { navController.popBackStack() })
}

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

fun openEditorOrGoBack(isIntentionalSave: Boolean, navController: NavHostController) {
    if (isIntentionalSave) {
        // Reads the editor state value at the moment of the click, not a value captured at
        // composition.
        navController.openEditor(KoinHelper.getKoin().get<EditorRepository>().state.value)
    } else {
        navController.popBackStack()
    }
}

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

fun onEditorBackClick(
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    isIntentionalSave: Boolean,
) {
    // Gating needs both a pending onboarding paywall and an intentional save; any other back press
    // just pops.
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
        // The flag is cleared before launching, so a second back press while the coroutine runs
        // pops normally instead of gating again.
        PendingOnboardingPaywall.isPending = false
        coroutineScope.launch {
            editorBackClick(navController, coroutineScope)
        }
    }
}

private fun editorBackClick(
    navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") coroutineScope: CoroutineScope,
) {
    navController.popBackStack()
}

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
        // getBackStackEntry throws when no PremiumNavigation entry is on the back stack;
        // runCatching turns that into null, and this screen then draws nothing. The lookup is kept
        // per backStackEntry, so it is redone only when that entry changes.
        runCatching { navController.getBackStackEntry<PremiumNavigation>() }.getOrNull()
    } ?: return
    // A destroyed entry is leaving the back stack, so no view model is resolved from its store.
    if (premiumEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    // Keyed to premiumEntry's viewModelStore, the same PremiumViewModel instance is returned on
    // every recomposition while that entry lives.
    val premiumViewModel = resolveViewModel(
        PremiumViewModel::class,
        premiumEntry.viewModelStore,
        null,
        defaultExtras(premiumEntry),
        null,
        currentKoinScope(),
        { parametersOf(premiumEntry.savedStateHandle) },
    )
    // A missing "fromOb" value counts as not coming from onboarding.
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
 * Both slide transitions take 300 ms, so the enter and exit animations stay matched.
 */
fun slideUpEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(300))

@Composable
fun AnimatedContentScope.EntriesContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    EntriesScreen(
        Modifier,
        { item -> onEntrySelected(navController, item) },
        { onEntriesAdd(navController) },
        { id -> onEntryOpen(navController, id) },
        { id -> onEntryEdit(navController, id) },
        { onEntriesClose(navController) },
    )
}

fun slideDownExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(300))
