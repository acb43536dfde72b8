package com.prirelia.navigation

import androidx.lifecycle.Lifecycle

import org.koin.compose.KoinApplicationKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.ParametersHolderKt
import org.koin.core.scope.Scope
import org.koin.viewmodel.CreationExtrasExtKt
import org.koin.viewmodel.GetViewModelKt
import unnamed.AppSession
import unnamed.AudioRecordScreenKt
import unnamed.AudioRecording
import unnamed.EditorViewModel
import unnamed.EntryPickerScreenKt
import unnamed.EntryPromptScreenKt
import unnamed.EntryTiming
import unnamed.EventEffectsKt
import unnamed.GuidedWritingType
import unnamed.HelpTopic
import unnamed.InfoScreenKt
import unnamed.KoinAccess
import unnamed.ObType
import unnamed.OnboardingConfig
import unnamed.OnboardingConfigRepository
import unnamed.QuizObViewModel
import unnamed.SettingsScreenKt
import unnamed.bue
import unnamed.dt
import unnamed.f9c
import unnamed.fd8
import unnamed.fl2
import unnamed.ft
import unnamed.fv3
import unnamed.g9c
import unnamed.gpk
import unnamed.hq6
import unnamed.in6
import unnamed.jyi
import unnamed.m9c
import unnamed.mj7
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
import unnamed.rc2
import unnamed.s91
import unnamed.v8c
import unnamed.vte
import unnamed.web
import unnamed.wz3
import unnamed.yu9
import unnamed.ywj
import unnamed.ze3
import unnamed.zl2
import unnamed.zw

public object DayNoteNavGraphKt {

  public fun onCongratsContinue(scope: fv3, navController: m9c): gpk? {
    // Launched before the next step is resolved, so it runs whatever branch is taken below.
    s91.d(scope, null, null, `DayNoteNavGraphKt$DayNoteNavGraph$2$1$19$2$1$1`(null), 3, null)
    val config: OnboardingConfig = KoinAccess.getKoin().scopeRegistry.rootScope
      .get<OnboardingConfigRepository>(mke.b(OnboardingConfigRepository::class.java), null, null)
      .config
    val flag: Boolean
    // The flag is true only for AFTER_FIRST_ENTRY timing; every other timing resolves as false.
    if (config.timingSettings.timing == EntryTiming.AFTER_FIRST_ENTRY) {
      flag = true
    } else {
      flag = false
    }
    val obType: ObType = config.obType
    val step: ObCongratsNextStep = ObCongratsNavigationKt.resolveNextStep(flag, obType)
    val message = "PaywallDebug[Congrats] onContinue | flag=" + flag + " obType=" + obType + " nextStep=" + step
    println(message as Any)
    if (yu9.e(step, ObCongratsNextStep.HomeAndPaywall)) {
      goHomeAndPaywall(navController, scope)
    } else if (yu9.e(step, ObCongratsNextStep.HomeOnly)) {
      navigateToHomeRoute(navController)
    } else {
      // A step outside the three handled ones ends here and the method returns null rather than
      // gpk.a.
      if (!yu9.e(step, ObCongratsNextStep.PasscodeOffer)) {
        mj7.a()
        return null
      }
      // Marked as shown before the passcode screen is pushed.
      AppSession.setPasscodeOfferShown(true)
      navController.z(SetPassCodeOnBoarding, nc8 { options -> passcodeNavOptions(options as nac) })
    }
    return gpk.a
  }

  /**
   * Always opens a guided session of the DEFAULT type.
   */
  public fun openGuidedWritingSession(navController: m9c): gpk {
    navController.z(
      GuidedWritingSession(GuidedWritingType.DEFAULT.key),
      nc8 { options -> guidedWritingNavOptions(options as nac) }
    )
    return gpk.a
  }

