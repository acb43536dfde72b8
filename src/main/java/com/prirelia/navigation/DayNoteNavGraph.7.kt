package com.prirelia.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import org.koin.compose.viewmodel.koinViewModel
import unnamed.CalendarDay
import unnamed.CalendarScreen
import unnamed.EmotionalQuizScreen
import unnamed.EmotionalQuizViewModel
import unnamed.EntryAction
import unnamed.EntryDetailScreen
import unnamed.EntryWritingScreen
import unnamed.EntryWritingViewModel
import unnamed.MainViewModel
import unnamed.NoteTheme
import unnamed.QuizResultScreen
import unnamed.SystemBarsEffect
import unnamed.VideoPlayerScreen
import unnamed.VideoPlayerState

@Composable
private fun AnimatedContentScope.entryDetailContent(
    theme: NoteTheme?,
    saveEnabled: Boolean,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    EntryDetailScreen(
        theme = theme ?: NoteTheme.VIVID_HARMONY,
        saveEnabled = saveEnabled,
        onImageClick = { openPreviewImage(navController, it) },
        onHomeClick = { navigateToHome(navController) },
        onEntryClick = { openPreviewEntry(navController, it) },
        onMediaClick = { isVideo, url -> openPreviewMedia(navController, isVideo, url) },
    )
}

private fun navigateBack(navController: NavHostController) {
    navController.popBackStack()
}

fun NavController.navigateAndPopUp(route: Any) {
    // The receiver controller is passed to applyPopUpOptions, not the options builder.
    navigate(route) { applyPopUpOptions(this@navigateAndPopUp, this) }
}

/**
 * Slides left in 250 ms, half the 500 ms enter slide.
 */
fun slideOutExit(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(250))

private fun closeScreen(navController: NavHostController) {
    navController.popBackStack()
}

private fun navigateToImage(navController: NavHostController, url: String) {
    navController.navigate(ImageScreen(url))
}

@Composable
private fun AnimatedContentScope.videoPlayerContent(
    playerState: VideoPlayerState,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // A missing videoUrl becomes an empty string rather than a null URL.
    val videoUrl = backStackEntry.savedStateHandle.get<String>("videoUrl") ?: ""
    VideoPlayerScreen(videoUrl, playerState) { closeVideoPlayer(navController) }
}

private fun inclusivePopUp(builder: PopUpToBuilder) {
    // The popUpTo destination itself is removed as well.
    builder.inclusive = true
}

@Composable
private fun AnimatedContentScope.emotionalQuizContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // The quiz view model is scoped to the EmotionalQuizOb entry; nothing is shown without a live one.
    val quizEntry = remember(backStackEntry) {
        // getBackStackEntry throws when no EmotionalQuizOb is on the back stack; runCatching turns
        // that into null, so nothing is rendered.
        runCatching { navController.getBackStackEntry<EmotionalQuizOb>() }.getOrNull()
    } ?: return
    // The entry is remembered per destination, so after the quiz is popped this cached reference
    // can outlive it; once destroyed, no view model is requested from it.
    if (quizEntry.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val viewModel = koinViewModel<EmotionalQuizViewModel>(viewModelStoreOwner = quizEntry)
    SystemBarsEffect()
    // Tied to this composition; work started on quiz finish is cancelled if the screen leaves
    // composition first.
    val scope = rememberCoroutineScope()
    EmotionalQuizScreen(viewModel) {
        onEmotionalQuizFinished(viewModel, scope, navController)
    }
}

@Composable
private fun AnimatedContentScope.calendarContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    CalendarScreen(
        onEntryClick = { openCalendarEntry(navController, it) },
        onDayClick = { navigateToEditorForDay(navController, it) },
    )
}

private fun navigateToHome(navController: NavHostController) {
    navController.navigate(Home())
}

private fun closeVideoPlayer(navController: NavHostController) {
    navController.popBackStack()
}

fun slideInEnter(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500))

private fun navigateToEntryRead(navController: NavHostController, entryId: Int) {
    navController.navigate(EntryRead(entryId))
}

private fun navigateToEditor(navController: NavHostController, entryId: Int) {
    println("Jordan Editor nav is called with entry id $entryId")
    // If EditorNav is already on top, it is reused instead of stacking a second copy.
    navController.navigate(EditorNav(entryId)) { launchSingleTop(this) }
}

