/*
 * Gives the navigation graph every step, transition, option builder and callback under the name
 * its callers use. Most of these hand their arguments unchanged to an existing function of the
 * graph; a few hold their own short body. A content function takes the controller, the animated
 * scope, the back stack entry, a ze3 and a changed int, and draws its composable body through
 * content(), which always returns gpk.a. The quiz steps find the QuizOb back stack entry with
 * rememberGraphEntry and scope their QuizViewModel to it, so every step that uses that owner gets
 * the same instance.
 */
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
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// The steps, transitions, option builders and callbacks that the compiled-form parts of DayNoteNavGraph.kt
// call under names it does not hold. Where the graph already holds the body under another
// name, the missing name hands on to it; the rest is written here in its plainest form. A content
// lambda keeps the compiled-form calling convention (navController, scope, entry, composer, changed).

/** Runs real composable content from a compiled-form content lambda. */
fun ze3.content(body: @Composable () -> Unit): gpk {
    // The body always runs with 0 for the changed argument: the changed value a content function
    // receives never reaches composed through this path.
    composed(0, body)
    // gpk.a is returned whatever the body did, so every content function built on content() has
    // the same result.
    return gpk.a
}

/** The back stack entry of a nested graph that shares its view model, or null when it is gone. */
@Composable
private fun <T : Any> rememberGraphEntry(navController: NavHostController, entry: NavBackStackEntry, graph: KClass<T>): NavBackStackEntry? =
    remember(entry) { runCatching { navController.getBackStackEntry(graph) }.getOrNull() }
        ?.takeIf { it.lifecycle.currentState != Lifecycle.State.DESTROYED }

// Koin as the compiled-form code reaches it.

/** currentKoinScope() with the composer the compiled-form code holds. */
fun currentKoinScope(composer: ze3, changed: Int): Scope =
    composer.composed(changed) { org.koin.compose.currentKoinScope() }

// The QuizOb graph: Name, Age, Gender, Motivation.

fun registerOnboardingSteps(navController: NavHostController, graphBuilder: NavGraphBuilder) =
    DayNoteNavGraphKt.registerOnboardingSteps(navController, graphBuilder)

/** The Name step, the start of the quiz: the quiz view model of the QuizOb entry, next is Age. */
fun nameStepContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    composer.content {
        // The lookup is remembered per step entry. When QuizOb is not on the back stack,
        // getBackStackEntry throws, runCatching turns that into null and the step draws nothing.
        // It also draws nothing when QuizOb's lifecycle is DESTROYED, so no view model is ever
        // requested from a dead owner.
        val quizEntry = rememberGraphEntry(navController, backStackEntry, QuizOb::class) ?: return@content
        // The view model is owned by the QuizOb entry, not by this step's entry. Koin therefore
        // hands the same QuizViewModel to each step that asks with this owner, as the Motivation
        // step below does, for as long as QuizOb stays on the stack.
        val viewModel = koinViewModel<QuizViewModel>(viewModelStoreOwner = quizEntry)
        // Keyed on navController, so the same click lambda survives recompositions until the
        // controller changes; it navigates to Age and returns gpk.a.
        val onNext = remember(navController) { { navController.navigate(Age); gpk.a } }
        // A fresh ze3 is wrapped around currentComposer at this point, and 0 is passed for both
        // trailing ints rather than this step's changed value.
        QuizNameScreenKt.QuizNameScreen(viewModel, onNext, ze3(currentComposer), 0, 0)
    }

/**
 * Age has no body of its own: it is the graph's quizIntroContent, with all five arguments passed
 * through.
 */
fun ageStepContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    quizIntroContent(navController, animatedScope, backStackEntry, composer, changed)

/**
 * Gender is the graph's quizQuestionContent, with the same arguments.
 */
fun genderStepContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    quizQuestionContent(navController, animatedScope, backStackEntry, composer, changed)

