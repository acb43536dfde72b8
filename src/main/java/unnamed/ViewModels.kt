// The view models the navigation graph resolves through Koin and hands to its screens: the paywall's
// (PremiumViewModel), the entry editor's (EntryWritingViewModel, also EditorViewModel), the editor's
// companion and the entries list's (MainViewModel), the calendar's (CalendarViewModel), the entry reader's
// (EntryReadViewModel), the passcode screen's (h7d), the two onboarding quizzes' (QuizObViewModel,
// also QuizViewModel; EmotionalQuizViewModel, also h6e), the settings menu's (MoreMenuViewModel), the themes screen's (ThemeViewModel) and the
// drawing screen's (ScrollableDetailViewModel). Each holds what its screen shows as a StateFlow.
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirelia.core.domain.repository.DayNoteRepository
import com.prirelia.core.domain.repository.DiaryEntry
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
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
 * route's "dateMillis", now when 0) and what the editor was opened to do, records the entry as the
 * editor's target and stores it in the diary.
 */
class EntryWritingViewModel(
    savedStateHandle: SavedStateHandle,
    private val editorRepository: EditorRepository,
    private val diary: DayNoteRepository,
    private val settings: SettingsRepository,
) : ViewModel() {
    private val dateMillis = savedStateHandle.get<Long>("dateMillis") ?: 0L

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

    fun addAudioRecording(recording: AudioRecording) {
        recordingsState.update { it + recording }
        attachMedia(recording.path)
    }

    /** Media files (recordings, drawings) made for an entry not stored yet, which its first save attaches. */
    private val pendingMedia = mutableListOf<String>()

    /** Attaches the media file at the path to the entry: at once when it is stored, else when it is saved. */
    fun attachMedia(path: String) {
        val stored = entryId.value?.let(diary::entry)
        if (stored != null) diary.saveEntry(stored.copy(media = stored.media + path)) else pendingMedia += path
    }

    /** The recorder itself stops in its screen; the recordings it handed on stay attached. */
    fun stopAudioRecording() = Unit

    fun load(entryId: Int?, action: String) {
        entryIdState.value = entryId
        actionState.value = action
        editorRepository.open(EditorTarget(entryId))
    }

    /**
     * The entry as stored; a new one, not stored yet, is dated for the editor's day and starts with the
     * editor defaults (the background the one chosen for the app's theme).
     */
    fun storedEntry(): DiaryEntry = entryId.value?.let(diary::entry) ?: runBlocking {
        DiaryEntry(
            dateMillis = if (dateMillis > 0) dateMillis else System.currentTimeMillis(),
            font = settings.defaultFont().first().name,
            background = settings.defaultBackground(settings.appTheme().first()).first(),
            moodSet = settings.defaultMoodSet().first().name,
        )
    }

    /** The user's tags, which the entry can carry. */
    val tags: StateFlow<List<String>> = diary.tags

    /** Stores the entry with this title, text and tags; the editor then stays on the stored entry. */
    fun save(title: String, text: String, tags: List<String>) {
        val earnedBefore = Badge.earnedBy(diary.entries.value)
        val entry = storedEntry()
        val id = diary.saveEntry(entry.copy(title = title, text = text, tags = tags, media = entry.media + pendingMedia))
        pendingMedia.clear()
        (Badge.earnedBy(diary.entries.value) - earnedBefore).maxByOrNull { it.id }?.let { NewBadge.earned = it.id }
        load(id, action.value)
    }
}

typealias EditorViewModel = EntryWritingViewModel

/** The diary's entries, newest first, as the entries list, the entry picker and the entry preview show them; the list deletes one. */
class MainViewModel(private val diary: DayNoteRepository) : ViewModel() {
    val entries: StateFlow<List<DiaryEntry>> = diary.entries

    fun delete(id: Int) = diary.deleteEntry(id)
}

/** The entry the EntryRead route names ("id"), the next older one, and its deletion. */
class EntryReadViewModel(savedStateHandle: SavedStateHandle, private val diary: DayNoteRepository) : ViewModel() {
    private val id: Int = savedStateHandle.get<Int>("id") ?: 0

