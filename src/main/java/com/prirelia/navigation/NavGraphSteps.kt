package com.prirelia.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.*

// The steps, transitions, option builders and callbacks that the decompiled parts of DayNoteNavGraph.kt
// call under names their pieces did not keep. Where the graph already holds the body under another
// name, the missing name hands on to it; the rest is written here in its plainest form. A content
// lambda keeps the decompiled calling convention (navController, scope, entry, composer, changed).

/** Runs real composable content from a decompiled content lambda. */
fun ze3.content(body: @Composable () -> Unit): gpk {
    composed(0, body)
    return gpk.a
}

/** The back stack entry of a nested graph that shares its view model, or null when it is gone. */
@Composable
private fun <T : Any> rememberGraphEntry(navController: m9c, entry: q6c, graph: KClass<T>): q6c? =
    remember(entry) { runCatching { navController.getBackStackEntry(graph) }.getOrNull() }
        ?.takeIf { it.lifecycle.currentState != Lifecycle.State.DESTROYED }

// Koin as the decompiled code reaches it.

/** currentKoinScope() with the composer the decompiled code holds. */
fun currentKoinScope(composer: ze3, changed: Int): Scope =
    composer.composed(changed) { org.koin.compose.currentKoinScope() }

// The QuizOb graph: Name, Age, Gender, Motivation.

fun registerOnboardingSteps(navController: m9c, graphBuilder: f9c) =
    DayNoteNavGraphKt.registerOnboardingSteps(navController, graphBuilder)

/** The Name step, the start of the quiz: the quiz view model of the QuizOb entry, next is Age. */
fun nameStepContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    composer.content {
        val quizEntry = rememberGraphEntry(navController, backStackEntry, QuizOb::class) ?: return@content
        val viewModel = koinViewModel<QuizViewModel>(viewModelStoreOwner = quizEntry)
        val onNext = remember(navController) { { navController.navigate(Age); gpk.a } }
        QuizNameScreenKt.QuizNameScreen(viewModel, onNext, ze3(currentComposer), 0, 0)
    }

fun ageStepContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    quizIntroContent(navController, animatedScope, backStackEntry, composer, changed)

fun genderStepContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    quizQuestionContent(navController, animatedScope, backStackEntry, composer, changed)

/** The Motivation step: its question, then the graph's handler goes on when the answer is given. */
fun motivationStepContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk {
    composer.content {
        val quizEntry = rememberGraphEntry(navController, backStackEntry, QuizOb::class) ?: return@content
        QuizMotivationScreen(koinViewModel<QuizViewModel>(viewModelStoreOwner = quizEntry))
    }
    return DayNoteNavGraphKt.motivationStepScreen(navController, animatedScope, backStackEntry, composer, changed)
}

fun nameStepEnter(transitionScope: ft): qs6 = quizQuestionEnterTransition(transitionScope)

fun nameStepExit(transitionScope: ft): p97 = quizQuestionExitTransition(transitionScope)

fun ageStepEnter(transitionScope: ft): qs6 = quizQuestionEnterTransition(transitionScope)

fun ageStepExitTransition(transitionScope: ft): p97 = quizIntroExitTransition(transitionScope)

fun genderStepEnter(transitionScope: ft): qs6 = quizQuestionEnterTransition(transitionScope)

fun genderStepExit(transitionScope: ft): p97 = quizQuestionExitTransition(transitionScope)

fun motivationStepEnter(transitionScope: ft): qs6 = quizQuestionEnterTransition(transitionScope)

fun motivationStepExit(transitionScope: ft): p97 = quizQuestionExitTransition(transitionScope)

fun navigateFromQuizQuestionK(navController: m9c) = navigateToMotivation(navController)

/**
 * The Motivation step's event handler (the compiled suspend lambda CollectEvents runs for each event of
 * the quiz view model): the quiz is done, so the onboarding goes on to BuildUpDiary, the next route of
 * the graph. The view model and the scope are captured as the step hands them over.
 */