/** The Motivation step: its question, then the graph's handler goes on when the answer is given. */
fun motivationStepContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    // The Motivation question is drawn first, inside content(). If the QuizOb entry is missing or
    // destroyed, only this part draws nothing.
    composer.content {
        val quizEntry = rememberGraphEntry(navController, backStackEntry, QuizOb::class) ?: return@content
        QuizMotivationScreen(koinViewModel<QuizViewModel>(viewModelStoreOwner = quizEntry))
    }
    // The graph's motivationStepScreen then runs with the same ze3 and changed, and its result
    // becomes this step's result. Both bodies are composed on every call, in this order.
    return DayNoteNavGraphKt.motivationStepScreen(navController, animatedScope, backStackEntry, composer, changed)
}

/**
 * Name enters and exits with the quiz question transitions.
 */
fun nameStepEnter(transitionScope: ft): EnterTransition = quizQuestionEnterTransition(transitionScope)

fun nameStepExit(transitionScope: ft): ExitTransition = quizQuestionExitTransition(transitionScope)

/**
 * Age enters like a question, but it leaves differently, see ageStepExitTransition.
 */
fun ageStepEnter(transitionScope: ft): EnterTransition = quizQuestionEnterTransition(transitionScope)

/**
 * Age is the only quiz step that leaves with quizIntroExitTransition rather than the question
 * exit.
 */
fun ageStepExitTransition(transitionScope: ft): ExitTransition = quizIntroExitTransition(transitionScope)

/**
 * Gender and Motivation use the question transitions both ways, so a change to those helpers moves
 * every quiz step except Age's exit.
 */
fun genderStepEnter(transitionScope: ft): EnterTransition = quizQuestionEnterTransition(transitionScope)

fun genderStepExit(transitionScope: ft): ExitTransition = quizQuestionExitTransition(transitionScope)

fun motivationStepEnter(transitionScope: ft): EnterTransition = quizQuestionEnterTransition(transitionScope)

fun motivationStepExit(transitionScope: ft): ExitTransition = quizQuestionExitTransition(transitionScope)

/**
 * Only hands the controller to navigateToMotivation.
 */
fun navigateFromQuizQuestionK(navController: NavHostController) = navigateToMotivation(navController)

/**
 * The Motivation step's event handler (the compiled suspend lambda CollectEvents runs for each event of
 * the quiz view model): the quiz is done, so the onboarding goes on to BuildUpDiary, the next route of
 * the graph. The view model and the scope are captured as the step hands them over.
 */