    val entry: StateFlow<DiaryEntry?> = diary.entries.map { entries -> entries.firstOrNull { it.id == id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, diary.entry(id))

    /** The entry after this one in the list (newest first), if any. */
    val olderEntryId: StateFlow<Int?> = diary.entries
        .map { entries -> entries.indexOfFirst { it.id == id }.takeIf { it >= 0 }?.let { entries.getOrNull(it + 1)?.id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun delete() = diary.deleteEntry(id)
}

/** The month the calendar shows (its first day), moved a month at a time, and the entries written for its days. */
class CalendarViewModel(diary: DayNoteRepository) : ViewModel() {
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
        val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        entries.filter { it.dateMillis >= start.timeInMillis && it.dateMillis < end.timeInMillis }
            .groupBy { entry -> Calendar.getInstance().apply { timeInMillis = entry.dateMillis }.get(Calendar.DAY_OF_MONTH) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    fun moveMonth(by: Int) {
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
    val mode: PasscodeMode =
        PasscodeMode.entries.firstOrNull { it.code == savedStateHandle.get<String>("passcodeMode") } ?: PasscodeMode.VERIFY

    val fromOnboarding: Boolean = savedStateHandle.get<Boolean>("pop") ?: false

    private val wrongState = MutableStateFlow(false)

    /** The last passcode entered to verify did not match. */
    val wrong: StateFlow<Boolean> = wrongState

    fun setPasscode(type: PasscodeType, passcode: String) = store.setPasscode(type, passcode)

    /** Whether passcode is the stored one of this type; only a match unlocks. */
    fun verify(type: PasscodeType, passcode: String): Boolean {
        val matches = store.matches(type, passcode)
        wrongState.value = !matches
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
    private val eventChannel = Channel<QuizEvent>(Channel.BUFFERED)

    val answers: StateFlow<QuizAnswers> = answersState

    val events: Flow<QuizEvent> = eventChannel.receiveAsFlow()

    fun setName(name: String) = answersState.update { it.copy(name = name) }

    fun setAge(age: String) = answersState.update { it.copy(age = age) }

    fun setGender(gender: String) = answersState.update { it.copy(gender = gender) }

    fun setMotivation(motivation: String) {
        answersState.update { it.copy(motivation = motivation) }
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
    private val answersState = MutableStateFlow(EmotionalQuizAnswers())

    val answers: StateFlow<EmotionalQuizAnswers> = answersState

    fun setEmotion(emotion: String) = answersState.update { it.copy(emotion = emotion) }

    fun setIntent(intent: String) = answersState.update { it.copy(intent = intent) }

    fun setWritingNeed(writingNeed: String) = answersState.update { it.copy(writingNeed = writingNeed) }
}

typealias h6e = EmotionalQuizViewModel

/** The settings menu's view model: the light or dark mode the user chose, applied by MainContent. */
class MoreMenuViewModel(private val settings: SettingsRepository) : ViewModel() {
    val themeMode: StateFlow<ThemeMode> = settings.themeMode()
        .stateIn(viewModelScope, SharingStarted.Eagerly, ThemeMode.AUTO)

    fun setThemeMode(mode: ThemeMode) = settings.setThemeMode(mode)
}

/** The themes screen's view model: the chosen AppTheme is kept by the settings, which MainContent applies. */
class ThemeViewModel(private val settings: SettingsRepository) : ViewModel() {
    fun setAppTheme(theme: AppTheme) = settings.setAppTheme(theme)
}

/** The tags' view model: the user's tags, added, renamed and deleted. */
class TagsViewModel(private val diary: DayNoteRepository) : ViewModel() {
    val tags: StateFlow<List<String>> = diary.tags

    fun add(tag: String) = diary.addTag(tag.trim())

    fun rename(tag: String, newName: String) = diary.renameTag(tag, newName.trim())

    fun delete(tag: String) = diary.deleteTag(tag)
}

/**
 * Backup and restore: the entries written to the backup file as a JSON array (one object an entry), and
 * read back from it, replacing the stored entries. status says what was done last.
 */
class BackupViewModel(private val diary: DayNoteRepository, val file: File) : ViewModel() {
    private val statusState = MutableStateFlow(if (file.exists()) "A backup is kept" else "No backup yet")
    val status: StateFlow<String> = statusState

    fun backUp() {
        val entries = diary.entries.value
        file.writeText(JSONArray(entries.map { it.toJson() }).toString())
        statusState.value = "Backed up ${entries.size} entries"
    }

    fun restore() {
        if (!file.exists()) return
        val array = JSONArray(file.readText())
        val entries = (0 until array.length()).map { array.getJSONObject(it).toEntry() }
        diary.replaceEntries(entries)
        statusState.value = "Restored ${entries.size} entries"
    }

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

    private fun JSONObject.optText(key: String): String? = if (isNull(key)) null else getString(key)

    private fun JSONArray.strings() = (0 until length()).map { getString(it) }
}

/** The editor defaults' view model: the default font, background (per theme) and mood set, and whether the user is premium. */
class EditorDefaultsViewModel(private val settings: SettingsRepository, subscriptions: Subscriptions) : ViewModel() {
    val font: StateFlow<EditorFont> = settings.defaultFont().stateIn(viewModelScope, SharingStarted.Eagerly, EditorFont.DEFAULT)

    val moodSet: StateFlow<MoodSet> = settings.defaultMoodSet().stateIn(viewModelScope, SharingStarted.Eagerly, MoodSet.CLASSIC)

    val isPremium: StateFlow<Boolean> = subscriptions.isSubscribed().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun background(theme: AppTheme): Flow<Int> = settings.defaultBackground(theme)

    fun setFont(font: EditorFont) = settings.setDefaultFont(font)

    fun setBackground(theme: AppTheme, background: Int) = settings.setDefaultBackground(theme, background)

    /** The mood set is a premium choice: an unpaid user keeps the one they have. */
    fun setMoodSet(moodSet: MoodSet) {
        if (isPremium.value) settings.setDefaultMoodSet(moodSet)
    }
}

/** The drawing screen's view model: whether the user is premium, for the drawing tools behind the paywall. */
class ScrollableDetailViewModel(subscriptions: Subscriptions) : ViewModel() {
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
    val year: Int = savedStateHandle.get<Int>("year") ?: 0
    val month: Int? = savedStateHandle.get<Int>("month")

    val recap: StateFlow<Recap> = diary.entries.map(::recapOf)
        .stateIn(viewModelScope, SharingStarted.Eagerly, recapOf(diary.entries.value))

    private fun recapOf(entries: List<DiaryEntry>): Recap {
        val inPeriod = entries.filter { entry ->
            monthOf(entry.dateMillis).let { (m, y) -> y == year && (month == null || m == month) }
        }
        val moods = inPeriod.mapNotNull { it.mood }.groupingBy { it }.eachCount().toList().sortedByDescending { it.second }
        return Recap(inPeriod, moods)
    }
}

/** The badges the writing earns (the code names the first entry's); Home's and the Achievement route's badgeId is a badge's id. */
enum class Badge(val id: Int, val title: String) {
    FIRST_ENTRY(0, "First entry");

    companion object {
        fun earnedBy(entries: List<DiaryEntry>): Set<Badge> = if (entries.isEmpty()) emptySet() else setOf(FIRST_ENTRY)
    }
}

/** The badges earned from the stored entries, and the one the Achievement route selects ("badgeId"). */
class AchievementViewModel(savedStateHandle: SavedStateHandle, diary: DayNoteRepository) : ViewModel() {
    val badgeId: Int = savedStateHandle.get<Int>("badgeId") ?: -1

    val earned: StateFlow<Set<Badge>> = diary.entries.map(Badge::earnedBy)
        .stateIn(viewModelScope, SharingStarted.Eagerly, Badge.earnedBy(diary.entries.value))
}
