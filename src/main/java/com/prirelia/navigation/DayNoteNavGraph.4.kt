@file:Suppress("UNCHECKED_CAST")

package com.prirelia.navigation

import androidx.lifecycle.Lifecycle
import org.koin.compose.KoinApplicationKt
import org.koin.core.scope.Scope
import org.koin.viewmodel.CreationExtrasExtKt
import org.koin.viewmodel.GetViewModelKt
import unnamed.AppConfigRepository
import unnamed.GuidedWritingRequest
import unnamed.HelpReportScreenKt
import unnamed.HelpReportType
import unnamed.MainTabsKt
import unnamed.OnboardingScreens
import unnamed.OnboardingType
import unnamed.PasscodeMode
import unnamed.PremiumSheetKt
import unnamed.PromptPickerScreenKt
import unnamed.QuizIntroScreenKt
import unnamed.QuizQuestionScreenKt
import unnamed.QuizViewModel
import unnamed.aca
import unnamed.bue
import unnamed.dt
import unnamed.ft
import unnamed.fv3
import unnamed.gpk
import unnamed.hq6
import unnamed.in6
import unnamed.m9c
import unnamed.mke
import unnamed.mnd
import unnamed.n7c
import unnamed.nac
import unnamed.nc8
import unnamed.oal
import unnamed.p97
import unnamed.q6c
import unnamed.qf3
import unnamed.qs6
import unnamed.v6c
import unnamed.vte
import unnamed.wz3
import unnamed.ze3
import unnamed.zq4
import unnamed.zw

fun promptPickerContent(
    navController: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int,
): gpk {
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
        // `index as Int` throws a ClassCastException if the picker hands back anything other than
        // an Int.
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

fun premiumSheetContentK(
    navController: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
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

fun onboardingExitTransition(transitionScope: ft): p97 =
    ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)

fun quizIntroExitTransition(transitionScope: ft): p97 =
    ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)

fun navigateMonthRecapK(navController: m9c, year: Int, month: Int): gpk {
    n7c.B(navController, MonthRecap(year, month), null, null, 6, null)
    return gpk.a
}

fun navigateEditorOrGuidedK(navController: m9c, index: Int): gpk {
    val request = GuidedWritingRequest.INSTANCE
    // The share flag is consumed before navigating: the previous target is saved, the pending
    // prompt cleared and the flag reset, so the next prompt selection takes the editor branch
    // instead.
    if (request.shouldLaunchFromShare()) {
        request.setPreviousTarget(request.currentTarget())
        request.setPendingPrompt(null)
        request.setLaunchFromShare(false)
        navController.D(mke.b(GuidedWriting::class.java), true, false)
    } else {
        // Only reached when the share flag is off; the selected prompt index is passed on to
        // EditorNav and the options come from guidedEditorNavOptions.
        navController.z(
            EditorNav(null, 0L, 0, index, null, 23, null),
            nc8 { options -> guidedEditorNavOptions(options as nac) }
        )
    }
    return gpk.a
}

fun navigateToPremium1K(navController: m9c): gpk {
    n7c.B(navController, PremiumNavigation(false, false, null, 6, null), null, null, 6, null)
    return gpk.a
}