class `DayNoteNavGraphKt$DayNoteNavGraph$2$1$12$12$1$1`(
    private val viewModel: QuizObViewModel,
    private val navController: m9c,
    private val coroutineScope: fv3,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : nc8 {
    override fun invoke(p1: Any?): Any? {
        when (p1 as QuizEvent) {
            QuizEvent.Completed -> navController.navigate(BuildUpDiary)
        }
        return gpk.a
    }
}

// The EmotionalQuizOb graph: ObEmotion, ObIntent, ObWritingNeed.

fun obEmotionContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk =
    emotionalQuizObScreen(navController, animatedScope, backStackEntry, composer, changed)

/** ObIntent: the graph's emotional quiz page (EmotionalQuizScreen); next is ObWritingNeed. */
fun obIntentContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk =
    composer.content { EmotionalQuizScreen(navController, animatedScope, backStackEntry) }

/** ObWritingNeed, the last page: the graph's emotionalQuizContent; finishing it ends the quiz. */
fun obWritingNeedContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk =
    composer.content { animatedScope.emotionalQuizContent(navController, backStackEntry) }

fun showEmotionalQuiz(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    obWritingNeedContent(navController, animatedScope, backStackEntry, composer, changed)

fun obEmotionEnterTransition(transitionScope: ft): qs6 = slideInSlowTransition(transitionScope)

fun obEmotionExitTransition(transitionScope: ft): p97 = onboardingExitTransition(transitionScope)

fun obIntentEnterTransition(transitionScope: ft): qs6 = slideInSlowTransition(transitionScope)

fun obIntentExitTransition(transitionScope: ft): p97 = onboardingExitTransition(transitionScope)

fun writingNeedEnterTransition(transitionScope: ft): qs6 = slideInSlowTransition(transitionScope)

fun obWritingNeedExitTransition(transitionScope: ft): p97 = onboardingExitTransition(transitionScope)

fun obIntentNavOptions(options: nac) = applySingleTopOptions(options)

// Onboarding: passcode, congrats, home and paywall.

fun goHomeAndPaywallK(navController: m9c, scope: fv3): gpk {
    navController.goHomeAndPaywall(scope)
    return gpk.a
}

fun startEmotionalOnboarding(navController: m9c, scope: fv3) = goHomeAndPaywallK(navController, scope)

/** The passcode screen's choice of a lock: opens Passcode to set one of that type. */
fun onPasscodeResult(navController: m9c, mode: r5d, type: l2b): gpk {
    navController.navigate(Passcode(mode.h(), false, type.name))
    return gpk.a
}

fun passcodePopUpOptions(options: mnd) = makePopUpInclusive(options)

fun recoveryQuestionNavOptions(options: nac) = applySingleTopOptions(options)

fun passcodeNavOptions(options: nac) = DayNoteNavGraphKt.enableNavOption(options)

/** Bottom-tab style: the popped screens' state is saved, to be restored with restoreState. */
fun startDestinationPopUpOptions(options: mnd): gpk {
    options.d(true)
    return gpk.a
}

fun onCongratsContinue(scope: fv3, navController: m9c) = DayNoteNavGraphKt.onCongratsContinue(scope, navController)

fun resolveObCongratsNextStep(afterFirstEntry: Boolean, flow: OnboardingFlow): ObCongratsNextStep =
    ObCongratsNavigationKt.resolveNextStep(afterFirstEntry, flow)

object ObCongratsNavigationKt {
    /**
     * What follows the congratulations on the first entry. The emotional onboarding skipped the passcode
     * step at its start, so it offers it now when the passcode prompt is timed after the first entry, and
     * otherwise goes home (its paywall came at the end of its quiz). The classical onboarding had its
     * passcode step at the start and shows its paywall after the first entry.
     */
    fun resolveNextStep(afterFirstEntry: Boolean, obType: ObType): ObCongratsNextStep = when {
        obType == ObType.EMOTIONAL && afterFirstEntry -> ObCongratsNextStep.PasscodeOffer
        obType == ObType.EMOTIONAL -> ObCongratsNextStep.HomeOnly
        else -> ObCongratsNextStep.HomeAndPaywall
    }
}

/** Launched when the congratulations are continued: the first-entry congratulations are done. */
class `DayNoteNavGraphKt$DayNoteNavGraph$2$1$19$2$1$1`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        OnboardingFlowState.setFirstEntryCongratsArmed(false)
        OnboardingFlowState.setAwaitingFirstEntryCongrats(false)
    }
}

