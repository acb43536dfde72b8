/*
 * Runs the journal entry editor. It waits until the entry, its style, date-time, mood and
 * background have loaded. It then draws the background, a top bar, a scrollable editor with a
 * sticker layer over it, and one of three bottom toolbars, picked by the focused field. View-model
 * StateFlows are collected into Compose State, and local MutableState cells hold focus, tool,
 * sheet and dialog flags; the top-level helpers below receive these cells and call back into
 * EntryWritingViewModel or launch the suspend jobs. The back gesture, the back icon and the
 * discard dialog's buttons choose between leaving unsaved, saving first or asking about
 * discarding, and every exit through onExit ends in handleExitRequest. The gallery, camera, info
 * and sticker-search jobs wait on a shared save Mutex, and picked or captured media are processed
 * on Dispatchers.IO and added back on Dispatchers.Main.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.prirelia.core.domain.enums.AdDensity
import com.prirelia.core.domain.models.DayNoteAdConfiguration
import com.prirelia.core.domain.models.dto.BackgroundDM
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.MoodDM
import com.prirelia.core.domain.models.dto.hasContent
import com.prirelia.navigation.onAudioRecorded
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.jetbrains.compose.resources.stringResource
import org.koin.mp.KoinPlatform
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * tool is a one-shot request: the tool effect below handles a value once and acknowledges it
 * through onToolReset, and the same tool is handled again only after ToolMode.NONE has passed
 * through. showToolbarIcons defaults to the system dark theme and reaches viewModel.applyDarkTheme
 * once a background exists. onDrawingComplete gets the entry id, a scroll offset and the editor
 * height as Floats. onStickerSelected runs after viewModel.prepareAction when the top bar's
 * template button is pressed, and onBack runs after deleteEntry from the top bar's delete button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EntryWritingScreen(
    viewModel: EntryWritingViewModel,
    onBack: () -> Unit,
    tool: ToolMode,
    onToolReset: () -> Unit,
    drawState: DrawingController,
    canEdit: Boolean = false,
    colors: AppColors,
    showToolbarIcons: Boolean = isSystemInDarkTheme(),
    onAddStickerFromSearch: (Any?) -> Unit,
    onDrawingComplete: (Int, Float, Float) -> Unit,
    emitEntryItem: (Any?) -> Unit,
    onEmptyState: () -> Unit,
    onSubmitCallback: (Any?, Any?) -> Unit,
    onFullyDetectedBounds: () -> Unit,
    onStickerSelected: () -> Unit = { defaultStickerSelected() }
) {
    // Read once per composition, not collected. It decides whether ON_START calls onStartEditing
    // and whether the top bar shows its template button.
    val isEditing = viewModel.isEditingExisting
    val scope = rememberCoroutineScope()
    val logEvent = rememberEventLogger()
    // Flushes pending editor input before the entry is saved.
    val flushBeforeSave = remember<suspend () -> Unit>(logEvent) {
        {
            logEvent("editor-save-flush")
            // The flush only logs and pauses for 80 ms. The leave effect, leaveEntryJob,
            // saveAndExitJob and deleteAndCloseJob each await it before they read, save or delete
            // the entry.
            delay(80L)
        }
    }
    // Holds the Job that onPauseResumeEvent launches to bring focus back after a resume, or null.
    // onPauseResumeEvent replaces it on each resume that follows a pause. When the editor starts
    // to exit, handleExitRequest passes it to Job.a.b and clears it.
    val pendingNavigation = remember { mutableStateOf<Any?>(null) }
    // handleExitRequest sets this to true, and so do the discard dialog's two buttons, before the
    // overlay closes. The sheet-close effect reads it after its 200 ms wait and then skips showing
    // the keyboard and restoring focus.
    val isExiting = remember { mutableStateOf(false) }
    // Remembered so the same lambda reaches the sheets and jobs across recompositions; it is
    // rebuilt only when scope, logEvent or emitEntryItem change. The Boolean tells the host
    // whether the entry was saved: true after saveEntry, false for a blank, unchanged or discarded
    // entry.
    val onExit: (Boolean) -> Unit = remember(scope, logEvent, emitEntryItem) {
        { saved: Boolean -> handleExitRequest(pendingNavigation, isExiting, scope, logEvent, emitEntryItem, saved) }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: when the owner changes, the returned dispose removes the old
    // observer and a new one is registered. Events go to onLifecycleEvent, which starts editing
    // and resumes on ON_START and launches onStopSaving on ON_STOP.
    DisposableEffect(lifecycleOwner) {
        observeEditorLifecycle(lifecycleOwner, isEditing, viewModel, scope, this)
    }

    // The editor body draws only when entry, style, date-time, mood and background are all
    // non-null; until then the Box below shows LoadingIndicator.
    val entryState = viewModel.entry.collectAsState()
    // rememberUpdatedState keeps the latest collected value in one State object, so effects and
    // remembered lambdas that captured it read the current value later.
    val editorStyleState = rememberUpdatedState(viewModel.editorStyle.collectAsState().value)
    val dateTimeState = rememberUpdatedState(viewModel.entryDateTime.collectAsState().value)
    val moodState = rememberUpdatedState(viewModel.entryMood.collectAsState().value)
    val backgroundState = viewModel.background.collectAsState()
    // Re-runs when the background or showToolbarIcons changes. With no background loaded yet,
    // applyDarkTheme is not called.
    LaunchedEffect(backgroundState.value, showToolbarIcons) {
        if (backgroundState.value != null) {
            viewModel.applyDarkTheme(showToolbarIcons)
        }
    }
    val systemBarsController = rememberSystemBarsController()
    // A missing background counts as dark. Worked: isDark true gives setDarkIcons(false, false), a
    // light background gives (true, true). With no controller the call is skipped.
    LaunchedEffect(backgroundState.value?.isDark) {
        val isDark = backgroundState.value?.isDark ?: true
        systemBarsController?.setDarkIcons(!isDark, !isDark)
    }

    val speechState = rememberUpdatedState(viewModel.speechState.collectAsState().value)
    val settingsState = viewModel.editorSettings.collectAsState()
    // Passed to both EntryEditor and PromptSheet.
    val promptIndex = viewModel.selectedPromptIndex
    // The last tool request the tool effect acted on. A repeated value is ignored until
    // ToolMode.NONE clears it.
    val lastHandledTool = remember { mutableStateOf(ToolMode.NONE) }
    // rememberSaveable keeps it across recreation. The speech effect at the end of the screen
    // writes final recognised text here, and EntryEditor receives the cell.
    val pendingText = rememberSaveable { createPendingTextState() }
    val showInfoDialog = rememberSaveable { createInfoDialogState() }
    // Fetched from Koin once, inside remember, rather than on each recomposition.
    val tipsRepository = remember { KoinPlatform.getKoin().get<EditorTipsRepository>() }
    // Until the repository flows emit, both hints start as shown and no tip counts as shown or
    // dismissed. The first frames can therefore list the photo, record and tag tips.
    val showToolbarHint = tipsRepository.showToolbarHint().collectAsState(true)
    val showSwipeHint = tipsRepository.showSwipeHint().collectAsState(true)
    val shownTips = tipsRepository.shownTips().collectAsState(emptySet())
    val dismissedTips = tipsRepository.dismissedTips().collectAsState(emptySet())
    val snackbarHostState = remember { SnackbarHostState() }
    // One queue per screen instance. The media sheet's confirm passes it to importSheetMediaJob,
    // whose processing runs inside the queue's lock.
    val mediaQueue = remember { createMediaQueue() }
    // These three cells feed MediaPickerSheet. The sheet shows while showMediaSheet is true, and
    // its camera, confirm and dismiss callbacks each set the flag back to false first.
    val showMediaSheet = remember { mutableStateOf(false) }
    val isMediaProcessing = remember { mutableStateOf(false) }
    val pendingMediaItems = remember { mutableStateOf(emptyList<MediaItem>()) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // focusedField is the field focused now, or null. lastFocusedContent keeps the last non-null
    // value, copied in by the effect further down, so restoreEditorFocus can fall back to it once
    // focus has cleared.
    val lastFocusedContent = remember { mutableStateOf<FocusedField?>(null) }
    val focusedField = remember { mutableStateOf<FocusedField?>(null) }
    // EntryEditor sets this. Together with a focused text field, it switches the bottom bar to
    // TextFormattingBar.
    val isKeyboardToolbarVisible = remember { mutableStateOf(false) }
    // EntryEditor reports this position through onPromptAnchorChanged, and it is passed as the
    // first argument of PromptSheet.
    val promptAnchor = remember { mutableStateOf(Offset.Zero) }
    viewModel.draftState.collectAsState()
    val isPremiumState = viewModel.isPremium.collectAsState()
    val formattingState = viewModel.formattingState.collectAsState()
    val isMaxAdDensity = remember { mutableStateOf(false) }
    // Keyed on the premium flag. Only an exact true skips the ad configuration; null, before the
    // flow has a value, loads it the same way false does. Only AdDensity.MAX sets isMaxAdDensity;
    // any other density leaves it false.
    LaunchedEffect(isPremiumState.value) {
        if (isPremiumState.value == true) {
            isMaxAdDensity.value = false
            return@LaunchedEffect
        }
        val configuration: DayNoteAdConfiguration = viewModel.loadAdConfiguration()
        isMaxAdDensity.value = configuration.adDensity == AdDensity.MAX
    }
    val paletteBackground = backgroundState.value
    // The palette goes to TextFormattingBar. The light palette is used only when a background is
    // loaded and is not dark; a null background takes the dark palette.
    val palette = if (paletteBackground != null && !paletteBackground.isDark) {
        TextPalettes.forLightBackground()
    } else {
        TextPalettes.forDarkBackground()
    }
    val activeSheetState = viewModel.activeSheet.collectAsState()
    val previousSheet = remember { mutableStateOf<EditorSheet?>(null) }
    val contentBlocksState = viewModel.contentBlocks.collectAsState()
    // remember without keys keeps the first viewModel and contentBlocksState. derivedStateOf
    // reruns isBannerAllowed when snapshot state it reads changes. The same State also serves as
    // the top bar's selectedItem.
    val isBannerAllowedState = remember { derivedStateOf { isBannerAllowed(viewModel, contentBlocksState) } }
    val density = LocalDensity.current
    val imeInsets = WindowInsets.ime
    // Holds the keyboard's bottom inset in pixels, which is 0 while the IME is hidden.
    // onToolbarKeyboardToggle branches on that number, and openRecorderJob waits for it to fall.
    val isKeyboardOpen = remember(imeInsets, density) { derivedStateOf { isImeVisible(imeInsets, density) } }
    // Remembered without keys, so it keeps the first viewModel and the two focus cells. It is used
    // by the sheet-close effect, the pickers, the resume observer, the sticker layer and the media
    // sheet callbacks.
    val restoreFocus: () -> Unit = remember { { restoreEditorFocus(focusedField, lastFocusedContent, viewModel) } }
    // Once a sheet closes, focus goes back to the field that had it before.
    LaunchedEffect(activeSheetState.value) {
        val previous = previousSheet.value
        // Opening a sheet, switching between sheets, or a change when no sheet was recorded only
        // records the new value. Worked: null to Format records Format and returns; Format to null
        // goes on to the focus restore.
        if (activeSheetState.value != null || previous == null) {
            previousSheet.value = activeSheetState.value
            return@LaunchedEffect
        }
        // A new sheet within these 200 ms cancels this run, because the effect is keyed on the
        // sheet. The exit flag is read after the wait, so an exit that starts during it still
        // skips the keyboard and the focus restore.
        delay(200L)
        if (!isExiting.value) {
            val focused = focusedField.value
            // The title field gets the keyboard shown directly. Any other field, or none, goes
            // through restoreFocus, which moves the caret of the focused or last-focused text
            // block.
            if (focused is FocusedField.Text && focused.id == "title") {
                keyboardController?.show()
            } else {
                restoreFocus()
            }
        }
        previousSheet.value = activeSheetState.value
    }
    // Set on ON_PAUSE and cleared on the next ON_RESUME. Focus is therefore brought back only on a
    // resume that follows a pause, not on the first resume.
    val wasPaused = remember { mutableStateOf(false) }
    // A second observer on the same owner. The arguments are passed in order to
    // onPauseResumeEvent: wasPaused is the pause flag, pendingNavigation holds the resume Job, and
    // restoreFocus runs inside that job.
    DisposableEffect(lifecycleOwner) {
        observeResumeFocus(
            lifecycleOwner, wasPaused, pendingNavigation, scope, isExiting, focusedField, keyboardController,
            restoreFocus, this
        )
    }
    LaunchedEffect(focusedField.value) {
        println("Focused content change " + focusedField.value)
        // Null is not copied, so lastFocusedContent keeps the field that was focused before focus
        // cleared.
        if (focusedField.value != null) {
            lastFocusedContent.value = focusedField.value
        }
    }
    val fileStorage = remember { createFileStorage() }
    val imageCompressor = remember { createImageCompressor() }
    val screenMetrics = remember { createScreenMetrics() }
    val showLimitDialog = remember { mutableStateOf(false) }
    // Shared by the gallery, camera, info, sticker-search and media-sheet camera jobs, which each
    // do their work inside withLock.
    val saveMutex = remember { createSaveMutex() }
    // The camera hands back a file path. importCapturedPhoto ignores a null path; otherwise it
    // stores and adds the photo on Dispatchers.IO.
    val launchCamera = rememberCameraLauncher(
        remember(fileStorage, viewModel, imageCompressor, screenMetrics) {
            { path: String -> importCapturedPhoto(fileStorage, viewModel, imageCompressor, screenMetrics, path) }
        }
    )
    // Copies or compresses a picked file into app storage and builds its media item.
    val processMedia = remember<suspend (String, Boolean, String) -> MediaItem?>(
        viewModel, fileStorage, imageCompressor, screenMetrics
    ) {
        { path, isVideo, extension ->
            if (path.isBlank()) {
                // A blank path yields null. The callers use mapNotNull, so the item is dropped
                // rather than added.
                null
            } else {
                try {
                    // bytesToMegabytes turns an unknown size into 0 MB, so a video of unknown size
                    // is copied. Worked: 52,428,800 bytes is 50.0 MB.
                    val fileSize = fileStorage.sizeOf(path)
                    val sizeInMegabytes = bytesToMegabytes(fileSize)
                    // All three folders are ensured on each call that reaches this point, whether
                    // the file is an image or a video.
                    fileStorage.ensureDirectory("image")
                    fileStorage.ensureDirectory("video")
                    fileStorage.ensureDirectory("thumbs")
                    // mediaId names the stored file, and an entry without an id uses mediaId in
                    // its place. Worked: entry 7 and mediaId 123 give image/7_123.webp, or
                    // video/7_123.mov for a video with extension mov.
                    val mediaId = Random.nextInt()
                    val entryId = viewModel.entry.value?.id ?: mediaId
                    var fileExtension = extension
                    // A blank extension becomes mp4. Images are written as .webp whatever the
                    // extension.
                    if (fileExtension.isBlank()) {
                        fileExtension = "mp4"
                    }
                    val relativePath = if (isVideo) {
                        "video/" + entryId + "_" + mediaId + "." + fileExtension
                    } else {
                        "image/" + entryId + "_" + mediaId + ".webp"
                    }
                    val storedFile = fileStorage.fileAt(relativePath)
                    // Videos over 50 MB are not copied and keep their original path.
                    val copyToStorage = !(isVideo && !(sizeInMegabytes <= 50.0))
                    var imageSize: Pair<Float, Float>? = null
                    if (copyToStorage) {
                        // A missing file is created: an image by compressing at 80, a video by
                        // copying. An existing image is compressed again onto the stored path, and
                        // an existing video file is left as it is. imageSize gets a value only
                        // from compressing an image.
                        if (!fileStorage.exists(storedFile.path)) {
                            if (!isVideo) {
                                imageSize = imageCompressor.compress(path, storedFile.path, 80)
                            } else {
                                fileStorage.copy(path, storedFile.path)
                            }
                        } else if (!isVideo) {
                            imageSize = imageCompressor.compress(path, storedFile.path, 80)
                        }
                    }
                    // Video metadata and the thumbnail come from the original file when it was not
                    // copied, and from the stored copy otherwise.
                    val sourcePath = if (isVideo && !copyToStorage) path else storedFile.path
                    val measured = if (isVideo) {
                        val durationMs = VideoMetadata.durationOf(sourcePath)
                        val videoSize = VideoMetadata.sizeOf(sourcePath)
                        // When VideoMetadata gives no size, half the screen width and a quarter of
                        // its height are used before fitting. Worked on a 1080 by 2400 screen: 540
                        // by 600, which fits unchanged.
                        val fitted = computeFitSize(
                            videoSize?.first?.toFloat() ?: (dimensionToFloat(screenMetrics.width()) / 2.0f),
                            videoSize?.second?.toFloat() ?: (dimensionToFloat(screenMetrics.height()) / 4.0f),
                            screenMetrics.width()
                        )
                        Triple(fitted.first, fitted.second, durationMs)
                    } else {
                        val size = imageSize ?: (0.0f to 0.0f)
                        // Image sides of 0, including those from a null compressor result, fall
                        // back to a quarter of the screen width and height. Worked: a compressed
                        // 3000 by 2000 image on a 1080-wide screen fits to 1080 by 720.
                        val fitted = computeFitSize(
                            size.first.takeUnless { it == 0.0f } ?: (dimensionToFloat(screenMetrics.width()) / 4.0f),
                            size.second.takeUnless { it == 0.0f } ?: (dimensionToFloat(screenMetrics.height()) / 4.0f),
                            screenMetrics.width()
                        )
                        Triple(fitted.first, fitted.second, 0L)
                    }
                    val width = measured.first
                    val height = measured.second
                    val duration = measured.third
                    // Only videos get a thumbnail, at thumbs/{entry}_{media}.jpg, and an existing
                    // thumbnail file is kept. Images carry an empty thumbnail path.
                    val thumbnailPath = if (isVideo) {
                        val thumbnailRelativePath = "thumbs/" + entryId + "_" + mediaId + ".jpg"
                        val thumbnailFile = fileStorage.fileAt(thumbnailRelativePath)
                        if (!fileStorage.exists(thumbnailFile.path)) {
                            ThumbnailGenerator.generate(sourcePath, thumbnailFile.path, 1000L, 80)
                        }
                        thumbnailRelativePath
                    } else {
                        ""
                    }
                    // A video over 50 MB is referenced by its original path; everything else uses
                    // the relative path built above.
                    val mediaPath = if (isVideo && !copyToStorage) path else relativePath
                    // Duration is 0 for images. Width and height are the fitted values, not the
                    // file's own pixels.
                    MediaItem(
                        mediaId, duration, Random.nextInt(), isVideo, mediaPath, width, height, false, 0,
                        thumbnailPath
                    )
                } catch (e: Exception) {
                    // A failure in copying, compressing or probing is printed and becomes null, so
                    // one bad file does not stop the rest of a batch.
                    e.printStackTrace()
                    null
                }
            }
        }
    }
    // Images and videos through PickerMode.Multiple(5). The callback passes the list to
    // handlePickedMedia, which runs restoreFocus at once for a null or empty list and after the
    // import otherwise.
    val imagePicker = rememberFilePicker(
        PickerType.ImageAndVideo,
        PickerMode.Multiple(5),
        remember(processMedia, viewModel) {
            { files: List<PickedFile>? -> handlePickedMedia(restoreFocus, viewModel, processMedia, files) }
        }
    )
    // One audio file with one of the listed extensions. A cancelled pick (null) restores focus; a
    // picked file is copied on Dispatchers.IO.
    val audioPicker = rememberFilePicker(
        PickerType.File(listOf("mp3", "m4a", "wav", "aac", "ogg", "flac")),
        PickerMode.Single,
        remember(fileStorage, viewModel) {
            { file: PickedFile? -> handlePickedAudio(restoreFocus, fileStorage, viewModel, file) }
        }
    )
    // Collects while the screen is composed, and each request from the view model opens the audio
    // picker.
    LaunchedEffect(Unit) {
        viewModel.audioPickerRequests.collect {
            audioPicker.launch()
        }
    }
    remember { AdProvider.bannerAd() }
    // Remembered once. It is shown before leaving when the view model says one is due, and its
    // close callback performs the exit.
    val interstitialAd = remember { AdProvider.interstitialAd() }
    // A completed back gesture sets this when no sheet is open. The effect below reacts to the
    // change to true and sets it back to false at its end.
    val saveRequested = remember { mutableStateOf(false) }
    // Decides on leaving whether to save, ask about discarding or just close.
    LaunchedEffect(saveRequested.value) {
        if (!saveRequested.value) {
            return@LaunchedEffect
        }
        flushBeforeSave()
        val entry: EntryDM? = viewModel.currentEntry()
        // A new entry that is blank leaves unsaved. A new entry with content opens the discard
        // sheet, and so does a null entry, since it fails the entry != null test.
        if (!viewModel.isExistingEntry) {
            if (entry != null && isEntryBlank(entry)) {
                delay(100L)
                if (viewModel.shouldShowInterstitial()) {
                    interstitialAd.show { onExit(false) }
                } else {
                    onExit(false)
                }
            } else {
                viewModel.prepareDiscard()
                viewModel.showSheet(EditorSheet.Discard)
            }
        } else {
            // For an existing entry: no id or no stored copy leaves unsaved, and unchanged content
            // leaves unsaved. Changed content is saved and leaves with true when the stored copy
            // has content; otherwise it opens the discard sheet. leaveEntryJob applies the same
            // rules for the back icon, so a change here belongs there too.
            val entryId = entry?.id
            if (entryId == null) {
                onExit(false)
            } else {
                val savedEntry = viewModel.loadSavedEntry(entryId)
                if (savedEntry == null) {
                    onExit(false)
                } else if (!hasSameContent(entry, savedEntry)) {
                    // The test is on the stored copy's content, not the current entry's.
                    if (savedEntry.hasContent) {
                        delay(100L)
                        viewModel.saveEntry(false, true)
                        if (viewModel.shouldShowInterstitialAfterSave()) {
                            interstitialAd.show { onExit(true) }
                        } else {
                            onExit(true)
                        }
                    } else {
                        viewModel.prepareDiscard()
                        viewModel.showSheet(EditorSheet.Discard)
                    }
                } else {
                    delay(100L)
                    if (viewModel.shouldShowInterstitial()) {
                        interstitialAd.show { onExit(false) }
                    } else {
                        onExit(false)
                    }
                }
            }
        }
        // Resetting to false restarts this effect, which returns at once, and lets the next back
        // gesture trigger it again. The reset also follows the branches that open the discard
        // sheet.
        saveRequested.value = false
    }
    val backEventState = rememberBackEventState(remember { BackEventInfo.None })
    // Enabled with true. A cancelled gesture only logs. A completed one closes the open sheet, or
    // sets saveRequested when no sheet is open.
    BackEventHandler(
        backEventState,
        true,
        remember { { onBackGestureCancelled() } },
        remember(viewModel) { { onBackGestureCompleted(viewModel, saveRequested) } }
    )
    // Keyed on the selected sticker id, so the event is logged each time a different sticker
    // becomes selected, and not when the selection clears.
    LaunchedEffect(viewModel.stickerBoard.selectedStickerId()) {
        if (viewModel.stickerBoard.selectedStickerId() != null) {
            logEvent("stickerLayout")
        }
    }

    Box(Modifier.fillMaxSize().applySafeInsetsPadding()) {
        if (entryState.value == null || editorStyleState.value == null || dateTimeState.value == null ||
            moodState.value == null || backgroundState.value == null
        ) {
            LoadingIndicator()
            // Box is inline, so this return leaves EntryWritingScreen itself. While data loads,
            // the media sheet, the sheet switch, both dialogs and the speech effect further down
            // are not composed either.
            return
        }
        // First composition with loaded data: decide between the prompt sheet and focusing the editor.
        if (!viewModel.isInitialized) {
            val settings = settingsState.value
            // The prompt sheet opens with the editor disabled only for a new entry, with settings
            // loaded, prompts not skipped and no initial prompt index (-1). Settings that have not
            // loaded take the other branch.
            if (settings != null && !settings.skipPrompts && !viewModel.isExistingEntry &&
                viewModel.initialPromptIndex == -1
            ) {
                viewModel.showSheet(EditorSheet.Prompt)
                viewModel.setEditorEnabled(false)
            } else {
                viewModel.setEditorEnabled(true)
                // Nothing is focused while shared text is pending or other content is arriving.
                // Otherwise an initial prompt index or shouldAutoFocusContent focuses the content,
                // and the title is focused as the fallback.
                if (SharedTextHolder.pendingSharedText() == null && !viewModel.hasIncomingContent) {
                    if (viewModel.initialPromptIndex != -1) {
                        viewModel.focusContent()
                    } else if (viewModel.shouldAutoFocusContent) {
                        viewModel.focusContent()
                    } else {
                        viewModel.focusTitle(true)
                    }
                }
            }
            // Both branches end here: autosave starts, and setInitialized(true) keeps this block
            // from running on later compositions.
            viewModel.startAutosave()
            viewModel.setInitialized(true)
        }
        val colorBackground = backgroundState.value
        // The light palette's colour is used only for a loaded background that is not dark.
        val backgroundColor = if (colorBackground != null && !colorBackground.isDark) {
            colors.lightBackgroundPalette().backgroundColor
        } else {
            colors.darkBackgroundPalette().backgroundColor
        }
        val settings = settingsState.value
        // The !! holds because of the loading check above. Blur is on only when settings have
        // loaded and blurBackground is set.
        EntryBackground(
            backgroundState.value!!, backgroundColor, Modifier.fillMaxSize(),
            settings != null && settings.blurBackground
        )
        // ScrollState.Saver keeps the scroll position across recreation. It starts at 0 and is
        // shared by the editor, the sticker sheet and the draw tool.
        val scrollState = rememberSaveable(saver = ScrollState.Saver) { createEditorScrollState() }
        // The editor area's size, written by onSizeChanged on the weighted Box. The sticker sheet
        // and the draw tool read it.
        val editorSize = remember { mutableStateOf(IntSize.Zero) }
        // Each tool request is handled once. lastHandledTool skips a repeat of the same request until
        // NONE clears it, and onToolReset runs after every handled tool, TTS included.
        LaunchedEffect(tool) {
            // This effect sits below the loading return, so it starts again whenever the body
            // reappears, and lastHandledTool keeps a tool it already handled from running twice.
            // NONE clears that memory first. Worked: IMAGE, then NONE, then IMAGE opens the picker
            // twice.
            if (tool == ToolMode.NONE) lastHandledTool.value = ToolMode.NONE
            if (tool == ToolMode.NONE || tool == lastHandledTool.value) {
                return@LaunchedEffect
            }
            when (tool) {
                // NONE never reaches this point. TTS does nothing here, yet it is still recorded
                // and acknowledged through onToolReset.
                ToolMode.NONE, ToolMode.TTS -> {}
                ToolMode.AUDIO_RECORD -> viewModel.showSheet(EditorSheet.Audio)
                // IMAGE and Media take the same path: the view model prepares, then the
                // multi-select picker opens.
                ToolMode.IMAGE -> {
                    viewModel.prepareForMediaPick()
                    imagePicker.launch()
                }
                ToolMode.BG -> viewModel.showSheet(EditorSheet.Background)
                ToolMode.Media -> {
                    viewModel.prepareForMediaPick()
                    imagePicker.launch()
                }
                ToolMode.FORMAT -> viewModel.showSheet(EditorSheet.Format)
                // The sticker sheet is built with the scroll state and the editor size as they are
                // at this moment.
                ToolMode.STICKER -> viewModel.showSheet(EditorSheet.Sticker(scrollState, editorSize.value))
                ToolMode.DRAW -> {
                    val entryId = entryState.value?.id
                    // The drawing tool goes to the host with the entry id, the current scroll
                    // offset in pixels and the editor height in pixels.
                    onDrawingComplete(
                        entryId!!, scrollState.value.toFloat(), editorSize.value.height.toFloat()
                    )
                }
                ToolMode.TAG -> viewModel.showSheet(EditorSheet.Tag)
            }
            lastHandledTool.value = tool
            onToolReset()
        }
        Column(Modifier.fillMaxSize().testTag("entryWritingScreen")) {
            // The banner shows only when the ad density is MAX and the title and all text blocks
            // are blank, so it disappears once any text is written.
            val showBanner = isMaxAdDensity.value && isBannerAllowedState.value
            if (showBanner) {
                AdBanner(AdUnits.editorBanner(), Modifier.applyTopInsetsPadding())
            }
            // The banner applies the top inset padding itself. The top bar therefore gets zero
            // insets while the banner shows, and the default app-bar insets otherwise.
            val topBarInsets = if (showBanner) {
                WindowInsets(0, 0, 0, 0)
            } else {
                TopAppBarDefaults.windowInsets
            }
            // The title colour follows the editor style's hex through parseColorInt. Worked:
            // "#FFFFFF" becomes opaque white, 0xFFFFFFFF.
            val topBarColors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                titleContentColor = Color(parseColorInt(editorStyleState.value!!.textColorHex()))
            )
            // The navigation icon launches leaveEntryJob. The actions hold the template, delete
            // and save buttons.
            TopAppBar(
                title = EntryWritingContent.topBarTitle,
                modifier = Modifier.zIndex(1.0f),
                navigationIcon = {
                    EntryWritingNavigationIcon(scope, flushBeforeSave, viewModel, interstitialAd, onExit, ze3(currentComposer), 0)
                },
                actions = {
                    EntryWritingTopBarActions(
                        isEditing, viewModel, onStickerSelected, scope, flushBeforeSave, onBack, interstitialAd,
                        onExit, isBannerAllowedState, editorStyleState, k4f(this), ze3(currentComposer), 0
                    )
                },
                windowInsets = topBarInsets,
                colors = topBarColors
            )
            // weight(1) gives the editor the height left between the top bar and the bottom bar. A
            // tap on an empty area, with no ripple, puts the caret at the end of the last text
            // block through onEditorAreaClicked.
            Box(
                Modifier.weight(1.0f)
                    .onSizeChanged(remember { { size: IntSize -> updateEditorSize(editorSize, size) } })
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(viewModel) { { onEditorAreaClicked(viewModel) } }
                    )
            ) {
                // EntryEditor and StickerLayer share one scrolling Box, so stickers scroll with
                // the text.
                Box(
                    Modifier.fillMaxSize()
                        .verticalScroll(scrollState)
                        .testTag("entryWritingScrollArea")
                ) {
                    // EntryEditor writes focusedField and isToolbarVisible. Its primary, secondary
                    // and tertiary actions open the date, time and background sheets.
                    EntryEditor(
                        viewModel = viewModel,
                        focusedField = focusedField,
                        isToolbarVisible = isKeyboardToolbarVisible,
                        scrollState = scrollState,
                        modifier = Modifier.fillMaxWidth(),
                        editorStyle = editorStyleState.value!!,
                        pendingText = pendingText,
                        onPrimaryAction = remember(viewModel) { { editorPrimaryAction(viewModel) } },
                        onSecondaryAction = remember(viewModel) { { editorSecondaryAction(viewModel) } },
                        onTertiaryAction = remember(viewModel) { { editorTertiaryAction(viewModel) } },
                        onPromptAnchorChanged = remember {
                            { anchor: Offset -> updatePromptAnchor(promptAnchor, anchor) }
                        },
                        promptIndex = promptIndex,
                        isDarkBackground = backgroundState.value?.isDark ?: false,
                        onSubmit = onSubmitCallback,
                        colors = colors
                    )
                    // matchParentSize makes the layer as large as the scrolled content. A size
                    // change applies a pending timestamp through updateStickerBounds. A tap goes
                    // to onStickerTapped, which clears focus for an index and restores it for
                    // null.
                    StickerLayer(
                        viewModel.stickerBoard,
                        Modifier.matchParentSize()
                            .boundedLayer()
                            .zIndex(0.0f)
                            .onSizeChanged(remember(viewModel, scrollState) {
                                { size: IntSize -> updateStickerBounds(viewModel, scrollState, editorSize, size) }
                            }),
                        remember(focusManager, keyboardController) {
                            { index: Int ->
                                onStickerTapped(focusManager, keyboardController, focusedField, restoreFocus, index)
                            }
                        }
                    )
                }
            }
            // Which bottom bar shows: the formatting bar for a focused text field while
            // EntryEditor shows its toolbar; the main toolbar for no focus, or for a text field
            // without that toolbar; the media toolbar for a focused media item.
            if (isKeyboardToolbarVisible.value && focusedField.value is FocusedField.Text) {
                val textField = focusedField.value as FocusedField.Text
                TextFormattingBar(
                    Modifier.fillMaxWidth(),
                    viewModel.textFormattingFor(textField.id),
                    isPremiumState.value,
                    palette,
                    remember(viewModel) { { onFormatStyleClick(focusedField, viewModel) } },
                    remember(viewModel) { { onFormatAlignClick(focusedField, viewModel) } },
                    remember(viewModel) { { onFormatListClick(focusedField, viewModel) } },
                    remember(viewModel) { { index: Int -> onFormatColorSelected(focusedField, viewModel, index) } },
                    remember(onFullyDetectedBounds) { { invokeFormatBarUpgrade(onFullyDetectedBounds) } },
                    formattingState.value
                )
            } else if (focusedField.value !is FocusedField.Media) {
                // These are collected only while the main toolbar shows, and they decide which
                // tips it offers.
                val stickersState = viewModel.stickerBoard.stickers().collectAsState()
                val drawingsState = viewModel.drawings.collectAsState()
                val hasMedia = contentBlocksState.value.any {
                    it.type == ContentType.Image || it.type == ContentType.Video
                }
                val hasStickersOrDrawings = !(stickersState.value.isEmpty() && drawingsState.value.isEmpty())
                val textBlocks = contentBlocksState.value.filter { it.type == ContentType.Text }
                // True for any text block with non-blank text, formatted or not.
                val hasFormattedText = textBlocks.any { block ->
                    val text = viewModel.textBlockStates[block.id]?.richTextState?.annotatedText?.text
                    text != null && !text.isBlank()
                }
                val photoTipText = stringResource(Res.string.tip_photo_long_press)
                val recordTipText = stringResource(Res.string.tip_record_long_press)
                val formattingTipText = stringResource(Res.string.tip_text_formatting)
                val imageToolsTipText = stringResource(Res.string.tip_image_tools)
                val stickerTipText = stringResource(Res.string.tip_sticker_gestures)
                val tagTipText = stringResource(Res.string.tip_tag_usage)
                // Tips come in a fixed order, and listOfNotNull drops the ones that do not apply.
                // Worked: with nothing shown yet and only text written, the list is photo, record,
                // text formatting and tag; adding an image inserts image tools after text
                // formatting.
                val tips = listOfNotNull(
                    if (!shownTips.value.contains("photo_long_press")) {
                        Tip("photo_long_press", photoTipText, Res.drawable.ic_tip_photo_long_press)
                    } else null,
                    if (!shownTips.value.contains("record_long_press")) {
                        Tip("record_long_press", recordTipText, Res.drawable.ic_tip_record_long_press)
                    } else null,
                    if (hasFormattedText && !shownTips.value.contains("text_formatting")) {
                        Tip("text_formatting", formattingTipText)
                    } else null,
                    if (hasMedia && !shownTips.value.contains("image_tools")) {
                        Tip("image_tools", imageToolsTipText)
                    } else null,
                    if (hasStickersOrDrawings && !shownTips.value.contains("sticker_gestures")) {
                        Tip("sticker_gestures", stickerTipText)
                    } else null,
                    if (!shownTips.value.contains("tag_usage")) {
                        Tip("tag_usage", tagTipText, Res.drawable.ic_tip_tag_usage)
                    } else null
                )
                // The callbacks are positional. The gallery, camera, info and sticker-search
                // buttons launch jobs that wait on saveMutex. Format and tag open their sheets
                // directly, and audio import opens the picker without the lock.
                EditorToolbar(
                    Modifier.fillMaxWidth(),
                    speechState.value,
                    remember(viewModel) { { onToolbarFormatClick(viewModel) } },
                    remember(viewModel, scope, mediaQueue, saveMutex, imagePicker) {
                        {
                            onToolbarMediaClick(
                                viewModel, scope, mediaQueue, saveMutex, imagePicker, pendingMediaItems,
                                isMediaProcessing, showMediaSheet
                            )
                        }
                    },
                    remember(scope, saveMutex, viewModel, launchCamera, showToolbarHint, tipsRepository) {
                        {
                            onToolbarCameraClick(scope, saveMutex, viewModel, launchCamera, tipsRepository, showToolbarHint)
                        }
                    },
                    remember(viewModel, scope, saveMutex, showInfoDialog) {
                        { onToolbarInfoClick(viewModel, scope, saveMutex, showInfoDialog) }
                    },
                    remember(scope, saveMutex, onAddStickerFromSearch, viewModel) {
                        {
                            onToolbarStickerSearchClick(scope, saveMutex, onAddStickerFromSearch, viewModel, showLimitDialog)
                        }
                    },
                    remember(scope, viewModel, audioPicker, showSwipeHint, tipsRepository) {
                        { onToolbarAudioImportClick(scope, viewModel, audioPicker, tipsRepository, showSwipeHint) }
                    },
                    remember(isKeyboardOpen, viewModel, keyboardController, scope) {
                        { onToolbarKeyboardToggle(viewModel, keyboardController, scope, isKeyboardOpen) }
                    },
                    remember(viewModel, scrollState) { { onToolbarStickerClick(viewModel, scrollState, editorSize) } },
                    remember(onDrawingComplete, entryState, scrollState) {
                        { onToolbarDrawClick(onDrawingComplete, scrollState, entryState, editorSize) }
                    },
                    remember(viewModel) { { onToolbarTagClick(viewModel) } },
                    remember(viewModel, scope, keyboardController) {
                        { onToolbarTitleFocus(focusedField, viewModel, scope, keyboardController) }
                    },
                    remember(viewModel, scope, keyboardController) {
                        { text: String -> onToolbarTextInput(focusedField, viewModel, scope, keyboardController, text) }
                    },
                    isPremiumState.value == true,
                    onFullyDetectedBounds,
                    remember { { onToolbarDismiss(restoreFocus) } },
                    showToolbarHint.value,
                    showSwipeHint.value,
                    tips,
                    remember(scope, tipsRepository) { { tipId: String -> markTipShown(scope, tipsRepository, tipId) } },
                    dismissedTips.value,
                    remember(scope, tipsRepository) { { tipId: String -> dismissTip(scope, tipsRepository, tipId) } },
                    viewModel::toggleSpeech
                )
            } else {
                // The focused media item's id goes to the view model with move amounts of -8 and 8
                // and sizes of 100, 10 and -10; removeItem drops the item.
                val mediaField = focusedField.value as FocusedField.Media
                MediaItemToolbar(
                    Modifier.fillMaxWidth(),
                    remember(viewModel, mediaField) { { nudgeItemLeft(viewModel, mediaField) } },
                    remember(viewModel, mediaField) { { nudgeItemRight(viewModel, mediaField) } },
                    remember(viewModel, mediaField) { { resizeItemLarge(viewModel, mediaField) } },
                    remember(viewModel, mediaField) { { resizeItemSmall(viewModel, mediaField) } },
                    remember(viewModel, mediaField) { { shrinkItem(viewModel, mediaField) } },
                    remember(viewModel, mediaField) { { removeItem(viewModel, mediaField) } }
                )
            }
        }
        SnackbarHost(
            snackbarHostState,
            Modifier.align(Alignment.BottomCenter).padding(bottom = 96.dp)
        )
    }

    // Each sheet callback sets showMediaSheet to false first. Confirm then imports through the
    // queue, camera opens under saveMutex, and dismiss restores focus.
    if (showMediaSheet.value) {
        MediaPickerSheet(
            pendingMediaItems.value,
            isMediaProcessing.value,
            remember(scope, saveMutex, viewModel, launchCamera) {
                { onMediaSheetCamera(scope, showMediaSheet, saveMutex, viewModel, launchCamera) }
            },
            remember(mediaQueue, processMedia, viewModel) {
                { items: List<MediaItem> ->
                    onMediaSheetConfirm(restoreFocus, showMediaSheet, viewModel, mediaQueue, processMedia, items)
                }
            },
            remember { { onMediaSheetDismiss(restoreFocus, showMediaSheet) } }
        )
    }

    // key on the sheet value gives each opened sheet its own remembered state, so opening a sheet
    // again does not reuse the state of the last one.
    key(activeSheetState.value) {
        when (val sheet = activeSheetState.value) {
            EditorSheet.Audio -> AudioRecorderSheet(
                remember(viewModel) { { dismissAudioSheet(viewModel) } },
                remember(viewModel) { { recording: AudioRecording -> onAudioRecorded(viewModel, recording) } }
            )
            EditorSheet.Background -> BackgroundPickerSheet(
                viewModel = viewModel,
                colors = colors,
                onDismiss = remember(viewModel) { { dismissBackgroundSheet(viewModel) } },
                onBackgroundSelected = remember(viewModel) {
                    { selected: BackgroundDM -> onBackgroundSelected(viewModel, selected) }
                },
                onUpgrade = remember(onFullyDetectedBounds) { { invokeBackgroundUpgrade(onFullyDetectedBounds) } }
            )
            // With no date-time, the picker starts from DateDefaults.current.now().
            EditorSheet.Date -> DatePickerSheet(
                dateTimeState.value ?: DateDefaults.current.now(),
                remember(viewModel) { { dismissDateSheet(viewModel) } },
                remember(viewModel) { { dateTime: EntryDateTime -> onDateSelected(viewModel, dateTime) } }
            )
            is EditorSheet.Draw -> DrawingSheet(
                drawState,
                viewModel,
                onFullyDetectedBounds,
                sheet.scrollState.value.toFloat(),
                sheet.editorSize.height.toFloat(),
                remember(viewModel) { { dismissDrawSheet(viewModel) } }
            )
            EditorSheet.Format -> FormatSheet(
                remember(viewModel) { { dismissFormatSheet(viewModel) } },
                onFullyDetectedBounds,
                viewModel
            )
            EditorSheet.Prompt -> PromptSheet(
                promptAnchor.value,
                promptIndex,
                remember(viewModel) { { dismissPromptSheet(viewModel) } },
                remember(viewModel) { { index: Int -> onPromptSelected(viewModel, index) } },
                onEmptyState
            )
            EditorSheet.Discard -> DiscardChangesDialog(
                remember(viewModel) { { dismissDiscardDialog(viewModel) } },
                remember(viewModel, scope, interstitialAd, onExit) {
                    { onDiscardConfirmed(isExiting, viewModel, scope, interstitialAd, onExit) }
                },
                remember(viewModel, scope, flushBeforeSave, interstitialAd, onExit) {
                    { onSaveConfirmed(isExiting, viewModel, scope, flushBeforeSave, interstitialAd, onExit) }
                }
            )
            EditorSheet.Tag -> TagSheet(
                viewModel = viewModel,
                onDismiss = remember(viewModel) { { dismissTagSheet(viewModel) } },
                onUpgrade = onFullyDetectedBounds
            )
            EditorSheet.Time -> {
                val dateTime = dateTimeState.value
                // A missing date-time opens the dial at 0:00.
                val hourAndMinute = dateTime?.let { hourAndMinuteOf(it) } ?: Pair(0, 0)
                val hour = hourAndMinute.first
                val minute = hourAndMinute.second
                TimePickerSheet(
                    hour,
                    minute,
                    TimePickerMode.DIAL,
                    remember(viewModel) { { selection: TimeSelection -> onTimeSelected(viewModel, selection) } },
                    remember(viewModel) { { dismissTimeSheet(viewModel) } }
                )
            }
            // The shared text is read from SharedTextHolder when the sheet composes, and the sheet
            // opens fully expanded.
            EditorSheet.SharedText -> {
                val sharedText = SharedTextHolder.pendingSharedText()
                ModalBottomSheet(
                    onDismissRequest = remember(viewModel) { { dismissSharedTextSheet(viewModel) } },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                ) {
                    SharedTextSheetContent(sharedText, viewModel, this, ze3(currentComposer), 0)
                }
            }
            // No sheet is open, so nothing is drawn.
            null -> {}
            is EditorSheet.Sticker -> StickerPickerSheet(
                viewModel,
                remember(viewModel, activeSheetState) {
                    { sticker: StickerItem -> onStickerPicked(viewModel, activeSheetState, sticker) }
                },
                onFullyDetectedBounds,
                remember(viewModel) { { dismissStickerSheet(viewModel) } }
            )
        }
    }

    // showInfoJob opens this once saveMutex is free. Both dismissing and the confirm button set
    // the flag back to false.
    if (showInfoDialog.value) {
        AlertDialog(
            onDismissRequest = remember(showInfoDialog) { { dismissInfoDialog(showInfoDialog) } },
            confirmButton = { InfoDialogConfirmButton(showInfoDialog, ze3(currentComposer), 0) },
            title = EntryWritingContent.infoDialogTitle,
            text = EntryWritingContent.infoDialogText
        )
    }
    // stickerSearchJob opens this when the sticker-search limit has been reached.
    if (showLimitDialog.value) {
        AlertDialog(
            onDismissRequest = remember { { dismissLimitDialog(showLimitDialog) } },
            confirmButton = { LimitDialogConfirmButton(showLimitDialog, ze3(currentComposer), 0) },
            title = EntryWritingContent.limitDialogTitle,
            text = EntryWritingContent.limitDialogText
        )
    }
    // Final speech recognition results become pending editor text.
    LaunchedEffect(speechState.value) {
        val state = speechState.value
        if (state is SpeechState.Result) {
            // Partial results and blank final results are ignored. A final result replaces the
            // pending text rather than appending to it.
            if (state.isFinal && !state.text.isBlank()) {
                pendingText.value = state.text
            }
        }
    }
}

// The helpers the screen calls: the lambda bodies of the screen.

fun readItemList(state: State<List<ContentBlock>>): List<ContentBlock> = state.value

/**
 * EntryEditor's primary, secondary and tertiary actions open the date, time and background sheets.
 */
