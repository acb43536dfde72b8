// The app's own state, config and data types that the navigation graph reads and sets: the built-in
// onboarding and paywall config (one repository under the names AppConfigRepository,
// OnboardingConfigRepository, PaywallConfigRepository and ObConfigProvider), the start state loaded from
// storage (StartupState) and what the start screens record in it (llg), the session flags of the
// onboarding run (OnboardingFlowState, PendingOnboardingPaywall, GuidedWritingFlags, GuidedWritingRequest,
// AppSession, PremiumState, o40), the premium check (PremiumChecker), the editor's target
// (EditorRepository), and the small data types and enums the routes and screens hand on.
//
// Storage: the start state lives in the SharedPreferences file "app_state" (StartupState.PREFS) under
//   "welcome_done"      Boolean  the welcome was gone through (llg.completeWelcome)
//   "passcode_enabled"  Boolean  the lock is on (h7d.setPasscode)
//   "passcode_pin"      Int      the PIN, -1 when none is set
//   "passcode_pattern"  String   the pattern as its dot indexes joined by "-", "" when none is set
//   "passcode_type"     String   the PasscodeType name of the lock in use
//   "recovery_question" String   the recovery question, "" when none is set (PasscodeStore)
//   "recovery_answer"   String   its answer, trimmed and in lower case
//   "intruder_attempts" String   the times (epoch ms) of the failed attempts to unlock, joined by ","
// The session flags are kept in memory: they describe the running onboarding or app session.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import video.VideoRenderer

// Config.

/** Which onboarding the app runs: the emotional quiz or the classical one (passcode step, then the quiz). */
enum class OnboardingType { EMOTIONAL, CLASSICAL }

/**
 * Only other names: OnboardingFlow and ObType are OnboardingType itself, so their values are its
 * values.
 */
typealias OnboardingFlow = OnboardingType
typealias ObType = OnboardingType

/** When the passcode is offered: at the end of the onboarding, or once the first entry is written. */
enum class PromptTiming { AFTER_ONBOARDING, AFTER_FIRST_ENTRY }

typealias EntryTiming = PromptTiming

/** Where the onboarding paywall stands: before the first entry, after it, or nowhere. */
enum class PaywallPosition { AFTER_FIRST_ENTRY, BEFORE, NONE }

/** How the first entry after the onboarding is written: from a guided prompt or on a blank page. */
enum class FirstEntryMode { GUIDED, BLANK }

/** Why the paywall was opened, when it was for a locked item. */
enum class PaywallSource { THEME_UNLOCK }

/** The onboarding paywall: where it stands and whether it opens on the free-trial screen. */
data class PaywallPlacement(
    val position: PaywallPosition = PaywallPosition.BEFORE,
    val useFreeTrial: Boolean = false,
) {
    /**
     * These functions return the same values as the properties of the same name; callers may use
     * either.
     */
    fun position() = position

    fun useFreeTrial() = useFreeTrial
}

/** When the passcode is offered. */
data class PasscodePrompt(val timing: PromptTiming = PromptTiming.AFTER_FIRST_ENTRY) {
    fun timing() = timing
}

/** What the editor opens on: an entry by its id, or a new one when entryId is null. */
data class EditorTarget(val entryId: Int? = null)

/**
 * The app's onboarding, paywall and editor config. The graph reads each part under several names
 * (obType, getOnboardingType(), onboardingFlow(), g(); paywall, placement(); timingSettings,
 * passcodePrompt()), all of them the same values.
 */
data class AppConfig(
    val obType: OnboardingType = OnboardingType.CLASSICAL,
    val paywall: PaywallPlacement = PaywallPlacement(),
    val timingSettings: PasscodePrompt = PasscodePrompt(),
    val firstEntryMode: FirstEntryMode = FirstEntryMode.GUIDED,
    val editorTarget: EditorTarget = EditorTarget(),
) {
    fun getOnboardingType() = obType

    fun onboardingFlow() = obType

    fun g() = obType

    fun placement() = paywall

    fun passcodePrompt() = timingSettings

    fun firstEntryMode() = firstEntryMode

    /** The editor's target when the config opens it: a new entry. */
    fun editorOptions() = editorTarget
}

typealias OnboardingConfig = AppConfig

