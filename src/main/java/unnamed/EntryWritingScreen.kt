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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.prirelia.core.domain.enums.AdDensity
import com.prirelia.core.domain.models.DayNoteAdConfiguration
import com.prirelia.core.domain.models.dto.BackgroundDM
import com.prirelia.core.domain.models.dto.EntryDM
import kotlin.random.Random
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import org.koin.mp.KoinPlatform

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
    val isEditing = viewModel.isEditingExisting
    val scope = rememberCoroutineScope()
    val logEvent = rememberEventLogger()
    // Flushes pending editor input before the entry is saved.
    val flushBeforeSave = remember<suspend () -> Unit>(logEvent) {
        {
            logEvent("editor-save-flush")
            delay(80L)
        }
    }
    val pendingNavigation = remember { mutableStateOf<Any?>(null) }
    val isExiting = remember { mutableStateOf(false) }
    // pendingNavigation and isExiting are shared with the resume observer and the discard dialog,
    // so all exits go through the same state.
    val onExit: (Boolean) -> Unit = remember(scope, logEvent, emitEntryItem) {
        { saved: Boolean -> handleExitRequest(pendingNavigation, isExiting, scope, logEvent, emitEntryItem, saved) }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        observeEditorLifecycle(lifecycleOwner, isEditing, viewModel, scope, this)
    }

    val entryState = viewModel.entry.collectAsState()
    val editorStyleState = rememberUpdatedState(viewModel.editorStyle.collectAsState().value)
    val dateTimeState = rememberUpdatedState(viewModel.entryDateTime.collectAsState().value)
    val moodState = rememberUpdatedState(viewModel.entryMood.collectAsState().value)
    val backgroundState = viewModel.background.collectAsState()
    // The theme is applied only once a background exists, and again whenever showToolbarIcons
    // changes.
    LaunchedEffect(backgroundState.value, showToolbarIcons) {
        if (backgroundState.value != null) {
            viewModel.applyDarkTheme(showToolbarIcons)
        }
    }
    val systemBarsController = rememberSystemBarsController()
    LaunchedEffect(backgroundState.value?.isDark) {
        // While the background is null it counts as dark, so the system bar icons are set light.
        val isDark = backgroundState.value?.isDark ?: true
        systemBarsController?.setDarkIcons(!isDark, !isDark)
    }

    val speechState = rememberUpdatedState(viewModel.speechState.collectAsState().value)
    val settingsState = viewModel.editorSettings.collectAsState()
    val promptIndex = viewModel.selectedPromptIndex
    val lastHandledTool = remember { mutableStateOf(ToolMode.NONE) }
    // Pending text and the info dialog flag are saveable, so they survive configuration changes.
    val pendingText = rememberSaveable { createPendingTextState() }
    val showInfoDialog = rememberSaveable { createInfoDialogState() }
    val tipsRepository = remember { KoinPlatform.getKoin().get<EditorTipsRepository>() }
    // Until the repository emits, both hints count as shown and the tip sets as empty.
    val showToolbarHint = tipsRepository.showToolbarHint().collectAsState(true)
    val showSwipeHint = tipsRepository.showSwipeHint().collectAsState(true)
    val shownTips = tipsRepository.shownTips().collectAsState(emptySet())
    val dismissedTips = tipsRepository.dismissedTips().collectAsState(emptySet())
    val snackbarHostState = remember { SnackbarHostState() }
    val mediaQueue = remember { createMediaQueue() }
    val showMediaSheet = remember { mutableStateOf(false) }
    val isMediaProcessing = remember { mutableStateOf(false) }
    val pendingMediaItems = remember { mutableStateOf(emptyList<MediaItem>()) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val lastFocusedContent = remember { mutableStateOf<FocusedField?>(null) }
    val focusedField = remember { mutableStateOf<FocusedField?>(null) }
    val isKeyboardToolbarVisible = remember { mutableStateOf(false) }
    val promptAnchor = remember { mutableStateOf(Offset.Zero) }
    viewModel.draftState.collectAsState()
    val isPremiumState = viewModel.isPremium.collectAsState()
    val formattingState = viewModel.formattingState.collectAsState()
    val isMaxAdDensity = remember { mutableStateOf(false) }
    // Premium users never get max ad density, and the ad configuration is not loaded for them.
    LaunchedEffect(isPremiumState.value) {
        if (isPremiumState.value == true) {
            isMaxAdDensity.value = false
            return@LaunchedEffect
        }
        val configuration: DayNoteAdConfiguration = viewModel.loadAdConfiguration()
        isMaxAdDensity.value = configuration.adDensity == AdDensity.MAX
    }
    val paletteBackground = backgroundState.value
    // A null background uses the dark-background palette, the same as a dark one.
    val palette = if (paletteBackground != null && !paletteBackground.isDark) {
        TextPalettes.forLightBackground()
    } else {
        TextPalettes.forDarkBackground()
    }
    val activeSheetState = viewModel.activeSheet.collectAsState()
    val previousSheet = remember { mutableStateOf<EditorSheet?>(null) }
    val contentBlocksState = viewModel.contentBlocks.collectAsState()
    val isBannerAllowedState = remember { derivedStateOf { isBannerAllowed(viewModel, contentBlocksState) } }
    val density = LocalDensity.current
    val imeInsets = WindowInsets.ime
    // Keyboard visibility is recomputed when the IME insets or density change.
    val isKeyboardOpen = remember(imeInsets, density) { derivedStateOf { isImeVisible(imeInsets, density) } }
    val restoreFocus: () -> Unit = remember { { restoreEditorFocus(focusedField, lastFocusedContent, viewModel) } }
    // Once a sheet closes, focus goes back to the field that had it before.
    LaunchedEffect(activeSheetState.value) {
        val previous = previousSheet.value
        // The focus restore below runs only on the change from an open sheet to no sheet. Opening
        // a sheet, or the first run with nothing open, just records the current sheet.
        if (activeSheetState.value != null || previous == null) {
            previousSheet.value = activeSheetState.value
            return@LaunchedEffect
        }
        // Focus returns 200 ms after the sheet closes, and never while the screen is exiting. The
        // title field gets the keyboard shown rather than a focus move.
        delay(200L)
        if (!isExiting.value) {
            val focused = focusedField.value
            if (focused is FocusedField.Text && focused.id == "title") {
                keyboardController?.show()
            } else {
                restoreFocus()
            }
        }
        previousSheet.value = activeSheetState.value
    }
    val wasPaused = remember { mutableStateOf(false) }
    DisposableEffect(lifecycleOwner) {
        observeResumeFocus(
            lifecycleOwner, wasPaused, pendingNavigation, scope, isExiting, focusedField, keyboardController,
            restoreFocus, this
        )
    }
    // A null focus never clears lastFocusedContent, so restoreFocus always has the last real field
    // to return to.
    LaunchedEffect(focusedField.value) {
        println("Focused content change " + focusedField.value)
        if (focusedField.value != null) {
            lastFocusedContent.value = focusedField.value
        }
    }
    val fileStorage = remember { createFileStorage() }
    val imageCompressor = remember { createImageCompressor() }
    val screenMetrics = remember { createScreenMetrics() }
    val showLimitDialog = remember { mutableStateOf(false) }
    val saveMutex = createSaveMutex()
    val launchCamera = rememberCameraLauncher(
        remember(fileStorage, viewModel, imageCompressor, screenMetrics) {
            { path: String -> importCapturedPhoto(fileStorage, viewModel, imageCompressor, screenMetrics, path) }
        }
    )
    // Copies or compresses a picked file into app storage and builds its media item.
    val processMedia = remember<suspend (String, Boolean, String) -> MediaItem?>(
        viewModel, fileStorage, imageCompressor, screenMetrics
    ) {
        { path: String, isVideo: Boolean, extension: String ->
            if (path.isBlank()) {
                // A blank path yields null without touching storage.
                null
            } else {
                try {
                    val fileSize = fileStorage.sizeOf(path)
                    val sizeInMegabytes = bytesToMegabytes(fileSize)
                    fileStorage.ensureDirectory("image")
                    fileStorage.ensureDirectory("video")
                    fileStorage.ensureDirectory("thumbs")
                    val mediaId = Random.nextInt()
                    // An entry with no id yet falls back to the random media id. Example: entry 12
                    // and media -345 give "image/12_-345.webp". Random.nextInt can be negative.
                    val entryId = viewModel.entry.value?.id ?: mediaId
                    var fileExtension = extension
                    // The extension only shapes video paths. Images are always stored as .webp,
                    // and a blank extension becomes "mp4".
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
                    // An image is compressed again even when its target file already exists. A
                    // video is copied only if the target is absent.
                    if (copyToStorage) {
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
                    // Only oversized videos read from their picked path; everything else reads the
                    // stored copy. Example: a 50.0 MB video is still copied, while a 50.1 MB one
                    // is read in place.
                    val sourcePath = if (isVideo && !copyToStorage) path else storedFile.path
                    val measured = if (isVideo) {
                        val durationMs = VideoMetadata.durationOf(sourcePath)
                        val videoSize = VideoMetadata.sizeOf(sourcePath)
                        // If a video's size cannot be read, the fallback is half the screen width
                        // by a quarter of the screen height, then fitted to screen width.
                        val fitted = computeFitSize(
                            videoSize?.first?.toFloat() ?: (dimensionToFloat(screenMetrics.width()) / 2.0f),
                            videoSize?.second?.toFloat() ?: (dimensionToFloat(screenMetrics.height()) / 4.0f),
                            screenMetrics.width()
                        )
                        Triple(fitted.first, fitted.second, durationMs)
                    } else {
                        val size = imageSize ?: (0.0f to 0.0f)
                        // A missing or zero compressed size falls back to a quarter of the screen
                        // width and height. Example: a width of 1080 gives 270 before fitting.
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
                    // Only videos get a thumbnail, generated once per path. Images carry an empty
                    // thumbnail path.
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
                    // Oversized videos keep their original path. Everything else stores a path
                    // relative to app storage.
                    val mediaPath = if (isVideo && !copyToStorage) path else relativePath
                    MediaItem(
                        mediaId, duration, Random.nextInt(), isVideo, mediaPath, width, height, false, 0,
                        thumbnailPath
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }
    val imagePicker = rememberFilePicker(
        PickerType.ImageAndVideo,
        PickerMode.Multiple(5),
        remember(processMedia, viewModel) {
            { files: List<PickedFile>? -> handlePickedMedia(restoreFocus, viewModel, processMedia, files) }
        }
    )
    val audioPicker = rememberFilePicker(
        PickerType.File(listOf("mp3", "m4a", "wav", "aac", "ogg", "flac")),
        PickerMode.Single,
        remember(fileStorage, viewModel) {
            { file: PickedFile? -> handlePickedAudio(restoreFocus, fileStorage, viewModel, file) }
        }
    )
    LaunchedEffect(Unit) {
        // Every request from audioPickerRequests opens the audio picker, for as long as this
        // screen is composed.
        viewModel.audioPickerRequests.collect {
            audioPicker.launch()
        }
    }
    remember { AdProvider.bannerAd() }
    val interstitialAd = remember { AdProvider.interstitialAd() }
    val saveRequested = remember { mutableStateOf(false) }
    // Decides on leaving whether to save, ask about discarding or just close.
    LaunchedEffect(saveRequested.value) {
        if (!saveRequested.value) {
            return@LaunchedEffect
        }
        // Pending editor input is flushed first, so currentEntry reflects the latest typing before
        // the blank and changed checks.
        flushBeforeSave()
        val entry: EntryDM? = viewModel.currentEntry()
        if (!viewModel.isExistingEntry) {
            // A new, blank entry closes without saving. Any other new entry, including a null one,
            // goes to the Discard sheet.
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
            val entryId = entry?.id
            if (entryId == null) {
                onExit(false)
            } else {
                // For an existing entry, a missing id or missing stored copy closes without
                // saving. Unchanged content also closes with saved = false.
                val savedEntry = viewModel.loadSavedEntry(entryId)
                if (savedEntry == null) {
                    onExit(false)
                } else if (!hasSameContent(entry, savedEntry)) {
                    // Changed content is saved only when the stored copy has content. Otherwise
                    // the Discard sheet decides.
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
        saveRequested.value = false
    }
    // saveRequested is passed on so that a completed back gesture can start the leave flow above.
    val backEventState = rememberBackEventState(remember { BackEventInfo.None })
    BackEventHandler(
        backEventState,
        true,
        remember { { onBackGestureCancelled() } },
        remember(viewModel) { { onBackGestureCompleted(viewModel, saveRequested) } }
    )
    LaunchedEffect(viewModel.stickerBoard.selectedStickerId()) {
        if (viewModel.stickerBoard.selectedStickerId() != null) {
            logEvent("stickerLayout")
        }
    }

    Box(Modifier.fillMaxSize().applySafeInsetsPadding()) {
        // This return leaves EntryWritingScreen itself, not just the Box. Until the entry, style,
        // date, mood and background have all loaded, nothing below is composed: no sheets, no
        // dialogs, no media sheet and no speech effect.
        if (entryState.value == null || editorStyleState.value == null || dateTimeState.value == null ||
            moodState.value == null || backgroundState.value == null
        ) {
            LoadingIndicator()
            return
        }
        // First composition with loaded data: decide between the prompt sheet and focusing the editor.
        if (!viewModel.isInitialized) {
            val settings = settingsState.value
            if (settings != null && !settings.skipPrompts && !viewModel.isExistingEntry &&
                viewModel.initialPromptIndex == -1
            ) {
                viewModel.showSheet(EditorSheet.Prompt)
                viewModel.setEditorEnabled(false)
            } else {
                viewModel.setEditorEnabled(true)
                // Nothing is focused while shared text is pending or incoming content exists.
                // Otherwise content gets focus when a prompt index was given or auto-focus is
                // requested, and the title gets focus in all other cases.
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
            // Autosave starts in both branches. setInitialized comes last so that a recomposition
            // during this block cannot repeat it.
            viewModel.startAutosave()
            viewModel.setInitialized(true)
        }
        val colorBackground = backgroundState.value
        val backgroundColor = if (colorBackground != null && !colorBackground.isDark) {
            colors.lightBackgroundPalette().backgroundColor
        } else {
            colors.darkBackgroundPalette().backgroundColor
        }
        val settings = settingsState.value
        EntryBackground(
            backgroundState.value!!, backgroundColor, Modifier.fillMaxSize(),
            settings != null && settings.blurBackground
        )
        // The scroll position survives recreation through ScrollState.Saver.
        val scrollState = rememberSaveable(saver = ScrollState.Saver) { createEditorScrollState() }
        val editorSize = remember { mutableStateOf(IntSize.Zero) }
        // Each tool request is handled once. lastHandledTool skips a repeat of the same tool, and
        // onToolReset runs after every handled tool, including NONE and TTS.
        LaunchedEffect(tool) {
            if (tool == ToolMode.NONE || tool == lastHandledTool.value) {
                return@LaunchedEffect
            }
            when (tool) {
                ToolMode.NONE, ToolMode.TTS -> {}
                ToolMode.AUDIO_RECORD -> viewModel.showSheet(EditorSheet.Audio)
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
                ToolMode.STICKER -> viewModel.showSheet(EditorSheet.Sticker(scrollState, editorSize.value))
                // Drawing requires the loaded entry to have an id.
                ToolMode.DRAW -> {
                    val entryId = entryState.value?.id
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
            // The banner needs both max ad density and isBannerAllowed.
            val showBanner = isMaxAdDensity.value && isBannerAllowedState.value
            if (showBanner) {
                AdBanner(AdUnits.editorBanner(), Modifier.applyTopInsetsPadding())
            }
            // With the banner shown, the top bar drops its own insets because the banner already
            // pads for the top inset.
            val topBarInsets = if (showBanner) {
                WindowInsets(0, 0, 0, 0)
            } else {
                TopAppBarDefaults.windowInsets
            }
            val topBarColors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                titleContentColor = Color(parseColorInt(editorStyleState.value!!.textColorHex()))
            )
            TopAppBar(
                title = EntryWritingContent.topBarTitle,
                modifier = Modifier.zIndex(1.0f),
                navigationIcon = {
                    EntryWritingNavigationIcon(scope, flushBeforeSave, viewModel, interstitialAd, onExit)
                },
                actions = {
                    EntryWritingTopBarActions(
                        isEditing, viewModel, onStickerSelected, scope, flushBeforeSave, onBack, interstitialAd,
                        onExit, isBannerAllowedState, editorStyleState, this
                    )
                },
                windowInsets = topBarInsets,
                colors = topBarColors
            )
            Box(
                Modifier.weight(1.0f)
                    .onSizeChanged(remember { { size: IntSize -> updateEditorSize(editorSize, size) } })
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(viewModel) { { onEditorAreaClicked(viewModel) } }
                    )
            ) {
                Box(
                    Modifier.fillMaxSize()
                        .verticalScroll(scrollState)
                        .testTag("entryWritingScrollArea")
                ) {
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
            // Toolbar choice: the formatting bar for a focused text field with the keyboard
            // toolbar visible, the item toolbar for focused media, and the main toolbar otherwise.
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
                val stickersState = viewModel.stickerBoard.stickers().collectAsState()
                val drawingsState = viewModel.drawings.collectAsState()
                val hasMedia = contentBlocksState.value.any {
                    it.type == ContentType.Image || it.type == ContentType.Video
                }
                // True when either stickers or drawings are non-empty.
                val hasStickersOrDrawings = !(stickersState.value.isEmpty() && drawingsState.value.isEmpty())
                val textBlocks = contentBlocksState.value.filter { it.type == ContentType.Text }
                // Only text blocks with non-blank text count, so empty paragraphs do not unlock
                // the formatting tip.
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
                // A tip is offered only until its id is in shownTips. The formatting, image and
                // sticker tips also need matching content in the entry.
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
                    remember(scope, tipsRepository) { { tipId: String -> dismissTip(scope, tipsRepository, tipId) } }
                )
            } else {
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

    // Keying on the active sheet discards a sheet's remembered state whenever the sheet changes.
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
                // With no entry date-time the time picker starts at 0:00.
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
            EditorSheet.SharedText -> {
                // Shared text is read each time this sheet composes, so it shows whatever is
                // pending at that moment.
                val sharedText = SharedTextHolder.pendingSharedText()
                ModalBottomSheet(
                    onDismissRequest = remember(viewModel) { { dismissSharedTextSheet(viewModel) } },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                ) {
                    SharedTextSheetContent(sharedText, viewModel, this)
                }
            }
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

    if (showInfoDialog.value) {
        AlertDialog(
            onDismissRequest = remember(showInfoDialog) { { dismissInfoDialog(showInfoDialog) } },
            confirmButton = { InfoDialogConfirmButton(showInfoDialog) },
            title = EntryWritingContent.infoDialogTitle,
            text = EntryWritingContent.infoDialogText
        )
    }
    if (showLimitDialog.value) {
        AlertDialog(
            onDismissRequest = remember { { dismissLimitDialog(showLimitDialog) } },
            confirmButton = { LimitDialogConfirmButton(showLimitDialog) },
            title = EntryWritingContent.limitDialogTitle,
            text = EntryWritingContent.limitDialogText
        )
    }
    // Final speech recognition results become pending editor text.
    LaunchedEffect(speechState.value) {
        val state = speechState.value
        if (state is SpeechState.Result) {
            if (state.isFinal && !state.text.isBlank()) {
                pendingText.value = state.text
            }
        }
    }
}
