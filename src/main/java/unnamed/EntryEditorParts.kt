// The entry editor's parts that work through its view model: the editor itself (header, mood, title, text and
// media blocks), the sticker layer, the text formatting bar, the main toolbar with its tips, and the sheets
// (background, drawing, format, prompt, tags, stickers, date and time).
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)

package unnamed

import android.graphics.BitmapFactory
import androidx.compose.foundation.Canvas as ComposeCanvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.prirelia.core.domain.models.dto.BackgroundDM
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToInt
import org.koin.mp.KoinPlatform

/**
 * The title shares one id space with content blocks, used in focus requests, the FocusRequester
 * map and FocusedField.Text, so no block may use this id.
 */
private const val TITLE_ID = "title"

/**
 * The when is exhaustive over EditorFont, so adding a font fails compilation until it is mapped
 * here.
 */
private val EditorFont.fontFamily: FontFamily
    get() = when (this) {
        EditorFont.DEFAULT -> FontFamily.Default
        EditorFont.SERIF -> FontFamily.Serif
        EditorFont.MONOSPACE -> FontFamily.Monospace
    }

/**
 * The entry: a header (its date, time and background, which open their sheets through onPrimaryAction,
 * onSecondaryAction and onTertiaryAction), its mood, tags and prompt, the title, and the content blocks: text
 * fields and images and videos (a tap opens one through onSubmit(isVideo, path), a long press selects it for
 * the media toolbar). It follows the view model's focus requests, reports the focused field into
 * focusedField, and inserts pendingText into the focused text block.
 */