/**
 * The app's remote config, under every name the graph resolves it by. There is no config server: it
 * serves the config the app is built with (AppConfig's defaults: the classical onboarding, the paywall
 * before the first entry without the free-trial screen, the passcode offered after the first entry, a
 * guided first entry).
 */
class AppConfigRepository(private val builtIn: AppConfig = AppConfig()) {
    /**
     * Every accessor returns the same builtIn instance, and AppConfig and its parts hold only
     * vals, so no caller can change the config another sees.
     */
    val config: AppConfig get() = builtIn

    val obConfig: AppConfig get() = builtIn

    fun config() = builtIn

    @JvmName("builtInConfig")
    fun getConfig() = builtIn

    fun currentConfig() = builtIn

    fun d() = builtIn
}

typealias OnboardingConfigRepository = AppConfigRepository
typealias PaywallConfigRepository = AppConfigRepository
typealias ObConfigProvider = AppConfigRepository

/** What the user does after the onboarding's congrats screen. */
sealed interface ObCongratsNextStep {
    data object HomeAndPaywall : ObCongratsNextStep

    data object HomeOnly : ObCongratsNextStep

    data object PasscodeOffer : ObCongratsNextStep
}

// The start state.

/**
 * The app's start state as stored ("app_state", keys at the top of this file): whether the
 * welcome was gone through and the passcode lock. d() is isWelcomeDone: the graph animates the
 * passcode screen only while the welcome is not done (inside the onboarding).
 */
data class StartupState(
    val isWelcomeDone: Boolean = false,
    val isPasscodeEnabled: Boolean = false,
    val pin: Int = NO_PIN,
    val pattern: String = "",
    val passcodeType: String = PasscodeType.PIN.name,
) {
    fun d() = isWelcomeDone

    companion object {
        const val PREFS = "app_state"
        const val WELCOME_DONE = "welcome_done"
        const val PASSCODE_ENABLED = "passcode_enabled"
        const val PASSCODE_PIN = "passcode_pin"
        const val PASSCODE_PATTERN = "passcode_pattern"
        const val PASSCODE_TYPE = "passcode_type"
        /**
         * The value from() and setPasscode both use for no PIN.
         */
        const val NO_PIN = -1

        /**
         * MODE_PRIVATE keeps the file to this app; every reader below opens this same file, so a
         * write from one shows in the others' next read.
         */
        fun prefs(context: Context): SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        const val RECOVERY_QUESTION = "recovery_question"
        const val RECOVERY_ANSWER = "recovery_answer"
        const val INTRUDER_ATTEMPTS = "intruder_attempts"

        /** The start state as it is stored now. */
        fun load(context: Context): StartupState = from(prefs(context))

        /**
         * Missing keys give the defaults: a fresh install reads the welcome not done, the lock
         * off, NO_PIN, an empty pattern and the PIN type.
         */
        fun from(prefs: SharedPreferences): StartupState {
            return StartupState(
                isWelcomeDone = prefs.getBoolean(WELCOME_DONE, false),
                isPasscodeEnabled = prefs.getBoolean(PASSCODE_ENABLED, false),
                pin = prefs.getInt(PASSCODE_PIN, NO_PIN),
                pattern = prefs.getString(PASSCODE_PATTERN, null).orEmpty(),
                passcodeType = prefs.getString(PASSCODE_TYPE, null) ?: PasscodeType.PIN.name,
            )
        }
    }
}

/**
 * The passcode lock as stored in the start state: the passcode (set and checked by h7d), whether the
 * lock is on, the recovery question and the failed attempts to unlock (the intruders). The lock holds
 * while it is on, a passcode is stored and it was not unlocked in this run (PremiumState.unlocked).
 */
class PasscodeStore(context: Context) {
    private val prefs = StartupState.prefs(context)

    /**
     * Reads the file anew on every call, so each check sees the latest write; an apply() updates
     * the in-memory values at once.
     */
    private fun state() = StartupState.from(prefs)

    /**
     * A PIN counts when it is not NO_PIN, a pattern when it is not blank: pin 1234 with pattern ""
     * has a passcode, pin -1 with pattern "" has none.
     */
    fun hasPasscode() = state().let { it.pin != StartupState.NO_PIN || it.pattern.isNotBlank() }

    fun isOn() = state().isPasscodeEnabled && hasPasscode()

