// The view models the navigation graph resolves through Koin and hands to its screens: the paywall's
// (PremiumViewModel), the entry editor's (EntryWritingViewModel, also EditorViewModel), the editor's
// companion and the entries list's (MainViewModel), the calendar's (CalendarViewModel), the entry reader's
// (EntryReadViewModel), the passcode screen's (h7d), the two onboarding quizzes' (QuizObViewModel,
// also QuizViewModel; EmotionalQuizViewModel), the settings menu's (MoreMenuViewModel), the themes screen's (ThemeViewModel) and the
// drawing screen's (ScrollableDetailViewModel). Each holds what its screen shows as a StateFlow.
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirelia.core.domain.enums.AdDensity
import com.prirelia.core.domain.models.DayNoteAdConfiguration
import com.prirelia.core.domain.models.dto.BackgroundDM
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.hasContent
import com.prirelia.core.domain.models.dto.MoodDM
import com.prirelia.core.domain.repository.DayNoteRepository
import com.prirelia.core.domain.repository.DiaryEntry
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/** The paywall's view model, kept by the PremiumNavigation entry: SubscriptionViewModel. */
typealias PremiumViewModel = SubscriptionViewModel

/**
 * The entry editor's view model, kept by the EditorNav entry, so the writing, preview, drawing and
 * audio screens share it. It holds which entry is being written, the day a new one is written for (the
 * route's "dateMillis", now when 0), the prompt (the route's "promptIndex") and what the editor was opened
 * to do, records the entry as the editor's target and stores it in the diary.
 *
 * The entry as edited: its title and content blocks (text blocks, whose texts joined by a blank line are
 * the entry's text, and image and video blocks, whose files are among the entry's media as absolute paths),
 * the media that are not blocks (recordings, drawings), mood, date and time, tags, background and font, and
 * the stickers placed on it (not stored). An existing entry's changes are saved every few seconds while
 * the editor is open; a new entry is stored when it is saved.
 */