@Composable
fun EntryEditor(
    viewModel: EntryWritingViewModel,
    focusedField: MutableState<FocusedField?>,
    isToolbarVisible: MutableState<Boolean>,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    editorStyle: EditorStyle,
    pendingText: MutableState<String>,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    onPromptAnchorChanged: (Offset) -> Unit,
    promptIndex: Int,
    isDarkBackground: Boolean,
    onSubmit: (Any?, Any?) -> Unit,
    colors: AppColors,
) {
    // Each view model flow is collected as state, so a change to any of them recomposes the whole
    // editor.
    val blocks by viewModel.contentBlocks.collectAsState()
    val formatting by viewModel.formattingState.collectAsState()
    val mood by viewModel.entryMood.collectAsState()
    val dateTime by viewModel.entryDateTime.collectAsState()
    val tags by viewModel.entryTags.collectAsState()
    val drawings by viewModel.drawings.collectAsState()
    val focusRequest by viewModel.focusRequest.collectAsState()
    // The map lives as long as the editor and fills lazily: the first requester(id) creates the
    // FocusRequester, and later calls from the field's modifier and from the focus effect get the
    // same one. Entries for removed blocks stay in the map.
    val requesters = remember { mutableMapOf<String, FocusRequester>() }
    val requester = { id: String -> requesters.getOrPut(id) { FocusRequester() } }
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // A block's colorIndex indexes into this palette, so the same index shows a different colour
    // on dark and light backgrounds.
    val palette = if (isDarkBackground) TextPalettes.forDarkBackground() else TextPalettes.forLightBackground()
    val textColor = Color(editorStyle.textColor)
    val baseStyle = TextStyle(color = textColor, fontSize = editorStyle.textSize.sp, fontFamily = editorStyle.font.fontFamily)
    // The placeholder takes the opposite palette's background colour: on a dark background it uses
    // the light palette's.
    val placeholderColor = if (isDarkBackground) colors.lightBackgroundPalette().backgroundColor else colors.darkBackgroundPalette().backgroundColor

    // A focus request moves the cursor and the focus to its field (once the field is composed).
    LaunchedEffect(focusRequest) {
        // With no request pending, the effect ends at once.
        val request = focusRequest ?: return@LaunchedEffect
        // Only the title and text blocks have text states; a request for a media block or a
        // removed block finds none and is only consumed.
        val state = if (request.id == TITLE_ID) viewModel.titleState else viewModel.textBlockStates[request.id]?.richTextState
        if (state != null) {
            // A null position means the end of the text, and out-of-range positions are clamped:
            // in an 8-character text, 12 becomes 8 and −1 becomes 0.
            val position = (request.position ?: state.value.text.length).coerceIn(0, state.value.text.length)
            state.value = state.value.copy(selection = TextRange(position))
            // Waiting one frame lets a block added by the same change compose and attach its
            // FocusRequester. runCatching absorbs the IllegalStateException requestFocus throws if
            // the requester is still unattached.
            withFrameNanos {}
            runCatching { requester(request.id).requestFocus() }
            keyboard?.show()
        }
        // The request is consumed on every path past the null check, whether or not a field was
        // found.
        viewModel.consumeFocusRequest()
    }
    // Text handed in (speech, the shared text) goes into the focused block, else the last one.
    LaunchedEffect(pendingText.value) {
        // The effect is keyed on the text itself, and resetting to "" afterwards marks it handled
        // and lets the same text be handed in again.
        val text = pendingText.value
        if (text.isEmpty()) return@LaunchedEffect
        // The target is the focused text field, else the view model's focused block, else the last
        // text block. With no text block at all, the text is dropped but still cleared.
        val target = (focusedField.value as? FocusedField.Text)?.id ?: viewModel.focusedBlockId
            ?: blocks.lastOrNull { it.type == ContentType.Text }?.id
        if (target != null) viewModel.setItemText(target, text)
        pendingText.value = ""
    }
    // A media block removed is no longer the focused one.
    LaunchedEffect(blocks) {
        // The effect reruns whenever the block list changes.
        val focused = focusedField.value
        if (focused is FocusedField.Media && blocks.none { it.id == focused.id }) focusedField.value = null
    }
    // Losing focus clears focusedField only if it still equals this field, so a focus already
    // recorded for another field is kept.
    val onFocus = { id: String, focused: Boolean ->
        val field = FocusedField.Text(id)
        if (focused) {
            focusedField.value = field
            viewModel.onFieldFocused(field)
            if (id == TITLE_ID) isToolbarVisible.value = false
        } else if (focusedField.value == field) {
            focusedField.value = null
        }
    }

    Column(modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onPrimaryAction, Modifier.testTag("editorDate")) {
                // Without a dateTime, the buttons show the words Date and Time instead of values.
                Text(dateTime?.let { readableDate(it.toMillis()) } ?: "Date", color = textColor)
            }
            TextButton(onSecondaryAction, Modifier.testTag("editorTime")) {
                // Hour and minute are zero-padded, so hour 7 and minute 5 show as 07:05.
                Text(dateTime?.let { "%02d:%02d".format(it.hour, it.minute) } ?: "Time", color = textColor)
            }
            TextButton(onTertiaryAction, Modifier.testTag("editorBackground")) { Text("Background", color = textColor) }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // A chip is selected when its mood equals the collected one; a tap hands the choice to
            // selectMood.
            viewModel.moods.forEach { choice ->
                FilterChip(
                    selected = mood == choice, onClick = { viewModel.selectMood(choice) },
                    label = { Text(choice.name, color = textColor) }, modifier = Modifier.testTag("mood_${choice.name}"),
                )
            }
        }
        // Tags are joined with two spaces, so ["work", "trip"] shows as "#work  #trip".
        if (tags.isNotEmpty()) Text(tags.joinToString("  ") { "#$it" }, color = textColor)
        // getOrNull means a negative or too-large promptIndex shows no prompt, without failing.
        GuidedWritingPrompts.all.getOrNull(promptIndex)?.let { prompt ->
            Text(prompt, style = baseStyle.copy(fontWeight = FontWeight.Medium), modifier = Modifier.testTag("entryPrompt"))
        }
        // The title edits viewModel.titleState directly, and its root position is reported to
        // onPromptAnchorChanged on every layout pass.
        OutlinedTextField(
            value = viewModel.titleState.value,
            onValueChange = { viewModel.titleState.value = it },
            enabled = viewModel.editorEnabled,
            textStyle = baseStyle.copy(fontSize = (editorStyle.textSize + 6).sp, fontWeight = FontWeight.Bold),
            placeholder = { Text("Title") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("entryTitle").focusRequester(requester(TITLE_ID))
                .onFocusChanged { onFocus(TITLE_ID, it.isFocused) }
                .onGloballyPositioned { onPromptAnchorChanged(it.positionInRoot()) },
        )
        // Keying by block id keeps each block's composition state with that block when blocks are
        // inserted or removed before it.
        blocks.forEachIndexed { index, block ->
            key(block.id) {
                val item = block.media
                val state = viewModel.textBlockStates[block.id]?.richTextState
                // A block is text only if it has no media and a text state exists; a block with
                // neither is not shown.
                if (item == null && state != null) {
                    val format = formatting[block.id] ?: TextFormatting()
                    // A colorIndex past the palette's end falls back to the style's text colour.
                    val color = format.colorIndex?.let { palette.colors.getOrNull(it) } ?: textColor
                    BasicTextField(
                        value = state.value,
                        onValueChange = { state.value = it },
                        enabled = viewModel.editorEnabled,
                        textStyle = baseStyle.copy(
                            color = color, textAlign = format.align,
                            fontWeight = if (format.bold) FontWeight.Bold else FontWeight.Normal,
                        ),
                        cursorBrush = SolidColor(textColor),
                        modifier = Modifier.fillMaxWidth().testTag("entryText_${block.id}").focusRequester(requester(block.id))
                            .onFocusChanged { onFocus(block.id, it.isFocused) },
                        decorationBox = { field ->
                            Box {
                                // The placeholder appears only in the first block, and only while
                                // it is empty.
                                if (state.value.text.isEmpty() && index == 0) Text("Write your thoughts…", color = textColor.copy(alpha = 0.5f))
                                field()
                            }
                        },
                    )
                    // The style toggle shows under the focused text block only.
                    if (focusedField.value == FocusedField.Text(block.id)) {
                        TextButton({ isToolbarVisible.value = !isToolbarVisible.value }, Modifier.testTag("textStyleToggle")) {
                            Text(if (isToolbarVisible.value) "Tools" else "Text style", color = textColor)
                        }
                    }
                } else if (item != null) {
                    // The block is outlined while it is the focused media field; a tap passes
                    // isVideo and the file path to onSubmit.
                    MediaBlock(
                        viewModel, block.id, item, focusedField.value == FocusedField.Media(block.id), placeholderColor,
                        onClick = { onSubmit(item.isVideo, viewModel.mediaFile(item).path) },
                        onLongClick = {
                            focusManager.clearFocus()
                            focusedField.value = FocusedField.Media(block.id)
                        },
                    )
                }
            }
        }
        // Each drawing is decoded once per path. decodeFile gives null for a missing or unreadable
        // file, and that drawing is skipped.
        drawings.forEach { path ->
            val bitmap = remember(path) { BitmapFactory.decodeFile(path)?.asImageBitmap() }
            if (bitmap != null) {
                Image(bitmap, contentDescription = "Drawing", modifier = Modifier.fillMaxWidth().height(160.dp))
            }
        }
    }
}

