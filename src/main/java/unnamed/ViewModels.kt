// The view models the navigation graph resolves through Koin and hands to its screens: the paywall's
// (PremiumViewModel), the entry editor's (EntryWritingViewModel, also EditorViewModel), the editor's
// companion (MainViewModel), the passcode screen's (h7d), the two onboarding quizzes' (QuizObViewModel,
// also QuizViewModel; EmotionalQuizViewModel, also h6e), the settings menu's (MoreMenuViewModel) and the
// drawing screen's (ScrollableDetailViewModel). Each holds what its screen shows as a StateFlow.
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The paywall's view model, kept by the PremiumNavigation entry. Its handle carries the route's
 * "fromOb" and "fromHome"; a purchase or restore goes through billing, which answers unpaid until a
 * purchase succeeds.
 */
class PremiumViewModel(
    savedStateHandle: SavedStateHandle,
    private val subscriptions: Subscriptions,
) : ViewModel() {
    val fromOnboarding: Boolean = savedStateHandle.get<Boolean>("fromOb") ?: false

    val fromHome: Boolean = savedStateHandle.get<Boolean>("fromHome") ?: false

    val isPremium: StateFlow<Boolean> = subscriptions.isSubscribed()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The products of the billing offering, which the paywall offers; loading them readies purchases. */
    val productIds: StateFlow<List<String>> = subscriptions.billing.observeOfferings(null, DEFAULT_OFFERING)
        .map { state -> state.packages.map { it.storeProduct.id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    suspend fun purchase(productId: String): PurchaseResult = subscriptions.billing.startSale(productId, null, null)

    suspend fun restore(): SubscriptionStatus = subscriptions.billing.restorePurchases()

    private companion object {
        const val DEFAULT_OFFERING = "default"
    }
}

/**
 * The entry editor's view model, kept by the EditorNav entry, so the writing, preview, drawing and
 * audio screens share it. It holds which entry is being written and what the editor was opened to do,
 * and records the entry as the editor's target.
 */
class EntryWritingViewModel(
    savedStateHandle: SavedStateHandle,
    private val editorRepository: EditorRepository,
) : ViewModel() {
    private val entryIdState = MutableStateFlow(savedStateHandle.get<Int>("entryId"))
    private val actionState = MutableStateFlow(savedStateHandle.get<String>("action") ?: EntryAction.NONE.action)

    /** The entry being written; null for a new one. */
    val entryId: StateFlow<Int?> = entryIdState

    /** The EntryAction value the editor was opened with. */
    val action: StateFlow<String> = actionState

    /** Opens the editor on the entry with this id (a new entry when null), to do action. */
    private val recordingsState = MutableStateFlow<List<AudioRecording>>(emptyList())

    /** The audio recorded for this entry. */
    val audioRecordings: StateFlow<List<AudioRecording>> = recordingsState

    fun addAudioRecording(recording: AudioRecording) = recordingsState.update { it + recording }

    /** The recorder itself stops in its screen; the recordings it handed on stay attached. */
    fun stopAudioRecording() = Unit

    fun load(entryId: Int?, action: String) {
        entryIdState.value = entryId
        actionState.value = action
        editorRepository.open(EditorTarget(entryId))
    }
}

typealias EditorViewModel = EntryWritingViewModel

/** The view model the editor gets beside its own from the current entry; the graph only hands it on. */
class MainViewModel : ViewModel()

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

/** The drawing screen's view model: whether the user is premium, for the drawing tools behind the paywall. */
class ScrollableDetailViewModel(subscriptions: Subscriptions) : ViewModel() {
    val isPremium: StateFlow<Boolean> = subscriptions.isSubscribed()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