// Home's tabs.

fun navigateToPremium3K(navController: m9c) = navigateToPremium3(navController)

fun navigateBackUpRestoreK(navController: m9c) = navigateBackUpRestore(navController)

fun navigatePrivacySettingsK(navController: m9c) = navigatePrivacyPrefs(navController)

fun navigateThemeEditorK(navController: m9c) = navigateToTheme(navController)

fun navigateDefaultMoodSetK(navController: m9c) = navigateToDefaultMoodSet(navController)

fun navigateEditorK(navController: m9c) = navigateToEditor(navController)

fun goBack2K(navController: m9c) = goBack2(navController)

fun openPremium2(navController: m9c): gpk {
    openPremium(navController)
    return gpk.a
}

// The editor.

fun editorNavOptions(options: nac) = applySingleTopOptions(options)

fun newEditorNavOptions(options: nac) = editorNavOptions(options)

fun guidedWritingNavOptions(options: nac) = DayNoteNavGraphKt.enableNavOptionShared(options)

fun templateEditorNavOptions(options: nac) = dismissAndMarkHandled(options)

fun templatePreviewNavOptions(options: nac) = dismissAndMarkSeen(options)

fun onNacDismissed(options: nac) = dismissAndMarkShown(options)

fun applyNavOptions(options: nac) = applySingleTopOptions(options)

fun applyNavFlags(options: nac) = applyLaunchSingleTop(options)

fun openEditorScreen(navController: m9c, target: EditorTarget): gpk = OpenEditorKt.openEditor(navController, target)

object OpenEditorKt {
    fun openEditor(navController: m9c, target: EditorTarget): gpk {
        navController.openEditor(target)
        return gpk.a
    }
}

fun backStackParameters(backStackEntry: q6c): ParametersHolder = DayNoteNavGraphKt.backStackParameters(backStackEntry)

fun popIfDrawingRoute(navController: m9c) = DayNoteNavGraphKt.popIfDrawingRoute(navController)

/** The AudioRecord dialog. */
fun editorScreen(navController: m9c, graphBuilder: f9c, backStackEntry: q6c, composer: ze3, changed: Int): gpk =
    DayNoteNavGraphKt.audioRecordContent(navController, graphBuilder, backStackEntry, composer, changed)

/** A finished recording is attached to the entry being written. */
fun onAudioRecorded(viewModel: EditorViewModel, recording: AudioRecording): gpk {
    viewModel.addAudioRecording(recording)
    return gpk.a
}

fun stopRecordingAndPop(viewModel: EditorViewModel, navController: m9c): gpk {
    viewModel.stopAudioRecording()
    navController.popBackStack()
    return gpk.a
}

fun onDismissAudioRecord(navController: m9c) = goBack(navController)

/** EntryPreview: the editor's preview of the entry in the given theme. */
fun itemScreenContent(
    theme: ywj, saveEnabled: Boolean, navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3,
    changed: Int,
): gpk = colorPaletteScreen(theme, saveEnabled, navController, animatedScope, backStackEntry, composer, changed)

fun onMediaSelected(navController: m9c, isVideo: Boolean, path: String): gpk {
    openMediaViewer(navController, isVideo, path)
    return gpk.a
}

fun handlePointSelection(navController: m9c, viewType: Int, x: Float, y: Float): gpk {
    navigateToDrawing(navController, viewType, x, y)
    return gpk.a
}

fun handleTextSelection(navController: m9c, path: String): gpk {
    openImage(navController, path)
    return gpk.a
}

/** Image (and video) content, with the media arguments the graph hands over. */
fun argumentScreenContent(
    mediaArgs: g0d, navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int,
): gpk = composer.content { ImagePreviewContent(mediaArgs, navController, animatedScope, backStackEntry) }

// Settings, help and their sub-screens.

/** The Welcome content (Modifier-like screen flow argument first). */
fun modifierScreenContent(
    navController: m9c, screenFlow: llg, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int,
): gpk = onboardingScreen(navController, screenFlow, animatedScope, backStackEntry, composer, changed)