/** An image, or a video shown as its thumbnail with a play mark, at its size and tilt. */
@Composable
private fun MediaBlock(
    viewModel: EntryWritingViewModel, id: String, item: MediaItem, selected: Boolean, placeholderColor: Color,
    onClick: () -> Unit, onLongClick: () -> Unit,
) {
    // The file is looked up once per item path; for a video, its thumbnail is what gets decoded.
    val file = remember(item.path) { viewModel.mediaFile(item) }
    val shown = if (item.isVideo) viewModel.thumbnailFile(item) else file
    // With nothing to decode, or a failed decode, the placeholder box is drawn instead.
    val bitmap = remember(shown?.path) { shown?.path?.let { BitmapFactory.decodeFile(it)?.asImageBitmap() } }
    // item.width is in pixels and is converted to dp for layout.
    val width = with(LocalDensity.current) { item.width.toDp() }
    // The ratio comes from the item's size, so 1200 × 800 gives 1.5; if either side is 0 or less,
    // it falls back to 4:3.
    val ratio = if (item.width > 0f && item.height > 0f) item.width / item.height else 4f / 3f
    // A width of 0 or less fills the row instead; rotation is applied in degrees.
    Box(
        (if (item.width > 0f) Modifier.width(width) else Modifier.fillMaxWidth()).aspectRatio(ratio)
            .rotate(item.rotation.toFloat())
            .then(if (selected) Modifier.border(3.dp, MaterialTheme.colorScheme.primary) else Modifier)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .testTag("entryMedia_$id")
            .semantics { contentDescription = (if (item.isVideo) "Video " else "Image ") + file.name },
        contentAlignment = Alignment.Center,
    ) {
        if (bitmap != null) {
            Image(bitmap, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Box(Modifier.fillMaxSize().background(placeholderColor))
        }
        if (item.isVideo) Text("▶", fontSize = 40.sp, color = Color.White)
    }
}

/** The stickers placed on the entry: a tap selects one (onTap gets its index), a drag moves it, ✕ removes the selected one. */
@Composable
fun StickerLayer(board: StickerBoard, modifier: Modifier, onTap: (Int) -> Unit) {
    // The layer reports its measured width to the board on every size change.
    val stickers by board.stickers().collectAsState()
    val density = LocalDensity.current
    Box(modifier.onSizeChanged { board.layerWidth = it.width.toFloat() }) {
        stickers.forEachIndexed { index, sticker ->
            val selected = board.selectedIndex() == index
            // Sticker x, y and size are in pixels; the offset rounds the position and the size is
            // converted to dp.
            Box(
                Modifier.offset { IntOffset(sticker.x.roundToInt(), sticker.y.roundToInt()) }
                    .size(with(density) { sticker.size.toDp() })
                    .then(if (selected) Modifier.border(2.dp, Color.Gray) else Modifier)
                    .pointerInput(index) {
                        // The gesture handler is keyed on the index, so it restarts when a
                        // sticker's index changes; each event moves the sticker by that event's
                        // pixel delta.
                        detectDragGestures(onDragStart = { _: Offset -> }) { change, drag ->
                            change.consume()
                            board.move(index, drag.x, drag.y)
                        }
                    }
                    .clickable {
                        // The sticker is selected on the board before onTap is told its index.
                        board.select(index)
                        onTap(index)
                    }
                    .testTag("sticker_$index"),
                contentAlignment = Alignment.Center,
            ) {
                // The label's font is 60% of the sticker's size, so a 100 px sticker gets a 60 px
                // label.
                Text(sticker.item.label, fontSize = with(density) { (sticker.size * 0.6f).toSp() })
                if (selected) {
                    // Removal is by index, and only the selected sticker offers it.
                    Text("✕", Modifier.align(Alignment.TopEnd).clickable { board.remove(index) }.testTag("removeSticker"))
                }
            }
        }
    }
}

/**
 * The focused text block's formatting: bold, alignment, a bulleted list, and its colour from the palette
 * (the first colour free, the others premium; an unpaid user is offered premium).
 */
@Composable
fun TextFormattingBar(
    modifier: Modifier,
    formatting: TextFormatting,
    isPremium: Boolean?,
    palette: TextPalette,
    onStyle: () -> Unit,
    onAlign: () -> Unit,
    onList: () -> Unit,
    onColor: (Int) -> Unit,
    onUpgrade: () -> Unit,
    formattingState: Any?,
) {
    Column(modifier.padding(8.dp)) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            FilterChip(formatting.bold, onStyle, { Text("Bold") }, Modifier.testTag("format_bold"))
            TextButton(onAlign, Modifier.testTag("format_align")) { Text("Align: ${formatting.align}") }
            TextButton(onList, Modifier.testTag("format_list")) { Text("List") }
            // The offer shows while isPremium is null as well as false.
            if (isPremium != true) TextButton(onUpgrade, Modifier.testTag("format_premium")) { Text("Premium colours") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Colour 0 is always applied. The others are applied only when isPremium is exactly
            // true, so an unknown (null) status is treated as unpaid and leads to onUpgrade.
            palette.colors.forEachIndexed { index, color ->
                Box(
                    Modifier.size(28.dp).background(color, CircleShape)
                        .border(if (formatting.colorIndex == index) 3.dp else 1.dp, Color.Gray, CircleShape)
                        .clickable { if (index == 0 || isPremium == true) onColor(index) else onUpgrade() }
                        .semantics { contentDescription = "Text colour ${index + 1}" },
                )
            }
        }
    }
}

