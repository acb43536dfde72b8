package com.prirelia.navigation

import androidx.compose.runtime.Composable
import com.prirelia.core.domain.repository.DayNoteRepository
import unnamed.aca
import unnamed.f9c
import unnamed.fsb
import unnamed.ft
import unnamed.g0d
import unnamed.g9c
import unnamed.i2c
import unnamed.in6
import unnamed.jac
import unnamed.llg
import unnamed.m9c
import unnamed.n9c
import unnamed.o40
import unnamed.pq8
import unnamed.qs6
import unnamed.s44
import unnamed.vy7
import unnamed.ywj
import unnamed.zq4
import unnamed.zw

@Composable
internal fun DayNoteNavGraph(
    navController: m9c = n9c.b(),
    appState: zq4,
    screenFlow: llg,
    startScreen: ywj?,
    premiumEnabled: Boolean = s44.a(),
    enterTransition: i2c,
    exitTransition: i2c,
    popEnterTransition: i2c,
    popExitTransition: i2c,
    mediaArgs: g0d,
    enterFade: fsb,
    exitFade: fsb,
) {
    in6.e(Unit) {
        // The repository is looked up from the Koin container each time this block runs, not
        // passed in as a parameter.
        val repo = aca.a.getKoin().get<DayNoteRepository>()
        if (vy7.A(repo.getStartupFlag())) {
            o40.a.v(true)
        }
        // All three inputs are read in the same pass, so the check below sees one consistent
        // snapshot.
        val entryCount = vy7.A(repo.getEntryCount())
        val appStateFlag = appState.d()
        val stepFlag = vy7.A(repo.getPostFirstEntryStepFlag())
        // Marks the post-first-entry step once its conditions are met
        if (shouldShowPostFirstEntryStep(entryCount, appStateFlag, stepFlag)) {
            // The flag is only ever set to true here; nothing in this block clears it.
            repo.setPostFirstEntryStepFlag(true)
        }
    }

    // The start destination is computed from appState when the graph is built; every route below
    // uses this same navController.
    jac.r(navController, resolveStartDestination(appState)) {
        registerOnboardingScreens(
            navController, screenFlow, appState,
            startScreen, enterTransition, popEnterTransition,
            popExitTransition, exitTransition, enterFade,
            exitFade, premiumEnabled, mediaArgs, this
        )
    }
}

/**
 * When premium is false, no Premium route is built; navController.C() is called instead.
 */
private fun navigatePremium(premium: Boolean, navController: m9c) {
    if (premium)
        navController.B(Premium(true))
    else
        navController.C()
}

/**
 * The session route is built from guidedWriting.r(), and guidedWritingNavOptions sets its
 * navigation options.
 */
private fun navigateToGuidedWriting(navController: m9c, guidedWriting: pq8) = navController.z(
    GuidedWritingSession(guidedWriting.r())
) {
    guidedWritingNavOptions(this)
}

private fun slideIntoContainerTransition(transition: ft): qs6 =
    transition.a(ft.a.d(), zw.l(300))

/**
 * The four i2c transitions share one type and are passed by position, so swapping two arguments
 * here or at the call site compiles but silently swaps the animations.
 */
private fun registerOnboardingScreens(
    navController: m9c,
    screenFlow: llg,
    appState: zq4,
    startScreen: ywj?,
    enterTransition: i2c,
    popEnterTransition: i2c,
    popExitTransition: i2c,
    exitTransition: i2c,
    enterFade: fsb,
    exitFade: fsb,
    premiumEnabled: Boolean,
    mediaArgs: g0d,
    builder: f9c,
) {
    // One lambda fills both exit slots; the enter slots are left null.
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

    // The same lambdas serve the push and the pop direction.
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

    // These lambdas capture appState, so the passcode animation can differ with app state, unlike
    // the fixed transitions elsewhere.
    val passcodeEnter = { transition: ft -> passcodeEnterTransition(appState, transition) }
    val passcodeExit = { transition: ft -> passcodeExitTransition(appState, transition) }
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

    // A nested graph: its screens are added by registerQuizScreens into this inner builder, not
    // into the outer one.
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
    ) { registerQuizScreens(navController, this) }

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
    ) { registerEmotionalQuizScreens(navController, this) }

    // Only enter lambdas are given; both exit slots are null.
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
    ) { registerPremiumScreens(navController, this) }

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
        // This call takes startScreen first and a different argument order than
        // registerOnboardingScreens, and several arguments share a type, so check each against the
        // callee's signature.
        registerHomeScreens(
            startScreen, navController, enterTransition, popEnterTransition, popExitTransition,
            exitTransition, screenFlow, enterFade, exitFade, premiumEnabled, this
        )
    }

    // The image and video routes get the same mediaArgs.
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
    ) { registerEditorScreens(startScreen, navController, premiumEnabled, this) }
}

/**
 * Registers the settings and help routes into the given builder. HelpReport is the only one here
 * with custom transitions.
 */
private fun registerScreens(
    navController: m9c,
    startScreen: ywj?,
    builder: f9c,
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

    val helpReportEnter = { transition: ft -> helpReportEnterTransition(transition) }
    val helpReportExit = { transition: ft -> helpReportExitTransition(transition) }
    val helpReportPopEnter = { transition: ft -> helpReportPopEnterTransition(transition) }
    val helpReportPopExit = { transition: ft -> helpReportPopExitTransition(transition) }
    // This is the only route in this function that supplies all four transition slots, each with
    // its own function.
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

    // Reminder and TagManagement take no navController, unlike the other routes in this function.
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