fun registerEntryDestinations(
    noteTheme: NoteTheme?,
    navController: NavHostController,
    saveEnabled: Boolean,
    graphBuilder: NavGraphBuilder,
) {
    with(graphBuilder) {
        composable<EntryWriting> { backStackEntry ->
            writingContent(noteTheme, navController, saveEnabled, backStackEntry)
        }
        composable<EntryPreview>(
            enterTransition = { previewEnterTransition(this) },
            exitTransition = { previewExitTransition(this) },
            popEnterTransition = { previewPopEnterTransition(this) },
            popExitTransition = { previewPopExitTransition(this) },
        ) { backStackEntry ->
            previewContent(noteTheme, saveEnabled, navController, backStackEntry)
        }
        composable<Drawing> { backStackEntry ->
            drawingContent(navController, backStackEntry)
        }
        // A dialog destination, so the entry below stays visible beneath it.
        dialog<AudioRecord> { backStackEntry ->
            audioRecordContent(navController, graphBuilder, backStackEntry)
        }
    }
}

@Composable
private fun AnimatedContentScope.quizResultContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    val scope = rememberCoroutineScope()
    QuizResultScreen(onContinue = { continueFromQuizResult(navController, scope) })
}

private fun navigateToEditorForDay(navController: NavHostController, day: CalendarDay) {
    // Opens the editor by date rather than by entry id.
    navController.navigate(EditorNav(dateMillis = day.timeInMillis)) { editorNavOptions(this) }
}

private fun launchSingleTop(options: NavOptionsBuilder) {
    options.launchSingleTop = true
}

@Composable
private fun AnimatedContentScope.writingContent(
    theme: NoteTheme?,
    navController: NavHostController,
    saveEnabled: Boolean,
    backStackEntry: NavBackStackEntry,
) {
    // The writing screen shares the view model and saved state of the EditorNav back stack entry.
    val editorEntry = remember(backStackEntry) {
        // Throws when no EditorNav is on the back stack; the null result renders nothing. The
        // lookup runs once per back stack entry.
        runCatching { navController.getBackStackEntry<EditorNav>() }.getOrNull()
    } ?: return
    val savedStateHandle = editorEntry.savedStateHandle
    val viewModel = koinViewModel<EntryWritingViewModel>(
        viewModelStoreOwner = editorEntry,
        parameters = { writingViewModelParameters(editorEntry) },
    )
    // entryId comes from this entry's own saved state, not the editor's.
    val entryId = backStackEntry.savedStateHandle.get<Int>("entryId")
    // Reloads only when entryId changes, not on each recomposition; a null id is passed through as
    // is.
    LaunchedEffect(entryId) {
        loadEditorEntry(entryId, savedStateHandle, viewModel)
    }
    // Keep the first action handed to this entry in the editor's saved state.
    val action = savedStateHandle.get<String>("action")
        ?: backStackEntry.savedStateHandle.get<String>("action")?.also { savedStateHandle["action"] = it }
    // A missing or unknown action string falls back to NONE.
    val entryAction = EntryAction.entries.firstOrNull { it.action == action } ?: EntryAction.NONE
    // Coroutines started from onSaved are cancelled when this content leaves composition.
    val scope = rememberCoroutineScope()
    // With no explicit owner this view model is scoped by the ambient owner, unlike the editor
    // view model above.
    val mainViewModel = koinViewModel<MainViewModel>()
    EntryWritingScreen(
        viewModel,
        { closeWriting(navController) },
        entryAction,
        { clearAction(savedStateHandle) },
        mainViewModel,
        theme = theme ?: NoteTheme.VIVID_HARMONY,
        saveEnabled = saveEnabled,
        onAttachmentClick = { openEntryAttachment(navController, it) },
        onDrawingClick = { id, width, height -> openDrawing(navController, id, width, height) },
        onSaved = { onEntrySaved(navController, scope, it) },
        onPremiumClick = { openPremiumPlan(navController) },
        onMediaClick = { isVideo, url -> openMedia(navController, isVideo, url) },
        onAudioRecordClick = { openAudioRecording(navController) },
        onMoodClick = { openMoodSelection(navController) },
    )
}