/**
 * The editor's main toolbar: a labelled button for each tool (test tags tool_<name>), the premium offer, the
 * new-tool hints, and the first tip not dismissed ("Got it" marks it shown, "Dismiss" dismisses it).
 * onSpeech (when given) starts or stops speech input.
 */
@Composable
fun EditorToolbar(
    modifier: Modifier,
    speechState: SpeechState,
    onFormat: () -> Unit,
    onGallery: () -> Unit,
    onCamera: () -> Unit,
    onInfo: () -> Unit,
    onStickerSearch: () -> Unit,
    onAudioImport: () -> Unit,
    onKeyboard: () -> Unit,
    onStickers: () -> Unit,
    onDraw: () -> Unit,
    onTags: () -> Unit,
    onTitle: () -> Unit,
    onInsertText: (String) -> Unit,
    isPremium: Boolean,
    onUpgrade: () -> Unit,
    onDismiss: () -> Unit,
    showToolbarHint: Boolean,
    showSwipeHint: Boolean,
    tips: List<Tip>,
    onTipShown: (String) -> Unit,
    dismissedTips: Set<String>,
    onTipDismiss: (String) -> Unit,
    onSpeech: (() -> Unit)? = null,
) {
    // The insert field's text and visibility live in this toolbar's composition and are lost when
    // the toolbar leaves it.
    var inserting by remember { mutableStateOf(false) }
    var insertText by remember { mutableStateOf("") }
    Column(modifier.background(MaterialTheme.colorScheme.surface).padding(8.dp)) {
        // Only ids in dismissedTips are filtered out here, so after "Got it" the tip stays unless
        // the caller adds its id there.
        tips.firstOrNull { it.id !in dismissedTips }?.let { tip ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(tip.text, Modifier.weight(1f))
                TextButton({ onTipShown(tip.id) }, Modifier.testTag("tipGotIt")) { Text("Got it") }
                TextButton({ onTipDismiss(tip.id) }, Modifier.testTag("tipDismiss")) { Text("Dismiss") }
            }
        }
        if (showToolbarHint) Text("New: take a photo for your entry with Camera")
        if (showSwipeHint) Text("New: add an audio file with Import audio")
        // A final result shows nothing here; only partial text is shown while speaking.
        when (speechState) {
            SpeechState.Listening -> Text("Listening…")
            is SpeechState.Result -> if (!speechState.isFinal) Text(speechState.text)
            SpeechState.Idle -> {}
        }
        if (inserting) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(insertText, { insertText = it }, Modifier.weight(1f).testTag("insertTextField"), singleLine = true)
                // Whatever is typed is passed on, even an empty string, and then the row closes
                // and clears.
                TextButton({
                    onInsertText(insertText)
                    insertText = ""
                    inserting = false
                }, Modifier.testTag("insertTextConfirm")) { Text("Insert") }
            }
        }
        // Test tags follow the labels (for example tool_import_audio). The speak button has a
        // fixed name, so its tag stays tool_speak when its label changes.
        FlowRow {
            ToolButton("Format", onFormat)
            ToolButton("Gallery", onGallery)
            ToolButton("Camera", onCamera)
            ToolButton("Info", onInfo)
            ToolButton("Preview", onStickerSearch)
            ToolButton("Import audio", onAudioImport)
            ToolButton("Record", onKeyboard)
            ToolButton("Stickers", onStickers)
            ToolButton("Draw", onDraw)
            ToolButton("Tags", onTags)
            ToolButton("Title", onTitle)
            ToolButton("Insert text", { inserting = !inserting })
            if (onSpeech != null) ToolButton(if (speechState == SpeechState.Listening) "Stop speaking" else "Speak", onSpeech, "speak")
            // Premium shows only when isPremium is false.
            if (!isPremium) ToolButton("Premium", onUpgrade)
            ToolButton("Done", onDismiss)
        }
    }
}

