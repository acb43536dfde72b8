package com.prirelia.navigation

import androidx.lifecycle.Lifecycle

import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import unnamed.aca
import unnamed.ap6
import unnamed.bmf
import unnamed.bsc
import unnamed.c7d
import unnamed.d9c
import unnamed.dt
import unnamed.f9c
import unnamed.fd8
import unnamed.ft
import unnamed.fv3
import unnamed.g0d
import unnamed.g9c
import unnamed.gpk
import unnamed.h6e
import unnamed.h7d
import unnamed.hq6
import unnamed.i1b
import unnamed.in6
import unnamed.l2b
import unnamed.llg
import unnamed.m9c
import unnamed.mke
import unnamed.mnd
import unnamed.n7c
import unnamed.nac
import unnamed.nc8
import unnamed.nm6
import unnamed.p68
import unnamed.p97
import unnamed.q6c
import unnamed.qf3
import unnamed.qs6
import unnamed.qwj
import unnamed.r5d
import unnamed.rc2
import unnamed.rpc
import unnamed.v6c
import unnamed.web
import unnamed.ywj
import unnamed.ze3
import unnamed.zl2
import unnamed.zw

/**
 * Returns null only when no view model store owner is found, after reporting it through bmf.a;
 * every other path returns gpk.a.
 */