class MotivationEventHandler(
    private val viewModel: QuizObViewModel,
    private val navController: NavHostController,
    private val coroutineScope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : nc8 {
    // p1 is cast to QuizEvent, so an argument of any other type throws ClassCastException before
    // the when is reached.
    override fun invoke(p1: Any?): Any? {
        when (p1 as QuizEvent) {
            // navigate is given no popUpTo, so the quiz steps stay on the back stack beneath
            // BuildUpDiary.
            QuizEvent.Completed -> navController.navigate(BuildUpDiary)
        }
        // gpk.a is returned for every event handled.
        return gpk.a
    }
}

// The EmotionalQuizOb graph: ObEmotion, ObIntent, ObWritingNeed.

fun obEmotionContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk =
    emotionalQuizObScreen(navController, animatedScope, backStackEntry, composer, changed)

/** ObIntent: the graph's emotional quiz page (EmotionalQuizScreen); next is ObWritingNeed. */
fun obIntentContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk =
    composer.content { EmotionalQuizScreen(navController, animatedScope, backStackEntry) }

/** ObWritingNeed, the last page: the graph's emotionalQuizContent; finishing it ends the quiz. */
fun obWritingNeedContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk =
    composer.content { animatedScope.emotionalQuizContent(navController, backStackEntry) }

/**
 * showEmotionalQuiz and obWritingNeedContent are one screen; both end in the graph's
 * emotionalQuizContent.
 */
fun showEmotionalQuiz(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    obWritingNeedContent(navController, animatedScope, backStackEntry, composer, changed)

/**
 * All three EmotionalQuizOb pages enter with slideInSlowTransition and leave with
 * onboardingExitTransition. Editing either helper changes all three pages.
 */
fun obEmotionEnterTransition(transitionScope: ft): EnterTransition = slideInSlowTransition(transitionScope)

fun obEmotionExitTransition(transitionScope: ft): ExitTransition = onboardingExitTransition(transitionScope)

fun obIntentEnterTransition(transitionScope: ft): EnterTransition = slideInSlowTransition(transitionScope)

fun obIntentExitTransition(transitionScope: ft): ExitTransition = onboardingExitTransition(transitionScope)

fun writingNeedEnterTransition(transitionScope: ft): EnterTransition = slideInSlowTransition(transitionScope)

fun obWritingNeedExitTransition(transitionScope: ft): ExitTransition = onboardingExitTransition(transitionScope)

/**
 * ObIntent is opened with the shared single-top options that the recovery question, the editor and
 * applyNavOptions also use.
 */
fun obIntentNavOptions(options: NavOptionsBuilder) = applySingleTopOptions(options)

// Onboarding: passcode, congrats, home and paywall.

fun goHomeAndPaywallK(navController: NavHostController, scope: CoroutineScope): gpk {
    // The caller's scope is handed on as given; this wrapper only adds gpk.a as the result.
    navController.goHomeAndPaywall(scope)
    return gpk.a
}

/**
 * Starting the emotional onboarding is exactly the home-and-paywall call, with the same scope.
 */
fun startEmotionalOnboarding(navController: NavHostController, scope: CoroutineScope) = goHomeAndPaywallK(navController, scope)

/** The passcode screen's choice of a lock: opens Passcode to set one of that type. */
fun onPasscodeResult(navController: NavHostController, mode: PasscodeMode, type: PasscodeType): gpk {
    // passcodeMode comes from mode.h() and lockType from the enum constant's name, while pop is
    // always false. For example, type PIN gives Passcode(mode.h(), false, "PIN").
    navController.navigate(Passcode(mode.h(), false, type.name))
    return gpk.a
}

/**
 * The passcode pop-up goes through makePopUpInclusive, a helper that configurePopUpTo shares, so
 * changing it affects both.
 */
fun passcodePopUpOptions(options: PopUpToBuilder) = makePopUpInclusive(options)

fun recoveryQuestionNavOptions(options: NavOptionsBuilder) = applySingleTopOptions(options)

/**
 * Passcode alone takes the graph's enableNavOption, not the single-top helper.
 */
fun passcodeNavOptions(options: NavOptionsBuilder) = DayNoteNavGraphKt.enableNavOption(options)

/** Bottom-tab style: the popped screens' state is saved, to be restored with restoreState. */
fun startDestinationPopUpOptions(options: PopUpToBuilder): gpk {
    // Only saveState is set. inclusive keeps PopUpToBuilder's default of false, so the popUpTo
    // destination itself stays on the stack.
    options.saveState = true
    return gpk.a
}

/**
 * The scope comes first here, as the graph's onCongratsContinue takes it.
 */
fun onCongratsContinue(scope: CoroutineScope, navController: NavHostController) = DayNoteNavGraphKt.onCongratsContinue(scope, navController)

fun resolveObCongratsNextStep(afterFirstEntry: Boolean, flow: OnboardingFlow): ObCongratsNextStep =
    ObCongratsNavigationKt.resolveNextStep(afterFirstEntry, flow)

/**
 * The congrats decision depends only on its two arguments, so it can be reasoned about without any
 * navigation state.
 */
object ObCongratsNavigationKt {
    /**
     * What follows the congratulations on the first entry. The emotional onboarding skipped the passcode
     * step at its start, so it offers it now when the passcode prompt is timed after the first entry, and
     * otherwise goes home (its paywall came at the end of its quiz). The classical onboarding had its
     * passcode step at the start and shows its paywall after the first entry.
     */
    fun resolveNextStep(afterFirstEntry: Boolean, obType: ObType): ObCongratsNextStep = when {
        // Worked cases: (true, EMOTIONAL) gives PasscodeOffer, (false, EMOTIONAL) gives HomeOnly,
        // and any other type gives HomeAndPaywall whatever afterFirstEntry is.
        obType == ObType.EMOTIONAL && afterFirstEntry -> ObCongratsNextStep.PasscodeOffer
        // This branch is only reached when the first one failed, so afterFirstEntry is false here.
        obType == ObType.EMOTIONAL -> ObCongratsNextStep.HomeOnly
        else -> ObCongratsNextStep.HomeAndPaywall
    }
}

/** Launched when the congratulations are continued: the first-entry congratulations are done. */
class FirstEntryCongratsDoneTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope p1 is not read; the task only clears two flags.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // The armed flag is cleared first, then the awaiting flag, both set to false.
        OnboardingFlowState.setFirstEntryCongratsArmed(false)
        OnboardingFlowState.setAwaitingFirstEntryCongrats(false)
    }
}