/**
 * Labels are lowercased and spaces become underscores, so "Insert text" gets the tag
 * tool_insert_text.
 */
@Composable
private fun ToolButton(label: String, onClick: () -> Unit, name: String = label.lowercase().replace(' ', '_')) {
    TextButton(onClick, Modifier.testTag("tool_$name")) { Text(label) }
}

/** A sheet as a dialog: its title, its content (scrolling) and Close. */
@Composable
private fun SheetDialog(title: String, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // Both tapping outside and Close call onDismiss, and the content column scrolls when it is
    // taller than the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss, Modifier.testTag("sheetClose")) { Text("Close") } },
        title = { Text(title) },
        text = { Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(4.dp), content = content) },
    )
}

/**
 * The offer is hidden only when isPremium is exactly true, so it also shows while the status is
 * null.
 */
@Composable
private fun PremiumOffer(isPremium: Boolean?, onUpgrade: () -> Unit) {
    if (isPremium != true) TextButton(onUpgrade, Modifier.testTag("sheetPremium")) { Text("Go premium") }
}

/** The backgrounds: a free one is set, a premium one offers premium to an unpaid user. */
@Composable
fun BackgroundPickerSheet(
    viewModel: EntryWritingViewModel,
    colors: AppColors,
    onDismiss: () -> Unit,
    onBackgroundSelected: (BackgroundDM) -> Unit,
    onUpgrade: () -> Unit,
) {
    val isPremium by viewModel.isPremium.collectAsState()
    val current by viewModel.background.collectAsState()
    SheetDialog("Background", onDismiss) {
        viewModel.backgrounds().forEach { background ->
            val locked = EditorBackgrounds.isPremium(background.id) && isPremium != true
            // Background 0 takes its swatch from the theme palette matching its isDark flag; every
            // other background uses its stored colour.
            val swatch = if (background.id == 0) {
                if (background.isDark) colors.darkBackgroundPalette().backgroundColor else colors.lightBackgroundPalette().backgroundColor
            } else {
                Color(background.color)
            }
            Row(
                Modifier.fillMaxWidth().clickable { if (locked) onUpgrade() else onBackgroundSelected(background) }
                    .padding(8.dp).testTag("background_${background.id}"),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Box(Modifier.size(32.dp).background(swatch, CircleShape).border(1.dp, Color.Gray, CircleShape))
                // Labels add " (Premium)" when locked and " ✓" for the entry's current background.
                Text(
                    EditorBackgrounds.names[background.id] + (if (locked) " (Premium)" else "") +
                        (if (current?.id == background.id) " ✓" else ""),
                )
            }
        }
        PremiumOffer(isPremium, onUpgrade)
    }
}