fun passcodeSetupScreen(
    modifier: llg,
    navigator: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int
): gpk? {
    if (qf3.j()) {
        qf3.m(
            -1970676756, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:222)"
        )
    }
    var cachedFlow = composer.E()
    if (cachedFlow === ze3.a_4.a()) {
        cachedFlow = in6.k(hq6.a, composer)
        composer.t(cachedFlow)
    }
    val flow = cachedFlow as fv3
    val passcodeArg = v6c.a(backStackEntry, mke.b(Passcode::class.java)) as Passcode
    // An unknown lock type falls back to PIN
    val passcodeType = try {
        // valueOf matches the exact constant name, including case, so a differently cased or empty
        // lockType also ends up as PIN.
        l2b.valueOf(passcodeArg.lockType)
    } catch (e: Throwable) {
        l2b.PIN
    }
    // The key -924953623 is also used in emotionalQuizObScreen. Keep this call and the
    // composer.Q() after resolveViewModel together if the resolution moves.
    composer.W(-924953623)
    val storeOwner = i1b.a.b(composer, i1b.c)
    if (storeOwner != null) {
        // Resolves the screen's view model from the current ViewModelStoreOwner through Koin
        val extras = defaultExtras(storeOwner)
        val koinScope = currentKoinScope(composer, 0)
        val resolved = resolveViewModel(
            mke.b(h7d::class.java), storeOwner.viewModelStore, null, extras, null,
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
        // This callback captures both navigator and flow, so a change in either rebuilds it. `or`
        // evaluates both G calls on every pass, unlike `||`.
        val onPasscodeSetChanged = composer.G(navigator) or composer.G(flow)
        var onPasscodeSetCache = composer.E()
        if (onPasscodeSetChanged || onPasscodeSetCache === ze3.a_4.a()) {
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
        // The trailing 0 and 2 follow the same pattern as the other screen calls in this file;
        // change them only together with c7d.J's parameters.
        c7d.J(
            viewModel, null, modifier, passcodeType, onBack, onPasscodeSet, goHome,
            onForgetPasswordCache as () -> gpk, composer, 0, 2
        )
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    // This is the only null return. It is reached only when i1b yields no owner, and nothing is
    // rendered.
    bmf.a("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    return null
}

fun editorScreenEntry(
    navigator: m9c,
    builder: f9c,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int
): gpk {
    return editorScreen(navigator, builder, backStackEntry, composer, changed)
}

fun openHomeOrPremiumEntry(
    navigator: m9c,
    requestPremium: Boolean,
): gpk {
    return openHomeOrPremium(navigator, requestPremium)
}

fun navigateToMotivation(
    navigator: m9c,
): gpk {
    navigator.B(Motivation)
    return gpk.a
}

/**
 * Same body as applySingleTopOptions and applyLaunchSingleTop; changing one leaves the others as
 * they are.
 */
fun enableSecureMode(
    registry: nac,
): gpk {
    registry.f(true)
    return gpk.a
}

fun navigateToPremium3(
    navigator: m9c,
): gpk {
    navigator.B(PremiumNavigation(false))
    return gpk.a
}

fun goBack2(
    navigator: m9c,
): gpk {
    navigator.C()
    return gpk.a
}

/**
 * Same body as goBack2 and navigateUpFromList; the separate functions let each screen's back
 * action change on its own.
 */
fun goBackFromPasscode(
    navigator: m9c,
): gpk {
    navigator.C()
    return gpk.a
}

fun passcodeScreenEntry(
    modifier: llg,
    navigator: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int
): gpk {
    return DayNoteScreenWithPasscode(modifier, navigator, animatedScope, backStackEntry, composer, changed)
}

fun initEmotionalDefaults(
    config: n7c,
    registry: nac,
): gpk {
    // Both flags are set before registry.c is called with the start destination built from
    // config.s().
    registry.f(true)
    registry.k(true)

    registry.c(
        d9c.i
            .c(config.s())
            .j()
    ) { startDestinationPopUpOptions(it) }
    return gpk.a
}

fun paywallRegistrationEntry(
    navigator: m9c,
    builder: f9c,
): gpk {
    return registerPaywallDestinations(navigator, builder)
}

fun enterFadeTransition(
    transitionScope: ft,
): qs6 {
    // Same call as slideInSlowTransition, with 500. The fast slide variants pass 250, half of
    // that.
    return transitionScope.a(ft.a.a_4.c(), zw.l(500))
}

fun navigatePrivacyPrefs(
    navigator: m9c,
): gpk {
    navigator.B(PrivacyPrefs)
    return gpk.a
}

fun navigateBackUpRestore(
    navigator: m9c,
): gpk {
    navigator.B(BackUpRestore)
    return gpk.a
}

fun buildSettingsGroupKt(
    navigator: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int
): gpk {
    // Each key and label here identifies this lambda. The matching qf3.l() runs on the single
    // return path below.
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

fun startOnBoarding(
    navigator: m9c,
    flow: fv3,
): gpk {
    // The onboarding flavour comes from the configuration registered in Koin
    if (aca.a.getKoin().scopeRegistry.rootScope.get<rpc>(mke.b(rpc::class.java), null, null).d().g()
        == bsc.EMOTIONAL
    ) {
        startEmotionalOnboarding(navigator, flow)
    } else {
        navigator.B(ClassicalOnBoarding)
    }
    return gpk.a
}

fun writingNeedEnterTransitionEntry(
    transitionScope: ft,
): qs6 {
    return writingNeedEnterTransition(transitionScope)
}

fun onboardingGraphEntry(
    navigator: m9c,
    builder: f9c,
): gpk {
    return registerOnboardingDestinations(navigator, builder)
}

fun applyNavOptionsEntry(
    registry: nac,
): gpk {
    return applyNavOptions(registry)
}

fun onPasscodeResultEntry(
    navigator: m9c,
    mode: r5d,
    type: l2b,
): gpk {
    return onPasscodeResult(navigator, mode, type)
}

fun registerOnboardingDestinations(
    navigator: m9c,
    builder: f9c,
): gpk {
    // Each destination passes its enter/exit pair twice to g9c.a, so both transition slots get the
    // same animations.
    val emotionEnter = nc8<ft, qs6> { obEmotionEnterTransition(it) }
    val emotionExit = nc8<ft, p97> { obEmotionExitTransition(it) }
    // The key 1415994070 matches the one emotionalQuizObScreen passes to qf3.m. Keep the two equal
    // if either changes.
    val emotionContent = zl2.b(
        1415994070, true,
        fd8<dt, q6c, ze3, Int, gpk> { scope, entry, composer, changed ->
            obEmotionContent(navigator, scope, entry, composer, changed)
        }
    )
    // Each destination gets its own fresh map and list; sharing one instance would tie the three
    // registrations together.
    val emotionMap = web.h()
    val emotionList = rc2.p()
    g9c.a(
        builder, mke.b(ObEmotion::class.java), emotionMap, emotionList, emotionEnter, emotionExit,
        emotionEnter, emotionExit, null, emotionContent
    )
    val intentEnter = nc8<ft, qs6> { obIntentEnterTransition(it) }
    val intentExit = nc8<ft, p97> { obIntentExitTransition(it) }
    val intentContent = zl2.b(
        -363859699, true,
        fd8<dt, q6c, ze3, Int, gpk> { scope, entry, composer, changed ->
            obIntentContent(navigator, scope, entry, composer, changed)
        }
    )
    val intentMap = web.h()
    val intentList = rc2.p()
    g9c.a(
        builder, mke.b(ObIntent::class.java), intentMap, intentList, intentEnter, intentExit,
        intentEnter, intentExit, null, intentContent
    )
    // Unlike the other two destinations, the enter transition here goes through
    // writingNeedEnterTransitionEntry.
    val writingNeedEnter = nc8<ft, qs6> { writingNeedEnterTransitionEntry(it) }
    val writingNeedExit = nc8<ft, p97> { obWritingNeedExitTransition(it) }
    val writingNeedContent = zl2.b(
        -345432946, true,
        fd8<dt, q6c, ze3, Int, gpk> { scope, entry, composer, changed ->
            obWritingNeedContent(navigator, scope, entry, composer, changed)
        }
    )
    val writingNeedMap = web.h()
    val writingNeedList = rc2.p()
    g9c.a(
        builder, mke.b(ObWritingNeed::class.java), writingNeedMap, writingNeedList, writingNeedEnter,
        writingNeedExit, writingNeedEnter, writingNeedExit, null, writingNeedContent
    )
    return gpk.a
}

fun navigateToSetPasscode(
    navigator: m9c,
): gpk {
    // Opens Passcode in SET_PASS mode. lockType is later read back by name through l2b.valueOf,
    // with PIN as the fallback.
    navigator.B(Passcode(r5d.SET_PASS.h(), false))
    return gpk.a
}

fun navigatePrivacyPrefsFromSettings(
    navigator: m9c,
): gpk {
    navigator.B(PrivacyPrefs)
    return gpk.a
}

/**
 * Same destination as navigateToPremium3, PremiumNavigation(false).
 */
fun navigateToPremiumFromDefaults(
    navigator: m9c,
): gpk {
    navigator.B(PremiumNavigation(false))
    return gpk.a
}

fun navigateHome(
    navigator: m9c,
): gpk {
    navigator.B(Home())
    return gpk.a
}

fun handlePairSelectionEntry(
    navigator: m9c,
    first: Int,
    second: Int,
): gpk {
    return handlePairSelection(navigator, first, second)
}

fun slideOutExitTransitionEntry(
    transitionScope: ft,
): p97 {
    return slideOutExitTransition(transitionScope)
}

fun applyNavFlagsEntry(
    registry: nac,
): gpk {
    return applyNavFlags(registry)
}

fun destinationContentEntry(
    navigator: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int
): gpk {
    return destinationContent(navigator, animatedScope, backStackEntry, composer, changed)
}

fun slideInFastTransition(
    transitionScope: ft,
): qs6 {
    // Same duration, 250, as slideOutFastTransition, so the fast enter and exit take equally long.
    return transitionScope.a(ft.a.a_4.c(), zw.l(250))
}

fun navigateToAchievement(
    navigator: m9c,
): gpk {
    navigator.B(Achievement())
    return gpk.a
}

fun navigateToTheme(
    navigator: m9c,
): gpk {
    navigator.B(Theme)
    return gpk.a
}

fun navigateToDefaultFonts(
    navigator: m9c,
): gpk {
    navigator.B(DefaultFonts)
    return gpk.a
}

fun navigateToRecoveryQuestion(
    navigator: m9c,
): gpk {
    // Uses z with nav options instead of B, so the recovery question screen applies
    // recoveryQuestionNavOptions.
    navigator.z(SetRecoveryQuestion) { recoveryQuestionNavOptions(it) }
    return gpk.a
}

fun handleTextSelectionEntry(
    navigator: m9c,
    text: String,
): gpk {
    return handleTextSelection(navigator, text)
}

fun routeContentEntry(
    navigator: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int
): gpk {
    return routeContent(navigator, animatedScope, backStackEntry, composer, changed)
}

fun handleIndexSelectionEntry(
    navigator: m9c,
    index: Int,
): gpk {
    return handleIndexSelection(navigator, index)
}

fun slideOutFastTransition(
    transitionScope: ft,
): p97 {
    return transitionScope.d(ft.a.a_4.c(), zw.l(250))
}

fun navigateToYearRecap(
    navigator: m9c,
    year: Int,
): gpk {
    navigator.B(YearRecap(year))
    return gpk.a
}

fun navigateToDefaultMoodSet(
    navigator: m9c,
): gpk {
    navigator.B(DefaultMoodSet)
    return gpk.a
}

fun navigateToDefaultBackgrounds(
    navigator: m9c,
): gpk {
    navigator.B(DefaultBackgrounds)
    return gpk.a
}

fun registerPasscodeType(
    registry: nac,
): gpk {
    // Options are registered for the Passcode class as a whole, so they apply whatever lockType or
    // mode the instance carries.
    registry.d(mke.b(Passcode::class.java)) { passcodePopUpOptions(it) }
    return gpk.a
}

fun itemScreenContentEntry(
    selection: ywj,
    enabled: Boolean,
    navigator: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int
): gpk {
    return itemScreenContent(selection, enabled, navigator, animatedScope, backStackEntry, composer, changed)
}

fun modifierScreenContentEntry(
    navigator: m9c,
    modifier: llg,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int
): gpk {
    return modifierScreenContent(navigator, modifier, animatedScope, backStackEntry, composer, changed)
}

fun emotionalQuizObScreen(
    navigator: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int
): gpk {
    // Each of the three returns below calls qf3.l() when qf3.j() holds. A new early return needs
    // the same call.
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
        // Any Throwable from the lookup, not only a missing destination, is turned into null and
        // cached until backStackEntry changes.
        cachedEntry = try {
            navigator.m(mke.b(EmotionalQuizOb::class.java))
        } catch (e: Throwable) {
            null
        }
        composer.t(cachedEntry)
    }
    val quizEntry = cachedEntry as q6c?
    if (quizEntry == null) {
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    // A quiz entry whose lifecycle is DESTROYED renders nothing, so no view model is resolved from
    // its store.
    if (quizEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    composer.W(-924953623)
    // The view model is resolved against the quiz entry's store rather than this screen's own
    // backStackEntry, so its lifetime follows the EmotionalQuizOb entry.
    val extras = defaultExtras(quizEntry)
    val koinScope = currentKoinScope(composer, 0)
    val resolved = resolveViewModel(
        mke.b(h6e::class.java), quizEntry.viewModelStore, null, extras, null, koinScope,
        null
    )
    composer.Q()
    val viewModel = resolved as h6e
    // This callback captures only navigator, so it is rebuilt only when navigator changes or the
    // slot is still empty.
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

fun selectionListScreen(
    selection: ywj,
    navigator: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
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
        // The item and number callbacks take arguments, so they are stored as nc8 and not as () ->
        // gpk. The casts below must use the same types.
        onItemSelectCache = nc8<ywj, gpk> { handleItemSelectionEntry(navigator, it) }
        composer.t(onItemSelectCache)
    }
    val onItemSelect = onItemSelectCache as nc8<ywj, gpk>
    val onNumberSelectChanged = composer.G(navigator)
    var onNumberSelectCache = composer.E()
    if (onNumberSelectChanged || onNumberSelectCache === ze3.a_4.a()) {
        onNumberSelectCache = nc8<Int, gpk> { handleNumberSelection(navigator, it) }
        composer.t(onNumberSelectCache)
    }
    qwj.J0(
        null, selection, false, onBack, onAction, onItemSelect, onNumberSelectCache as nc8<Int, gpk>,
        composer, 0, 5
    )
    if (qf3.j()) {
        qf3.l()
    }
    return gpk.a
}

fun navigateToEditor(
    navigator: m9c,
): gpk {
    // EditorNav is opened with editorNavOptions through z rather than B.
    navigator.z(EditorNav()) { editorNavOptions(it) }
    return gpk.a
}

fun navigateToDefaultMoodSetFromDefaults(
    navigator: m9c,
): gpk {
    navigator.B(DefaultMoodSet)
    return gpk.a
}

fun makePopUpInclusive(
    options: mnd,
): gpk {
    options.c(true)
    return gpk.a
}

fun argumentScreenContentEntry(
    argument: g0d,
    navigator: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int
): gpk {
    return argumentScreenContent(argument, navigator, animatedScope, backStackEntry, composer, changed)
}

fun slideInEnterTransitionEntry(
    transitionScope: ft,
): qs6 {
    return slideInEnterTransition(transitionScope)
}

fun handleItemSelectionEntry(
    navigator: m9c,
    selection: ywj,
): gpk {
    return handleItemSelection(navigator, selection)
}

fun navigateToObIntent(
    navigator: m9c,
): gpk {
    // Moving on from the quiz uses obIntentNavOptions, unlike the plain B calls elsewhere.
    navigator.z(ObIntent) { obIntentNavOptions(it) }
    return gpk.a
}

fun navigateUpFromList(
    navigator: m9c,
): gpk {
    navigator.C()
    return gpk.a
}

fun applySingleTopOptions(
    registry: nac,
): gpk {
    registry.f(true)
    return gpk.a
}

fun backOnlyScreen(
    navigator: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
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
    // Cached like the other callbacks; only a change of navigator rebuilds it.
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
): qs6 {
    // Identical to enterFadeTransition; both pass 500.
    return transitionScope.a(ft.a.a_4.c(), zw.l(500))
}

fun handlePointSelectionEntry(
    navigator: m9c,
    index: Int,
    x: Float,
    y: Float,
): gpk {
    return handlePointSelection(navigator, index, x, y)
}

fun secondarySlideInTransitionEntry(
    transitionScope: ft,
): qs6 {
    return secondarySlideInTransition(transitionScope)
}

fun backOnlyScreenEntry(
    navigator: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int
): gpk {
    return backOnlyScreen(navigator, animatedScope, backStackEntry, composer, changed)
}

/**
 * Same single registry.f(true) as enableSecureMode and applySingleTopOptions.
 */
fun applyLaunchSingleTop(
    registry: nac,
): gpk {
    registry.f(true)
    return gpk.a
}