fun menuScreen(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    moreMenuScreen(navController, animatedScope, backStackEntry, composer, changed)

/** EditorDefaults. */
fun destinationContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk =
    buildSettingsGroupKt(navController, animatedScope, backStackEntry, composer, changed)

/** DefaultFonts. */
fun routeContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk =
    backOnlyScreen(navController, animatedScope, backStackEntry, composer, changed)

fun closeBackOnlyScreen(navController: m9c) = goBack2(navController)

fun openHelpReportLambda(navController: m9c, topic: HelpTopic) = DayNoteNavGraphKt.openHelpReport(navController, topic)

fun onSettingsExtraAction(navController: m9c) = DayNoteNavGraphKt.navigateToPremium(navController)

fun onSettingsSecondExtraAction(navController: m9c) = DayNoteNavGraphKt.openGuidedWritingSession(navController)

fun onSettingsThirdExtraAction(navController: m9c) = DayNoteNavGraphKt.navigateToStartFreeTrialLambda(navController, false)

fun registerPaywallDestinations(navController: m9c, builder: f9c): gpk {
    premiumDestinations(navController, builder)
    return gpk.a
}

// Lists and pickers of the Home graph.

/** The theme list (qwj), as selectionListScreen shows it. */
fun buildMoodSelector(
    theme: ywj, navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int,
): gpk = selectionListScreen(theme, navController, animatedScope, backStackEntry, composer, changed)

/** The list's action: the paywall. */
fun onListAction(navController: m9c) = navigateToPremium3(navController)

/** A theme picked in the list: the paywall that unlocks it. */
fun handleItemSelection(navController: m9c, theme: ywj): gpk {
    navController.navigate(PremiumNavigation(false, themeId = theme.id))
    return gpk.a
}

/** A background picked in the list (kept by its screen): back to the editor defaults. */
fun handleNumberSelection(navController: m9c, background: Int) = navigateUpFromList(navController)

fun handleIndexSelection(navController: m9c, year: Int) = navigateToYearRecap(navController, year)

/** A month and a year picked: the month's recap. */
fun handlePairSelection(navController: m9c, month: Int, year: Int): gpk {
    openMonthRecap(navController, month, year)
    return gpk.a
}

fun pageSelected(navController: m9c, month: Int, year: Int) = handlePairSelection(navController, month, year)

fun listPickerContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int) =
    DayNoteNavGraphKt.entryPickerContent(navController, animatedScope, backStackEntry, composer, changed)

fun nestedScreenContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk =
    DayNoteNavGraphKt.infoScreenContent(navController, animatedScope, backStackEntry, composer, changed)

fun routeScreenContent(navController: m9c, animatedScope: dt, backStackEntry: q6c, composer: ze3, changed: Int): gpk =
    DayNoteNavGraphKt.entryPromptContent(navController, animatedScope, backStackEntry, composer, changed)

fun closeEntryPicker(navController: m9c) = goBack(navController)

/** An entry picked (by id): it opens for reading. */
fun onEntrySelected(navController: m9c, entryId: Long) =
    DayNoteNavGraphKt.openEntryLambda(navController, entryId.toInt())

// Transitions: slides up, 500 ms.

fun slideInEnterTransition(transitionScope: ft): qs6 = slideInSlowTransition(transitionScope)

fun secondarySlideInTransition(transitionScope: ft): qs6 = slideInSlowTransition(transitionScope)

fun slideOutExitTransition(transitionScope: ft): p97 = onboardingExitTransition(transitionScope)

fun routeEnterTransition(transitionScope: ft): qs6 = DayNoteNavGraphKt.slideInTransition(transitionScope)

fun slideInTransitionFor(transitionScope: ft): qs6 = DayNoteNavGraphKt.slideInTransition(transitionScope)

fun slideOutTransitionFor(transitionScope: ft): p97 = DayNoteNavGraphKt.slideOutTransition(transitionScope)

fun createTweenSpec(transitionScope: ft): qs6 = DayNoteNavGraphKt.secondSlideInTransition(transitionScope)

// Pop-up options.

fun configurePopUpTo(options: mnd) = makePopUpInclusive(options)

fun configurePopUpToAlternate(options: mnd): gpk {
    inclusivePopUpTo(options)
    return gpk.a
}