/** A small canvas: what is drawn is added to the entry as a drawing (a PNG under drawings/). */
@Composable
fun DrawingSheet(
    drawState: DrawingController,
    viewModel: EntryWritingViewModel,
    onUpgrade: () -> Unit,
    scroll: Float,
    height: Float,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val isPremium by viewModel.isPremium.collectAsState()
    // Each stroke is a list of points, kept across recomposition until Clear or until the sheet
    // leaves composition.
    val strokes = remember { mutableStateListOf<List<Offset>>() }
    var canvasSize by remember { mutableStateOf(IntSize.Zero) }
    SheetDialog("Drawing", onDismiss) {
        ComposeCanvas(
            Modifier.fillMaxWidth().height(240.dp).border(1.dp, Color.Gray).onSizeChanged { canvasSize = it }
                .testTag("drawingCanvas")
                .pointerInput(Unit) {
                    // A drag start begins a new stroke at that point. Each move replaces the last
                    // stroke with a longer list, so the state list records a change and the canvas
                    // redraws.
                    detectDragGestures(onDragStart = { start: Offset -> strokes.add(listOf(start)) }) { change, _ ->
                        if (strokes.isNotEmpty()) strokes[strokes.lastIndex] = strokes.last() + change.position
                    }
                },
        ) {
            // Consecutive points are joined, so a stroke of n points draws n − 1 segments and a
            // single tap draws nothing.
            strokes.forEach { points ->
                points.zipWithNext { from, to -> drawLine(Color.Black, from, to, strokeWidth = STROKE_WIDTH) }
            }
        }
        TextButton({
            // An entry without an id saves under 0, the bounds are the canvas's measured size, and
            // a null result attaches nothing; the sheet closes either way.
            saveDrawing(context.filesDir, viewModel.entryId.value ?: 0, strokes, canvasSize.toSize().toRect())?.let(viewModel::attachMedia)
            onDismiss()
        }, Modifier.testTag("drawingAdd")) { Text("Add drawing") }
        TextButton({ strokes.clear() }) { Text("Clear") }
        PremiumOffer(isPremium, onUpgrade)
    }
}