    /**
     * On and not yet unlocked in this run: after setPasscode it reads false until MainContent
     * clears the flag at a fresh start.
     */
    fun isLocked() = isOn() && !PremiumState.unlocked.value

    /** The kind of the stored passcode. */
    fun type(): PasscodeType = PasscodeType.entries.firstOrNull { it.name == state().passcodeType } ?: PasscodeType.PIN

    /** Turns the lock off, or on again over the stored passcode. */
    fun setEnabled(on: Boolean) = prefs.edit().putBoolean(StartupState.PASSCODE_ENABLED, on && hasPasscode()).apply()

    /**
     * Stores passcode (a PIN's digits, or a pattern's dot indexes joined by "-") as the lock, of this
     * type only: the other kind is cleared. The lock is on, and unlocked for this run.
     */
    fun setPasscode(type: PasscodeType, passcode: String) {
        // One editor, so the flag, the type and the passcode are written together by the one
        // apply().
        val edit = prefs.edit()
            .putBoolean(StartupState.PASSCODE_ENABLED, true)
            .putString(StartupState.PASSCODE_TYPE, type.name)
        when (type) {
            PasscodeType.PIN -> {
                // length < 10 keeps the value within Int: "1234" stores 1234, while "1234567890"
                // or "12a4" make requireNotNull throw IllegalArgumentException before anything is
                // written.
                val pin = requireNotNull(passcode.takeIf { it.length < 10 }?.toIntOrNull()) { "A PIN is made of up to 9 digits" }
                // Removing the pattern keeps hasPasscode from counting one of the other kind.
                edit.putInt(StartupState.PASSCODE_PIN, pin).remove(StartupState.PASSCODE_PATTERN)
            }
            PasscodeType.PATTERN -> {
                require(passcode.isNotEmpty()) { "A pattern joins at least one dot" }
                // The PIN is set to NO_PIN rather than removed; from() reads both the same way.
                edit.putString(StartupState.PASSCODE_PATTERN, passcode).putInt(StartupState.PASSCODE_PIN, StartupState.NO_PIN)
            }
        }
        edit.apply()
        // Set after the edit, so isLocked() does not lock the user out right after they set the
        // passcode.
        PremiumState.setUnlocked(true)
    }

    /** Whether passcode is the stored one of this type; a mismatch is recorded as an intruder's attempt. */
    fun matches(type: PasscodeType, passcode: String): Boolean {
        val state = state()
        val matches = when (type) {
            // Compares as numbers and never matches when no PIN is stored: "1234" matches a stored
            // 1234.
            PasscodeType.PIN -> state.pin != StartupState.NO_PIN && passcode.toIntOrNull() == state.pin
            PasscodeType.PATTERN -> state.pattern.isNotEmpty() && passcode == state.pattern
        }
        if (!matches) {
            // Appends now to the stored list and rewrites it whole: "1000" plus a failure at 2000
            // stores "1000,2000". failedAttempts reads an absent key as an empty list, since ""
            // splits into one piece that toLongOrNull drops.
            val attempts = failedAttempts() + System.currentTimeMillis()
            prefs.edit().putString(StartupState.INTRUDER_ATTEMPTS, attempts.joinToString(",")).apply()
        }
        return matches
    }

    /** The times of the failed attempts to unlock, oldest first. */
    fun failedAttempts(): List<Long> =
        prefs.getString(StartupState.INTRUDER_ATTEMPTS, null).orEmpty().split(',').mapNotNull { it.toLongOrNull() }

    /**
     * A blank stored question counts as none, so isRecoveryAnswer stays false until setRecovery
     * stores a real one.
     */
    fun recoveryQuestion(): String? = prefs.getString(StartupState.RECOVERY_QUESTION, null)?.takeIf { it.isNotBlank() }

    /**
     * The question is trimmed and the answer also lowercased, the same way isRecoveryAnswer treats
     * the answer it is given.
     */
    fun setRecovery(question: String, answer: String) = prefs.edit()
        .putString(StartupState.RECOVERY_QUESTION, question.trim())
        .putString(StartupState.RECOVERY_ANSWER, answer.normalized())
        .apply()

    /**
     * An answer "  Blue Red " is stored as "blue red", and then "BLUE RED " matches; an empty
     * answer never matches, even when one was stored.
     */
    fun isRecoveryAnswer(answer: String) = recoveryQuestion() != null &&
        answer.normalized().isNotEmpty() && answer.normalized() == prefs.getString(StartupState.RECOVERY_ANSWER, null)

