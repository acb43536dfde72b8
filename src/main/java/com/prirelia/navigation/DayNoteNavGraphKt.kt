package com.prirelia.navigation

import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import unnamed.AppConfig
import unnamed.AppConfigRepository
import unnamed.ColorPalette
import unnamed.ColorPaletteScreenKt
import unnamed.EditorViewModel
import unnamed.MoreMenuScreenKt
import unnamed.MoreMenuViewModel
import unnamed.ObCongratsScreenKt
import unnamed.OnboardingFlow
import unnamed.OnboardingScreenKt
import unnamed.PromptTiming
import unnamed.QuizEntryScreenKt
import unnamed.ScrollableDetailScreenKt
import unnamed.ScrollableDetailViewModel
import unnamed.aca
import unnamed.bd8
import unnamed.bmf
import unnamed.dt
import unnamed.f9c
import unnamed.ft
import unnamed.fv3
import unnamed.g0d
import unnamed.gpk
import unnamed.hq6
import unnamed.i1b
import unnamed.in6
import unnamed.llg
import unnamed.m9c
import unnamed.mj7
import unnamed.n7c
import unnamed.nac
import unnamed.nc8
import unnamed.p97
import unnamed.q6c
import unnamed.qf3
import unnamed.qs6
import unnamed.yu9
import unnamed.ze3
import unnamed.zw

// Screens, transitions and navigation actions of the DayNote navigation graph.
fun openEditorOrGoBack(navController: m9c, openEditor: Boolean): gpk {
    // Editor options are read from AppConfigRepository in the root Koin scope on every call, not
    // captured once.
    if (openEditor) {
        openEditorScreen(
            navController,
            aca.a.getKoin().scopeRegistry.rootScope
                .get<AppConfigRepository>(AppConfigRepository::class, null, null)
                .config()
                .editorOptions(),
        )
    } else {
        // Otherwise this makes the same call goBack makes.
        navController.C()
    }
    return gpk.a
}

fun dismissAndMarkHandled(state: nac): gpk {
    state.f(true)
    return gpk.a
}