fun onboardingEntryContentK(
    navController: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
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
    // No key is checked here: the coroutine scope is created on the first pass and reused on every
    // later one, unlike the callbacks below.
    if (rememberedScope == composerCompanion.a()) {
        rememberedScope = in6.k(hq6.a, composer)
        composer.t(rememberedScope)
    }
    val coroutineScope = rememberedScope as fv3
    val passcodeChanged = composer.G(navController)
    var onPasscode = composer.E()
    if (passcodeChanged || onPasscode == composerCompanion.a()) {
        onPasscode = { navigatePasscodeK(navController) }
        composer.t(onPasscode)
    }
    val passcodeCallback = onPasscode as () -> gpk
    // This callback captures both navController and coroutineScope, so both feed the rebuild
    // check. `or` always evaluates both calls on every pass, which `||` would not when the first
    // is true.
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

fun quizIntroContent(
    navController: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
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
        val lookup: Any? = try {
            vte.b(navController.m(mke.b(QuizOb::class.java)))
        } catch (e: Throwable) {
            vte.b(bue.a(e))
        }
        // A lookup that throws is caught and stored as null, so the null check below ends this
        // pass early instead of letting the exception escape composition.
        rememberedEntry = (if (vte.g(lookup)) null else lookup) as q6c?
        composer.t(rememberedEntry)
    }
    val quizEntry = rememberedEntry as q6c?
    if (quizEntry == null) {
        // Every return path repeats the guarded qf3.l() call from the end of the function to match
        // the qf3.m() call at the top; a new early return must do the same.
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    // A QuizOb entry already in the DESTROYED state is never used to resolve the view model; the
    // screen draws nothing on this pass instead.
    if (quizEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        if (qf3.j()) {
            qf3.l()
        }
        return gpk.a
    }
    composer.W(-924953623)
    // Extras and store both come from the QuizOb entry rather than from backStackEntry, so
    // quizIntroContent and quizQuestionContent resolve the same QuizViewModel instance and state
    // held in it carries over between the two screens.
    val extras: wz3 = CreationExtrasExtKt.defaultExtras(quizEntry)
    val scope: Scope = KoinApplicationKt.currentKoinScope(composer, 0)
    val viewModel: oal = GetViewModelKt.resolveViewModel(
        mke.b(QuizViewModel::class.java), quizEntry.viewModelStore, null, extras, null, scope, null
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

fun navigateAttPermissionK(navController: m9c): gpk {
    n7c.B(navController, ATTPermissionScreen.INSTANCE, null, null, 6, null)
    return gpk.a
}

fun guidedEditorNavOptions(options: nac): gpk {
    val popUpToBuilder = nc8 { popUpTo -> inclusivePopUpTo(popUpTo as mnd) }
    options.d(mke.b(GuidedWritingSession::class.java), popUpToBuilder)
    options.f(true)
    return gpk.a
}

fun helpReportEnterTransition(transitionScope: ft): qs6 =
    ft.a(transitionScope, ft.a.a_4.c(), zw.l(300, 0, null, 6, null), null, 4, null)

fun navigatePasscodeK(navController: m9c): gpk {
    n7c.B(navController, Passcode(PasscodeMode.SET_PASS.routeValue(), true, null, 4, null), null, null, 6, null)
    return gpk.a
}

fun navigateGenderK(navController: m9c): gpk {
    n7c.B(navController, Gender.INSTANCE, null, null, 6, null)
    return gpk.a
}

fun navigateThemeK(navController: m9c): gpk {
    n7c.B(navController, Theme.INSTANCE, null, null, 6, null)
    return gpk.a
}

fun inclusivePopUpTo(popUpTo: mnd): gpk {
    popUpTo.c(true)
    return gpk.a
}

fun helpReportExitTransition(transitionScope: ft): p97 =
    ft.d(transitionScope, ft.a.a_4.c(), zw.l(300, 0, null, 6, null), null, 4, null)

fun navigateOnboardingByModeK(navController: m9c, coroutineScope: fv3): gpk {
    // The repository is looked up in Koin's root scope when the callback runs, not while
    // composing, so the onboarding type used is the one configured at the moment of the tap.
    // Koin's get throws if AppConfigRepository is not declared in that scope.
    val configRepository = aca.a.getKoin().scopeRegistry.rootScope
        .get<AppConfigRepository>(mke.b(AppConfigRepository::class.java), null, null)
    // Only EMOTIONAL goes home with the paywall; every other onboarding type opens
    // ClassicalOnBoarding.
    if (configRepository.getConfig().getOnboardingType() == OnboardingType.EMOTIONAL) {
        goHomeAndPaywallK(navController, coroutineScope)
    } else {
        n7c.B(navController, ClassicalOnBoarding.INSTANCE, null, null, 6, null)
    }
    return gpk.a
}

fun quizQuestionEnterTransition(transitionScope: ft): qs6 =
    ft.a(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)

fun navigateIntrudersK(navController: m9c): gpk {
    n7c.B(navController, Intruders.INSTANCE, null, null, 6, null)
    return gpk.a
}

fun navigateToPremium2K(navController: m9c): gpk {
    n7c.B(navController, PremiumNavigation(false, false, null, 6, null), null, null, 6, null)
    return gpk.a
}

fun helpReportPopEnterTransition(transitionScope: ft): qs6 =
    ft.a(transitionScope, ft.a.a_4.d(), zw.l(300, 0, null, 6, null), null, 4, null)

fun conditionalEnterTransition(state: zq4, transitionScope: ft): qs6? {
    // The transition is supplied only when state.d() is false; otherwise this returns null and
    // sets no enter transition here.
    if (!state.d()) {
        return ft.a(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
    }
    return null
}

fun quizQuestionExitTransition(transitionScope: ft): p97 =
    ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)

fun navigatePremiumWithTrialK(navController: m9c): gpk {
    // Differs from navigateToPremium1K only in the second PremiumNavigation argument, which is
    // true here.
    n7c.B(navController, PremiumNavigation(false, true, null, 4, null), null, null, 6, null)
    return gpk.a
}

fun goBack1K(navController: m9c): gpk {
    navController.C()
    return gpk.a
}

fun helpReportPopExitTransition(transitionScope: ft): p97 =
    ft.d(transitionScope, ft.a.a_4.d(), zw.l(300, 0, null, 6, null), null, 4, null)

fun conditionalExitTransition(state: zq4, transitionScope: ft): p97? {
    // Mirrors conditionalEnterTransition: null whenever state.d() is true.
    if (!state.d()) {
        return ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
    }
    return null
}

fun quizQuestionContent(
    navController: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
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
            vte.b(navController.m(mke.b(QuizOb::class.java)))
        } catch (e: Throwable) {
            vte.b(bue.a(e))
        }
        rememberedEntry = (if (vte.g(lookup)) null else lookup) as q6c?
        composer.t(rememberedEntry)
    }
    val quizEntry = rememberedEntry as q6c?
    if (quizEntry == null) {
        // As in quizIntroContent, each early return repeats the closing qf3.l() call so it pairs
        // with the qf3.m() call at the top.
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
    // Same shared resolution as in quizIntroContent: the QuizOb entry's store, not this screen's
    // own entry, so both quiz screens see one QuizViewModel.
    val extras: wz3 = CreationExtrasExtKt.defaultExtras(quizEntry)
    val scope: Scope = KoinApplicationKt.currentKoinScope(composer, 0)
    val viewModel: oal = GetViewModelKt.resolveViewModel(
        mke.b(QuizViewModel::class.java), quizEntry.viewModelStore, null, extras, null, scope, null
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

fun navigateNewEditorK(navController: m9c): gpk {
    // Passes 0 where navigateEditorOrGuidedK passes the selected index, and uses
    // newEditorNavOptions instead of guidedEditorNavOptions.
    navController.z(
        EditorNav(null, 0L, 0, 0, null, 31, null),
        nc8 { options -> newEditorNavOptions(options as nac) }
    )
    return gpk.a
}

fun mainTabsContentK(
    navController: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int,
): gpk {
    if (qf3.j()) {
        qf3.m(
            1972377708, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1214)"
        )
    }
    // A missing "badgeId" argument is passed on as -1.
    val badgeId = (backStackEntry.j().b("badgeId") as Int?) ?: -1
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

fun helpReportContentK(
    navController: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int,
): gpk {
    if (qf3.j()) {
        qf3.m(
            -1539116357, changed, -1,
            "com.prirelia.navigation.DayNoteNavGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayNoteNavGraph.kt:1012)"
        )
    }
    val report = v6c.a(backStackEntry, mke.b(HelpReport::class.java)) as HelpReport
    // Unknown report types fall back to QUESTION.
    val parsedType: Any? = try {
        // valueOf matches enum constant names exactly, case included, and throws on anything else,
        // so a type of "question" in lower case also ends up as QUESTION.
        vte.b(HelpReportType.valueOf(report.type))
    } catch (e: Throwable) {
        vte.b(bue.a(e))
    }
    val defaultType = HelpReportType.QUESTION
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