fun editorPrimaryAction(vm: EntryWritingViewModel) {
    vm.showSheet(EditorSheet.Date)
}

/**
 * Adds the observer and returns a result whose dispose removes it, so the calling DisposableEffect
 * unregisters it on a key change or when it leaves composition.
 */
fun observeEditorLifecycle(
    owner: LifecycleOwner,
    saveIfChangeOccurred: Boolean,
    vm: EntryWritingViewModel,
    scope: CoroutineScope,
    effectScope: DisposableEffectScope
): DisposableEffectResult {
    val observer = LifecycleEventObserver { source, event ->
        onLifecycleEvent(saveIfChangeOccurred, vm, scope, source, event)
    }
    owner.lifecycle.addObserver(observer)
    return object : DisposableEffectResult {
        override fun dispose() {
            owner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Acts only when a text field is focused: its text is committed, then the keyboard is shown from a
 * coroutine. Media focus or no focus does nothing.
 */
fun onToolbarTitleFocus(
    itemPositionsState: State<Any?>,
    vm: EntryWritingViewModel,
    scope: CoroutineScope,
    sink: SoftwareKeyboardController?
) {
    (itemPositionsState.value as? FocusedField.Text)?.let {
        vm.commitItemText(it.id())
        scope.launch {
            sink?.show()
        }
    }
}

/**
 * ON_START calls onStartEditing only when editing an existing entry, then calls onResume in both
 * cases. ON_STOP saves in a coroutine of the screen's remembered scope, which is cancelled if the
 * composition leaves.
 */
fun onLifecycleEvent(
    saveIfChangeOccurred: Boolean,
    vm: EntryWritingViewModel,
    scope: CoroutineScope,
    source: LifecycleOwner,
    event: Lifecycle.Event
) {
    when (event) {
        Lifecycle.Event.ON_START -> {
            if (saveIfChangeOccurred) vm.onStartEditing()
            vm.onResume()
        }
        Lifecycle.Event.ON_STOP -> scope.launch { vm.onStopSaving() }
        else -> {}
    }
}

/**
 * Same guard as onToolbarTitleFocus, but setItemText replaces the field's text with the toolbar's
 * text.
 */
fun onToolbarTextInput(
    itemPositionsState: State<Any?>,
    vm: EntryWritingViewModel,
    scope: CoroutineScope,
    sink: SoftwareKeyboardController?,
    text: String
) {
    (itemPositionsState.value as? FocusedField.Text)?.let {
        vm.setItemText(it.id(), text)
        scope.launch {
            sink?.show()
        }
    }
}

// True when every text item and the title are blank.
fun isBannerAllowed(vm: EntryWritingViewModel, state: State<List<ContentBlock>>): Boolean {
    val items = vm.textBlockStates
    // filter, then all: with no text blocks, all returns true and only the title decides. A block
    // without a text state counts as blank.
    val textBlank = readItemList(state).filter { it.type == ContentType.Text }.all {
        val safeText = items[it.id]?.richTextState?.value?.text
        safeText.isNullOrBlank()
    }
    val title = vm.titleState.value.text
    val titleBlank = title.isNullOrBlank()
    return textBlank && titleBlank
}

fun onToolbarDismiss(action: () -> Unit) = action()

fun unwrapBoolean(state: State<Boolean>): Boolean = state.value

/**
 * The write runs in a coroutine, and the new state reaches the toolbar through the shownTips flow.
 */
fun markTipShown(scope: CoroutineScope, store: EditorTipsRepository, text: String): Unit {
    scope.launch { store.markShown(text) }
}

fun isImeVisible(insets: WindowInsets, density: Density): Int = insets.getBottom(density)

fun dismissTip(scope: CoroutineScope, store: EditorTipsRepository, text: String) {
    scope.launch { store.dismiss(text) }
}

fun unwrapInt(state: State<Int>): Int = state.value

fun nudgeItemLeft(vm: EntryWritingViewModel, ref: FocusedField.Media) {
    vm.updateItemPosition(ref.id(), -8)
}

/**
 * The current text focus comes first, then the last one, and the title is skipped. The block's
 * caret position is set to its selection end, or to 0 when the block has no state. Worked: a caret
 * at 12 in block b1 gives setItemLength(b1, 12).
 */
fun restoreEditorFocus(
    itemPositionsState: State<Any?>,
    shouldMoveFocusState: State<Any?>,
    vm: EntryWritingViewModel
) {
    val id = itemPositionsState.value as? FocusedField.Text
        ?: shouldMoveFocusState.value as? FocusedField.Text
    if (id != null && id.id() != "title") {
        val data = vm.textBlockStates[id.id()]?.richTextState?.value
        val len = if (data != null) data.selection.end else 0
        vm.setItemLength(id.id(), len)
    }
}

fun nudgeItemRight(vm: EntryWritingViewModel, ref: FocusedField.Media) {
    vm.updateItemPosition(ref.id(), 8)
}

/**
 * Registers onPauseResumeEvent for the owner and removes it on dispose.
 */
fun observeResumeFocus(
    owner: LifecycleOwner,
    shouldMoveFocusState: MutableState<Boolean>,
    resumeJobState: MutableState<Any?>,
    scope: CoroutineScope,
    focusItemState: State<Any?>,
    textFieldValueState: State<Any?>,
    sink: SoftwareKeyboardController?,
    onResumed: () -> Unit,
    effectScope: DisposableEffectScope
): DisposableEffectResult {
    val observer = LifecycleEventObserver { source, event ->
        onPauseResumeEvent(
            shouldMoveFocusState, resumeJobState, scope, focusItemState,
            textFieldValueState, sink, onResumed, source, event
        )
    }
    owner.lifecycle.addObserver(observer)
    return object : DisposableEffectResult {
        override fun dispose() {
            owner.lifecycle.removeObserver(observer)
        }
    }
}

fun resizeItemLarge(vm: EntryWritingViewModel, ref: FocusedField.Media) {
    vm.updateItemSize(ref.id(), 100)
}

fun onPauseResumeEvent(
    shouldMoveFocusState: MutableState<Boolean>,
    resumeJobState: MutableState<Any?>,
    scope: CoroutineScope,
    focusItemState: State<Any?>,
    textFieldValueState: State<Any?>,
    sink: SoftwareKeyboardController?,
    onResumed: () -> Unit,
    source: LifecycleOwner,
    event: Lifecycle.Event
) {
    // ON_PAUSE only marks the pause. ON_RESUME acts only after a pause: the mark is cleared, the
    // previous resume job is cancelled, and a new one shows the keyboard when focusItemState holds
    // a value, runs onResumed and clears its own cell. Worked: pause, resume, pause, resume in
    // quick succession leaves only the second job running.
    when (event) {
        Lifecycle.Event.ON_PAUSE -> {
            shouldMoveFocusState.value = true
        }
        Lifecycle.Event.ON_RESUME -> if (shouldMoveFocusState.value) {
            shouldMoveFocusState.value = false
            (resumeJobState.value as Job?)?.cancel()
            resumeJobState.value = scope.launch {
                if (focusItemState.value != null) {
                    sink?.show()
                }
                onResumed()
                // Clearing the cell at the end means handleExitRequest finds null once the resume
                // work is done.
                resumeJobState.value = null
            }
        }
        else -> {}
    }
}

fun resizeItemSmall(vm: EntryWritingViewModel, ref: FocusedField.Media) {
    vm.updateItemSize(ref.id(), 10)
}

fun readEntryDm(state: State<EntryDM?>): EntryDM? = state.value

fun shrinkItem(vm: EntryWritingViewModel, ref: FocusedField.Media) {
    vm.updateItemSize(ref.id(), -10)
}

// Decides by MIME type first, then by file extension.
fun isVideoFile(file: PickedFile): Boolean {
    // A missing MIME type becomes an empty string. It matches neither prefix, so the extension
    // decides.
    val mimeType = mimeTypeOf(file)?.toString()?.lowercase(Locale.ROOT) ?: ""
    val extension = extensionOf(file).lowercase(Locale.ROOT)
    // The MIME type wins over the extension. Worked: image/gif named clip.mp4 counts as an image;
    // no MIME type with png counts as an image; an unknown extension also counts as an image.
    return when {
        mimeType.startsWith("video/") -> true
        mimeType.startsWith("image/") -> false
        extension in VIDEO_EXTENSIONS -> true
        extension in setOf("jpg", "jpeg", "png", "webp", "heic", "heif") -> false
        else -> false
    }
}

fun removeItem(vm: EntryWritingViewModel, ref: FocusedField.Media) {
    vm.removeItem(ref.id())
}

// Scales the width down to the given maximum width (the screen width), keeping the aspect ratio.
fun computeFitSize(oldW: Float, oldH: Float, maxWidth: Int): FitSize {
    val radius = maxWidth.toFloat()
    // Only the width is limited, so a tall, narrow image keeps its height. Worked with maxWidth
    // 1080: 2000 by 1000 has aspect 2 and becomes 1080 by 540; 600 by 3000 stays as it is; 0 by
    // 500 becomes a 1080 square.
    return when {
        oldW <= 0f || oldH <= 0f -> FitSize(radius, radius)
        oldW > radius -> {
            val aspect = oldW / oldH
            val w = radius
            val h = if (aspect > 0f) radius / aspect else oldH
            FitSize(w, h)
        }
        else -> FitSize(oldW, oldH)
    }
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun onEditorAreaClicked(vm: EntryWritingViewModel) {
    // The last text block in block order gets its caret at the end of its text. Worked: "Hello"
    // gives length 5. With no text blocks nothing happens, and a block with no text state gets 0.
    val tail = vm.contentBlocks.value.lastOrNull { it.type == ContentType.Text } ?: return
    val len = vm.textBlockStates[tail.id]?.richTextState?.value?.text?.length ?: 0
    vm.setItemLength(tail.id, len)
}

fun importCapturedPhoto(
    importer: FileStorage,
    vm: EntryWritingViewModel,
    compressor: ImageCompressor,
    metrics: ScreenMetrics,
    text: String?
) {
    // A null path, as from a cancelled capture, does nothing. The photo is stored in a fresh IO
    // scope that is not tied to the composition, so leaving the screen does not cancel it.
    if (text != null) {
        val job = Job()
        CoroutineScope(Dispatchers.IO + job).launch {
            storeCapturedPhoto(importer, compressor, metrics, vm, text)
        }
    }
}

fun editorSecondaryAction(vm: EntryWritingViewModel) {
    vm.showSheet(EditorSheet.Time)
}

fun handlePickedMedia(
    fallbackAction: () -> Unit,
    vm: EntryWritingViewModel,
    processor: ItemProcessor,
    uiItems: List<PickedFile>?
) {
    // A non-empty list is imported in a fresh IO scope, and importPickedMedia runs fallbackAction
    // after the import. A null or empty list runs it at once.
    if (!uiItems.isNullOrEmpty()) {
        val job = Job()
        CoroutineScope(Dispatchers.IO + job).launch { importPickedMedia(uiItems, processor, vm, fallbackAction) }
        return
    }
    fallbackAction()
}

fun editorTertiaryAction(vm: EntryWritingViewModel) {
    vm.showSheet(EditorSheet.Background)
}

fun handlePickedAudio(
    onNoFile: () -> Unit,
    importer: FileStorage,
    vm: EntryWritingViewModel,
    picked: PickedFile?
) {
    // A null pick restores focus at once. A picked file is copied in a fresh IO scope, and on that
    // path onNoFile is not called.
    if (picked == null) {
        onNoFile()
        return
    }
    val job = Job()
    CoroutineScope(Dispatchers.IO + job).launch { importAudioFile(importer, vm, picked) }
}

fun onToolbarFormatClick(vm: EntryWritingViewModel) {
    vm.showSheet(EditorSheet.Format)
}

fun unwrapColorScheme(colorScheme: State<Any?>): EditorStyle? = colorScheme.value as EditorStyle?

fun updatePromptAnchor(state: MutableState<Offset>, value: Offset) {
    state.value = value
}

fun handleDialogResultCallback(
    dialogController: FocusManager,
    discardDialogCallback: SoftwareKeyboardController?,
    discardDialogFlag: MutableState<Any?>,
    onConfirmDiscard: () -> Unit,
    it: Int?,
) = onStickerTapped(
    dialogController,
    discardDialogCallback,
    discardDialogFlag,
    onConfirmDiscard,
    it,
)

fun defaultStickerSelected() = Unit

fun getBooleanState(state: MutableState<Any?>): Boolean = state.value as Boolean

fun updateStickerBounds(
    viewModel: EntryWritingViewModel,
    pendingTimestamp: ScrollState,
    timestampState: State<Any?>,
    size: IntSize,
) {
    // Acts only while the view model has a pending timestamp. It passes the scroll state and a
    // value rebuilt from the editor-size cell.
    if (viewModel.hasPendingTimestamp()) {
        viewModel.applyPendingTimestamp(pendingTimestamp, IntSize.b(getTimestampValue(timestampState)))
    }
}

fun saveEntryButtonContentCallback(
    coroutineScope: CoroutineScope,
    currentEntryContent: suspend () -> Unit,
    viewModel: EntryWritingViewModel,
    target: InterstitialAd,
    imageContent: (Boolean) -> Unit,
    composer: ze3,
    changed: Int,
) = EntryWritingNavigationIcon(
    coroutineScope,
    currentEntryContent,
    viewModel,
    target,
    imageContent,
    composer,
    changed,
)

fun getBackgroundState(state: State<Any?>): BackgroundDM? = state.value as BackgroundDM?

fun setBooleanState2(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}

fun onStickerTapped(
    dialogController: FocusManager,
    discardDialogCallback: SoftwareKeyboardController?,
    discardDialogFlag: MutableState<in FocusedField?>,
    onConfirmDiscard: () -> Unit,
    it: Int?,
) {
    // A tapped sticker index passes the focus manager and keyboard controller to f18.m and a(),
    // then clears the focused field, which brings back the main toolbar. A null index runs the
    // given action, which at the screen is restoreFocus.
    if (it != null) {
        f18.m(dialogController, false, 1, null)
        discardDialogCallback?.a()
        discardDialogFlag.value = null
    } else {
        onConfirmDiscard()
    }
}

fun entryWritingIconButtonCallback(dateState: State<Any?>, scope: k4f, composer: ze3, changed: Int) =
    EntryWritingIconButton(dateState, scope, composer, changed)

fun dismissAudioSheet(viewModel: EntryWritingViewModel) {
    viewModel.dismissOverlay()
}

/**
 * A cancelled back gesture only logs.
 */
fun onBackGestureCancelled() {
    println("Dana on back cacncelled")
}

fun onFormatStyleClick(
    forwardingPendingItemState: State<Any?>,
    viewModel: EntryWritingViewModel,
) {
    // The `as?` cast means null or any value other than FocusedField.Text is ignored without effect. The same
    // rule holds in the discard, retry and result variants below.
    val forwardingPendingItem = forwardingPendingItemState.value as? FocusedField.Text
    forwardingPendingItem?.let { viewModel.applyPendingItem(it.a()) }
}

fun dismissBackgroundSheet(viewModel: EntryWritingViewModel) {
    viewModel.dismissOverlay()
}

fun onBackGestureCompleted(viewModel: EntryWritingViewModel, discardDialogFlag: MutableState<Boolean>) {
    // An open sheet is closed first. One back gesture closes a sheet, and a second one starts the
    // leave logic.
    if (viewModel.activeSheet.value != null) {
        println("Dana there is a current dialog open " + viewModel.activeSheet.value)
        viewModel.dismissOverlay()
    } else {
        println("Dana back pressed")
        setBooleanState(discardDialogFlag, true)
    }
}

fun onFormatAlignClick(
    forwardingPendingItemState: State<Any?>,
    viewModel: EntryWritingViewModel,
) {
    val forwardingPendingItem = forwardingPendingItemState.value as? FocusedField.Text
    forwardingPendingItem?.let { viewModel.discardPendingItem(it.a()) }
}

/**
 * Both shared-text choices call yn8.a.A(null) before they apply the text and close the sheet. This
 * one sets the title; saveEntryTextAndClose sets the prompt.
 */
fun saveTitleAndClose(viewModel: EntryWritingViewModel, updatedTitle: String) {
    yn8.a.A(null)
    viewModel.updateTitle(updatedTitle)
    viewModel.dismissOverlay()
}

fun getEntryState(state: State<Any?>): EntryDateTime? = state.value as EntryDateTime?

fun onFormatListClick(
    forwardingPendingItemState: State<Any?>,
    viewModel: EntryWritingViewModel,
) {
    val forwardingPendingItem = forwardingPendingItemState.value as? FocusedField.Text
    forwardingPendingItem?.let { viewModel.retryPendingItem(it.a()) }
}

fun saveEntryTextAndClose(viewModel: EntryWritingViewModel, updatedPrompt: String) {
    yn8.a.A(null)
    viewModel.updatePrompt(updatedPrompt)
    viewModel.dismissOverlay()
}

fun onFormatColorSelected(
    forwardingPendingItemState: State<Any?>,
    viewModel: EntryWritingViewModel,
    selectedStatus: Int?,
) {
    val forwardingPendingItem = forwardingPendingItemState.value as? FocusedField.Text
    forwardingPendingItem?.let { viewModel.applyPendingItemResult(it.a(), selectedStatus) }
}

fun onDoneClicked(viewModel: EntryWritingViewModel) {
    viewModel.dismissOverlay()
}

fun createEditorScrollState(): ScrollState = ScrollState(0)

fun onMediaSheetCamera(
    coroutineScope: CoroutineScope,
    tempImageContent: MutableState<Boolean>,
    newImageContent: Mutex,
    viewModel: EntryWritingViewModel,
    onBack: CameraLauncher,
) {
    // The sheet flag goes false before the camera job is launched, so the sheet closes while the
    // job waits on saveMutex.
    setFlagState(tempImageContent, false)
    coroutineScope.launch(block = openCameraFromSheetJob(newImageContent, viewModel, onBack))
}

fun observePauseResumeCallback(
    preferences: LifecycleOwner,
    isTemplateLoading: MutableState<Boolean>,
    loadPendingTemplate: MutableState<Any?>,
    templateExportCoroutineScope: CoroutineScope,
    pendingExportTemplate: MutableState<Any?>,
    exportTemplatePayload: MutableState<Any?>,
    templateExportLauncher: SoftwareKeyboardController,
    importTemplateLauncher: () -> Unit,
    templateImportLauncher: DisposableEffectScope,
): DisposableEffectResult = observeResumeFocus(
    preferences,
    isTemplateLoading,
    loadPendingTemplate,
    templateExportCoroutineScope,
    pendingExportTemplate,
    exportTemplatePayload,
    templateExportLauncher,
    importTemplateLauncher,
    templateImportLauncher,
)

fun onStickerPicked(viewModel: EntryWritingViewModel, dateState: State<Any?>, updatedTemplate: StickerItem) {
    println(updatedTemplate)
    // Both reads cast the navigation event to EditorSheet.Sticker. Any other subtype throws ClassCastException
    // here. The background comes from a() and the template's int argument from b().
    val backgroundForNewEntry = (readEvent(dateState) as EditorSheet.Sticker).a().p()
    viewModel.applyTemplate(
        updatedTemplate,
        backgroundForNewEntry,
        (readEvent(dateState) as EditorSheet.Sticker).b().toInt(),
    )
}

/**
 * Throws if the state holds null or anything other than IntSize.
 */
fun getTimestampValue(timestampState: State<Any?>): Long = (timestampState.value as IntSize).h()

fun onMediaSheetConfirm(
    onBack: () -> Unit,
    flag: MutableState<Boolean>,
    viewModel: EntryWritingViewModel,
    newImageContent: MediaQueue,
    imageContent: ItemProcessor,
    allEntries: List<*>,
) {
    setFlagState(flag, false)
    // An empty list navigates back at once and launches nothing. Otherwise onBack is handed to
    // importSheetMediaJob instead of being called here.
    if (allEntries.isEmpty()) {
        onBack()
    } else {
        val job = p2a.b(null, 1, null)
        gv3.a(ti5.b().plus(job)).launch(
            block = importSheetMediaJob(allEntries, viewModel, onBack, newImageContent, imageContent),
        )
    }
}

fun dismissDateSheet(viewModel: EntryWritingViewModel) {
    viewModel.dismissOverlay()
}

fun setTimestampValue(timestampState: MutableState<in IntSize>, epochTimeMillis: Long) {
    timestampState.value = IntSize.b(epochTimeMillis)
}

fun onMediaSheetDismiss(onBack: () -> Unit, discardDialogFlag: MutableState<Boolean>) {
    setFlagState(discardDialogFlag, false)
    onBack()
}

fun resetLoadingFlag(loadPendingEntry: MutableState<Any?>) {
    setBooleanState3(loadPendingEntry, false)
}

/**
 * The top bar's back icon. Its click launches leaveEntryJob through launchTemplateSave. The lambda
 * is kept by the composer and rebuilt when any of the five change checks is true or the stored
 * value equals ze3.a_4.a(); it is then passed to mb9.h with kw2.a_4.u().
 */
fun EntryWritingNavigationIcon(
    coroutineScope: CoroutineScope,
    currentEntryContent: suspend () -> Unit,
    viewModel: EntryWritingViewModel,
    target: InterstitialAd,
    imageContent: (Boolean) -> Unit,
    composer: ze3,
    changed: Int,
) {
    if (composer.o((changed and 3) != 2, changed and 1)) {
        if (qf3.j()) {
            qf3.m(
                -299128815,
                changed,
                -1,
                "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous>.<anonymous>.<anonymous> (EntryWritingScreen.kt:1092)",
            )
        }
        val canSaveTemplate = composer.G(coroutineScope) or
            composer.G(currentEntryContent) or
            composer.G(viewModel) or
            composer.G(target) or
            composer.V(imageContent)
        var rememberedValue = composer.E()
        if (canSaveTemplate || rememberedValue == ze3.a_4.a()) {
            rememberedValue = {
                launchTemplateSave(coroutineScope, currentEntryContent, viewModel, imageContent, target)
            }
            composer.t(rememberedValue)
        }
        mb9.h(
            rememberedValue as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            kw2.a_4.u(),
            composer,
            1572864,
            62,
        )
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
}

fun dismissDrawSheet(viewModel: EntryWritingViewModel) = viewModel.dismissOverlay()

fun applyPendingTimestampCallback(
    viewModel: EntryWritingViewModel,
    pendingTimestamp: ScrollState,
    timestampState: MutableState<Any?>,
    size: IntSize,
) = updateStickerBounds(
    viewModel,
    pendingTimestamp,
    timestampState,
    size,
)

fun clearLoadingFlag(loadPendingEntry: MutableState<Any?>) = setBooleanState3(loadPendingEntry, false)

/**
 * The two functions take their arguments in different orders: currentEntryContent is the flush,
 * imageContent is the exit callback and target is the ad.
 */
fun launchTemplateSave(
    coroutineScope: CoroutineScope,
    currentEntryContent: suspend () -> Unit,
    viewModel: EntryWritingViewModel,
    imageContent: (Boolean) -> Unit,
    target: InterstitialAd,
) {
    coroutineScope.launch(
        block = leaveEntryJob(
            currentEntryContent,
            viewModel,
            imageContent,
            target,
        ),
    )
}

fun onItemDismissed(viewModel: EntryWritingViewModel, it: AudioRecording) = viewModel.dismissOverlay()

fun forwardPendingItemWithResultCallback(
    pendingTemplateChange: MutableState<Any?>,
    viewModel: EntryWritingViewModel,
    pendingTimestamp: Int?,
) = onFormatColorSelected(pendingTemplateChange, viewModel, pendingTimestamp)

fun dismissLimitDialog(pendingNavigationAfterSave: MutableState<Boolean>) {
    setBooleanState(pendingNavigationAfterSave, false)
}

/**
 * Top-bar actions: an optional template button, a delete button and a save button. selectedItem is
 * the screen's banner-allowed state, true while the title and all text blocks are blank, and it
 * moves the theme colours between template and save. Worked: a blank new entry gets a template
 * button in the theme colours with 12 dp padding, and a save button in Color.b.f() and the style
 * colour. Once text is written the two swap, and the template padding drops to 8 dp.
 */
fun EntryWritingTopBarActions(
    isEntryBottomBarVisible: Boolean,
    viewModel: EntryWritingViewModel,
    continueToTemplate: () -> Unit,
    coroutineScope: CoroutineScope,
    journalEntryContent: suspend () -> Unit,
    onContinueToEntryDetails: () -> Unit,
    target: InterstitialAd,
    imageContent: (Boolean) -> Unit,
    selectedItem: State<Boolean>,
    colorScheme: State<Any?>,
    scope: k4f,
    composer: ze3,
    changed: Int,
) {
    if (composer.o((changed and 0x11) != 16, changed and 1)) {
        if (qf3.j()) {
            qf3.m(
                -1890381880,
                changed,
                -1,
                "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous>.<anonymous>.<anonymous> (EntryWritingScreen.kt:973)",
            )
        }
        // The template button appears only when isEntryBottomBarVisible is true; the screen passes
        // isEditing for it.
        if (isEntryBottomBarVisible) {
            composer.W(-755257280)
            // When selected, the template button takes the theme colours and 12dp horizontal
            // padding. When not selected, it uses Color.b.f() with colours from the scheme and 8dp
            // padding.
            val targetValue = if (unwrapBoolean(selectedItem)) {
                composer.W(114187343)
                val themeColor = zfb.a.a(composer, zfb.b).W()
                composer.Q()
                themeColor
            } else {
                composer.W(114187955)
                composer.Q()
                Color.b.f()
            }
            val containerColorState = vgg.a(targetValue, null, "templateButtonContainerColor", null, composer, 384, 10)
            val contentTargetValue = if (unwrapBoolean(selectedItem)) {
                composer.W(114197681)
                val themeColor = zfb.a.a(composer, zfb.b).G()
                composer.Q()
                themeColor
            } else {
                composer.W(114198194)
                composer.Q()
                ce2.b(zq9.d(unwrapColorScheme(colorScheme)!!.e()))
            }
            val contentColorState = vgg.a(contentTargetValue, null, "templateButtonContentColor", null, composer, 384, 10)
            val horizontalPaddingState = ss.d(
                if (unwrapBoolean(selectedItem)) {
                    rl5.g(12.0f)
                } else {
                    rl5.g(8.0f)
                },
                null,
                "templateButtonHorizontalPadding",
                null,
                composer,
                384,
                10,
            )
            val buttonDefaults = ja1.a
            val containerColor = getTemplateContainerColor(containerColorState)
            val contentColor = readColorValue(contentColorState)
            val defaultsFlags = ja1.E
            val buttonColors = buttonDefaults.b(
                containerColor,
                contentColor,
                0L,
                0L,
                composer,
                defaultsFlags shl 12,
                12,
            )
            val buttonElevation = buttonDefaults.c(
                rl5.g(0.0f),
                rl5.g(0.0f),
                0.0f,
                0.0f,
                0.0f,
                composer,
                (defaultsFlags shl 15) or 0x36,
                28,
            )
            val templateButtonPadding = d0d.f(
                readDpValue(horizontalPaddingState),
                rl5.g(8.0f),
            )
            val templateButtonModifier = qhg.a(
                fsb.a_4,
                rl5.g(1.0f),
                rl5.g(1.0f),
            )
            // The template click runs prepareAction on the view model, then continueToTemplate,
            // which the screen passes as onStickerSelected.
            val canExportTemplatePayload = composer.G(viewModel) or composer.V(continueToTemplate)
            var templateClickHandler = composer.E()
            if (canExportTemplatePayload || templateClickHandler == ze3.a_4.a()) {
                templateClickHandler = {
                    prepareAndRun(viewModel, continueToTemplate)
                }
                composer.t(templateClickHandler)
            }
            za1.h(
                templateClickHandler as () -> Unit,
                templateButtonModifier,
                false,
                null,
                buttonColors,
                buttonElevation,
                null,
                templateButtonPadding,
                null,
                zl2.d(
                    -557049005,
                    true,
                    { buttonScope: Any?, innerComposer: Any?, innerChanged: Any? ->
                        entryWritingIconButtonCallback(selectedItem, buttonScope as k4f, innerComposer as ze3, innerChanged as Int)
                    },
                    composer,
                    54,
                ),
                composer,
                805306416,
                332,
            )
            composer.Q()
        } else {
            composer.W(-752556870)
            composer.Q()
        }
        // The next button, drawn with EntryWritingTitle, launches deleteAndCloseJob. It runs the
        // flush, then deleteEntry, then onContinueToEntryDetails, which is the screen's onBack.
        val canExportEntryPayload = composer.G(coroutineScope) or composer.G(journalEntryContent) or composer.G(viewModel) or composer.V(onContinueToEntryDetails)
        var editorClickHandler = composer.E()
        if (canExportEntryPayload || editorClickHandler == ze3.a_4.a()) {
            editorClickHandler = {
                launchCallbackTask(coroutineScope, journalEntryContent, viewModel, onContinueToEntryDetails)
            }
            composer.t(editorClickHandler)
        }
        mb9.h(
            editorClickHandler as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            zl2.d(
                1195017062,
                true,
                { innerComposer: Any?, innerChanged: Any? ->
                    EntryWritingTitle(colorScheme, innerComposer as ze3, innerChanged as Int)
                },
                composer,
                54,
            ),
            composer,
            1572864,
            62,
        )
        // The save button's colours are the template button's in reverse, as described at the top
        // of this function.
        val saveContainerTargetValue = if (unwrapBoolean(selectedItem)) {
            composer.W(114299539)
            composer.Q()
            Color.b.f()
        } else {
            composer.W(114300911)
            val themeColor = zfb.a.a(composer, zfb.b).W()
            composer.Q()
            themeColor
        }
        val saveContainerColorState = vgg.a(saveContainerTargetValue, null, "saveButtonContainerColor", null, composer, 384, 10)
        val saveContentTargetValue = if (unwrapBoolean(selectedItem)) {
            composer.W(114308946)
            composer.Q()
            ce2.b(zq9.d(unwrapColorScheme(colorScheme)!!.e()))
        } else {
            composer.W(114311281)
            val themeColor = zfb.a.a(composer, zfb.b).G()
            composer.Q()
            themeColor
        }
        val saveContentColorState = vgg.a(saveContentTargetValue, null, "saveButtonContentColor", null, composer, 384, 10)
        val saveButtonDefaults = ja1.a
        val saveContainerColor = currentColorValue(saveContainerColorState)
        val saveContentColor = latestColorValue(saveContentColorState)
        val saveDefaultsFlags = ja1.E
        val saveButtonColors = saveButtonDefaults.b(
            saveContainerColor,
            saveContentColor,
            0L,
            0L,
            composer,
            saveDefaultsFlags shl 12,
            12,
        )
        val saveButtonElevation = saveButtonDefaults.c(
            rl5.g(0.0f),
            rl5.g(0.0f),
            0.0f,
            0.0f,
            0.0f,
            composer,
            (saveDefaultsFlags shl 15) or 0x36,
            28,
        )
        val paddingValues = d0d.f(
            rl5.g(8.0f),
            rl5.g(8.0f),
        )
        val endPaddedModifier = d0d.q(
            fsb.a_4,
            0.0f,
            0.0f,
            rl5.g(4.0f),
            0.0f,
            11,
            null,
        )
        val saveButtonModifier = qhg.a(
            endPaddedModifier,
            rl5.g(1.0f),
            rl5.g(1.0f),
        )
        // The checks cover all five values captured by the save lambda. It must list the same
        // inputs that launchControllerTask receives.
        val canCloseEntry = composer.G(coroutineScope) or composer.G(journalEntryContent) or composer.G(viewModel) or composer.G(target) or composer.V(imageContent)
        var saveClickHandler = composer.E()
        if (canCloseEntry || saveClickHandler == ze3.a_4.a()) {
            val dismissHandler: () -> Unit = {
                launchControllerTask(coroutineScope, journalEntryContent, viewModel, target, imageContent)
            }
            composer.t(dismissHandler)
            saveClickHandler = dismissHandler
        }
        za1.h(
            saveClickHandler as () -> Unit,
            saveButtonModifier,
            false,
            null,
            saveButtonColors,
            saveButtonElevation,
            null,
            paddingValues,
            null,
            kw2.a_4.q(),
            composer,
            817889328,
            332,
        )
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
}

fun dismissFormatSheet(viewModel: EntryWritingViewModel) = viewModel.dismissOverlay()

fun handleSelectedFileCallback(onImageSelected: () -> Unit, preferences: FileStorage, viewModel: EntryWritingViewModel, isTemplateLoading: PickedFile) =
    handlePickedAudio(onImageSelected, preferences, viewModel, isTemplateLoading)

fun dismissInfoDialog(discardDialogFlag: MutableState<Boolean>) {
    setBooleanState(discardDialogFlag, false)
}

fun getTemplateContainerColor(state: State<Any?>): Long = (state.value as Color).x()

fun onBackgroundSelected(viewModel: EntryWritingViewModel, background: BackgroundDM) {
    viewModel.setBackground(background)
}

fun setTemplateStateCallback(isTemplateLoading: MutableState<Offset>, journalTemplates: Offset) =
    updatePromptAnchor(isTemplateLoading, journalTemplates)

fun readFlag(state: State<Any?>): Boolean = state.value as Boolean

fun readListState(cell: MutableState<Any?>): List<*> = cell.value as List<*>

fun invokeFormatBarUpgrade(function: () -> Any?): gpk {
    function()
    return gpk.a
}

fun dismissPromptSheet(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

fun dismissDiscardDialog(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

/**
 * The exit flag is set before dismissOverlay. The sheet-close effect, which fires on that sheet
 * change, finds the flag set after its wait and does not restore focus. The job then discards the
 * entry and exits with false.
 */
fun onDiscardConfirmed(
    cell: MutableState<Boolean>,
    editor: EntryWritingViewModel,
    scope: CoroutineScope,
    controller: InterstitialAd,
    callback: (Boolean) -> Unit
): gpk {
    cell.value = true
    editor.dismissOverlay()
    scope.launch(block = discardAndExitJob(editor, controller, callback))
    return gpk.a
}

fun onToolbarMediaClick(
    editor: EntryWritingViewModel,
    scope: CoroutineScope,
    source: MediaQueue,
    host: Mutex,
    pager: FilePicker,
    cell1: MutableState<List<MediaItem>>,
    cell2: MutableState<Boolean>,
    cell3: MutableState<Boolean>
): gpk {
    // prepareForMediaPick runs on the caller's thread before the launch, so the loading state is in place
    // before the task body runs.
    editor.prepareForMediaPick()
    scope.launch(block = openGalleryJob(host, pager))
    return gpk.a
}

fun readPtgState(state: State<Any?>): Any = state.value as Any

fun readEditableFlag(cell: MutableState<Any?>): Boolean = cell.value as Boolean

/**
 * Content of the shared-text sheet. When there is text, two full-width buttons appear: one puts
 * the text into the title and one into the prompt, and each closes the sheet. A done button closes
 * the sheet without using the text.
 */
fun SharedTextSheetContent(
    title: String?,
    editor: EntryWritingViewModel,
    style: ColumnScope,
    composer: ze3,
    changed: Int
): gpk {
    if (composer.o((changed and 0x11) != 16, changed and 1)) {
        if (qf3.j()) {
            qf3.m(1445896275, changed, -1, "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous>.<anonymous> (EntryWritingScreen.kt:1858)")
        }

        val columnModifier = d0d.n(
            qhg.h(fsb.a_4, 0.0f, 1, null),
            rl5.g(24.0f),
            rl5.g(16.0f)
        )
        val measurePolicy = bg2.a(p50.a.r(rl5.g(8.0f)), dd.a_4.k(), composer, 6)
        val compositeKeyHash = tc3.b(composer, 0).hashCode()
        val localMap = composer.r()
        val materializedModifier = ye3.e(composer, columnModifier)

        val nodeFactory = oe3.s2
        val constructor = nodeFactory.b()

        if (composer.j() == null) {
            tc3.d()
        }
        composer.J()

        if (composer.f()) {
            composer.M(constructor)
        } else {
            composer.s()
        }

        val updater = xqk.b(composer)
        xqk.e(updater, measurePolicy, nodeFactory.d())
        xqk.e(updater, localMap, nodeFactory.f())
        xqk.c(updater, compositeKeyHash, nodeFactory.c())
        xqk.d(updater, nodeFactory.a())
        xqk.e(updater, materializedModifier, nodeFactory.e())

        val columnScope = fg2.a
        val strings = are.d.a
        val heading = zwi.i(yoh.y2(strings), composer, 0)

        val theme = zfb.a
        val themeKey = zfb.b
        noj.h(
            heading,
            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            theme.e(composer, themeKey).A(),
            composer,
            0,
            0,
            131070
        )
        noj.h(
            zwi.i(yoh.x2(strings), composer, 0),
            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            theme.e(composer, themeKey).c(),
            composer,
            0,
            0,
            131070
        )

        if (title != null) {
            composer.W(1115062870)
            val titleModifier = qhg.h(fsb.a_4, 0.0f, 1, null)
            val titleChanged = composer.G(editor) or composer.V(title)
            var titleAction = composer.E()
            if (titleChanged || titleAction == ze3.a_4.a()) {
                titleAction = { saveTitleAndClose(editor, title) }

                composer.t(titleAction)
            }
            val titleClick = titleAction as () -> gpk

            val singletons = kw2.a_4
            za1.m(titleClick, titleModifier, false, null, null, null, null, null, null, singletons.n(), composer, 805306416, 508)
            val textModifier = qhg.h(fsb.a_4, 0.0f, 1, null)
            val textChanged = composer.G(editor) or composer.V(title)
            var textAction = composer.E()
            if (textChanged || textAction == ze3.a_4.a()) {
                textAction = { saveEntryTextAndClose(editor, title) }
                composer.t(textAction)
            }
            za1.m(textAction as () -> gpk, textModifier, false, null, null, null, null, null, null, singletons.w(), composer, 805306416, 508)
            composer.Q()
        } else {
            composer.W(1116265081)
            composer.Q()
        }

        val doneModifier = qhg.h(fsb.a_4, 0.0f, 1, null)
        val doneChanged = composer.G(editor)
        var doneAction = composer.E()
        if (doneChanged || doneAction == ze3.a_4.a()) {
            doneAction = { onDoneClicked(editor) }
            composer.t(doneAction)
        }
        za1.m(doneAction as () -> gpk, doneModifier, false, null, null, null, null, null, null, kw2.a_4.z(), composer, 805306416, 508)
        composer.w()
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
    return gpk.a
}

fun readPtgSnapshot(state: State<Any?>): Any = readPtgState(state)

fun readColorValue(state: State<Any?>): Long = (state.value as Color).x()

fun EntryWritingIconButton(state: State<Any?>, contentScope: k4f, composer: ze3, changed: Int): gpk {
    var changed = changed
    if ((changed and 6) == 0) {
        changed = changed or if (composer.V(contentScope)) 4 else 2
    }
    if (composer.o((changed and 0x13) != 18, changed and 1)) {
        if (qf3.j()) {
            qf3.m(-557049005, changed, -1, "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EntryWritingScreen.kt:1002)")
        }
        qb9.e(
            wf9.p(mw5.P1(are.a.a), composer, 0),
            null,
            qhg.r(fsb.a_4, rl5.g(24.0f)),
            0L,
            composer,
            x2d.g or 0x1b0,
            8
        )
        bw.e(
            contentScope,
            readFlag(state),
            null,
            null,
            null,
            null,
            kw2.a_4.o(),
            composer,
            changed and 0xe or 0x180000,
            30
        )
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
    return gpk.a
}

fun readLl6State(state: State<Any?>): Any = state.value as Any

fun readDpValue(state: State<Any?>): Float = (state.value as Dp).value

fun EntryWritingTitle(state: State<Any?>, composer: ze3, changed: Int): gpk {
    if (composer.o((changed and 3) != 2, changed and 1)) {
        if (qf3.j()) {
            qf3.m(1195017062, changed, -1, "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EntryWritingScreen.kt:1022)")
        }
        val painter = wf9.p(mw5.B1(are.a.a), composer, 0)
        val description = zwi.i(v4i.N1(are.d.a), composer, 0)
        val colors = unwrapColorScheme(state)!!
        qb9.e(
            painter,
            description,
            null,
            ce2.b(zq9.d(colors.e())),
            composer,
            x2d.g,
            4
        )
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
    return gpk.a
}

fun readBooleanState(cell: MutableState<Any?>): Boolean = cell.value as Boolean

fun createInfoDialogState(): MutableState<Boolean> = oog.j(false, null, 2, null)

fun setBooleanState3(cell: MutableState<Any?>, value: Boolean) {
    cell.value = value
}

fun readBooleanState2(state: State<Any?>): Boolean = readFlag(state)

/**
 * The order matters for the focus logic. The pending resume job is passed to Job.a.b and cleared,
 * the exit flag is set, and only then is exitJob launched. exitJob logs editor-exit and tells the
 * host whether the entry was saved.
 */
fun handleExitRequest(
    cell1: MutableState<Any?>,
    cell2: MutableState<Boolean>,
    scope: CoroutineScope,
    callback: (String) -> Unit,
    callback2: nc8,
    flag: Boolean
): gpk {
    val value = cell1.value as Job?
    if (value != null) {
        Job.a.b(value, null, 1, null)
    }
    cell1.value = null
    cell2.value = true
    scope.launch(block = exitJob(callback, callback2, flag))
    return gpk.a
}

fun readAttachmentList(state: State<Any?>): List<*> = state.value as List<*>

fun dismissTagSheet(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

fun createPendingTextState(): MutableState<String> = oog.j("", null, 2, null)

fun setDialogVisible(cell: MutableState<Any?>, value: Boolean) {
    setBooleanState3(cell, value)
}

fun setSheetVisible(cell: MutableState<Any?>, value: Boolean) {
    setFlagState(cell, value)
}

/**
 * The sticker sheet gets the current scroll state and the editor size rebuilt from the cell.
 */
fun onToolbarStickerClick(editor: EntryWritingViewModel, scrollState: ScrollState, cell: State<Any?>): gpk {
    editor.showSheet(EditorSheet.Sticker(scrollState, IntSize.b(getTimestampValue(cell))))
    return gpk.a
}

fun replaceListState(cell: MutableState<Any?>, list: List<*>) {
    setListState(cell, list)
}

fun onToolbarDrawClick(
    onPositionChanged: (Int, Float, Float) -> Unit,
    scrollState: ScrollState,
    state: State<EntryDM?>,
    cell: State<Any?>
): gpk {
    val entry: EntryDM? = readEntryDm(state)
    val entryId: Int? = entry?.id
    // Lower 32 bits of the packed value
    onPositionChanged.invoke(entryId!!, scrollState.p().toFloat(), (getTimestampValue(cell) and 0xffffffffL).toInt().toFloat())
    return gpk.a
}

fun updateEditorSize(cell: MutableState<in IntSize>, coordinates: IntSize): gpk {
    // cell holds the latest coordinates.h() value. onToolbarStickerClick and onToolbarDrawClick both
    // read from it.
    setTimestampValue(cell, coordinates.h())
    return gpk.a
}

fun onToolbarAudioImportClick(
    scope: CoroutineScope,
    editor: EntryWritingViewModel,
    pager: FilePicker,
    handle: EditorTipsRepository,
    state: State<Any?>
): gpk {
    scope.launch(block = importAudioJob(pager, handle, state))
    return gpk.a
}

/**
 * The prompt is selected and the sheet closed before any flag changes. If an option was already
 * applied, the flag is just set again. Otherwise the flag is set, and the option is applied at
 * once when the entry has content or attachments; an entry with neither gets
 * setApplyRequested(true) instead.
 */
fun onPromptSelected(editor: EntryWritingViewModel, option: Int): gpk {
    editor.selectOption(option)
    editor.dismissOverlay()
    if (editor.isOptionApplied()) {
        editor.setOptionApplied(true)
    } else {
        editor.setOptionApplied(true)
        if (editor.hasContent()) {
            editor.applyOption()
        } else if (editor.hasAttachments()) {
            editor.applyOption()
        } else {
            editor.setApplyRequested(true)
        }
    }
    return gpk.a
}

fun setFlagState(cell: MutableState<in Boolean>, value: Boolean) {
    cell.value = value
}

fun InfoDialogConfirmButton(cell: MutableState<Boolean>, composer: ze3, changed: Int): gpk {
    if (composer.o((changed and 3) != 2, changed and 1)) {
        if (qf3.j()) {
            qf3.m(-1379804799, changed, -1, "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous> (EntryWritingScreen.kt:1940)")
        }
        val cellChanged = composer.V(cell)
        var action = composer.E()
        if (cellChanged || action == ze3.a_4.a()) {
            action = { dismissInfoDialog(cell) }
            composer.t(action)
        }
        za1.m(action as () -> gpk, null, false, null, null, null, null, null, null, kw2.a_4.y(), composer, 805306368, 510)
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
    return gpk.a
}

fun LimitDialogConfirmButton(cell: MutableState<Boolean>, composer: ze3, changed: Int): gpk {
    if (composer.o((changed and 3) != 2, changed and 1)) {
        if (qf3.j()) {
            qf3.m(-1890816958, changed, -1, "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous> (EntryWritingScreen.kt:1960)")
        }
        var action = composer.E()
        if (action == ze3.a_4.a()) {
            action = { dismissLimitDialog(cell) }
            composer.t(action)
        }
        za1.m(action as () -> gpk, null, false, null, null, null, null, null, null, kw2.a_4.x(), composer, 805306374, 510)
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
    return gpk.a
}

/**
 * prepareAction runs before the given function; the screen passes onStickerSelected as that
 * function.
 */
fun prepareAndRun(editor: EntryWritingViewModel, function: () -> Any?): gpk {
    editor.prepareAction()
    function()
    return gpk.a
}

fun readMood(state: State<Any?>): MoodDM = state.value as MoodDM

/**
 * The overlay is dismissed before the item is selected, matching the order used in
 * onTimeSelected.
 */
fun onDateSelected(editor: EntryWritingViewModel, item: EntryDateTime): gpk {
    editor.dismissOverlay()
    editor.selectItem(item)
    return gpk.a
}

/**
 * Launches deleteAndCloseJob in the screen scope: flush, deleteEntry, then the callback.
 */
fun launchCallbackTask(scope: CoroutineScope, callback: suspend () -> Unit, editor: EntryWritingViewModel, function: () -> Any?): gpk {
    scope.launch(block = deleteAndCloseJob(callback, editor, function))
    return gpk.a
}

fun currentColorValue(state: State<Any?>): Long = (state.value as Color).x()

fun dismissTimeSheet(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

fun readToggleFlag(state: State<Any?>): Boolean = state.value as Boolean

fun latestColorValue(state: State<Any?>): Long = (state.value as Color).x()

fun readSetState(state: State<Any?>): Set<*> = state.value as Set<*>

/**
 * Launches saveAndExitJob: flush, then saveEntry(false, true), then exit with true, after the
 * interstitial when one is due.
 */
fun launchControllerTask(
    scope: CoroutineScope,
    callback: suspend () -> Unit,
    editor: EntryWritingViewModel,
    controller: InterstitialAd,
    callback2: (Boolean) -> Unit
): gpk {
    scope.launch(block = saveAndExitJob(callback, editor, controller, callback2))
    return gpk.a
}

fun dismissSharedTextSheet(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

fun readSetSnapshot(state: State<Any?>): Set<*> = state.value as Set<*>

fun invokeBackgroundUpgrade(function: () -> Any?): gpk {
    function()
    return gpk.a
}

fun onSaveConfirmed(
    cell: MutableState<Boolean>,
    editor: EntryWritingViewModel,
    scope: CoroutineScope,
    callback: suspend () -> Unit,
    controller: InterstitialAd,
    callback2: (Boolean) -> Unit
): gpk {
    // As in onDiscardConfirmed, the flag is set to true synchronously, before the overlay is dismissed
    // and the task is launched.
    cell.value = true
    editor.dismissOverlay()
    scope.launch(block = saveAndExitJob(callback, editor, controller, callback2))
    return gpk.a
}

fun readListSnapshot(state: State<Any?>): List<*> = state.value as List<*>

fun dismissStickerSheet(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

fun readExpandedFlag(cell: MutableState<Any?>): Boolean = cell.value as Boolean

fun onToolbarTagClick(editor: EntryWritingViewModel): gpk {
    editor.showSheet(EditorSheet.Tag)
    return gpk.a
}

fun onTimeSelected(editor: EntryWritingViewModel, point: TimeSelection): gpk {
    editor.dismissOverlay()
    editor.selectPosition(d3d(point.b(), point.a()))
    return gpk.a
}

fun setExpandedFlag(cell: MutableState<Any?>, value: Boolean) {
    cell.value = value
}

fun readBackgroundSnapshot(state: State<Any?>): BackgroundDM = getBackgroundState(state)!!

fun onToolbarCameraClick(
    scope: CoroutineScope,
    host: Mutex,
    editor: EntryWritingViewModel,
    function: CameraLauncher,
    handle: EditorTipsRepository,
    state: State<Any?>
): gpk {
    scope.launch(block = openCameraJob(host, editor, function, handle, state))
    return gpk.a
}

fun setListState(cell: MutableState<Any?>, list: List<*>) {
    cell.value = list
}

/**
 * startProcessing runs at once on the caller's thread. The dialog itself waits until saveMutex is
 * free.
 */
fun onToolbarInfoClick(editor: EntryWritingViewModel, scope: CoroutineScope, host: Mutex, cell: MutableState<Boolean>): gpk {
    editor.startProcessing()
    scope.launch(block = showInfoJob(host, cell))
    return gpk.a
}

fun readOptionalFlag(state: State<Any?>): Boolean? = state.value as Boolean?

fun onToolbarStickerSearchClick(
    scope: CoroutineScope,
    host: Mutex,
    callback: nc8,
    editor: EntryWritingViewModel,
    cell: MutableState<Boolean>
): gpk {
    scope.launch(block = stickerSearchJob(host, callback, editor, cell))
    return gpk.a
}

fun readToggleFlagSnapshot(state: State<Any?>): Boolean = readToggleFlag(state)

fun readLoadedFlag(state: State<Any?>): Boolean = state.value as Boolean

fun readEnabledFlag(cell: MutableState<Any?>): Boolean = cell.value as Boolean

fun onToolbarKeyboardToggle(editor: EntryWritingViewModel, keyboard: SoftwareKeyboardController?, scope: CoroutineScope, state: State<Int>): gpk {
    // A count of zero opens the recorder sheet and returns without touching the keyboard or launching a
    // task.
    val count = unwrapInt(state)
    if (count == 0) {
        editor.showSheet(EditorSheet.Audio)
    } else {
        // keyboard?.a() runs before the wait starts. With no controller, the job still waits on
        // the inset.
        keyboard?.a()
        // Worked: an inset of 900 px gives a step of 300. The recorder sheet opens once the inset
        // has fallen to 300 px or after one second, whichever comes first.
        val step = count / 3
        scope.launch(block = openRecorderJob(editor, state, step))
    }
    return gpk.a
}

fun setExpandedVisible(cell: MutableState<Any?>, value: Boolean) {
    setExpandedFlag(cell, value)
}

fun setEnabledFlag(cell: MutableState<Any?>, value: Boolean) {
    cell.value = value
}

fun readEvent(state: State<Any?>): EditorSheet = state.value as EditorSheet

fun readOptionalFlagSnapshot(state: State<Any?>): Boolean? = readOptionalFlag(state)

// The jobs the helpers above launch; each does what its launcher hands it, by the screen's leave rules.

/** Closing the editor: the exit is logged and the caller told whether the entry was saved. */
fun exitJob(logEvent: (String) -> Unit, onSaved: nc8, saved: Boolean): suspend CoroutineScope.() -> Unit = {
    logEvent("editor-exit")
    onSaved(saved)
}

/** Discard confirmed: the draft is dropped and the editor closes unsaved. */
fun discardAndExitJob(vm: EntryWritingViewModel, ad: InterstitialAd, onExit: (Boolean) -> Unit): suspend CoroutineScope.() -> Unit = {
    vm.discard()
    exitAfterAd(vm.shouldShowInterstitial(), ad) { onExit(false) }
}

/** Save (the discard dialog's and the top bar's): pending input is flushed, the entry saved, the editor closed. */
fun saveAndExitJob(
    flush: suspend () -> Unit,
    vm: EntryWritingViewModel,
    ad: InterstitialAd,
    onExit: (Boolean) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    flush()
    vm.saveEntry(false, true)
    exitAfterAd(vm.shouldShowInterstitialAfterSave(), ad) { onExit(true) }
}

/** The back icon: pending input is flushed, then the editor is left as the back gesture leaves it. */
fun leaveEntryJob(
    flush: suspend () -> Unit,
    vm: EntryWritingViewModel,
    onExit: (Boolean) -> Unit,
    ad: InterstitialAd,
): suspend CoroutineScope.() -> Unit = {
    flush()
    val entry: EntryDM? = vm.currentEntry()
    if (!vm.isExistingEntry) {
        // New entries follow the same rules as the back-gesture effect in EntryWritingScreen. A
        // blank entry leaves unsaved after an optional interstitial; anything else, a null entry
        // included, opens the discard sheet.
        if (entry != null && isEntryBlank(entry)) {
            delay(100L)
            exitAfterAd(vm.shouldShowInterstitial(), ad) { onExit(false) }
        } else {
            vm.prepareDiscard()
            vm.showSheet(EditorSheet.Discard)
        }
    } else {
        // A null entry and a missing stored copy both give a null savedEntry and leave unsaved.
        // Sameness is checked before content, so an unchanged entry leaves unsaved even when it is
        // empty.
        val savedEntry = entry?.let { vm.loadSavedEntry(it.id) }
        when {
            savedEntry == null -> onExit(false)
            hasSameContent(entry, savedEntry) -> {
                delay(100L)
                exitAfterAd(vm.shouldShowInterstitial(), ad) { onExit(false) }
            }
            // The content test is on the stored copy. A changed entry whose stored copy is empty
            // opens the discard sheet instead.
            savedEntry.hasContent -> {
                delay(100L)
                vm.saveEntry(false, true)
                exitAfterAd(vm.shouldShowInterstitialAfterSave(), ad) { onExit(true) }
            }
            else -> {
                vm.prepareDiscard()
                vm.showSheet(EditorSheet.Discard)
            }
        }
    }
}

/** Exits at once, or once the interstitial closes when one is due. */
private fun exitAfterAd(showAd: Boolean, ad: InterstitialAd, exit: () -> Unit) {
    // show receives the exit as its callback, so the exit happens when show calls it.
    if (showAd) ad.show(exit) else exit()
}

/** The top bar's delete icon: pending input is flushed, the entry deleted and the editor closed. */
fun deleteAndCloseJob(flush: suspend () -> Unit, vm: EntryWritingViewModel, onBack: () -> Any?): suspend CoroutineScope.() -> Unit = {
    flush()
    vm.deleteEntry()
    onBack()
}

/** The gallery button: the system picker opens once no save holds the lock. */
fun openGalleryJob(saveMutex: Mutex, picker: FilePicker): suspend CoroutineScope.() -> Unit = {
    saveMutex.withLock { picker.launch() }
}

/** The camera button: the toolbar hint is done with, then the camera opens once no save holds the lock. */
fun openCameraJob(
    saveMutex: Mutex,
    vm: EntryWritingViewModel,
    camera: CameraLauncher,
    tips: EditorTipsRepository,
    showToolbarHint: State<Any?>,
): suspend CoroutineScope.() -> Unit = {
    if (readFlag(showToolbarHint)) tips.hideToolbarHint()
    saveMutex.withLock {
        // Both the preparation and the camera launch happen while the lock is held.
        vm.prepareForMediaPick()
        camera.launch()
    }
}

/** The media sheet's camera tile: the camera opens once no save holds the lock. */
fun openCameraFromSheetJob(saveMutex: Mutex, vm: EntryWritingViewModel, camera: CameraLauncher): suspend CoroutineScope.() -> Unit = {
    saveMutex.withLock {
        vm.prepareForMediaPick()
        camera.launch()
    }
}

/** The info button: the info dialog shows once no save holds the lock. */
fun showInfoJob(saveMutex: Mutex, showInfoDialog: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    saveMutex.withLock { showInfoDialog.value = true }
}

/** The sticker-search button: at the sticker-search limit the limit dialog shows, else the entry is saved and the search opens for it. */
fun stickerSearchJob(
    saveMutex: Mutex,
    onAddStickerFromSearch: nc8,
    vm: EntryWritingViewModel,
    showLimitDialog: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    saveMutex.withLock {
        // The limit check and the save happen in one hold of the lock. Below the limit, the entry
        // is saved with saveEntry(false, false), where the leave paths pass (false, true). Its id,
        // or null when it has none, then goes to onAddStickerFromSearch.
        if (vm.hasReachedStickerSearchLimit()) {
            showLimitDialog.value = true
        } else {
            vm.saveEntry(false, false)
            onAddStickerFromSearch(vm.entry.value?.id)
        }
    }
}

/** The audio-import button: the swipe hint is done with, then the audio file picker opens. */
fun importAudioJob(picker: FilePicker, tips: EditorTipsRepository, showSwipeHint: State<Any?>): suspend CoroutineScope.() -> Unit = {
    if (readFlag(showSwipeHint)) tips.hideSwipeHint()
    picker.launch()
}

/** The record button with the keyboard up: the recorder sheet opens once the keyboard is (nearly) down. */
fun openRecorderJob(vm: EntryWritingViewModel, imeBottom: State<Int>, step: Int): suspend CoroutineScope.() -> Unit = {
    // A keyboard that does not go down (no controller) holds the sheet back for a second at most.
    withTimeoutOrNull(1000L) { snapshotFlow { imeBottom.value }.first { it <= step } }
    vm.showSheet(EditorSheet.Audio)
}

/** The media sheet's confirm: each chosen item is stored through the queue, the stored ones added, focus restored. */
fun importSheetMediaJob(
    items: List<*>,
    vm: EntryWritingViewModel,
    restoreFocus: () -> Unit,
    queue: MediaQueue,
    processMedia: ItemProcessor,
): suspend CoroutineScope.() -> Unit = {
    val stored = queue.enqueue {
        // The whole batch runs in one hold of the queue lock, in list order. Entries that are not
        // MediaItem are skipped, and the extension is the text after the last dot. Worked:
        // /x/clip.mov gives mov; a path with no dot gives an empty extension, which processMedia
        // turns into mp4 for a video.
        items.filterIsInstance<MediaItem>().mapNotNull { item ->
            processMedia(item.path, item.isVideo, item.path.substringAfterLast('.', ""))
        }
    }
    withContext(Dispatchers.Main) {
        // Back on Main, the stored items are added in one call, and focus is restored whether or
        // not any item was stored.
        if (stored.isNotEmpty()) vm.addMediaItems(stored)
        restoreFocus()
    }
}

// The imports the camera, gallery and audio pickers hand their files to.

/** Camera: the captured photo is compressed into app storage (image/{entry}_{media}.webp) and added as an image block. */
suspend fun storeCapturedPhoto(
    storage: FileStorage,
    compressor: ImageCompressor,
    metrics: ScreenMetrics,
    vm: EntryWritingViewModel,
    path: String,
) {
    // Only the image folder is ensured here, while processMedia ensures all three.
    storage.ensureDirectory("image")
    val mediaId = Random.nextInt()
    // Worked: entry 7 and mediaId 123 give image/7_123.webp. A new entry without an id uses 123
    // for both parts.
    val entryId = vm.entry.value?.id ?: mediaId
    val relativePath = "image/" + entryId + "_" + mediaId + ".webp"
    // A null compress result ends the import with nothing added and no change of focus.
    val size = compressor.compress(path, storage.fileAt(relativePath).path, 80) ?: return
    // The fitted size, not the compressed pixel size, becomes the item's width and height.
    val fitted = computeFitSize(size.first, size.second, metrics.width())
    val item = MediaItem(mediaId, 0L, Random.nextInt(), false, relativePath, fitted.first, fitted.second, false, 0, "")
    withContext(Dispatchers.Main) { vm.addMediaItems(listOf(item)) }
}

/** Gallery: each picked file is stored by processMedia; the stored ones are added and focus restored. */
suspend fun importPickedMedia(
    files: List<PickedFile>,
    processMedia: ItemProcessor,
    vm: EntryWritingViewModel,
    restoreFocus: () -> Unit,
) {
    // Files are processed one at a time in pick order, each typed by isVideoFile. Failures come
    // back as null and are dropped.
    val items = files.mapNotNull { processMedia(it.path, isVideoFile(it), it.extension) }
    withContext(Dispatchers.Main) {
        if (items.isNotEmpty()) vm.addMediaItems(items)
        restoreFocus()
    }
}

/** Audio file: the picked file is copied into app storage (audio/{name}) and attached to the entry. */
suspend fun importAudioFile(storage: FileStorage, vm: EntryWritingViewModel, file: PickedFile) {
    // The stored name is the picked file's own name, so two files with the same name map to the
    // same stored path.
    storage.ensureDirectory("audio")
    val stored = storage.fileAt("audio/" + file.name)
    storage.copy(file.path, stored.path)
    // The view model receives the stored file's path, not the relative audio/ name used to look it
    // up.
    withContext(Dispatchers.Main) { vm.attachMedia(stored.path) }
}

// Plain helpers.

fun mimeTypeOf(file: PickedFile): String? = file.mimeType

fun extensionOf(file: PickedFile): String = file.extension

/** A size in bytes in megabytes; an unknown size counts as 0. */
fun bytesToMegabytes(bytes: Long?): Double = (bytes ?: 0L) / (1024.0 * 1024.0)

/** A pixel dimension as a Float. */
fun dimensionToFloat(pixels: Int): Float = pixels.toFloat()

/** "#RRGGBB" (opaque) or "#AARRGGBB" as an ARGB Int. */
fun parseColorInt(hex: String): Int {
    // Worked: "#336699" has six digits and becomes 0xFF336699; "#80336699" keeps its own alpha,
    // 0x80. toInt keeps the low 32 bits, so opaque colours come out as negative Ints. A digit that
    // is not hex makes toLong throw NumberFormatException.
    val digits = hex.removePrefix("#")
    val value = digits.toLong(16)
    return (if (digits.length <= 6) value or 0xFF000000L else value).toInt()
}

/** The hour and minute of an entry's date-time. */
fun hourAndMinuteOf(dateTime: EntryDateTime): Pair<Int, Int> = Pair(dateTime.hour, dateTime.minute)

/** True when the entry has no title, no text and no media. */
fun isEntryBlank(entry: EntryDM): Boolean = entry.title.isBlank() && entry.text.isBlank() && entry.media.isEmpty()

/** True when the current entry has the stored entry's content (everything but the id). */
fun hasSameContent(current: EntryDM?, saved: EntryDM): Boolean = current != null && current.copy(id = saved.id) == saved

/** The lock that keeps the toolbar's jobs from running while a save runs (remembered by the screen). */
fun createSaveMutex(): Mutex = Mutex()

fun createMediaQueue(): MediaQueue = MediaQueue()

/** Runs media imports one at a time, so two imports never write app storage at once. */
class MediaQueue {
    // One lock per queue. The screen remembers one queue, so imports from that screen's media
    // sheet wait for each other.
    private val lock = Mutex()

    // withLock releases the lock even when block throws, and the block's result is returned to the
    // caller.
    suspend fun <T> enqueue(block: suspend () -> T): T = lock.withLock { block() }
}