fun moreMenuScreen(navController: m9c, innerPadding: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk? {
    if (qf3.j()) {
        qf3.m(
            -1716235005, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:952)",
        )
    }
    // Paired with the closing call made once the view model is resolved.
    composer.W(-924953623)
    val owner = i1b.a.b(composer, i1b.c)
    // Without a view-model owner the screen is not drawn. The function reports the message and
    // returns null instead of gpk.a.
    if (owner != null) {
        val extras = defaultExtras(owner)
        val scope = currentKoinScope(composer, 0)
        val viewModel = resolveViewModel(MoreMenuViewModel::class, owner.viewModelStore, null, extras, null, scope, null)
        composer.Q()
        val editorChanged = composer.G(navController)
        var cachedOnOpenEditor = composer.E()
        // Each callback is rebuilt only when navController changed or nothing was cached yet.
        // Otherwise the stored lambda is reused, so MoreMenuScreen gets the same instances across
        // recompositions.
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
    bmf.a("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    return null
}

/**
 * The enter transitions differ in the first argument to zw.l: 300 here, 400 for medium, 500 for
 * slow. This one also passes d() where the others pass c().
 */
fun enterTransitionFast(transition: ft): p97 {
    return ft.d(transition, ft.a.a.d(), zw.l(300, 0, null, 6, null), null, 4, null)
}

fun listPickerContentRef(navController: m9c, innerPadding: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    listPickerContent(navController, innerPadding, backStackEntry, composer, changed)

fun onNacDismissedRef(state: nac) = onNacDismissed(state)

fun registerEntryDestinationsRef(colorPalette: ColorPalette, navController: m9c, isDynamic: Boolean, steps: f9c) =
    registerEntryDestinations(colorPalette, navController, isDynamic, steps)

fun enterTransitionSlow(transition: ft): p97 {
    return ft.d(transition, ft.a.a.c(), zw.l(500, 0, null, 6, null), null, 4, null)
}

fun openHomeOrPremium(navController: m9c, showPremiumOnFailure: Boolean): gpk {
    // When true, Home is opened directly without trying Premium.
    if (showPremiumOnFailure) {
        n7c.B(navController, HomeNavigation, null, null, 6, null)
    } else if (!n7c.F(navController, PremiumNavigation(showPremiumOnFailure), true, false, 4, null)) {
        navController.z(HomeNavigation) { options -> homeNavOptions(options as nac) }
    }
    return gpk.a
}

fun openPremium(navController: m9c): gpk {
    n7c.B(navController, PremiumNavigation(false), null, null, 6, null)
    return gpk.a
}

fun openEditorDefaults(navController: m9c): gpk {
    n7c.B(navController, EditorDefaults, null, null, 6, null)
    return gpk.a
}

fun colorPaletteScreen(
    colorPalette: ColorPalette?,
    z: Boolean,
    navController: m9c,
    innerPadding: dt,
    backStackEntry: q6c,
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
        // Looking up the EditorNav entry can throw when no such entry is on the back stack.
        // runCatching turns that into null, and the lookup is redone only when backStackEntry
        // changes.
        cachedParentEntry = runCatching { navController.m(EditorNav::class) }.getOrNull()
        composer.t(cachedParentEntry)
    }
    // With no editor entry the screen draws nothing and returns early, so the palette is never
    // shown without an editor view model.
    val parentBackStackEntry = cachedParentEntry as q6c?
    if (parentBackStackEntry == null) {
        // This early exit makes the same closing call as the normal end, so the opening and
        // closing calls stay paired.
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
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
    // EditorViewModel is resolved from the editor entry's store, not the current one, so this
    // screen shares the editor's instance, built with parameters taken from that entry.
    val editorViewModel = resolveViewModel(
        EditorViewModel::class, parentBackStackEntry.viewModelStore, null, extras, null, scope, parameters,
    )
    composer.Q()
    // A null palette falls back to VIVID_HARMONY.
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
        // The callback's two arguments arrive untyped and are cast to Boolean and String. A caller
        // passing other types fails here with ClassCastException.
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

fun pageSelectedRef(navController: m9c, i: Int, i1: Int) = pageSelected(navController, i, i1)

fun menuScreenRef(navController: m9c, innerPadding: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    menuScreen(navController, innerPadding, backStackEntry, composer, changed)

fun createTweenSpecRef(transition: ft) = createTweenSpec(transition)

fun onboardingScreen(
    navController: m9c,
    onboardingState: llg,
    innerPadding: dt,
    backStackEntry: q6c,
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
    // Both onboarding callbacks are keyed only on navController, so they are rebuilt only when it
    // changes.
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

fun dismissAndMarkSeen(state: nac): gpk {
    state.f(true)
    return gpk.a
}

fun openTemplateEditor(navController: m9c, templateId: Long): gpk {
    // Template routes go through z with their own options builder, unlike the plain n7c.B calls
    // used for other destinations.
    navController.z(UserTemplateEditor(templateId)) { options -> templateEditorNavOptions(options as nac) }
    return gpk.a
}

fun openReminder(navController: m9c): gpk {
    n7c.B(navController, Reminder, null, null, 6, null)
    return gpk.a
}

fun editorEntryParameters(backStackEntry: q6c): ParametersHolder {
    // The value of the entry's j() is passed as the single Koin parameter.
    return parametersOf(backStackEntry.j())
}

fun openEditorOrGoBackRef(navController: m9c, openEditor: Boolean) = openEditorOrGoBack(navController, openEditor)

/**
 * The flow is read from config each time the start callback runs, so onboarding follows the
 * current setting.
 */
fun openOnboardingByType(navController: m9c): gpk? {
    val onboardingFlow = aca.a.getKoin().scopeRegistry.rootScope
        .get<AppConfigRepository>(AppConfigRepository::class, null, null)
        .config()
        .onboardingFlow()
    // Only EMOTIONAL and CLASSICAL navigate. Any other value runs the fallback call and returns
    // null without navigating.
    when (onboardingFlow) {
        OnboardingFlow.EMOTIONAL -> n7c.B(navController, EmotionalQuizOb, null, null, 6, null)
        OnboardingFlow.CLASSICAL -> n7c.B(navController, SetPassCodeOnBoarding, null, null, 6, null)
        else -> {
            mj7.a()
            return null
        }
    }
    return gpk.a
}

/**
 * Exit counterpart that uses 400 and c(), matching enterTransitionMedium.
 */
fun exitTransitionMedium(transition: ft): qs6 {
    return ft.a(transition, ft.a.a.c(), zw.l(400, 0, null, 6, null), null, 4, null)
}

fun dismissAndMarkShown(state: nac): gpk {
    state.f(true)
    return gpk.a
}

fun openTagManagement(navController: m9c): gpk {
    n7c.B(navController, TagManagement, null, null, 6, null)
    return gpk.a
}

fun goBack(navController: m9c): gpk {
    navController.C()
    return gpk.a
}

fun imagePreviewContentRef(
    imageData: g0d,
    navController: m9c,
    innerPadding: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int,
) = ImagePreviewContent(imageData, navController, innerPadding, backStackEntry, composer, changed)

fun slideOutTransitionForRef(transition: ft) = slideOutTransitionFor(transition)

fun slideInTransitionForRef(transition: ft) = slideInTransitionFor(transition)

fun openHome(navController: m9c): gpk {
    n7c.B(navController, HomeNavigation, null, null, 6, null)
    return gpk.a
}

fun enterTransitionMedium(transition: ft): p97 {
    return ft.d(transition, ft.a.a.c(), zw.l(400, 0, null, 6, null), null, 4, null)
}

fun openTemplatePreview(navController: m9c, templateId: Long): gpk {
    // Preview uses its own options builder, separate from the one for the template editor.
    navController.z(UserTemplatePreview(templateId)) { options -> templatePreviewNavOptions(options as nac) }
    return gpk.a
}

fun openHelpCenter(navController: m9c): gpk {
    n7c.B(navController, HelpCenter, null, null, 6, null)
    return gpk.a
}

fun openMediaViewer(navController: m9c, isVideo: Boolean, path: String): gpk {
    // The path goes to VideoScreen when isVideo is true, otherwise to ImageScreen.
    n7c.B(navController, if (isVideo) VideoScreen(path) else ImageScreen(path), null, null, 6, null)
    return gpk.a
}

fun registerOnboardingStepsRef(navController: m9c, steps: f9c) = registerOnboardingSteps(navController, steps)

fun homeScreenContentRef(navController: m9c, innerPadding: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    HomeScreenContent(navController, innerPadding, backStackEntry, composer, changed)

fun quizEntryScreen(navController: m9c, innerPadding: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk {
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

fun congratsScreen(navController: m9c, innerPadding: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk {
    if (qf3.j()) {
        qf3.m(
            1456365999, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:758)",
        )
    }
    var cachedScope = composer.E()
    val composerCompanion = ze3.a
    // The coroutine scope is also created only once, on first composition, and reused after that.
    if (cachedScope == composerCompanion.a()) {
        cachedScope = in6.k(hq6.a, composer)
        composer.t(cachedScope)
    }
    val coroutineScope = cachedScope as fv3
    var cachedSkipsPasscodeOffer = composer.E()
    // Unlike the callbacks below, this value has no key check. A config change while this screen
    // stays composed is not picked up.
    if (cachedSkipsPasscodeOffer == composerCompanion.a()) {
        val config: AppConfig = aca.a.getKoin().scopeRegistry.rootScope
            .get<AppConfigRepository>(AppConfigRepository::class, null, null)
            .config()
        // Computed once: whether the onboarding skips the passcode offer after the congrats screen
        cachedSkipsPasscodeOffer = !yu9.e(
            resolveObCongratsNextStep(
                config.passcodePrompt().timing() == PromptTiming.AFTER_FIRST_ENTRY,
                config.onboardingFlow(),
            ),
            ObCongratsNextStep.PasscodeOffer,
        )
        composer.t(cachedSkipsPasscodeOffer)
    }
    val skipsPasscodeOffer = cachedSkipsPasscodeOffer as Boolean
    var cachedEffect = composer.E()
    if (cachedEffect == composerCompanion.a()) {
        cachedEffect = suspend { }
        composer.t(cachedEffect)
    }
    val congratsEffect = cachedEffect as nc8
    // `or` always evaluates both checks, and the callback is rebuilt when either the coroutine
    // scope or navController changes.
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

fun dismissAndMarkDone(state: nac): gpk {
    state.f(true)
    return gpk.a
}

fun openQuotes(navController: m9c): gpk {
    n7c.B(navController, Quotes, null, null, 6, null)
    return gpk.a
}

fun scrollableDetailScreen(
    navController: m9c,
    innerPadding: dt,
    backStackEntry: q6c,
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
        // As in colorPaletteScreen, a missing EditorNav entry yields null and this screen draws
        // nothing.
        cachedParentEntry = runCatching { navController.m(EditorNav::class) }.getOrNull()
        composer.t(cachedParentEntry)
    }
    val parentBackStackEntry = cachedParentEntry as q6c?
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
    // The editor view model comes from the editor entry's store, while the detail view model below
    // comes from the current owner, so only the editor state is shared.
    val editorViewModel = resolveViewModel(
        EditorViewModel::class, parentBackStackEntry.viewModelStore, null, extras, null, scope, parameters,
    )
    composer.Q()
    composer.W(-924953623)
    val owner = i1b.a.b(composer, i1b.c)
    // Without an owner nothing is drawn and null is returned, even though the editor view model
    // was already resolved.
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
        // A missing scrollState or viewPortHeight key gives 0f, so the screen still renders when
        // the entry carries neither value.
        val scrollState = backStackEntry.j().b<Float>("scrollState") ?: 0.0f
        val viewPortHeight = backStackEntry.j().b<Float>("viewPortHeight") ?: 0.0f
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
    bmf.a("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    return null
}

fun recoveryQuestionScreenRef(navController: m9c, innerPadding: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    RecoveryQuestionScreen(navController, innerPadding, backStackEntry, composer, changed)

fun quizResultScreenRef(navController: m9c, innerPadding: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    quizResultScreen(navController, innerPadding, backStackEntry, composer, changed)

fun showEmotionalQuizRef(navController: m9c, innerPadding: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    showEmotionalQuiz(navController, innerPadding, backStackEntry, composer, changed)

fun openQuiz(navController: m9c): gpk {
    n7c.B(navController, QuizOb, null, null, 6, null)
    return gpk.a
}