  /**
   * Settings screen content; each of the seven callbacks only touches the nav controller, so it is
   * the only key for rebuilding them.
   */
  public fun settingsMenuContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk {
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
    // Callback order must match SettingsScreen's parameters: back, help, privacy, backup, then the
    // three extra actions.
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
   * Passes the entry's argument bundle as one Koin parameter.
   */
  public fun backStackParameters(backStackEntry: q6c): ParametersHolder {
    return ParametersHolderKt.parametersOf(backStackEntry.j())
  }

  public fun configurePopUpToLambda(builder: mnd): gpk {
    return configurePopUpTo(builder)
  }

  public fun routeEnterTransitionLambda(transitionScope: ft): qs6 {
    return routeEnterTransition(transitionScope)
  }

  public fun openEntryLambda(navController: m9c, entryId: Int): gpk {
    return openEntry(navController, entryId)
  }

  public fun configurePopUpToAlternateLambda(builder: mnd): gpk {
    return configurePopUpToAlternate(builder)
  }

  /**
   * Registers the four quiz steps in order Name, Age, Gender, Motivation; each step reuses its
   * enter and exit transitions as its pop enter and pop exit, and has an empty type map and no
   * deep links.
   */
  public fun registerOnboardingSteps(navController: m9c, graphBuilder: f9c): gpk {
    val nameEnter = nc8 { transitionScope -> nameStepEnter(transitionScope as ft) }
    val nameExit = nc8 { transitionScope -> nameStepExit(transitionScope as ft) }
    val nameContent: fl2 = zl2.b(
      -1974481633,
      true,
      fd8 { animatedScope, entry, composer, changed ->
        nameStepContent(navController, animatedScope as dt, entry as q6c, composer as ze3, changed as Int)
      }
    )
    val nameTypeMap = web.h()
    val nameDeepLinks = rc2.p()
    // The arguments after the deep links are enter, exit, pop enter, pop exit; keep them in this
    // order.
    g9c.a(graphBuilder, mke.b(Name::class.java), nameTypeMap, nameDeepLinks, nameEnter, nameExit, nameEnter, nameExit, null, nameContent)
    val ageEnter = nc8 { transitionScope -> ageStepEnter(transitionScope as ft) }
    val ageExit = nc8 { transitionScope -> ageStepExit(transitionScope as ft) }
    val ageContent: fl2 = zl2.b(
      2135393558,
      true,
      fd8 { animatedScope, entry, composer, changed ->
        ageStepContent(navController, animatedScope as dt, entry as q6c, composer as ze3, changed as Int)
      }
    )
    val ageTypeMap = web.h()
    val ageDeepLinks = rc2.p()
    g9c.a(graphBuilder, mke.b(Age::class.java), ageTypeMap, ageDeepLinks, ageEnter, ageExit, ageEnter, ageExit, null, ageContent)
    val genderEnter = nc8 { transitionScope -> genderStepEnter(transitionScope as ft) }
    val genderExit = nc8 { transitionScope -> genderStepExit(transitionScope as ft) }
    val genderContent: fl2 = zl2.b(
      -1341678377,
      true,
      fd8 { animatedScope, entry, composer, changed ->
        genderStepContent(navController, animatedScope as dt, entry as q6c, composer as ze3, changed as Int)
      }
    )
    val genderTypeMap = web.h()
    val genderDeepLinks = rc2.p()
    g9c.a(graphBuilder, mke.b(Gender::class.java), genderTypeMap, genderDeepLinks, genderEnter, genderExit, genderEnter, genderExit, null, genderContent)
    val motivationEnter = nc8 { transitionScope -> motivationStepEnter(transitionScope as ft) }
    val motivationExit = nc8 { transitionScope -> motivationStepExit(transitionScope as ft) }
    val motivationContent: fl2 = zl2.b(
      -523783016,
      true,
      fd8 { animatedScope, entry, composer, changed ->
        motivationStepContent(navController, animatedScope as dt, entry as q6c, composer as ze3, changed as Int)
      }
    )
    val motivationTypeMap = web.h()
    val motivationDeepLinks = rc2.p()
    g9c.a(
      graphBuilder,
      mke.b(Motivation::class.java),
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

  public fun enableNavOption(options: nac): gpk {
    options.f(true)
    return gpk.a
  }

  public fun enableNavOptionAgain(options: nac): gpk {
    options.f(true)
    return gpk.a
  }

  /**
   * Pops the back stack once, returning to the screen below settings.
   */
  public fun closeSettings(navController: m9c): gpk {
    navController.C()
    return gpk.a
  }

  public fun navigateToPremium(navController: m9c): gpk {
    // Premium is opened with both flags false and no extra value.
    n7c.B(navController, PremiumNavigation(false, false, null, 6, null), null, null, 6, null)
    return gpk.a
  }

  public fun enableNavOptionShared(options: nac): gpk {
    options.f(true)
    return gpk.a
  }

  /**
   * Slides in over 500 ms; the matching slide-out below uses the same direction and duration, and
   * both must change together to stay in step.
   */
  public fun slideInTransition(transitionScope: ft): qs6 {
    return ft.a(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
  }

  /**
   * The editor opens on AppSession.editorTarget as read when the callback runs, not when it is
   * remembered.
   */
  public fun entryPromptContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk {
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

  public fun infoScreenContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk {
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

  public fun openHelpReport(navController: m9c, topic: HelpTopic): gpk {
    // The route carries the enum constant name, so renaming a HelpTopic constant changes the value
    // the help screen receives.
    n7c.B(navController, HelpReport(topic.name), null, null, 6, null)
    return gpk.a
  }

  public fun popIfDrawingRoute(navController: m9c): gpk {
    val currentEntry = navController.o()
    val destination: v8c?
    val route: String?
    if (currentEntry != null) {
      destination = currentEntry.d()
    } else {
      destination = null
    }
    if (destination != null) {
      route = destination.n()
    } else {
      route = null
    }
    // Pops only when there is a current entry whose destination route matches the drawing route; a
    // null entry, destination or route leaves the stack untouched.
    if (route != null && jyi.e0(route, DayNoteRoutes.DRAWING.route.toString(), false, 2, null)) {
      navController.C()
    }
    return gpk.a
  }

  public fun buildMoodSelectorLambda(
    sharedScope: ywj,
    navController: m9c,
    animatedScope: dt,
    backStackEntry: q6c,
    composer: ze3,
    changed: Int,
  ): gpk {
    return buildMoodSelector(sharedScope, navController, animatedScope, backStackEntry, composer, changed)
  }

  public fun nestedScreenContentLambda(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk {
    return nestedScreenContent(navController, animatedScope, backStackEntry, composer, changed)
  }

  public fun navigateToStartFreeTrialLambda(navController: m9c, resume: Boolean): gpk {
    return navigateToStartFreeTrial(navController, resume)
  }

  public fun slideOutTransition(transitionScope: ft): p97 {
    return ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
  }

  public fun openEditorFromPrompt(navController: m9c): gpk {
    OpenEditorKt.openEditor(navController, AppSession.editorTarget)
    return gpk.a
  }

  /**
   * Pops the back stack once.
   */
  public fun closeInfoScreen(navController: m9c): gpk {
    navController.C()
    return gpk.a
  }

  public fun openPrivacy(navController: m9c): gpk {
    n7c.B(navController, PrivacyPrefs, null, null, 6, null)
    return gpk.a
  }

  public fun audioRecordContent(navController: m9c, graphBuilder: f9c, backStackEntry: q6c, composer: ze3, changed: Int): gpk {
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
        // Any failure to find the EditorNav entry is caught and becomes a null entry, so the
        // screen draws nothing instead of throwing when the editor is not on the back stack.
        result = vte.b(navController.m(mke.b(EditorNav::class.java)))
      } catch (e: Throwable) {
        result = vte.b(bue.a(e))
      }
      editorEntryCache = (if (vte.g(result)) null else result) as q6c?
      composer.t(editorEntryCache)
    }
    val editorEntry = editorEntryCache as q6c?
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
    // This group opened with W must be closed by the Q below before any other remembered value, or
    // the composer's slot order is broken.
    composer.W(-924953623)
    // The view model is resolved against the editor entry's store, not this entry's, so the
    // recorder works on the same EditorViewModel instance the editor screen uses.
    val extras: wz3 = CreationExtrasExtKt.defaultExtras(editorEntry)
    val scope: Scope = KoinApplicationKt.currentKoinScope(composer, 0)
    val resolved: oal = GetViewModelKt.resolveViewModel(
      mke.b(EditorViewModel::class.java),
      editorEntry.getViewModelStore(),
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
    // Rebuilt only when the view model changes, since the nav controller is not used by this
    // callback.
    val recordedChanged = composer.G(viewModel)
    var onRecorded = composer.E()
    if (recordedChanged || onRecorded === ze3.a_4.a()) {
      onRecorded = nc8 { recording -> onAudioRecorded(viewModel, recording as AudioRecording) }
      composer.t(onRecorded)
    }
    val onRecordedCallback = onRecorded as nc8
    // A missing entryId argument is passed to the screen as 0.
    val storedEntryId = backStackEntry.j().b("entryId") as Int?
    val entryId = if (storedEntryId != null) storedEntryId else 0
    // Rebuilt when either the view model or the nav controller changes, since the callback
    // captures both.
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

  public fun enableNavOptionDefault(options: nac): gpk {
    options.f(true)
    return gpk.a
  }

  public fun secondSlideOutTransition(transitionScope: ft): p97 {
    return ft.d(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
  }

  /**
   * Same direction and 500 ms duration as slideInTransition.
   */
  public fun secondSlideInTransition(transitionScope: ft): qs6 {
    return ft.a(transitionScope, ft.a.a_4.c(), zw.l(500, 0, null, 6, null), null, 4, null)
  }

  public fun entryPickerContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk {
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
      // The picker reports the selected entry as a Long.
      onSelect = nc8 { selected -> onEntrySelected(navController, selected as Long) }
      composer.t(onSelect)
    }
    EntryPickerScreenKt.EntryPickerScreen(onCloseCallback, onSelect as nc8, null, composer, 0, 4)
    if (qf3.j()) {
      qf3.l()
    }
    return gpk.a
  }

  public fun openBackupRestore(navController: m9c): gpk {
    n7c.B(navController, BackUpRestore, null, null, 6, null)
    return gpk.a
  }

  /**
   * The whole argument bundle of the editor entry is passed as the single Koin parameter to
   * EditorViewModel.
   */
  public fun editorParameters(backStackEntry: q6c): ParametersHolder {
    return ParametersHolderKt.parametersOf(backStackEntry.j())
  }

  public fun ageStepExit(transitionScope: ft): p97 {
    return ageStepExitTransition(transitionScope)
  }

  public fun routeScreenContentLambda(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk {
    return routeScreenContent(navController, animatedScope, backStackEntry, composer, changed)
  }

  public fun motivationStepScreen(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk {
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
        result = vte.b(navController.m(mke.b(QuizOb::class.java)))
      } catch (e: Throwable) {
        result = vte.b(bue.a(e))
      }
      quizEntryCache = (if (vte.g(result)) null else result) as q6c?
      composer.t(quizEntryCache)
    }
    val quizEntry = quizEntryCache as q6c?
    if (quizEntry == null) {
      if (qf3.j()) {
        qf3.l()
      }
      return gpk.a
    }
    // A destroyed QuizOb entry is skipped so no view model is resolved from a store that is
    // already cleared.
    if (quizEntry.getLifecycle().currentState == Lifecycle.State.DESTROYED) {
      if (qf3.j()) {
        qf3.l()
      }
      return gpk.a
    }
    // Same group key as the editor lookup; the W and Q pair must stay balanced around the view
    // model resolution.
    composer.W(-924953623)
    val extras: wz3 = CreationExtrasExtKt.defaultExtras(quizEntry)
    val scope: Scope = KoinApplicationKt.currentKoinScope(composer, 0)
    val resolved: oal = GetViewModelKt.resolveViewModel(
      mke.b(QuizObViewModel::class.java),
      quizEntry.getViewModelStore(),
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
    // Remembered with no keys, so this composition keeps one coroutine scope for its whole life.
    if (coroutineScopeCache === composerCompanion.a()) {
      coroutineScopeCache = in6.k(hq6.a, composer)
      composer.t(coroutineScopeCache)
    }
    val coroutineScope = coroutineScopeCache as fv3
    // The event handler captures the view model, nav controller and coroutine scope, so a change
    // to any of them rebuilds it.
    val handlerChanged = composer.G(viewModel) or composer.G(navController) or composer.G(coroutineScope)
    var eventHandler = composer.E()
    if (handlerChanged || eventHandler === composerCompanion.a()) {
      eventHandler = `DayNoteNavGraphKt$DayNoteNavGraph$2$1$12$12$1$1`(viewModel, navController, coroutineScope, null)
      composer.t(eventHandler)
    }
    // The handler reacts to the view model's events; navigation for this step happens there, not
    // in this function.
    EventEffectsKt.CollectEvents(viewModel, eventHandler as nc8, composer, 0, 0)
    if (qf3.j()) {
      qf3.l()
    }
    return gpk.a
  }
}