class EntryWritingViewModel(
    savedStateHandle: SavedStateHandle,
    private val editorRepository: EditorRepository,
    private val diary: DayNoteRepository,
    private val settings: SettingsRepository,
    subscriptions: Subscriptions,
    private val context: Context,
) : ViewModel() {
    /**
     * The day a new entry is written for, in epoch millis; 0 when the route names none, and
     * newEntry then dates the entry with the current time.
     */
    private val dateMillis = savedStateHandle.get<Long>("dateMillis") ?: 0L

    /**
     * Null while a new entry has not been stored; store replaces it with the id the diary gave the
     * entry, so later saves update that same entry.
     */
    private val entryIdState = MutableStateFlow(savedStateHandle.get<Int>("entryId"))
    private val actionState = MutableStateFlow(savedStateHandle.get<String>("action") ?: EntryAction.NONE.action)

    /** The entry being written; null for a new one. */
    val entryId: StateFlow<Int?> = entryIdState

    /** The guided-writing prompt the editor was opened on (the route's "promptIndex"), if any. */
    val prompt: String? = GuidedWritingPrompts.all.getOrNull(savedStateHandle.get<Int>("promptIndex") ?: -1)

    /** The EntryAction value the editor was opened with. */
    val action: StateFlow<String> = actionState

    /** Opens the editor on the entry with this id (a new entry when null), to do action. */
    private val recordingsState = MutableStateFlow<List<AudioRecording>>(emptyList())

    /** The audio recorded for this entry. */
    val audioRecordings: StateFlow<List<AudioRecording>> = recordingsState

    /**
     * A recording goes both to the recordings list and, through attachMedia, into the entry's
     * media, so it is stored with the entry.
     */
    fun addAudioRecording(recording: AudioRecording) {
        recordingsState.update { it + recording }
        attachMedia(recording.path)
    }

    /**
     * Attaches the media file at the path to the entry being edited (an image or video as a block, else
     * with its other media); a stored entry's stored copy gets it at once too.
     */
    fun attachMedia(path: String) {
        // Images and videos outside drawings/ become blocks placed after the media anchor; any
        // other file, such as a recording or drawing, joins otherMedia.
        if (isBlockMedia(path)) addMediaItems(listOf(mediaItemFor(path))) else otherMedia.update { it + path }
        // A new entry has a null id, so only its edited copy gets the file; a stored entry's
        // stored copy gets the path appended at once, before any save.
        val stored = entryId.value?.let(diary::entry)
        if (stored != null) diary.saveEntry(stored.copy(media = stored.media + path))
    }

    /** The recorder itself stops in its screen; the recordings it handed on stay attached. */
    fun stopAudioRecording() = Unit

    /**
     * Opens the editor on the entry with this id, to do action. The entry already being edited keeps its
     * edits (the graph loads again when the editor comes back from another screen).
     */
    fun load(entryId: Int?, action: String) {
        // The action is always replaced, while the edited entry is reloaded only for a different
        // non-null id, so returning with the same id, or with null, keeps the current edits.
        actionState.value = action
        if (entryId != null && entryId != entryIdState.value) {
            entryIdState.value = entryId
            startEditing(diary.entry(entryId))
        }
        // The editor target is opened on whatever id is now current, which is null for an unsaved
        // new entry.
        editorRepository.open(EditorTarget(entryIdState.value))
    }

    /**
     * A new entry, not stored yet: dated for the editor's day, it starts with the editor defaults (the
     * background the one chosen for the app's theme).
     */
    private fun newEntry() = runBlocking {
        // runBlocking waits for the first value of each settings flow. The background comes from
        // the default for the app theme read first, so the two reads happen in that order.
        DiaryEntry(
            dateMillis = if (dateMillis > 0) dateMillis else System.currentTimeMillis(),
            font = settings.defaultFont().first().name,
            background = settings.defaultBackground(settings.appTheme().first()).first(),
            moodSet = settings.defaultMoodSet().first().name,
        )
    }

    /** The user's tags, which the entry can carry. */
    val tags: StateFlow<List<String>> = diary.tags

    // The entry as edited.

    private val entryState = MutableStateFlow<EntryDM?>(null)

    /** The entry as loaded or last stored (a new one has id 0); currentEntry() is the entry as edited. */
    val entry: StateFlow<EntryDM?> = entryState

    /** Whether the editor was opened on a stored entry. */
    private var openedOnStoredId by mutableStateOf(false)

    /**
     * Both flags read openedOnStoredId, which only startEditing sets; storing a new entry does not
     * change it, so that entry still counts as new for autosave and discard.
     */
    val isEditingExisting: Boolean get() = openedOnStoredId

    val isExistingEntry: Boolean get() = openedOnStoredId

    /**
     * The title's text and selection; TITLE addresses it in the focus and insert methods.
     */
    val titleState = RichTextState()

    /**
     * The content in order: text blocks and media blocks. startEditing and addMediaItems keep a
     * text block after every media block, so the content always ends in text.
     */
    private val blocksState = MutableStateFlow<List<ContentBlock>>(emptyList())
    val contentBlocks: StateFlow<List<ContentBlock>> = blocksState

    /**
     * The text of each text block, keyed by block id. newTextBlock adds an entry, removeItem drops
     * the second block of a joined pair, and startEditing clears them all.
     */
    private val textStates = mutableStateMapOf<String, TextBlockState>()

    /** The text blocks' texts, by block id. */
    val textBlockStates: Map<String, TextBlockState> get() = textStates

    /** The entry's media that are not blocks: recordings and drawings (absolute paths). */
    private val otherMedia = MutableStateFlow<List<String>>(emptyList())

    /** The entry's drawings (its media under drawings/). */
    val drawings: StateFlow<List<String>> =
        otherMedia.map { media -> media.filter { "/drawings/" in it } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * MoodDM with an empty name stands for no mood: startEditing sets it for a mood-less entry,
     * and edited() turns the empty name back into a null mood.
     */
    private val moodState = MutableStateFlow<MoodDM?>(null)
    val entryMood: StateFlow<MoodDM?> = moodState

    /**
     * Null only before startEditing runs; edited() stores its millis only when it differs from the
     * entry's own date.
     */
    private val dateTimeState = MutableStateFlow<EntryDateTime?>(null)
    val entryDateTime: StateFlow<EntryDateTime?> = dateTimeState

    /**
     * Resolved for the current theme by EditorBackgrounds; its id is what the entry stores, and
     * its darkness drives restyle.
     */
    private val backgroundState = MutableStateFlow<BackgroundDM?>(null)
    val background: StateFlow<BackgroundDM?> = backgroundState

    /**
     * Font, text size and text colour for the editor. Only the font reaches the stored entry, and
     * only once fontChosen is set.
     */
    private val styleState = MutableStateFlow<EditorStyle?>(null)
    val editorStyle: StateFlow<EditorStyle?> = styleState

    /**
     * The tags on this entry, unlike tags above, which lists every tag the user has.
     */
    private val tagsState = MutableStateFlow<List<String>>(emptyList())

    /** The entry's tags. */
    val entryTags: StateFlow<List<String>> = tagsState

    /**
     * Only blocks whose formatting was changed have an entry; textFormattingFor falls back to
     * default TextFormatting for the others.
     */
    private val formatting = MutableStateFlow<Map<String, TextFormatting>>(emptyMap())

    /** Every block's formatting, by block id. */
    val formattingState: StateFlow<Map<String, TextFormatting>> = formatting

    fun textFormattingFor(id: String): TextFormatting = formatting.value[id] ?: TextFormatting()

    /**
     * Stickers live only on this board; edited() never reads it, so they are not part of the
     * stored entry.
     */
    val stickerBoard = StickerBoard()

    /** The moods the entry's mood set offers. */
    val moods: List<MoodDM> get() = moodsOf(entryState.value?.moodSet)

    /**
     * Light until applyDarkTheme reports otherwise; it selects the light or dark variant of every
     * background this class resolves.
     */
    private var darkTheme = false
    /**
     * Set by setFont and cleared by startEditing, so edited() changes the stored font only after
     * an explicit choice.
     */
    private var fontChosen = false
    /**
     * Never reset, not even by startEditing, so block ids such as text_0 or media_1 stay unique
     * for the view model's lifetime.
     */
    private var nextBlock = 0
    /**
     * Each media block's fitted width and height as first measured, by block id; updateItemSize
     * with delta 100 restores them.
     */
    private val originalSizes = mutableMapOf<String, Pair<Float, Float>>()

    /**
     * Starts on the route's "entryId" when given; if the diary has no such entry, diary.entry
     * yields null and a new entry is started.
     */
    init {
        startEditing(entryIdState.value?.let(diary::entry))
    }

    /** Starts editing the stored entry, or a new one when null. */
    private fun startEditing(stored: EntryDM?) {
        // Rebuilds every piece of edit state from the entry, so any earlier edits, formatting and
        // stickers are dropped.
        val entry = stored ?: newEntry()
        openedOnStoredId = stored != null
        // For a new entry this clears the id back to null, which discard depends on after deleting
        // an entry this session stored.
        entryIdState.value = stored?.id
        entryState.value = entry
        fontChosen = false
        titleState.value = TextFieldValue(entry.title)
        textStates.clear()
        originalSizes.clear()
        formatting.value = emptyMap()
        // The whole stored text becomes one text block, followed by each image or video as its own
        // block. Text "a" with media [x.jpg, /f/drawings/d.png] gives [text_0 "a", media_1 x.jpg,
        // text_2 ""], and otherMedia [/f/drawings/d.png].
        val blocks = mutableListOf(newTextBlock(entry.text))
        entry.media.filter(::isBlockMedia).forEach { blocks += mediaBlock(mediaItemFor(it)) }
        // A trailing empty text block gives the user somewhere to write after the last media
        // block.
        if (blocks.last().type != ContentType.Text) blocks += newTextBlock("")
        blocksState.value = blocks
        otherMedia.value = entry.media.filterNot(::isBlockMedia)
        // A null mood becomes the empty-name MoodDM that means no mood.
        moodState.value = MoodDM(entry.mood.orEmpty())
        dateTimeState.value = EntryDateTime.of(entry.dateMillis)
        tagsState.value = entry.tags
        backgroundState.value = EditorBackgrounds.of(entry.background, darkTheme)
        styleState.value = EditorStyle(
            EditorFont.entries.firstOrNull { it.name == entry.font } ?: EditorFont.DEFAULT, DEFAULT_TEXT_SIZE, 0L,
        )
        // Runs after the background is set because the text colour depends on how dark that
        // background is.
        restyle()
        stickerBoard.clear()
    }

    private fun newTextBlock(text: String): ContentBlock {
        // The text state is registered before the block is returned, so textStates has an entry
        // for every text block in blocksState.
        val block = ContentBlock("text_${nextBlock++}", ContentType.Text)
        textStates[block.id] = TextBlockState(RichTextState(TextFieldValue(text)))
        return block
    }

    private fun mediaBlock(item: MediaItem): ContentBlock {
        val block = ContentBlock("media_${nextBlock++}", if (item.isVideo) ContentType.Video else ContentType.Image, item)
        // Remembers the item's fitted size so that a later reset can return to it.
        originalSizes[block.id] = item.width to item.height
        return block
    }

    private val storage = FileStorage(context.filesDir)

    /** The media file of an item: its path resolved against the app's files dir. */
    fun mediaFile(item: MediaItem): File = storage.resolve(item.path)

    /**
     * Videos get a thumbnail path from mediaItemFor, while images keep an empty one, which yields
     * null here.
     */
    fun thumbnailFile(item: MediaItem): File? = item.thumbnailPath.takeIf { it.isNotEmpty() }?.let(storage::resolve)

    /**
     * Width in physical pixels, read each time, so a rotation changes the fitting of items
     * measured later.
     */
    private val screenWidth get() = context.resources.displayMetrics.widthPixels.toFloat()

    /** A media item for a stored file (absolute path), sized to fit the screen's width. */
    private fun mediaItemFor(path: String): MediaItem {
        // The extension alone decides between video and image, compared in lower case.
        val isVideo = path.substringAfterLast('.').lowercase() in VIDEO_EXTENSIONS
        val measured = if (isVideo) {
            // A size VideoMetadata cannot read, including one that throws, counts as unmeasured.
            runCatching { VideoMetadata.sizeOf(path) }.getOrNull()?.let { it.first.toFloat() to it.second.toFloat() }
        } else {
            // With inJustDecodeBounds set, only the header is read and no bitmap is allocated; a
            // file that fails to decode leaves a non-positive width or height, which counts as
            // unmeasured.
            BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(path, it) }
                .takeIf { it.outWidth > 0 && it.outHeight > 0 }?.let { it.outWidth.toFloat() to it.outHeight.toFloat() }
        }
        // An unmeasured item is given the screen's width and three quarters of it as its height.
        val size = measured ?: (screenWidth to screenWidth * 0.75f)
        // Fits the width to 90% of the screen, never enlarging. With a screen width of 1080, a
        // 2000x1500 image gets min(1, 972/2000) = 0.486 and becomes 972x729, while a 500x400 one
        // stays as it is.
        val scale = minOf(1f, screenWidth * 0.9f / size.first)
        // Inside filesDir the path is stored relative to it, "…/files/media/a.jpg" becoming
        // "media/a.jpg"; any other path is kept whole.
        val relative = path.removePrefix(context.filesDir.path + "/").takeIf { it != path } ?: path
        val thumbnail = if (isVideo) {
            // The thumbnail is named from the path's hash, so the same video reuses a thumbnail
            // already made instead of generating it again.
            val thumb = "thumbs/loaded_${path.hashCode()}.jpg"
            if (!File(context.filesDir, thumb).exists()) {
                File(context.filesDir, "thumbs").mkdirs()
                // A failure to generate is swallowed; the existence check below then leaves the
                // thumbnail empty.
                runCatching { ThumbnailGenerator.generate(path, File(context.filesDir, thumb).path, 1000L, 80) }
            }
            thumb.takeIf { File(context.filesDir, it).exists() }.orEmpty()
        } else {
            ""
        }
        // Images, and videos whose duration cannot be read, get 0.
        val duration = if (isVideo) runCatching { VideoMetadata.durationOf(path) }.getOrDefault(0L) else 0L
        // The path's hash is passed twice, so the same file always gets the same values there, and
        // the width and height are the fitted size.
        return MediaItem(path.hashCode(), duration, path.hashCode(), isVideo, relative, size.first * scale, size.second * scale, false, 0, thumbnail)
    }

    /** The entry as edited now (not saved). */
    suspend fun currentEntry(): EntryDM? = edited()

    /**
     * Builds the entry as edited on top of the last loaded or stored copy; it is null only before
     * startEditing.
     */
    private fun edited(): EntryDM? {
        val base = entryState.value ?: return null
        // Blank text blocks are dropped and the rest are joined by a blank line, so blocks "a", ""
        // and "b" give "a\n\nb".
        val texts = blocksState.value.filter { it.type == ContentType.Text }
            .map { textStates[it.id]?.richTextState?.value?.text.orEmpty() }.filter { it.isNotBlank() }
        // Media still present, as absolute paths: the non-block media plus each media block's file
        // resolved by mediaFile.
        val kept = otherMedia.value + blocksState.value.mapNotNull { it.media }.map { mediaFile(it).path }
        // An untouched date and time keeps the stored millis exactly, since EntryDateTime holds
        // only the fields it shows; only a changed value replaces them.
        val dateTime = dateTimeState.value
        return base.copy(
            title = titleState.value.text,
            text = texts.joinToString("\n\n"),
            dateMillis = if (dateTime == null || dateTime == EntryDateTime.of(base.dateMillis)) base.dateMillis else dateTime.toMillis(),
            mood = moodState.value?.name?.takeIf { it.isNotEmpty() },
            tags = tagsState.value,
            media = base.media.filter { it in kept } + kept.filter { it !in base.media },
            font = if (fontChosen) styleState.value?.font?.name else base.font,
            background = backgroundState.value?.id ?: base.background,
        )
    }

    /** The entry's stored copy. */
    suspend fun loadSavedEntry(id: Int): EntryDM? = diary.entry(id)

    /**
     * Stores the entry as edited (an autosave earns no badge; a new entry only when it has content); the
     * editor stays on the stored entry. When exiting, autosave stops.
     */
    suspend fun saveEntry(isAutosave: Boolean, isExiting: Boolean) {
        // A new entry with nothing in it is not stored.
        if (entryState.value?.id != 0 || edited()?.hasContent == true) store(awardBadges = !isAutosave)
        // Autosave is stopped only on exit, so a save made while still editing leaves the loop
        // running.
        if (isExiting) autosaveJob?.cancel()
    }

    /**
     * Returns the stored id, or null when there is no entry to edit; every save, whether manual or
     * automatic, ends up here.
     */
    private fun store(awardBadges: Boolean): Int? {
        val edited = edited() ?: return null
        // Badges are compared before and after the save, and only a badge that is new becomes
        // NewBadge.earned. For the first entry ever stored this gives {} then {FIRST_ENTRY}, so
        // NewBadge.earned becomes 0.
        val earnedBefore = Badge.earnedBy(diary.entries.value)
        val id = diary.saveEntry(edited)
        if (awardBadges) (Badge.earnedBy(diary.entries.value) - earnedBefore).maxByOrNull { it.id }?.let { NewBadge.earned = it.id }
        // From now on the entry carries its real id, so saveEntry stores it even when it is empty,
        // and saveIfChanged compares it against this id.
        entryState.value = edited.copy(id = id)
        entryIdState.value = id
        editorRepository.open(EditorTarget(id))
        draft.value = System.currentTimeMillis()
        // A save settles the question the Discard sheet was asking, so autosave may resume.
        discardPending = false
        return id
    }

    /**
     * While true, saveIfChanged stores nothing, so an answer of discard cannot be overwritten by
     * an autosave that lands in between.
     */
    private var discardPending = false

    /** The Discard sheet is about to ask: autosave waits for the answer. */
    fun prepareDiscard() {
        discardPending = true
    }

    /** Drops the edits: a new entry is not stored (nor kept if this session stored it); an existing one keeps its stored copy. */
    fun discard() {
        discardPending = false
        val id = entryState.value?.id ?: 0
        // An entry opened as new but stored during this session is deleted again, while an
        // existing entry keeps whatever the diary holds, including autosaved changes.
        if (!openedOnStoredId && id != 0) diary.deleteEntry(id)
        // An existing entry reloads its stored copy, falling back to the edited one if the diary
        // no longer has it; a new entry starts over blank.
        startEditing(if (openedOnStoredId) diary.entry(id) ?: entryState.value else null)
    }

    /** Deletes the entry from the diary (a new one not stored yet has nothing to delete) and stops autosaving it. */
    suspend fun deleteEntry() {
        // Autosave is cancelled first, so it cannot store the entry again after the deletion.
        autosaveJob?.cancel()
        val id = entryState.value?.id ?: 0
        // Id 0 means an unsaved new entry, which the diary does not hold.
        if (id != 0) diary.deleteEntry(id)
    }

    /** The app's config sets no sticker-search limit, so the search is never held back. */
    fun hasReachedStickerSearchLimit() = false

    /**
     * Set to the time of every store, including autosaves.
     */
    private val draft = MutableStateFlow<Long?>(null)

    /** When the entry was last stored from the editor (epoch millis), null before. */
    val draftState: StateFlow<Long?> = draft

    private var autosaveJob: Job? = null
    private var autosavePaused = false

    /** Saves an existing entry's changes every few seconds while the editor is open. */
    fun startAutosave() {
        // A loop already running is kept, so repeated calls never start a second one.
        if (autosaveJob?.isActive == true) return
        autosaveJob = viewModelScope.launch {
            while (true) {
                // Each save comes after a full interval of AUTOSAVE_MILLIS, so nothing is saved
                // immediately on start.
                delay(AUTOSAVE_MILLIS)
                if (!autosavePaused) saveIfChanged()
            }
        }
    }

    private fun saveIfChanged() {
        val id = entryState.value?.id ?: 0
        // Autosave touches only entries opened as stored ones, and never while a discard is
        // pending.
        if (!openedOnStoredId || discardPending || id == 0) return
        // Stores only when the edited entry differs from the diary's copy, so an untouched entry
        // causes no writes and no draft timestamp.
        if (edited() != diary.entry(id)) store(awardBadges = false)
    }

    fun onStartEditing() {
        autosavePaused = false
    }

    fun onResume() {
        autosavePaused = false
    }

    /** The editor is stopped: an existing entry's changes are saved, and autosave waits until it is back. */
    suspend fun onStopSaving() {
        // The loop is paused before the final save; onStartEditing or onResume lets it save again.
        autosavePaused = true
        saveIfChanged()
    }

    val isInitialized: Boolean get() = initialized

    /**
     * A flag the screen sets and reads for itself; nothing else in this class uses it.
     */
    private var initialized = false

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /** The prompt the route opened the editor on (-1 = none). */
    val initialPromptIndex: Int = (savedStateHandle.get<Int>("promptIndex") ?: -1).takeIf { it in GuidedWritingPrompts.all.indices } ?: -1

    /** The prompt shown over the entry (-1 = none). */
    var selectedPromptIndex by mutableIntStateOf(initialPromptIndex)
        private set

    /**
     * A flag the screen sets and reads; applyOption itself does not change it.
     */
    private var optionApplied = false

    fun selectOption(index: Int) {
        selectedPromptIndex = index
    }

    fun isOptionApplied() = optionApplied

    fun setOptionApplied(applied: Boolean) {
        optionApplied = applied
    }

    /**
     * Counts only non-blank title and text; media and stickers are reported separately by
     * hasAttachments.
     */
    fun hasContent(): Boolean = titleState.value.text.isNotBlank() ||
        textStates.values.any { it.richTextState?.value?.text?.isNotBlank() == true }

    /**
     * Counts media blocks, recordings, drawings and placed stickers.
     */
    fun hasAttachments(): Boolean = blocksState.value.any { it.media != null } || otherMedia.value.isNotEmpty() ||
        stickerBoard.stickers().value.isNotEmpty()

    /** The chosen prompt applies now: writing starts at the end of the content. */
    fun applyOption() {
        // Re-enables input first, since the prompt sheet may have disabled it, then asks for focus
        // on the last text block.
        setEditorEnabled(true)
        focusContent()
    }

    private var applyRequested = false

    /** The chosen prompt applies once the editor shows: writing starts in the content. */
    fun setApplyRequested(requested: Boolean) {
        // Only a true value applies the prompt at once; false merely clears the flag that
        // shouldAutoFocusContent reads.
        applyRequested = requested
        if (requested) applyOption()
    }

    /** Whether the fields take input (not while the prompt sheet first asks). */
    val editorEnabled: Boolean get() = editorEnabledState

    /**
     * Compose state, so screens reading editorEnabled recompose when it changes.
     */
    private var editorEnabledState by mutableStateOf(true)

    fun setEditorEnabled(enabled: Boolean) {
        editorEnabledState = enabled
    }

    /** The editor was opened to do something (an action), so nothing is focused at first. */
    val hasIncomingContent: Boolean get() = actionState.value != EntryAction.NONE.action

    /** An existing entry, or a prompt to apply, starts with the content focused. */
    val shouldAutoFocusContent: Boolean get() = openedOnStoredId || applyRequested

    // Focus: the editor follows the request and reports the field focused.

    private val focusRequestState = MutableStateFlow<FocusRequest?>(null)
    /**
     * The screen moves focus when a request appears and then calls consumeFocusRequest; a position
     * of null means the end of the text.
     */
    val focusRequest: StateFlow<FocusRequest?> = focusRequestState

    fun consumeFocusRequest() {
        focusRequestState.value = null
    }

    /** The text block (or "title") last focused, where inserted text and picked media go. */
    var focusedBlockId: String? = null
        private set

    fun onFieldFocused(field: FocusedField?) {
        // Only text fields are recorded, so focusing any other kind of field keeps the last text
        // block as the target.
        if (field is FocusedField.Text) focusedBlockId = field.id
    }

    fun focusContent() {
        // Without any text block no request is made.
        val last = blocksState.value.lastOrNull { it.type == ContentType.Text } ?: return
        focusRequestState.value = FocusRequest(last.id, null)
    }

    fun focusTitle(showKeyboard: Boolean) {
        focusRequestState.value = FocusRequest(TITLE, null)
    }

    /** Focuses the field (a block id or "title") at the end of its text. */
    fun commitItemText(id: String) {
        focusRequestState.value = FocusRequest(id, null)
    }

    /** Focuses the field with the cursor at position. */
    fun setItemLength(id: String, position: Int) {
        focusRequestState.value = FocusRequest(id, position)
    }

    /**
     * TITLE addresses the title's state; any other id must be a text block, so a media block id
     * yields null.
     */
    private fun textState(id: String): RichTextState? = if (id == TITLE) titleState else textStates[id]?.richTextState

    /** Inserts text at the field's cursor (replacing its selection). */
    fun setItemText(id: String, text: String) {
        val state = textState(id) ?: return
        val value = state.value
        // The selection may run backwards, so its ends are put in order. Inserting "X" into
        // "hello" with selection 1..3 gives "hXlo" with the cursor at 2.
        val start = minOf(value.selection.start, value.selection.end)
        val end = maxOf(value.selection.start, value.selection.end)
        state.value = TextFieldValue(value.text.replaceRange(start, end, text), TextRange(start + text.length))
        focusRequestState.value = FocusRequest(id, start + text.length)
    }

    fun updateTitle(title: String) {
        // Replaces the whole title and puts the cursor at its end.
        titleState.value = TextFieldValue(title, TextRange(title.length))
    }

    /** Adds the text to the end of the content. */
    fun updatePrompt(text: String) {
        val last = blocksState.value.lastOrNull { it.type == ContentType.Text } ?: return
        val state = textStates[last.id]?.richTextState ?: return
        // The text goes on its own line unless the last block is blank: "abc" plus "Q" gives
        // "abc\nQ", and a blank block gives just "Q".
        val joined = if (state.value.text.isBlank()) text else state.value.text + "\n" + text
        state.value = TextFieldValue(joined, TextRange(joined.length))
    }

    // Formatting of the focused block: style (bold), alignment, list, colour.

    private fun format(id: String, change: (TextFormatting) -> TextFormatting) =
        formatting.update { it + (id to change(it[id] ?: TextFormatting())) }

    /** Bold on or off. */
    fun applyPendingItem(id: String) = format(id) { it.copy(bold = !it.bold) }

    /** The next alignment: start, centre, end. */
    fun discardPendingItem(id: String) = format(id) {
        // Any alignment other than Start or Center, such as Justify, returns to Start.
        it.copy(align = when (it.align) { TextAlign.Start -> TextAlign.Center; TextAlign.Center -> TextAlign.End; else -> TextAlign.Start })
    }

    /** A bulleted list on or off: every line gets or loses its bullet. */
    fun retryPendingItem(id: String) {
        val state = textState(id) ?: return
        // Turns bullets off only when every line already has one; otherwise it adds them where
        // they are missing. "a\n• b" becomes "• a\n• b", and an empty text becomes "• ".
        val lines = state.value.text.lines()
        val text = if (lines.all { it.startsWith(BULLET) }) lines.joinToString("\n") { it.removePrefix(BULLET) }
        else lines.joinToString("\n") { if (it.startsWith(BULLET)) it else BULLET + it }
        // Rewriting the text moves the cursor to its end.
        state.value = TextFieldValue(text, TextRange(text.length))
    }

    /** The text colour: an index into the background's text palette (null = the style's colour). */
    fun applyPendingItemResult(id: String, colorIndex: Int?) = format(id) { it.copy(colorIndex = colorIndex) }

    // Media blocks.

    private var mediaAnchorId: String? = null

    /** Picked media go after the text block focused now. */
    fun prepareForMediaPick() {
        // Read when the picked items arrive; without a focused block, addMediaItems puts them at
        // the end.
        mediaAnchorId = focusedBlockId
    }

    /** Adds the items as media blocks after the anchor text block (else at the end), with a text block after them. */
    fun addMediaItems(items: List<MediaItem>) {
        // An empty pick changes nothing and keeps the anchor for the next pick.
        if (items.isEmpty()) return
        val blocks = blocksState.value.toMutableList()
        // An unknown anchor, or none, means after the last block.
        val anchor = blocks.indexOfFirst { it.id == mediaAnchorId }.takeIf { it >= 0 } ?: blocks.lastIndex
        val added = items.map(::mediaBlock)
        blocks.addAll(anchor + 1, added)
        val after = anchor + 1 + added.size
        // Keeps the rule of a text block after media. With [text_0, media_1, text_2] and anchor
        // text_0, adding one item gives [text_0, media_3, text_4 "", media_1, text_2].
        if (blocks.getOrNull(after)?.type != ContentType.Text) blocks.add(after, newTextBlock(""))
        blocksState.value = blocks
        // Each anchor serves one pick only.
        mediaAnchorId = null
    }

    /**
     * Only a block that has media is changed; text blocks with the same id are left alone.
     */
    private fun updateMedia(id: String, change: (MediaItem) -> MediaItem) = blocksState.update { blocks ->
        blocks.map { block -> if (block.id == id && block.media != null) block.copy(media = change(block.media)) else block }
    }

    /** Tilts the media block by delta degrees (within ±45). */
    fun updateItemPosition(id: String, delta: Int) = updateMedia(id) { it.copy(rotation = (it.rotation + delta).coerceIn(-45, 45)) }

    /** delta 100: back to the size that fits the screen; otherwise grows or shrinks by delta percent (up to the screen's width). */
    fun updateItemSize(id: String, delta: Int) = updateMedia(id) { item ->
        val original = originalSizes[id] ?: (item.width to item.height)
        // A zero width cannot be scaled from, so the item is left as it is.
        if (item.width <= 0f) {
            item
        } else if (delta == 100) {
            // The reset uses the size recorded when the block was made, or the current one if none
            // was recorded.
            item.copy(width = original.first, height = original.second)
        } else {
            // The new width is kept between MIN_MEDIA_WIDTH and the screen's width, and the height
            // follows by the same factor. A width of 400 with delta 25 becomes 500, scale 1.25; a
            // width of 100 with delta -90 would be 10, so it is clamped to 48, scale 0.48.
            val scale = ((item.width * (1 + delta / 100f)).coerceIn(MIN_MEDIA_WIDTH, screenWidth)) / item.width
            item.copy(width = item.width * scale, height = item.height * scale)
        }
    }

    /** Removes the media block; text blocks that then meet are joined. */
    fun removeItem(id: String) {
        val blocks = blocksState.value.toMutableList()
        // An unknown id changes nothing.
        val index = blocks.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return
        blocks.removeAt(index)
        val before = blocks.getOrNull(index - 1)
        val after = blocks.getOrNull(index)
        // Removing media from between two text blocks joins them: [text_0 "a", media_1, text_2
        // "b"] becomes [text_0 "a\nb"]. An empty second block is simply dropped.
        if (before?.type == ContentType.Text && after?.type == ContentType.Text) {
            val first = textStates[before.id]?.richTextState
            val second = textStates[after.id]?.richTextState?.value?.text.orEmpty()
            if (first != null && second.isNotEmpty()) {
                first.value = TextFieldValue(listOf(first.value.text, second).filter { it.isNotEmpty() }.joinToString("\n"))
            }
            blocks.removeAt(index)
            textStates.remove(after.id)
        }
        blocksState.value = blocks
        // Its original size is no longer needed.
        originalSizes.remove(id)
    }

    // Stickers.

    fun hasPendingTimestamp(): Boolean = stickerBoard.pending != null

    /** Places the sticker picked before the editor was measured, in the middle of what the editor shows. */
    fun applyPendingTimestamp(scroll: ScrollState, size: IntSize) {
        val item = stickerBoard.pending ?: return
        // Cleared before placing, so the pending sticker is placed only once.
        stickerBoard.pending = null
        // The measured width is kept so that later placements by applyTemplate can centre
        // horizontally.
        stickerBoard.layerWidth = size.width.toFloat()
        stickerBoard.place(item, size.width / 2f, scroll.value + size.height / 2f)
    }

    /** Places the sticker in the middle of what the editor shows (scroll: its scroll, height: its height). */
    fun applyTemplate(sticker: StickerItem, scroll: Int, height: Int) {
        // A height of 0 or less means the editor is not measured yet, so the sticker waits for
        // applyPendingTimestamp.
        if (height <= 0) stickerBoard.pending = sticker
        else stickerBoard.place(sticker, stickerBoard.layerWidth / 2f, scroll + height / 2f)
    }

    // Mood, date and time, tags, background, font.

    /** Picks the mood; picking the entry's mood again clears it. */
    fun selectMood(mood: MoodDM) {
        // Picking the current mood again sets the empty-name MoodDM, which is stored as no mood.
        moodState.value = if (moodState.value == mood) MoodDM("") else mood
    }

    /** The entry's day and time. */
    fun selectItem(dateTime: EntryDateTime) {
        dateTimeState.value = dateTime
    }

    /** The entry's time of day: hour and minute. */
    fun selectPosition(time: Pair<Int, Int>) {
        // Only the hour and minute change; with no date and time set, it stays null.
        dateTimeState.update { it?.copy(hour = time.first, minute = time.second) }
    }

    /** Puts the tag on the entry or takes it off; a new tag joins the user's tags. */
    fun toggleTag(tag: String) {
        // Tags are trimmed, and a blank one is ignored.
        val name = tag.trim()
        if (name.isEmpty()) return
        // A tag new to the user is added to their tags even when this toggle takes it off the
        // entry.
        if (name !in diary.tags.value) diary.addTag(name)
        tagsState.update { if (name in it) it - name else it + name }
    }

    /** The backgrounds the picker offers, for the app's theme now. */
    fun backgrounds(): List<BackgroundDM> = EditorBackgrounds.all(darkTheme)

    /** Sets the background; a premium one only for a premium user. */
    fun setBackground(background: BackgroundDM) {
        // A premium background is refused both while the subscription state is unknown (null) and
        // when the user is not subscribed.
        if (EditorBackgrounds.isPremium(background.id) && isPremium.value != true) return
        // Resolved again by id so that the variant matches the current theme.
        backgroundState.value = EditorBackgrounds.of(background.id, darkTheme)
        restyle()
    }

    /** The app's theme is dark (or light): the plain background follows it. */
    fun applyDarkTheme(dark: Boolean) {
        // Every later background resolution uses the new theme, and the current background is
        // swapped for its variant.
        darkTheme = dark
        backgroundState.update { it?.let { bg -> EditorBackgrounds.of(bg.id, dark) } }
        restyle()
    }

    fun setFont(font: EditorFont) {
        // Marks the font as chosen so edited() stores it with the entry.
        fontChosen = true
        styleState.update { it?.copy(font = font) }
    }

    /**
     * The text size stays in the editor's style only; edited() does not carry it.
     */
    fun setTextSize(size: Int) = styleState.update { it?.copy(textSize = size) }

    /** The text colour follows the background: light text on a dark one. */
    private fun restyle() {
        // Without a background the colour is left unchanged.
        val dark = backgroundState.value?.isDark ?: return
        styleState.update { it?.copy(textColor = if (dark) 0xFFF4EFF4 else 0xFF1C1B1F) }
    }

    // Sheets.

    private val sheetState = MutableStateFlow<EditorSheet?>(null)
    /**
     * Only one sheet is open at a time, and showing another replaces it.
     */
    val activeSheet: StateFlow<EditorSheet?> = sheetState

    fun showSheet(sheet: EditorSheet) {
        sheetState.value = sheet
    }

    /** Closes the open sheet: after the prompt sheet the editor takes input, after the Discard sheet autosave goes on. */
    fun dismissOverlay() {
        // Closing a sheet also undoes what it held back: the prompt sheet's disabled input, or the
        // Discard sheet's pause of autosave.
        when (sheetState.value) {
            EditorSheet.Prompt -> setEditorEnabled(true)
            EditorSheet.Discard -> discardPending = false
            else -> {}
        }
        sheetState.value = null
    }

    /** Requests from outside the screen to import an audio file: none in this app (its toolbar opens the picker itself). */
    val audioPickerRequests: Flow<Unit> = emptyFlow()

    /** Before the top bar's action leaves the editor: speech input stops. */
    fun prepareAction() = stopSpeech()

    /** Before the info job runs: speech input stops and no focus move is pending. */
    fun startProcessing() {
        // Pending focus moves are dropped so the editor does not grab focus while the job runs.
        stopSpeech()
        consumeFocusRequest()
    }

    // Premium, ads, settings.

    val isPremium: StateFlow<Boolean?> = subscriptions.isSubscribed().stateIn<Boolean?>(viewModelScope, SharingStarted.Eagerly, null)

    /** skipPrompts from the editor defaults; the backgrounds are not blurred. */
    val editorSettings: StateFlow<EditorSettings?> = settings.skipPrompts().map { EditorSettings(skipPrompts = it, blurBackground = false) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The app's config has no ad settings: no ads (and never MAX for a premium user). */
    private fun configuredAdDensity() = AdDensity.NONE

    /**
     * A premium user always gets NONE; everyone else gets the configured density.
     */
    suspend fun loadAdConfiguration(): DayNoteAdConfiguration =
        DayNoteAdConfiguration(if (isPremium.value == true) AdDensity.NONE else configuredAdDensity())

    /**
     * Interstitials need a user who is not premium and a configured density other than NONE.
     */
    fun shouldShowInterstitial(): Boolean = isPremium.value != true && configuredAdDensity() != AdDensity.NONE

    fun shouldShowInterstitialAfterSave(): Boolean = shouldShowInterstitial()

    // Speech input, through the framework's SpeechRecognizer.

    private val speech = MutableStateFlow<SpeechState>(SpeechState.Idle)
    /**
     * Idle, then Listening, then Result with a final flag, or back to Idle on error or stop.
     */
    val speechState: StateFlow<SpeechState> = speech
    /**
     * Created on the first start and reused afterwards; onCleared destroys it.
     */
    private var recognizer: SpeechRecognizer? = null

    /** Starts listening (where speech recognition is available), or stops. */
    fun toggleSpeech() {
        if (speech.value == SpeechState.Listening) stopSpeech() else startSpeech()
    }

    private fun startSpeech() {
        // Where recognition is unavailable nothing happens, and the state stays as it was.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) return
        val listener = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also { recognizer = it }
        // A fresh listener is set on each start, replacing any earlier one on the reused
        // recognizer.
        listener.setRecognitionListener(object : RecognitionListener {
            // The first, top-ranked hypothesis is used, or an empty string when there is none.
            private fun Bundle?.text() = this?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty()
            override fun onPartialResults(partialResults: Bundle?) {
                // Partial results are marked not final, so the screen can show them while the user
                // is still speaking.
                speech.value = SpeechState.Result(false, partialResults.text())
            }
            override fun onResults(results: Bundle?) {
                speech.value = SpeechState.Result(true, results.text())
            }
            override fun onError(error: Int) {
                // Any recognizer error code returns the state to Idle.
                speech.value = SpeechState.Idle
            }
            override fun onReadyForSpeech(params: Bundle?) = Unit
            override fun onBeginningOfSpeech() = Unit
            override fun onRmsChanged(rmsdB: Float) = Unit
            override fun onBufferReceived(buffer: ByteArray?) = Unit
            override fun onEndOfSpeech() = Unit
            override fun onEvent(eventType: Int, params: Bundle?) = Unit
        })
        // Asks for free-form speech and for partial results, which reach onPartialResults above.
        listener.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true),
        )
        speech.value = SpeechState.Listening
    }

    private fun stopSpeech() {
        // Acts only while listening; a Result or Idle state is left as it is.
        if (speech.value != SpeechState.Listening) return
        recognizer?.cancel()
        speech.value = SpeechState.Idle
    }

    override fun onCleared() {
        // Releases the recognizer once the editor's view model is gone.
        recognizer?.destroy()
    }

    /**
     * Files under drawings/ are never blocks, even when they are images; only image and video
     * extensions make blocks.
     */
    private fun isBlockMedia(path: String): Boolean =
        "/drawings/" !in path && path.substringAfterLast('.').lowercase() in IMAGE_EXTENSIONS + VIDEO_EXTENSIONS

    private companion object {
        const val TITLE = "title"
        const val BULLET = "• "
        const val DEFAULT_TEXT_SIZE = 18
        /**
         * The interval of the autosave loop: five seconds between checks.
         */
        const val AUTOSAVE_MILLIS = 5_000L
        /**
         * The smallest width, in pixels, that updateItemSize lets media shrink to.
         */
        const val MIN_MEDIA_WIDTH = 48f
        val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "heic", "heif", "gif")
    }
}