    private fun String.normalized() = trim().lowercase()
}

/**
 * llg: what the start screens (Welcome, Passcode, and the Home graph they lead to) record of the user's
 * way through the start, in the stored start state: the Welcome screen marks the welcome done when
 * the user goes on from it, so the next start opens past it.
 */
class llg(context: Context) {
    private val prefs = StartupState.prefs(context)

    /**
     * Writes only welcome_done; a StartupState that MainContent already remembered keeps the old
     * value until it is loaded again.
     */
    fun completeWelcome() = prefs.edit().putBoolean(StartupState.WELCOME_DONE, true).apply()
}

/** The profile's onboarding action: going through the onboarding again, from the Welcome screen at the next start. */
class OnboardingActions(context: Context) {
    private val prefs = StartupState.prefs(context)

    fun restartOnboarding() = prefs.edit().putBoolean(StartupState.WELCOME_DONE, false).apply()
}

// Session state.

/**
 * unlocked: the passcode was entered (or set) in this run of the app's screen (by PasscodeStore), so
 * the graph built again on a configuration change does not ask for it again. A fresh start clears it
 * (MainContent). It grants nothing premium.
 */
object PremiumState {
    private val unlockedState = MutableStateFlow(false)

    val unlocked: StateFlow<Boolean> = unlockedState

    /**
     * A StateFlow emits only on a change, so setting the current value again notifies no
     * collector.
     */
    fun setUnlocked(value: Boolean) {
        unlockedState.value = value
    }
}

/** The build-up onboarding's end: how the first entry is written and whether its congrats are due. */
object OnboardingFlowState {
    /**
     * null until setFirstEntryMode is called, so readers can tell no choice from either mode.
     */
    private val firstEntryModeState = MutableStateFlow<FirstEntryMode?>(null)
    private val congratsArmedState = MutableStateFlow(false)
    private val awaitingCongratsState = MutableStateFlow(false)

    val firstEntryMode: StateFlow<FirstEntryMode?> = firstEntryModeState
    val firstEntryCongratsArmed: StateFlow<Boolean> = congratsArmedState
    val awaitingFirstEntryCongrats: StateFlow<Boolean> = awaitingCongratsState

    fun setFirstEntryMode(mode: FirstEntryMode) {
        firstEntryModeState.value = mode
    }

    fun setFirstEntryCongratsArmed(armed: Boolean) {
        congratsArmedState.value = armed
    }

    fun setAwaitingFirstEntryCongrats(awaiting: Boolean) {
        awaitingCongratsState.value = awaiting
    }
}

/** The onboarding paywall waits for the first entry to be saved. */
object PendingOnboardingPaywall {
    @Volatile
    var isPending: Boolean = false
}

/** The id of a badge the last save earned, until Home takes it to show it. */
object NewBadge {
    @Volatile
    var earned: Int? = null

    /**
     * Returns the badge and clears it: earned 3, then take() gives 3 and a second take() gives
     * null.
     */
    fun take(): Int? = earned.also { earned = null }
}

/** A guided writing session was asked for (the prompt picker then opens the editor on a prompt). */
object GuidedWritingFlags {
    private val requestedState = MutableStateFlow(false)

    val guidedWritingRequested: StateFlow<Boolean> = requestedState

    fun setGuidedWritingRequested(requested: Boolean) {
        requestedState.value = requested
    }
}

/**
 * Guided writing started from text shared to the app: while launchFromShare is set, picking a prompt
 * returns to the editor target the share opened instead of opening a new editor.
 */
class GuidedWritingRequest private constructor() {
    private val launchFromShare = MutableStateFlow(false)
    private val target = MutableStateFlow<EditorTarget?>(null)
    private val previousTargetState = MutableStateFlow<EditorTarget?>(null)
    private val pendingPromptState = MutableStateFlow<Int?>(null)

    val previousTarget: StateFlow<EditorTarget?> = previousTargetState

    /** The index of the prompt waiting to be written, if any. */
    val pendingPrompt: StateFlow<Int?> = pendingPromptState

    fun shouldLaunchFromShare() = launchFromShare.value

    fun setLaunchFromShare(value: Boolean) {
        launchFromShare.value = value
    }