// Home's tabs.

fun navigateToPremium3K(navController: NavHostController) = navigateToPremium3(navController)

/**
 * These tab callbacks add nothing to their targets. Note that PrivacySettings reaches
 * navigatePrivacyPrefs and ThemeEditor reaches navigateToTheme, whose names differ from theirs.
 */
fun navigateBackUpRestoreK(navController: NavHostController) = navigateBackUpRestore(navController)

fun navigatePrivacySettingsK(navController: NavHostController) = navigatePrivacyPrefs(navController)

fun navigateThemeEditorK(navController: NavHostController) = navigateToTheme(navController)

fun navigateDefaultMoodSetK(navController: NavHostController) = navigateToDefaultMoodSet(navController)

/**
 * The editor tab opens through navigateToEditor with no target, unlike openEditorScreen below.
 */
fun navigateEditorK(navController: NavHostController) = navigateToEditor(navController)

/**
 * goBack2 is used here, as it is for closing the back-only screen.
 */
fun goBack2K(navController: NavHostController) = goBack2(navController)

fun openPremium2(navController: NavHostController): gpk {
    // openPremium's result is not used; gpk.a is returned in its place.
    openPremium(navController)
    return gpk.a
}

// The editor.

fun editorNavOptions(options: NavOptionsBuilder) = applySingleTopOptions(options)

/**
 * A new entry's editor is opened with the same single-top options as an existing one.
 */
fun newEditorNavOptions(options: NavOptionsBuilder) = editorNavOptions(options)

/**
 * Guided writing alone uses the graph's enableNavOptionShared.
 */
fun guidedWritingNavOptions(options: NavOptionsBuilder) = DayNoteNavGraphKt.enableNavOptionShared(options)

/**
 * The template editor and the template preview each go through their own dismiss helper:
 * dismissAndMarkHandled for the editor, dismissAndMarkSeen for the preview.
 */
fun templateEditorNavOptions(options: NavOptionsBuilder) = dismissAndMarkHandled(options)

fun templatePreviewNavOptions(options: NavOptionsBuilder) = dismissAndMarkSeen(options)

/**
 * Despite its name, this takes a NavOptionsBuilder and only hands it to dismissAndMarkShown.
 */
fun onNacDismissed(options: NavOptionsBuilder) = dismissAndMarkShown(options)

fun applyNavOptions(options: NavOptionsBuilder) = applySingleTopOptions(options)

/**
 * This differs from applyNavOptions: it uses applyLaunchSingleTop, not applySingleTopOptions.
 */
fun applyNavFlags(options: NavOptionsBuilder) = applyLaunchSingleTop(options)

/**
 * Callers of either name reach the same controller call through OpenEditorKt.
 */
fun openEditorScreen(navController: NavHostController, target: EditorTarget): gpk = OpenEditorKt.openEditor(navController, target)

/**
 * Holds openEditor under the object name OpenEditorKt, so callers write OpenEditorKt.openEditor.
 */
object OpenEditorKt {
    fun openEditor(navController: NavHostController, target: EditorTarget): gpk {
        // This is not a recursive call: it resolves to the openEditor extension on
        // NavHostController, since the object's own method takes two arguments.
        navController.openEditor(target)
        return gpk.a
    }
}

/**
 * The Koin parameters are built from the entry by the graph's backStackParameters.
 */
fun backStackParameters(backStackEntry: NavBackStackEntry): ParametersHolder = DayNoteNavGraphKt.backStackParameters(backStackEntry)

/**
 * The check and the pop both happen in the graph's popIfDrawingRoute.
 */
fun popIfDrawingRoute(navController: NavHostController) = DayNoteNavGraphKt.popIfDrawingRoute(navController)