/** The entry's font and text size. */
@Composable
fun FormatSheet(onDismiss: () -> Unit, onUpgrade: () -> Unit, viewModel: EntryWritingViewModel) {
    // While the style is null, no font or size chip is selected.
    val style by viewModel.editorStyle.collectAsState()
    val isPremium by viewModel.isPremium.collectAsState()
    SheetDialog("Format", onDismiss) {
        Text("Font")
        EditorFont.entries.forEach { font ->
            FilterChip(style?.font == font, { viewModel.setFont(font) }, { Text(font.readableName) }, Modifier.testTag("font_${font.name}"))
        }
        Text("Text size")
        // Sizes are in sp; the title in the editor adds 6 to whichever is chosen.
        listOf("Small" to 14, "Medium" to 18, "Large" to 24).forEach { (name, size) ->
            FilterChip(style?.textSize == size, { viewModel.setTextSize(size) }, { Text(name) }, Modifier.testTag("textSize_$size"))
        }
        PremiumOffer(isPremium, onUpgrade)
    }
}

/**
 * The guided-writing prompts: one picked is shown over the entry (a premium prompt only for a premium user);
 * onAlternative is the other way to start (the editor's caller gives it: recording audio).
 */
@Composable
fun PromptSheet(anchor: Offset, index: Int, onDismiss: () -> Unit, onSelected: (Int) -> Unit, onAlternative: () -> Unit) {
    // Subscriptions comes from Koin and its flow is created once. Collection starts at false, so
    // premium prompts show locked until the flow emits true.
    val premium by remember { KoinPlatform.getKoin().get<Subscriptions>().isSubscribed() }.collectAsState(false)
    SheetDialog("Prompts", onDismiss) {
        GuidedWritingPrompts.all.forEachIndexed { i, prompt ->
            val locked = GuidedWritingPrompts.isPremium(i) && !premium
            // Locked prompts are disabled, and the current prompt is marked with ✓.
            TextButton({ onSelected(i) }, Modifier.testTag("prompt_$i"), enabled = !locked) {
                Text((if (locked) "Premium: " else "") + prompt + if (i == index) " ✓" else "")
            }
        }
        TextButton(onAlternative, Modifier.testTag("promptAlternative")) { Text("Record audio") }
    }
}

/** The user's tags, each put on the entry or taken off; a new tag typed is added and put on. */
@Composable
fun TagSheet(viewModel: EntryWritingViewModel, onDismiss: () -> Unit, onUpgrade: () -> Unit) {
    val userTags by viewModel.tags.collectAsState()
    val entryTags by viewModel.entryTags.collectAsState()
    val isPremium by viewModel.isPremium.collectAsState()
    var name by remember { mutableStateOf("") }
    SheetDialog("Tags", onDismiss) {
        // User tags come first, followed by any tags on the entry that are not in the user's list,
        // so those can still be taken off.
        if (userTags.isEmpty()) Text("No tags yet")
        (userTags + entryTags.filter { it !in userTags }).forEach { tag ->
            FilterChip(tag in entryTags, { viewModel.toggleTag(tag) }, { Text(tag) }, Modifier.testTag("tag_$tag"))
        }
        OutlinedTextField(name, { name = it }, Modifier.testTag("newTag"), label = { Text("New tag") }, singleLine = true)
        TextButton({
            // The typed name goes to toggleTag untrimmed and then the field clears; the button
            // stays disabled while the name is blank.
            viewModel.toggleTag(name)
            name = ""
        }, Modifier.testTag("addTag"), enabled = name.isNotBlank()) { Text("Add tag") }
        PremiumOffer(isPremium, onUpgrade)
    }
}