    fun currentTarget(): EditorTarget? = target.value

    fun setCurrentTarget(value: EditorTarget?) {
        target.value = value
    }

    fun setPreviousTarget(value: EditorTarget?) {
        previousTargetState.value = value
    }

    fun setPendingPrompt(index: Int?) {
        pendingPromptState.value = index
    }

    companion object {
        /**
         * The only instance, as the constructor is private; every caller shares its flows.
         */
        val INSTANCE = GuidedWritingRequest()
    }
}

/** The app session: what the editor opens on from the entry prompt, and whether the passcode was offered. */
object AppSession {
    private val passcodeOfferShownState = MutableStateFlow(false)

    @Volatile
    var editorTarget: EditorTarget = EditorTarget()

    val passcodeOfferShown: StateFlow<Boolean> = passcodeOfferShownState

    fun setPasscodeOfferShown(shown: Boolean) {
        passcodeOfferShownState.value = shown
    }
}

/** o40: whether this start is a returning one (the app was started before), as DayNoteRepository's startup flag says. */
object o40 {
    /**
     * a returns the object itself, so o40.a.v(true) and o40.v(true) set the same flag.
     */
    val a: o40 get() = this

    private val returningState = MutableStateFlow(false)

    val isReturning: StateFlow<Boolean> = returningState

    /**
     * isReturning reads false until v(true) is called.
     */
    fun v(returning: Boolean) {
        returningState.value = returning
    }
}

// Premium and the editor.

/** Whether the user is premium now, as billing knows it; unpaid or not yet known is not premium. */
class PremiumChecker(private val subscriptions: Subscriptions) {
    /** Reads the current subscription state at once (billing holds it as a state, so this does not wait). */
    fun sync(): Boolean = runBlocking { subscriptions.isSubscribed().first() }
}

/** The editor's current target: the entry the editor was last opened on. */
class EditorRepository {
    /**
     * Starts on a new entry (entryId null) until open() is called.
     */
    private val target = MutableStateFlow(EditorTarget())

    val state: StateFlow<EditorTarget> = target

    fun open(value: EditorTarget) {
        target.value = value
    }
}

// Data types the screens hand on.

/** The locked item that sent the user to the paywall: id is its AppTheme id. */
data class ItemSource(val id: Int)

/** A day picked in the calendar, as the start of that day in epoch milliseconds. */
data class CalendarDay(val timeInMillis: Long)

/** An audio recording made for an entry: its file and length. */
data class AudioRecording(val path: String, val durationMillis: Long)

/** What the user asks the help center about. */
enum class HelpTopic { QUESTION, PROBLEM, SUGGESTION }

/** The kind of help report, named as the HelpTopic it is written for. */
enum class HelpReportType { QUESTION, PROBLEM, SUGGESTION }

/**
 * The media player's state, shared by the image and video screens and kept across them by the
 * graph's caller: the video open (its renderer), playing or paused, and the position.
 */
@Stable
class VideoPlayerState {
    /**
     * null until open() is called.
     */
    private var renderer: VideoRenderer? = null

    /**
     * Compose state with private setters: only update() changes them, and composables that read
     * them recompose on a change.
     */
    var isPlaying by mutableStateOf(false)
        private set

    var positionMillis by mutableLongStateOf(0L)
        private set

    /** Opens the video at the path, paused at its start, unless it is the one open. */
    fun open(path: String) {
        // Opening the open path again keeps its renderer, with its position and play state;
        // another path gets a new renderer.
        if (renderer?.path == path) return
        renderer = VideoRenderer(path)
        update()
    }

    /**
     * also runs on the call's result even when renderer is null, so with no video open each
     * control still calls update(), which sets paused at 0.
     */
    fun play() = renderer?.play().also { update() }

    fun pause() = renderer?.pause().also { update() }

    fun seekTo(millis: Long) = renderer?.seekTo(millis).also { update() }

    /** Reads the renderer's state again (the position runs on while playing). */
    fun update() {
        // Copied from the renderer, not observed: while playing, positionMillis stays at its last
        // value until update() runs again.
        isPlaying = renderer?.isPlaying ?: false
        positionMillis = renderer?.positionMillis ?: 0L
    }
}

/**
 * Another name for VideoPlayerState only, so the image and video screens share the one type.
 */
typealias ImageModifier = VideoPlayerState