/** The AudioRecord dialog. */
fun editorScreen(navController: NavHostController, graphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk =
    DayNoteNavGraphKt.audioRecordContent(navController, graphBuilder, backStackEntry, composer, changed)

/** A finished recording is attached to the entry being written. */
fun onAudioRecorded(viewModel: EditorViewModel, recording: AudioRecording): gpk {
    // The recording is added to the editor view model only; no navigation happens here.
    viewModel.addAudioRecording(recording)
    return gpk.a
}

fun stopRecordingAndPop(viewModel: EditorViewModel, navController: NavHostController): gpk {
    // Recording is stopped before the pop, so the view model is told while the dialog's entry is
    // still on the back stack.
    viewModel.stopAudioRecording()
    // popBackStack's Boolean is ignored. When nothing can be popped, nothing happens and gpk.a is
    // still returned.
    navController.popBackStack()
    return gpk.a
}

/**
 * Dismissing the recorder goes through goBack, not the pop that stopRecordingAndPop uses, and does
 * not stop the recording here.
 */
fun onDismissAudioRecord(navController: NavHostController) = goBack(navController)

/** EntryPreview: the editor's preview of the entry in the given theme. */
fun itemScreenContent(
    theme: AppTheme, saveEnabled: Boolean, navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3,
    changed: Int,
): gpk = colorPaletteScreen(theme, saveEnabled, navController, animatedScope, backStackEntry, composer, changed)

/**
 * Both isVideo and path go to openMediaViewer as they are; nothing branches on the flag here.
 */
fun onMediaSelected(navController: NavHostController, isVideo: Boolean, path: String): gpk {
    openMediaViewer(navController, isVideo, path)
    return gpk.a
}

/**
 * viewType, x and y reach navigateToDrawing unchanged.
 */
fun handlePointSelection(navController: NavHostController, viewType: Int, x: Float, y: Float): gpk {
    navigateToDrawing(navController, viewType, x, y)
    return gpk.a
}

/**
 * The selected string is treated as a path and opened with openImage.
 */
fun handleTextSelection(navController: NavHostController, path: String): gpk {
    openImage(navController, path)
    return gpk.a
}

/** Image (and video) content, with the media arguments the graph hands over. */
fun argumentScreenContent(
    mediaArgs: VideoPlayerState, navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int,
): gpk = composer.content { ImagePreviewContent(mediaArgs, navController, animatedScope, backStackEntry) }

// Settings, help and their sub-screens.

/** The Welcome content (Modifier-like screen flow argument first). */
fun modifierScreenContent(
    navController: NavHostController, screenFlow: llg, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int,
): gpk = onboardingScreen(navController, screenFlow, animatedScope, backStackEntry, composer, changed)

/**
 * The menu is the graph's moreMenuScreen, with every argument passed through.
 */
fun menuScreen(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    moreMenuScreen(navController, animatedScope, backStackEntry, composer, changed)

/** EditorDefaults. */
fun destinationContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk =
    buildSettingsGroupKt(navController, animatedScope, backStackEntry, composer, changed)

/** DefaultFonts. */
fun routeContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk =
    backOnlyScreen(navController, animatedScope, backStackEntry, composer, changed)

/**
 * Closing the back-only screen uses goBack2.
 */
fun closeBackOnlyScreen(navController: NavHostController) = goBack2(navController)

/**
 * The topic goes to the graph's openHelpReport unchanged.
 */
fun openHelpReportLambda(navController: NavHostController, topic: HelpTopic) = DayNoteNavGraphKt.openHelpReport(navController, topic)

/**
 * The three extra actions go, in order, to navigateToPremium, openGuidedWritingSession and
 * navigateToStartFreeTrialLambda.
 */
fun onSettingsExtraAction(navController: NavHostController) = DayNoteNavGraphKt.navigateToPremium(navController)

fun onSettingsSecondExtraAction(navController: NavHostController) = DayNoteNavGraphKt.openGuidedWritingSession(navController)

/**
 * The free trial call always receives false as its second argument.
 */
fun onSettingsThirdExtraAction(navController: NavHostController) = DayNoteNavGraphKt.navigateToStartFreeTrialLambda(navController, false)

fun registerPaywallDestinations(navController: NavHostController, builder: NavGraphBuilder): gpk {
    // premiumDestinations is called with this builder, so the paywall destinations join whatever
    // graph the builder is making.
    premiumDestinations(navController, builder)
    return gpk.a
}

// Lists and pickers of the Home graph.

/** The theme list (qwj), as selectionListScreen shows it. */
fun buildMoodSelector(
    theme: AppTheme, navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int,
): gpk = selectionListScreen(theme, navController, animatedScope, backStackEntry, composer, changed)

/** The list's action: the paywall. */
fun onListAction(navController: NavHostController) = navigateToPremium3(navController)

/** A theme picked in the list: the paywall that unlocks it. */
fun handleItemSelection(navController: NavHostController, theme: AppTheme): gpk {
    // fromOb is false and fromHome keeps its default of false; themeId carries the picked theme's
    // id. For example, theme id 7 gives PremiumNavigation(false, false, 7).
    navController.navigate(PremiumNavigation(false, themeId = theme.id))
    return gpk.a
}

/** A background picked in the list (kept by its screen): back to the editor defaults. */
fun handleNumberSelection(navController: NavHostController, background: Int) = navigateUpFromList(navController)

/**
 * The picked year goes straight to navigateToYearRecap.
 */
fun handleIndexSelection(navController: NavHostController, year: Int) = navigateToYearRecap(navController, year)

/** A month and a year picked: the month's recap. */
fun handlePairSelection(navController: NavHostController, month: Int, year: Int): gpk {
    // Month comes before year, the same order as MonthRecap's fields.
    openMonthRecap(navController, month, year)
    return gpk.a
}

/**
 * pageSelected does exactly what handlePairSelection does.
 */
fun pageSelected(navController: NavHostController, month: Int, year: Int) = handlePairSelection(navController, month, year)

/**
 * Each list and picker screen below is the graph's own content function under another name.
 */
fun listPickerContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int) =
    DayNoteNavGraphKt.entryPickerContent(navController, animatedScope, backStackEntry, composer, changed)

fun nestedScreenContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk =
    DayNoteNavGraphKt.infoScreenContent(navController, animatedScope, backStackEntry, composer, changed)

fun routeScreenContent(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk =
    DayNoteNavGraphKt.entryPromptContent(navController, animatedScope, backStackEntry, composer, changed)

/**
 * Closing the picker uses goBack, as dismissing the recorder does.
 */
fun closeEntryPicker(navController: NavHostController) = goBack(navController)

/** An entry picked (by id): it opens for reading. */
fun onEntrySelected(navController: NavHostController, entryId: Long) =
    DayNoteNavGraphKt.openEntryLambda(navController, entryId.toInt())

// Transitions: slides up, 500 ms.

fun slideInEnterTransition(transitionScope: ft): EnterTransition = slideInSlowTransition(transitionScope)

/**
 * The secondary slide-in is the same slow slide as slideInEnterTransition.
 */
fun secondarySlideInTransition(transitionScope: ft): EnterTransition = slideInSlowTransition(transitionScope)

/**
 * This is the same exit that the EmotionalQuizOb pages use.
 */
fun slideOutExitTransition(transitionScope: ft): ExitTransition = onboardingExitTransition(transitionScope)

/**
 * routeEnterTransition and slideInTransitionFor both return the graph's slideInTransition, not the
 * slow one above.
 */
fun routeEnterTransition(transitionScope: ft): EnterTransition = DayNoteNavGraphKt.slideInTransition(transitionScope)

fun slideInTransitionFor(transitionScope: ft): EnterTransition = DayNoteNavGraphKt.slideInTransition(transitionScope)

/**
 * This pairs with slideInTransitionFor as the graph's own slide out.
 */
fun slideOutTransitionFor(transitionScope: ft): ExitTransition = DayNoteNavGraphKt.slideOutTransition(transitionScope)

/**
 * Despite its name, this returns an EnterTransition: the graph's secondSlideInTransition.
 */
fun createTweenSpec(transitionScope: ft): EnterTransition = DayNoteNavGraphKt.secondSlideInTransition(transitionScope)

// Pop-up options.

fun configurePopUpTo(options: PopUpToBuilder) = makePopUpInclusive(options)

fun configurePopUpToAlternate(options: PopUpToBuilder): gpk {
    // This uses inclusivePopUpTo, a separate helper from the makePopUpInclusive used by
    // configurePopUpTo.
    inclusivePopUpTo(options)
    return gpk.a
}