/** The stickers: a free one (or any, for a premium user) is placed on the entry and the sheet closes. */
@Composable
fun StickerPickerSheet(
    viewModel: EntryWritingViewModel,
    onPicked: (StickerItem) -> Unit,
    onUpgrade: () -> Unit,
    onDismiss: () -> Unit,
) {
    val isPremium by viewModel.isPremium.collectAsState()
    SheetDialog("Stickers", onDismiss) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Stickers.all.forEachIndexed { i, sticker ->
                val locked = Stickers.isPremium(i) && isPremium != true
                TextButton({
                    if (locked) {
                        onUpgrade()
                    } else {
                        onPicked(sticker)
                        onDismiss()
                    }
                }, Modifier.testTag("sticker_${sticker.id}").semantics { contentDescription = sticker.id }) {
                    Text(sticker.label + if (locked) " 🔒" else "", fontSize = 24.sp)
                }
            }
        }
        PremiumOffer(isPremium, onUpgrade)
    }
}

/** The entry's day (its time of day kept). */
@Composable
fun DatePickerSheet(dateTime: EntryDateTime, onDismiss: () -> Unit, onSelected: (EntryDateTime) -> Unit) {
    // Material3's DatePicker works in UTC-midnight millis, so one UTC calendar converts both ways.
    // Calendar months are 0-based and EntryDateTime's are 1-based, so month 12 becomes 11 going
    // in.
    val utc = remember { Calendar.getInstance(TimeZone.getTimeZone("UTC")) }
    val state = rememberDatePickerState(
        initialSelectedDateMillis = utc.apply {
            // clear() zeroes the time fields so the millis fall on the day's midnight.
            clear()
            set(dateTime.year, dateTime.month - 1, dateTime.day)
        }.timeInMillis,
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton({
                val millis = state.selectedDateMillis
                // With no date selected, OK just dismisses.
                if (millis == null) {
                    onDismiss()
                } else {
                    utc.timeInMillis = millis
                    // Only the day fields are replaced; copy keeps the entry's hour and minute.
                    onSelected(dateTime.copy(year = utc.get(Calendar.YEAR), month = utc.get(Calendar.MONTH) + 1, day = utc.get(Calendar.DAY_OF_MONTH)))
                }
            }, Modifier.testTag("dateOk")) { Text("OK") }
        },
        dismissButton = { TextButton(onDismiss) { Text("Cancel") } },
    ) {
        DatePicker(state)
    }
}

enum class TimePickerMode { DIAL, INPUT }

/** The entry's time of day, on a dial or typed. */
@Composable
fun TimePickerSheet(hour: Int, minute: Int, mode: TimePickerMode, onSelected: (TimeSelection) -> Unit, onDismiss: () -> Unit) {
    // The state is seeded once from hour and minute in 24-hour form; later changes to those
    // parameters do not reset it.
    val state = rememberTimePickerState(initialHour = hour, initialMinute = minute, is24Hour = true)
    // OK reports the chosen time but does not dismiss; closing is left to onSelected's caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton({ onSelected(TimeSelection(state.hour, state.minute)) }, Modifier.testTag("timeOk")) { Text("OK") } },
        dismissButton = { TextButton(onDismiss) { Text("Cancel") } },
        title = { Text("Time") },
        text = { if (mode == TimePickerMode.DIAL) TimePicker(state) else TimeInput(state) },
    )
}