typealias EditorViewModel = EntryWritingViewModel

/** The editor's name for the view model its drawing sheet is handed. */
typealias DrawingController = MainViewModel

/** The diary's entries, newest first, as the entries list, the entry picker and the entry preview show them; the list deletes one. */
class MainViewModel(private val diary: DayNoteRepository) : ViewModel() {
    val entries: StateFlow<List<DiaryEntry>> = diary.entries

    /**
     * Deletes from the diary, whose entries flow then updates the list.
     */
    fun delete(id: Int) = diary.deleteEntry(id)
}

/** The entry the EntryRead route names ("id"), the next older one, and its deletion. */
class EntryReadViewModel(savedStateHandle: SavedStateHandle, private val diary: DayNoteRepository) : ViewModel() {
    /**
     * The route's entry id; 0 when the route gives none.
     */
    private val id: Int = savedStateHandle.get<Int>("id") ?: 0

    /**
     * Starts from the diary's current copy, then follows the entries; it becomes null once the
     * entry is deleted.
     */
    val entry: StateFlow<DiaryEntry?> = diary.entries.map { entries -> entries.firstOrNull { it.id == id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, diary.entry(id))

    /** The entry after this one in the list (newest first), if any. */
    val olderEntryId: StateFlow<Int?> = diary.entries
        .map { entries -> entries.indexOfFirst { it.id == id }.takeIf { it >= 0 }?.let { entries.getOrNull(it + 1)?.id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Deletes the entry this route names.
     */
    fun delete() = diary.deleteEntry(id)
}

/** The month the calendar shows (its first day), moved a month at a time, and the entries written for its days. */
class CalendarViewModel(diary: DayNoteRepository) : ViewModel() {
    /**
     * The first day of the current month at local midnight.
     */
    private val monthState = MutableStateFlow(
        Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis,
    )

    val month: StateFlow<Long> = monthState

    /** The shown month's entries by day of the month, each day's newest first. */
    val entriesByDay: StateFlow<Map<Int, List<DiaryEntry>>> = combine(monthState, diary.entries) { month, entries ->
        val start = Calendar.getInstance().apply { timeInMillis = month }
        // The range is half-open, from the month's first midnight up to the next month's first
        // midnight, so an entry at midnight on the 1st of the next month falls outside.
        val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        // groupBy keeps the order of the diary's list within each day. An entry at 10:00 on March
        // 5 lands under key 5 while March is shown.
        entries.filter { it.dateMillis >= start.timeInMillis && it.dateMillis < end.timeInMillis }
            .groupBy { entry -> Calendar.getInstance().apply { timeInMillis = entry.dateMillis }.get(Calendar.DAY_OF_MONTH) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    fun moveMonth(by: Int) {
        // Adds whole months to the stored first day, which stays the 1st; moving back from January
        // reaches December of the previous year.
        monthState.value = Calendar.getInstance().apply {
            timeInMillis = monthState.value
            add(Calendar.MONTH, by)
        }.timeInMillis
    }
}

/**
 * h7d, the passcode screen's view model. mode comes from the Passcode route ("passcodeMode"):
 * SET_PASS stores a new passcode and turns the lock on, VERIFY checks the stored one; a match unlocks
 * the app for this run (PremiumState.unlocked), a mismatch is counted among the intruders. fromOnboarding
 * is the route's "pop": the onboarding's passcode offer opens it so.
 */
class h7d(private val store: PasscodeStore, savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * A missing or unknown code falls back to VERIFY.
     */
    val mode: PasscodeMode =
        PasscodeMode.entries.firstOrNull { it.code == savedStateHandle.get<String>("passcodeMode") } ?: PasscodeMode.VERIFY

    /**
     * False when the route sets no "pop".
     */
    val fromOnboarding: Boolean = savedStateHandle.get<Boolean>("pop") ?: false

    private val wrongState = MutableStateFlow(false)

    /** The last passcode entered to verify did not match. */
    val wrong: StateFlow<Boolean> = wrongState

    fun setPasscode(type: PasscodeType, passcode: String) = store.setPasscode(type, passcode)

    /** Whether passcode is the stored one of this type; only a match unlocks. */
    fun verify(type: PasscodeType, passcode: String): Boolean {
        val matches = store.matches(type, passcode)
        // Every check overwrites the flag, so a correct entry clears an earlier mismatch.
        wrongState.value = !matches
        // Only a match unlocks; a mismatch leaves the lock as it was.
        if (matches) PremiumState.setUnlocked(true)
        return matches
    }
}

/** The classical onboarding quiz's answers. */
data class QuizAnswers(
    val name: String = "",
    val age: String? = null,
    val gender: String? = null,
    val motivation: String? = null,
)

/** What the classical quiz tells its last step: the quiz is answered. */
sealed interface QuizEvent {
    data object Completed : QuizEvent
}

/**
 * The classical onboarding quiz's view model, kept by the QuizOb entry so the Name, Age, Gender and
 * Motivation steps share it. Choosing the motivation completes the quiz, which events reports once.
 */
class QuizObViewModel : ViewModel() {
    private val answersState = MutableStateFlow(QuizAnswers())
    /**
     * Buffered, so Completed waits until the last step collects it.
     */
    private val eventChannel = Channel<QuizEvent>(Channel.BUFFERED)

    val answers: StateFlow<QuizAnswers> = answersState

    /**
     * receiveAsFlow hands each event to a single collector once.
     */
    val events: Flow<QuizEvent> = eventChannel.receiveAsFlow()

    fun setName(name: String) = answersState.update { it.copy(name = name) }

    fun setAge(age: String) = answersState.update { it.copy(age = age) }

    fun setGender(gender: String) = answersState.update { it.copy(gender = gender) }

    fun setMotivation(motivation: String) {
        answersState.update { it.copy(motivation = motivation) }
        // Every choice of motivation sends Completed again, so choosing twice sends it twice.
        viewModelScope.launch { eventChannel.send(QuizEvent.Completed) }
    }
}

typealias QuizViewModel = QuizObViewModel

/** The emotional onboarding quiz's answers: the feeling, the intent and the writing need. */
data class EmotionalQuizAnswers(
    val emotion: String? = null,
    val intent: String? = null,
    val writingNeed: String? = null,
)

/**
 * The emotional onboarding quiz's view model, kept by the EmotionalQuizOb entry so the ObEmotion,
 * ObIntent and ObWritingNeed steps share it.
 */
class EmotionalQuizViewModel : ViewModel() {
    /**
     * Each step sets its own answer; all of them start null.
     */
    private val answersState = MutableStateFlow(EmotionalQuizAnswers())

    val answers: StateFlow<EmotionalQuizAnswers> = answersState

    fun setEmotion(emotion: String) = answersState.update { it.copy(emotion = emotion) }

    fun setIntent(intent: String) = answersState.update { it.copy(intent = intent) }

    fun setWritingNeed(writingNeed: String) = answersState.update { it.copy(writingNeed = writingNeed) }
}

/** The settings menu's view model: the light or dark mode the user chose, applied by MainContent. */
class MoreMenuViewModel(private val settings: SettingsRepository) : ViewModel() {
    /**
     * AUTO until the settings emit the user's choice.
     */
    val themeMode: StateFlow<ThemeMode> = settings.themeMode()
        .stateIn(viewModelScope, SharingStarted.Eagerly, ThemeMode.AUTO)

    fun setThemeMode(mode: ThemeMode) = settings.setThemeMode(mode)
}

/** The themes screen's view model: the chosen AppTheme is kept by the settings, which MainContent applies. */
class ThemeViewModel(private val settings: SettingsRepository, private val events: AnalyticsEvents) : ViewModel() {
    /** Applies the theme and reports the change. */
    fun setAppTheme(theme: AppTheme) {
        settings.setAppTheme(theme)
        // The report is launched in viewModelScope, so it does not hold up the setting, which is
        // already applied.
        viewModelScope.launch { callSuspending { events.trackThemeChanged(theme.id, it) } }
    }
}

/** The tags' view model: the user's tags, added, renamed and deleted. */
class TagsViewModel(private val diary: DayNoteRepository) : ViewModel() {
    val tags: StateFlow<List<String>> = diary.tags

    /**
     * Names are trimmed when added or renamed; delete takes the name as given.
     */
    fun add(tag: String) = diary.addTag(tag.trim())

    fun rename(tag: String, newName: String) = diary.renameTag(tag, newName.trim())

    fun delete(tag: String) = diary.deleteTag(tag)
}

/**
 * Backup and restore: the entries written to the backup file as a JSON array (one object an entry), and
 * read back from it, replacing the stored entries. status says what was done last.
 */
class BackupViewModel(private val diary: DayNoteRepository, val file: File) : ViewModel() {
    /**
     * The initial status only tells whether the file exists; its content is not read.
     */
    private val statusState = MutableStateFlow(if (file.exists()) "A backup is kept" else "No backup yet")
    val status: StateFlow<String> = statusState

    fun backUp() {
        val entries = diary.entries.value
        // Overwrites the file with every stored entry, one JSON object each.
        file.writeText(JSONArray(entries.map { it.toJson() }).toString())
        statusState.value = "Backed up ${entries.size} entries"
    }

    fun restore() {
        // Without a file nothing is restored and the status stays unchanged.
        if (!file.exists()) return
        val array = JSONArray(file.readText())
        // Malformed text or a missing key makes org.json throw, and no entry is replaced in that
        // case.
        val entries = (0 until array.length()).map { array.getJSONObject(it).toEntry() }
        // The file's entries replace all stored entries.
        diary.replaceEntries(entries)
        statusState.value = "Restored ${entries.size} entries"
    }

    /**
     * Null fields are written as JSON null so that optText reads them back as null, not as the
     * string "null".
     */
    private fun DiaryEntry.toJson() = JSONObject()
        .put("id", id).put("title", title).put("text", text).put("date", dateMillis)
        .put("mood", mood ?: JSONObject.NULL).put("tags", JSONArray(tags)).put("media", JSONArray(media))
        .put("font", font ?: JSONObject.NULL).put("background", background).put("moodSet", moodSet ?: JSONObject.NULL)

    private fun JSONObject.toEntry() = DiaryEntry(
        id = getInt("id"),
        title = getString("title"),
        text = getString("text"),
        dateMillis = getLong("date"),
        mood = optText("mood"),
        tags = getJSONArray("tags").strings(),
        media = getJSONArray("media").strings(),
        font = optText("font"),
        background = getInt("background"),
        moodSet = optText("moodSet"),
    )

    /**
     * isNull is true both for an absent key and for JSON null, so either case reads back as null.
     */
    private fun JSONObject.optText(key: String): String? = if (isNull(key)) null else getString(key)

    private fun JSONArray.strings() = (0 until length()).map { getString(it) }
}

/** The editor defaults' view model: the default font, background (per theme) and mood set, and whether the user is premium. */
class EditorDefaultsViewModel(private val settings: SettingsRepository, subscriptions: Subscriptions) : ViewModel() {
    /**
     * Each setting shows a default until the settings store emits its real value.
     */
    val font: StateFlow<EditorFont> = settings.defaultFont().stateIn(viewModelScope, SharingStarted.Eagerly, EditorFont.DEFAULT)

    val moodSet: StateFlow<MoodSet> = settings.defaultMoodSet().stateIn(viewModelScope, SharingStarted.Eagerly, MoodSet.CLASSIC)

    /**
     * Counts as not premium until a subscription is confirmed.
     */
    val isPremium: StateFlow<Boolean> = subscriptions.isSubscribed().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun background(theme: AppTheme): Flow<Int> = settings.defaultBackground(theme)

    val skipPrompts: StateFlow<Boolean> = settings.skipPrompts().stateIn(viewModelScope, SharingStarted.Eagerly, true)

    fun setFont(font: EditorFont) = settings.setDefaultFont(font)

    fun setSkipPrompts(skip: Boolean) = settings.setSkipPrompts(skip)

    fun setBackground(theme: AppTheme, background: Int) = settings.setDefaultBackground(theme, background)

    /** The mood set is a premium choice: an unpaid user keeps the one they have. */
    fun setMoodSet(moodSet: MoodSet) {
        // Only a premium user can change the mood set; for anyone else the call does nothing.
        if (isPremium.value) settings.setDefaultMoodSet(moodSet)
    }
}

/** The drawing screen's view model: whether the user is premium, for the drawing tools behind the paywall. */
class ScrollableDetailViewModel(subscriptions: Subscriptions) : ViewModel() {
    /**
     * False until the subscription state says otherwise, so premium tools start locked.
     */
    val isPremium: StateFlow<Boolean> = subscriptions.isSubscribed()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
}

/** A period's entries (newest first) and how many entries have each mood, the most frequent first. */
data class Recap(val entries: List<DiaryEntry>, val moods: List<Pair<String, Int>>)

/**
 * The recap of the period its route names: "year", and "month" (1 to 12) for a month's recap, computed from
 * the stored entries written for that period's days.
 */
class RecapViewModel(savedStateHandle: SavedStateHandle, diary: DayNoteRepository) : ViewModel() {
    /**
     * The route's year, or 0 when it names none; without "month" the recap covers the whole year.
     */
    val year: Int = savedStateHandle.get<Int>("year") ?: 0
    val month: Int? = savedStateHandle.get<Int>("month")

    /**
     * Computed at once from the current entries, then again on every change.
     */
    val recap: StateFlow<Recap> = diary.entries.map(::recapOf)
        .stateIn(viewModelScope, SharingStarted.Eagerly, recapOf(diary.entries.value))

    private fun recapOf(entries: List<DiaryEntry>): Recap {
        // monthOf yields the month and year, and an entry belongs when the year matches and either
        // no month was named or the month matches.
        val inPeriod = entries.filter { entry ->
            monthOf(entry.dateMillis).let { (m, y) -> y == year && (month == null || m == month) }
        }
        // Entries without a mood are left out. Moods ["happy", "sad", "happy"] give [("happy", 2),
        // ("sad", 1)]; ties keep the order in which they were first seen.
        val moods = inPeriod.mapNotNull { it.mood }.groupingBy { it }.eachCount().toList().sortedByDescending { it.second }
        return Recap(inPeriod, moods)
    }
}

/** The badges the writing earns (the code names the first entry's); Home's and the Achievement route's badgeId is a badge's id. */
enum class Badge(val id: Int, val title: String) {
    FIRST_ENTRY(0, "First entry");

    companion object {
        /**
         * Any stored entry earns FIRST_ENTRY; an empty diary earns nothing.
         */
        fun earnedBy(entries: List<DiaryEntry>): Set<Badge> = if (entries.isEmpty()) emptySet() else setOf(FIRST_ENTRY)
    }
}

/** The badges earned from the stored entries, and the one the Achievement route selects ("badgeId"). */
class AchievementViewModel(savedStateHandle: SavedStateHandle, diary: DayNoteRepository) : ViewModel() {
    /**
     * -1 when the route names no badge.
     */
    val badgeId: Int = savedStateHandle.get<Int>("badgeId") ?: -1

    /**
     * Starts from the current entries and follows them, so deleting every entry removes the badge.
     */
    val earned: StateFlow<Set<Badge>> = diary.entries.map(Badge::earnedBy)
        .stateIn(viewModelScope, SharingStarted.Eagerly, Badge.earnedBy(diary.entries.value))
}
