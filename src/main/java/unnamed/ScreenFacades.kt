// The screens that the compiled-form parts of the navigation graph call through their file facades, with an
// explicit composer: QuizIntroScreenKt.QuizIntroScreen(vm, onNext, composer, 0, 0), c7d.J(...), ... Each
// facade takes the compiler's calling convention (arguments, composer, changed, default mask), applies the
// mask, turns the compiled-form callbacks (Kotlin functions, nc8, bd8) into plain lambdas and runs the screen
// through composer.composed. Each screen below its facade is a material3 screen in its plainest working
// form: a title naming it, what it is given or loads, and one control for each callback it takes.
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.SystemClock
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import org.koin.compose.koinInject
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import java.io.File
import org.koin.compose.viewmodel.koinViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A Modifier parameter under the default mask: its bit set means the default, Modifier. */
private fun Modifier?.orDefault(mask: Int, bit: Int): Modifier = if (mask and bit != 0) Modifier else this!!

/** An nc8 that holds a compiled `suspend () -> Unit`: called with the continuation, as the compiler calls one. */
private suspend fun nc8.invokeSuspending() {
    // The raw continuation goes to invoke. If the compiled block returns COROUTINE_SUSPENDED, this
    // call suspends until the block resumes that continuation; any other return value completes it
    // at once.
    suspendCoroutineUninterceptedOrReturn<Any?> { invoke(it) }
}

// Onboarding.

object OnboardingScreenKt {
    /** Welcome: mask bit 1 defaults the modifier. */
    @JvmStatic
    fun OnboardingScreen(
        modifier: Modifier?, onStart: () -> Any?, onOpenHome: () -> Any?, screenFlow: llg,
        composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // When bit 1 of default is set, Modifier is used. Otherwise the passed modifier is used
        // and must not be null. Each wrapper lambda drops the Function0's result.
        WelcomeScreen(modifier.orDefault(default, 1), { onStart() }, { onOpenHome() }, screenFlow)
    }
}

/** Going on from the welcome, either way, marks it done in the start state, so the next start opens past it. */
@Composable
fun WelcomeScreen(modifier: Modifier = Modifier, onStart: () -> Unit, onOpenHome: () -> Unit, screenFlow: llg) {
    // Both buttons mark the welcome done before moving on.
    ScreenColumn("Welcome to DayNote", modifier) {
        ActionButton("Get started") {
            screenFlow.completeWelcome()
            // Navigation happens only after the welcome has been marked.
            onStart()
        }
        ActionButton("Skip to home") {
            // The skip path marks the welcome done just as Get started does.
            screenFlow.completeWelcome()
            onOpenHome()
        }
    }
}

/**
 * This holder's method is also named OnboardingScreen, but it draws the passcode offer.
 */
object OnboardingScreens {
    /** The passcode offer of the onboarding: mask bit 1 defaults the modifier. */
    @JvmStatic
    fun OnboardingScreen(
        modifier: Modifier?, onPasscode: () -> Any?, onNext: () -> Any?, composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // Bit 1 of default selects Modifier. The two Function0 callbacks become Unit lambdas.
        PasscodeOfferScreen(modifier.orDefault(default, 1), { onPasscode() }, { onNext() })
    }
}

@Composable
fun PasscodeOfferScreen(modifier: Modifier = Modifier, onPasscode: () -> Unit, onNext: () -> Unit) {
    ScreenColumn("Protect your diary", modifier) {
        // Goes to passcode setup. Not now goes on with the onboarding instead.
        ActionButton("Set a passcode", onPasscode)
        ActionButton("Not now", onNext)
    }
}

/**
 * The facade and the composable share a name. The body therefore calls unnamed.QuizEntryScreen to
 * reach the top-level composable rather than itself.
 */
object QuizEntryScreenKt {
    /** Mask bit 1 defaults the modifier. */
    @JvmStatic
    fun QuizEntryScreen(modifier: Modifier?, onOpenQuiz: () -> Any?, composer: ze3, changed: Int, default: Int) =
        composer.composed { unnamed.QuizEntryScreen(modifier.orDefault(default, 1)) { onOpenQuiz() } }
}

@Composable
fun QuizEntryScreen(modifier: Modifier = Modifier, onOpenQuiz: () -> Unit) {
    ScreenColumn("Get to know you", modifier) {
        ActionButton("Start the quiz", onOpenQuiz)
    }
}

object QuizNameScreenKt {
    /** The quiz's name step. */
    @JvmStatic
    fun QuizNameScreen(viewModel: QuizViewModel, onNext: () -> Any?, composer: ze3, changed: Int, default: Int) =
        composer.composed { unnamed.QuizNameScreen(viewModel) { onNext() } }
}

@Composable
fun QuizNameScreen(viewModel: QuizViewModel, onNext: () -> Unit) {
    val answers by viewModel.answers.collectAsState()
    // The field shows the stored name and writes each edit through setName; onNext goes on to the
    // next step.
    AnswerStep("What is your name?", "Your name", answers.name, viewModel::setName, onNext)
}

/** The quiz's last step: answering it completes the quiz. */
@Composable
fun QuizMotivationScreen(viewModel: QuizViewModel) {
    val answers by viewModel.answers.collectAsState()
    // Its next action does nothing, so nothing here navigates away from this step.
    AnswerStep("What brings you to DayNote?", "Your motivation", answers.motivation, viewModel::setMotivation) {}
}

/**
 * QuizIntroScreen shows the age question.
 */
object QuizIntroScreenKt {
    /** The quiz's age step. */
    @JvmStatic
    fun QuizIntroScreen(viewModel: QuizViewModel, onNext: () -> Any?, composer: ze3, changed: Int, default: Int) =
        composer.composed { unnamed.QuizIntroScreen(viewModel) { onNext() } }
}

@Composable
fun QuizIntroScreen(viewModel: QuizViewModel, onNext: () -> Unit) {
    val answers by viewModel.answers.collectAsState()
    AnswerStep("How old are you?", "Your age", answers.age, viewModel::setAge, onNext)
}

/**
 * QuizQuestionScreen shows the gender question.
 */
object QuizQuestionScreenKt {
    /** The quiz's gender step. */
    @JvmStatic
    fun QuizQuestionScreen(viewModel: QuizViewModel, onNext: () -> Any?, composer: ze3, changed: Int, default: Int) =
        composer.composed { unnamed.QuizQuestionScreen(viewModel) { onNext() } }
}

@Composable
fun QuizQuestionScreen(viewModel: QuizViewModel, onNext: () -> Unit) {
    val answers by viewModel.answers.collectAsState()
    AnswerStep("What is your gender?", "Your gender", answers.gender, viewModel::setGender, onNext)
}

object EventEffectsKt {
    /** The handler is an nc8 of one event. */
    @JvmStatic
    fun CollectEvents(viewModel: QuizObViewModel, handler: nc8, composer: ze3, changed: Int, default: Int) =
        composer.composed { unnamed.CollectEvents(viewModel) { event -> handler(event) } }
}

/** Runs the handler on each one-shot event of the view model while the caller is composed. */
@Composable
fun CollectEvents(viewModel: QuizObViewModel, handler: (Any?) -> Unit) {
    // rememberUpdatedState lets the running collector call the newest handler. Without it, a new
    // lambda from the caller would either be missed or force the collection to restart.
    val currentHandler by rememberUpdatedState(handler)
    // Keyed on the view model: a new view model cancels the collection and starts it again.
    // Leaving composition cancels it.
    LaunchedEffect(viewModel) {
        // Events are handed over one at a time, in the order they are collected.
        viewModel.events.collect { currentHandler(it) }
    }
}

/** The emotional onboarding's first step (ObEmotion). */
object ap6 {
    /**
     * The onContinue Function0 becomes a Unit lambda.
     */
    @JvmStatic
    fun c(viewModel: EmotionalQuizViewModel, onContinue: () -> Any?, composer: ze3, changed: Int, default: Int) =
        composer.composed { ObEmotionScreen(viewModel) { onContinue() } }
}

@Composable
fun ObEmotionScreen(viewModel: EmotionalQuizViewModel, onContinue: () -> Unit) {
    val answers by viewModel.answers.collectAsState()
    AnswerStep("How do you feel?", "Your feeling", answers.emotion, viewModel::setEmotion, onContinue)
}

object ObCongratsScreenKt {
    /** The effect is the remembered suspend block the caller hands over, run once the screen is shown. */
    @JvmStatic
    fun ObCongratsScreen(
        effect: nc8, skipsPasscodeOffer: Boolean, onContinue: () -> Any?, composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // remember(effect) keeps the same lambda while the nc8 stays the same. The LaunchedEffect
        // keyed on it therefore starts once, not on every recomposition; a different nc8 builds a
        // new block and restarts the effect.
        val block: suspend () -> Unit = remember(effect) { { effect.invokeSuspending() } }
        unnamed.ObCongratsScreen(block, skipsPasscodeOffer) { onContinue() }
    }
}

@Composable
fun ObCongratsScreen(effect: suspend () -> Unit, skipsPasscodeOffer: Boolean, onContinue: () -> Unit) {
    // Runs the block once per distinct effect after the screen is shown. It is cancelled if the
    // screen leaves composition.
    LaunchedEffect(effect) { effect() }
    ScreenColumn("Congratulations") {
        // The passcode hint is shown only when the offer is not skipped.
        if (!skipsPasscodeOffer) {
            Text("Next, protect your diary with a passcode.")
        }
        ActionButton("Continue", onContinue)
    }
}

object EntryPromptScreenKt {
    /** Mask bit 1 defaults the modifier. */
    @JvmStatic
    fun EntryPromptScreen(modifier: Modifier?, onOpenEditor: () -> Any?, composer: ze3, changed: Int, default: Int) =
        composer.composed { unnamed.EntryPromptScreen(modifier.orDefault(default, 1)) { onOpenEditor() } }
}

@Composable
fun EntryPromptScreen(modifier: Modifier = Modifier, onOpenEditor: () -> Unit) {
    ScreenColumn("Write your first entry", modifier) {
        ActionButton("Start writing", onOpenEditor)
    }
}

// Passcode.

/** The passcode screen: mask bit 2 defaults the modifier. */
object c7d {
    @JvmStatic
    fun J(
        viewModel: h7d, modifier: Modifier?, screenFlow: llg, type: PasscodeType, onBack: () -> Any?, onPasscodeSet: () -> Any?,
        goHome: () -> Any?, onForgetPassword: () -> Any?, composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // Bit 2 of default stands for the modifier, the second parameter. The four Function0
        // callbacks become Unit lambdas.
        PasscodeEntryScreen(
            viewModel, modifier.orDefault(default, 2), screenFlow, type, { onBack() }, { onPasscodeSet() },
            { goHome() }, { onForgetPassword() },
        )
    }
}

/**
 * Sets a passcode or checks one, as the view model's mode says. Home opens only for the right passcode; a
 * wrong one is refused, said so, counted among the intruders and the field cleared. A PIN is up to 9 digits
 * (a longer one is refused, said why); a pattern its dot indexes joined by "-". A passcode set in the
 * onboarding goes on with it; one set from the settings goes back to them. The recovery question is set
 * beside a new passcode and asked when the passcode is forgotten. Checking at the start has nowhere to go
 * back to.
 */
@Composable
fun PasscodeEntryScreen(
    viewModel: h7d,
    modifier: Modifier = Modifier,
    screenFlow: llg,
    type: PasscodeType,
    onBack: () -> Unit,
    onPasscodeSet: () -> Unit,
    goHome: () -> Unit,
    onForgetPassword: () -> Unit,
) {
    // Both values survive configuration changes. The code is cleared only by a failed unlock.
    var code by rememberSaveable { mutableStateOf("") }
    var refusal by rememberSaveable { mutableStateOf<String?>(null) }
    // The view model says whether the last check failed. It is shown only while checking.
    val wrong by viewModel.wrong.collectAsState()
    // The mode is read again on each recomposition, and it decides every branch below.
    val setting = viewModel.mode == PasscodeMode.SET_PASS
    // A PIN must be non-empty and all digits: "1234" passes, but "12a4" and "" do not. A pattern
    // only has to be non-empty. Length is not checked here.
    val valid = if (type == PasscodeType.PIN) code.isNotEmpty() && code.all(Char::isDigit) else code.isNotEmpty()
    ScreenColumn(if (setting) "Set passcode" else "Enter passcode", modifier) {
        PasscodeField(code, type) { code = it }
        if (!setting && wrong) {
            Text("Wrong passcode")
        }
        if (setting) {
            refusal?.let { Text(it) }
            ActionButton("Set passcode") {
                // Invalid input does nothing and shows no refusal.
                if (valid) {
                    // Any exception from setPasscode becomes the refusal text shown above. A call
                    // that does not throw leaves the refusal null.
                    refusal = runCatching { viewModel.setPasscode(type, code) }.exceptionOrNull()?.message
                    // After a successful set, the onboarding goes on; otherwise the screen returns
                    // through onBack.
                    if (refusal == null) if (viewModel.fromOnboarding) onPasscodeSet() else onBack()
                }
            }
            ActionButton("Set recovery question", onForgetPassword)
            ActionButton("Back", onBack)
        } else {
            ActionButton("Unlock") {
                // Invalid input skips verify. Both that case and a wrong passcode clear the field;
                // only a right one opens home.
                if (valid && viewModel.verify(type, code)) goHome() else code = ""
            }
            ActionButton("Forgot passcode", onForgetPassword)
        }
    }
}

/** A passcode's field, labelled with its type: a PIN takes digits, a pattern its dots joined by "-". */
@Composable
internal fun PasscodeField(code: String, type: PasscodeType, label: String = type.readableName, onChange: (String) -> Unit) {
    // Every character is masked. The keyboard type only suggests digits for a PIN and filters
    // nothing, which is why the validity check above still looks at each character.
    OutlinedTextField(
        value = code,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = if (type == PasscodeType.PIN) KeyboardType.NumberPassword else KeyboardType.Password,
        ),
    )
}

// Home and its screens.

object MainTabsKt {
    /** Home's tabs: mask bit 1 defaults the modifier. */
    @JvmStatic
    fun MainTabsContent(
        modifier: Modifier?, badgeId: Int, onPremium: () -> Any?, onBackup: () -> Any?, onPrivacy: () -> Any?,
        onTheme: () -> Any?, onMoodSet: () -> Any?, onEditor: () -> Any?, composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // Arguments go on in the same positional order. Bit 1 of default selects Modifier.
        unnamed.MainTabsContent(
            modifier.orDefault(default, 1), badgeId, { onPremium() }, { onBackup() }, { onPrivacy() }, { onTheme() },
            { onMoodSet() }, { onEditor() },
        )
    }
}

/** Opens the Achievement route on a badge's id; Home provides it. */
val LocalBadgeOpener = staticCompositionLocalOf<(Int) -> Unit> { {} }

/** Home: a badge just earned (badgeId -1 is none), named as Achievements names it, and the ways on from Home. */
@Composable
fun MainTabsContent(
    modifier: Modifier = Modifier,
    badgeId: Int,
    onPremium: () -> Unit,
    onBackup: () -> Unit,
    onPrivacy: () -> Unit,
    onTheme: () -> Unit,
    onMoodSet: () -> Unit,
    onEditor: () -> Unit,
) {
    // An id that matches no Badge, such as -1, leaves badge null and hides both badge lines.
    val badge = Badge.entries.firstOrNull { it.id == badgeId }
    // Read from the composition. Without a provider, it is the default that does nothing, so See
    // badge has no effect.
    val openBadge = LocalBadgeOpener.current
    ScreenColumn("DayNote", modifier) {
        badge?.let { Text("New badge: ${it.title}") }
        // Each PieceItem takes two of MainScreenSingletons' lambdas and the action it runs. The
        // five items run the editor, theme, mood set, privacy and backup actions, in that order.
        PieceItem(MainScreenSingletons.iconButtonLambda, MainScreenSingletons.titleTextLambda, onEditor)
        PieceItem(MainScreenSingletons.subtitleLambda, MainScreenSingletons.listItemLambda, onTheme)
        PieceItem(MainScreenSingletons.headlineLambda, MainScreenSingletons.headerLambda, onMoodSet)
        PieceItem(MainScreenSingletons.labelLambda, MainScreenSingletons.captionLambda, onPrivacy)
        PieceItem(MainScreenSingletons.summaryLambda, MainScreenSingletons.footerLambda, onBackup)
        // The premium way on.
        PremiumAction(onPremium)
        badge?.let { ActionButton("See badge") { openBadge(it.id) } }
    }
}

object PromptPickerScreenKt {
    /** Mask bit 1 defaults the modifier; the selection is an nc8 of the prompt's index. */
    @JvmStatic
    fun PromptPickerScreen(
        modifier: Modifier?, onSelect: nc8, onPremium: () -> Any?, onBack: () -> Any?,
        composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // The nc8 receives the prompt's index, boxed as an Int.
        unnamed.PromptPickerScreen(modifier.orDefault(default, 1), { index -> onSelect(index) }, { onPremium() }, { onBack() })
    }
}

/**
 * The guided-writing prompts. EditorNav's promptIndex is an index into this list, and the editor's prompt
 * sheet shows the same list. The first FREE of them are free; the others are premium.
 */
object GuidedWritingPrompts {
    /**
     * The position in this list is the prompt's identity. Inserting or reordering prompts changes
     * which prompt a stored index means and which prompts are premium.
     */
    val all = listOf(
        "What made you smile today?",
        "What is on your mind right now?",
        "What are you grateful for today?",
        "What would you like to remember about today?",
    )

    /**
     * With four prompts, indexes 0 and 1 are free, and 2 and 3 are premium.
     */
    const val FREE = 2

    /**
     * isPremium(1) is false and isPremium(2) is true. Any index past the list also counts as
     * premium.
     */
    fun isPremium(index: Int) = index >= FREE
}

/** The guided-writing prompts; picking one hands on its index, and a premium one, while unpaid, opens premium. */
@Composable
fun PromptPickerScreen(
    modifier: Modifier = Modifier,
    onSelect: (Int) -> Unit,
    onPremium: () -> Unit,
    onBack: () -> Unit,
    title: String = "Guided writing",
) {
    val subscriptions = koinInject<Subscriptions>()
    // remember keeps the same flow across recompositions so the collection does not restart. The
    // initial value false shows premium prompts as locked until the first value arrives.
    val premium by remember(subscriptions) { subscriptions.isSubscribed() }.collectAsState(false)
    ScreenColumn(title, modifier) {
        GuidedWritingPrompts.all.forEachIndexed { index, prompt ->
            if (GuidedWritingPrompts.isPremium(index) && !premium) {
                // A locked prompt opens premium and never hands on its index.
                ActionButton("Premium: $prompt", onPremium)
            } else {
                ActionButton(prompt) { onSelect(index) }
            }
        }
        // Shown even to a subscribed user.
        ActionButton("Go premium", onPremium)
        ActionButton("Back", onBack)
    }
}

object EntryPickerScreenKt {
    /** Mask bit 4 defaults the modifier; the selection is an nc8 of the entry's id as a Long. */
    @JvmStatic
    fun EntryPickerScreen(onClose: () -> Any?, onSelect: nc8, modifier: Modifier?, composer: ze3, changed: Int, default: Int) =
        composer.composed {
            // Bit 4 stands for the modifier, the third parameter. The nc8 receives the entry's id
            // converted to Long.
            unnamed.EntryPickerScreen({ onClose() }, { id -> onSelect(id) }, modifier.orDefault(default, 4))
        }
}

@Composable
fun EntryPickerScreen(onClose: () -> Unit, onSelect: (Long) -> Unit, modifier: Modifier = Modifier) {
    // The entries come from MainViewModel. Each entry's id is converted to Long before it is
    // handed to onSelect.
    val entries by koinViewModel<MainViewModel>().entries.collectAsState()
    ScreenColumn("Pick an entry", modifier) {
        entries.forEach { entry -> ActionButton("Pick ${entry.label}") { onSelect(entry.id.toLong()) } }
        ActionButton("Close", onClose)
    }
}

object InfoScreenKt {
    /** Mask bit 2 defaults the modifier. */
    @JvmStatic
    fun InfoScreen(onClose: () -> Any?, modifier: Modifier?, composer: ze3, changed: Int, default: Int) =
        composer.composed { unnamed.InfoScreen({ onClose() }, modifier.orDefault(default, 2)) }
}

@Composable
fun InfoScreen(onClose: () -> Unit, modifier: Modifier = Modifier) {
    ScreenColumn("Info", modifier) {
        ActionButton("Close", onClose)
    }
}

/** A list screen of the themes: mask bits 1 and 4 default the modifier and the dark flag. */
object qwj {
    @JvmStatic
    fun J0(
        modifier: Modifier?, selection: AppTheme, darkTheme: Boolean, onBack: () -> Any?, onAction: () -> Any?,
        onItemSelect: nc8, onNumberSelect: nc8, composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // The item nc8 receives the picked AppTheme, and the number nc8 receives the background's
        // 0-based index.
        BackgroundsScreen(
            modifier.orDefault(default, 1), selection, { onBack() }, { onAction() }, { theme -> onItemSelect(theme) },
            { number -> onNumberSelect(number) },
        )
    }
}

/** The backgrounds each theme offers a new entry. */
const val BACKGROUNDS = 3

/** The default background of new entries in the current theme, kept per theme; a theme picked opens its unlock. */
@Composable
fun BackgroundsScreen(
    modifier: Modifier = Modifier,
    selection: AppTheme,
    onBack: () -> Unit,
    onAction: () -> Unit,
    onItemSelect: (AppTheme) -> Unit,
    onNumberSelect: (Int) -> Unit,
) {
    val viewModel = koinViewModel<EditorDefaultsViewModel>()
    // remember(selection) builds a new flow when the theme changes. The initial value 0 is shown
    // until the stored value arrives.
    val background by remember(selection) { viewModel.background(selection) }.collectAsState(0)
    ScreenColumn("Backgrounds", modifier) {
        Text("Current theme: ${selection.readableName}")
        // Stored 0-based and shown 1-based: a stored 0 reads "Default background: 1".
        Text("Default background: ${background + 1}")
        (0 until BACKGROUNDS).forEach { number ->
            ActionButton("Background ${number + 1}") {
                // Stored for this theme before the callback runs.
                viewModel.setBackground(selection, number)
                onNumberSelect(number)
            }
        }
        // Picking a theme only hands it to onItemSelect; nothing is stored here.
        AppTheme.entries.forEach { theme ->
            ActionButton("Use ${theme.readableName}") { onItemSelect(theme) }
        }
        ActionButton("Apply", onAction)
        ActionButton("Back", onBack)
    }
}

// Settings and help.

object MoreMenuScreenKt {
    @JvmStatic
    fun MoreMenuScreen(
        viewModel: MoreMenuViewModel, onEditorDefaults: () -> Any?, onReminder: () -> Any?, onTags: () -> Any?,
        onHelp: () -> Any?, onQuotes: () -> Any?, composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // The five Function0 callbacks become Unit lambdas, in the same order.
        unnamed.MoreMenuScreen(viewModel, { onEditorDefaults() }, { onReminder() }, { onTags() }, { onHelp() }, { onQuotes() })
    }
}

/** The settings menu: the light or dark mode (kept and applied through the view model) and the ways on. */
@Composable
fun MoreMenuScreen(
    viewModel: MoreMenuViewModel,
    onEditorDefaults: () -> Unit,
    onReminder: () -> Unit,
    onTags: () -> Unit,
    onHelp: () -> Unit,
    onQuotes: () -> Unit,
) {
    // The current mode, kept in the view model.
    val themeMode by viewModel.themeMode.collectAsState()
    ScreenColumn("Settings") {
        Text("Appearance: ${themeMode.readableName}")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One button per ThemeMode. Pressing one stores it and applies it through the view
            // model.
            ThemeMode.entries.forEach { mode -> ActionButton(mode.readableName) { viewModel.setThemeMode(mode) } }
        }
        ActionButton("Editor defaults", onEditorDefaults)
        ActionButton("Reminder", onReminder)
        ActionButton("Tags", onTags)
        ActionButton("Help center", onHelp)
        ActionButton("Quotes", onQuotes)
    }
}

object SettingsScreenKt {
    /** The help center: mask bit 128 defaults the modifier; the help choice is an nc8 of the HelpTopic. */
    @JvmStatic
    fun SettingsScreen(
        onBack: () -> Any?, onHelp: nc8, onPrivacy: () -> Any?, onBackup: () -> Any?, onExtraAction: () -> Any?,
        onSecondExtraAction: () -> Any?, onThirdExtraAction: () -> Any?, modifier: Modifier?,
        composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // The mask bit for a parameter is 1 shl (its position − 1). The modifier is the eighth
        // parameter, so its bit is 1 shl 7 = 128. The same rule gives 1 for the first parameter, 2
        // for the second, 4 for the third and 16 for the fifth, as the other facades use.
        unnamed.SettingsScreen(
            { onBack() }, { topic -> onHelp(topic) }, { onPrivacy() }, { onBackup() }, { onExtraAction() },
            { onSecondExtraAction() }, { onThirdExtraAction() }, modifier.orDefault(default, 128),
        )
    }
}

@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onHelp: (HelpTopic) -> Unit,
    onPrivacy: () -> Unit,
    onBackup: () -> Unit,
    onExtraAction: () -> Unit,
    onSecondExtraAction: () -> Unit,
    onThirdExtraAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ScreenColumn("Help center", modifier) {
        // One button per HelpTopic, each handing that topic to onHelp.
        HelpTopic.entries.forEach { topic ->
            ActionButton(topic.readableName) { onHelp(topic) }
        }
        ActionButton("Privacy", onPrivacy)
        ActionButton("Backup and restore", onBackup)
        ActionButton("Extra action", onExtraAction)
        ActionButton("Guided writing session", onSecondExtraAction)
        ActionButton("Third extra action", onThirdExtraAction)
        ActionButton("Back", onBack)
    }
}

object HelpReportScreenKt {
    /**
     * Takes no default mask, since no parameter has a default.
     */
    @JvmStatic
    fun HelpReportContent(type: HelpReportType, onBack: () -> Any?, composer: ze3, changed: Int) =
        composer.composed { unnamed.HelpReportContent(type) { onBack() } }
}

/** A help report of this type: its text, handed with the type's name to the platform's send intent (a chooser). */
@Composable
fun HelpReportContent(type: HelpReportType, onBack: () -> Unit) {
    val context = LocalContext.current
    var message by rememberSaveable { mutableStateOf("") }
    ScreenColumn("Report: ${type.readableName}") {
        OutlinedTextField(value = message, onValueChange = { message = it }, label = { Text("Message") }, minLines = 4)
        ActionButton("Send") {
            // The subject is DayNote followed by the type's name in lower case. The message is
            // trimmed, and an empty message is still sent.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "DayNote ${type.readableName.lowercase()}")
                .putExtra(Intent.EXTRA_TEXT, message.trim())
            // The chooser lets the user pick the app that sends it. The context comes from the
            // composition.
            context.startActivity(Intent.createChooser(send, "Send report"))
        }
        ActionButton("Back", onBack)
    }
}

/** The editor defaults: mask bit 1 defaults the modifier. */
object nm6 {
    @JvmStatic
    fun B(
        modifier: Modifier?, openPremium: () -> Any?, openFonts: () -> Any?, openBackgrounds: () -> Any?,
        openMoodSet: () -> Any?, composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // Bit 1 of default selects Modifier. The four Function0 callbacks become Unit lambdas.
        EditorDefaultsScreen(modifier.orDefault(default, 1), { openPremium() }, { openFonts() }, { openBackgrounds() }, { openMoodSet() })
    }
}

@Composable
fun EditorDefaultsScreen(
    modifier: Modifier = Modifier,
    openPremium: () -> Unit,
    openFonts: () -> Unit,
    openBackgrounds: () -> Unit,
    openMoodSet: () -> Unit,
) {
    val viewModel = koinViewModel<EditorDefaultsViewModel>()
    // Whether a new entry opens without prompts.
    val skipPrompts by viewModel.skipPrompts.collectAsState()
    ScreenColumn("Editor defaults", modifier) {
        // The label names what pressing will switch to, not the current state. While prompts are
        // skipped, it offers to bring them back.
        ActionButton(if (skipPrompts) "Offer writing prompts on a new entry" else "Open a new entry without prompts") {
            viewModel.setSkipPrompts(!skipPrompts)
        }
        ActionButton("Fonts", openFonts)
        ActionButton("Backgrounds", openBackgrounds)
        ActionButton("Mood set", openMoodSet)
        ActionButton("Go premium", openPremium)
    }
}

/** The default fonts: mask bit 1 defaults the modifier. */
object p68 {
    @JvmStatic
    fun m(modifier: Modifier?, onClose: () -> Any?, composer: ze3, changed: Int, default: Int) =
        composer.composed { DefaultFontsScreen(modifier.orDefault(default, 1)) { onClose() } }
}

@Composable
fun DefaultFontsScreen(modifier: Modifier = Modifier, onClose: () -> Unit) {
    val viewModel = koinViewModel<EditorDefaultsViewModel>()
    // The stored default font.
    val font by viewModel.font.collectAsState()
    ScreenColumn("Fonts", modifier) {
        Text("Default font: ${font.readableName}")
        // Each choice is stored at once; the screen stays open until Close.
        EditorFont.entries.forEach { choice -> ActionButton("Use ${choice.readableName}") { viewModel.setFont(choice) } }
        ActionButton("Close", onClose)
    }
}

object PremiumSheetKt {
    /** Mask bit 1 defaults the modifier. */
    @JvmStatic
    fun PremiumSheet(modifier: Modifier?, onPremium: () -> Any?, composer: ze3, changed: Int, default: Int) =
        composer.composed { unnamed.PremiumSheet(modifier.orDefault(default, 1)) { onPremium() } }
}

/** The default mood set (the DefaultMoodSet route): a premium choice, which an unpaid user is offered premium for. */
@Composable
fun PremiumSheet(modifier: Modifier = Modifier, onPremium: () -> Unit) {
    val viewModel = koinViewModel<EditorDefaultsViewModel>()
    // The stored default mood set is shown whether or not the user is premium.
    val moodSet by viewModel.moodSet.collectAsState()
    // Decides whether the choices appear or only the premium offer.
    val premium by viewModel.isPremium.collectAsState()
    ScreenColumn("Mood set", modifier) {
        Text("Default mood set: ${moodSet.readableName}")
        if (premium) {
            // Each choice is stored at once.
            MoodSet.entries.forEach { choice -> ActionButton("Use ${choice.readableName}") { viewModel.setMoodSet(choice) } }
        } else {
            Text("Mood sets are a premium feature")
            ActionButton("Go premium", onPremium)
        }
    }
}

// The editor's screens.

object ColorPaletteScreenKt {
    /** The entry preview; the media choice is a bd8 of (isVideo, path). */
    @JvmStatic
    fun ColorPaletteScreen(
        editorViewModel: EditorViewModel, palette: AppTheme, darkTheme: Boolean, onBack: () -> Any?,
        onMediaSelected: bd8, composer: ze3, changed: Int,
    ) = composer.composed {
        // The bd8 receives the media flag and the path, in that order.
        unnamed.ColorPaletteScreen(editorViewModel, palette, darkTheme, { onBack() }) { isVideo, path ->
            onMediaSelected(isVideo, path)
        }
    }
}

/**
 * The entry being edited, in the palette's light or dark colours. Its images and videos (onMediaSelected)
 * get their controls once entries and their media are stored (a later job).
 */
@Composable
fun ColorPaletteScreen(
    editorViewModel: EditorViewModel,
    palette: AppTheme,
    darkTheme: Boolean,
    onBack: () -> Unit,
    onMediaSelected: (Boolean, String) -> Unit,
) {
    // While entryId is null, the screen shows "New entry".
    val entryId by editorViewModel.entryId.collectAsState()
    // darkTheme picks the palette's dark or light colours. Only this screen's content is themed
    // with them.
    MaterialTheme(colorScheme = (if (darkTheme) palette.darkColors else palette.lightColors).scheme) {
        ScreenColumn("Preview") {
            Text(entryId?.let { "Entry $it" } ?: "New entry")
            ActionButton("Back", onBack)
        }
    }
}

object ScrollableDetailScreenKt {
    /** The drawing screen over the editor's entry, at the editor's scroll position and height. */
    @JvmStatic
    fun ScrollableDetailScreen(
        detailViewModel: ScrollableDetailViewModel, editorViewModel: EditorViewModel, onOpenPremium: () -> Any?,
        scrollState: Float, viewPortHeight: Float, onClose: () -> Any?, composer: ze3, changed: Int,
    ) = composer.composed {
        // Arguments go on positionally, with both Function0 callbacks turned into Unit lambdas.
        unnamed.ScrollableDetailScreen(
            detailViewModel, editorViewModel, { onOpenPremium() }, scrollState, viewPortHeight, { onClose() },
        )
    }
}

object AudioRecordScreenKt {
    /** Mask bit 16 defaults the modifier; a finished recording goes to an nc8 of the AudioRecording. */
    @JvmStatic
    fun AudioRecordScreen(
        onDismiss: () -> Any?, onRecorded: nc8, entryId: Int, onStop: () -> Any?, modifier: Modifier?,
        composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // Bit 16 stands for the modifier, the fifth parameter. The nc8 receives the
        // AudioRecording.
        unnamed.AudioRecordScreen(
            { onDismiss() }, { recording -> onRecorded(recording) }, entryId, { onStop() }, modifier.orDefault(default, 16),
        )
    }
}

/**
 * Records from the microphone (asking for the permission first) into the app's files. Stop hands the
 * finished recording on and stops; Cancel drops it.
 */
@Composable
fun AudioRecordScreen(
    onDismiss: () -> Unit,
    onRecorded: (AudioRecording) -> Unit,
    entryId: Int,
    onStop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The recorder is kept in plain remember, not saveable. If the screen is recreated, the effect
    // below discards the recording.
    var recorder by remember { mutableStateOf<AudioRecorder?>(null) }
    // Recording starts as soon as permission is granted. A denial changes nothing.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) recorder = AudioRecorder.start(context, entryId)
    }
    // Keyed on Unit, so it is set up once. Disposal reads the recorder current at that moment and
    // discards it, so leaving the screen without Stop or Cancel deletes the file.
    DisposableEffect(Unit) { onDispose { recorder?.discard() } }
    ScreenColumn("Record audio", modifier) {
        // The start button shows only while nothing is recording.
        if (recorder == null) {
            ActionButton("Start recording") {
                val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
                // If start returns null because the microphone cannot be used, the recorder stays
                // null and the button remains.
                if (granted) recorder = AudioRecorder.start(context, entryId) else permission.launch(Manifest.permission.RECORD_AUDIO)
            }
        } else {
            Text("Recording")
        }
        // Stop works even with no recorder: nothing is handed on, but onStop still runs.
        ActionButton("Stop") {
            val finished = recorder?.finish()
            // Cleared before the callbacks, so a disposal they cause does not delete the kept file
            // or release the recorder a second time.
            recorder = null
            finished?.let(onRecorded)
            onStop()
        }
        ActionButton("Cancel") {
            // Deletes the file before the screen is dismissed.
            recorder?.discard()
            recorder = null
            onDismiss()
        }
    }
}

/** One AAC recording into the app's files, audio/<entryId>_<time>.m4a. */
private class AudioRecorder(
    private val recorder: MediaRecorder,
    private val file: File,
    private val startedAt: Long,
) {
    /** Stops and keeps the file; a recording too short to stop cleanly is dropped. */
    fun finish(): AudioRecording? {
        // MediaRecorder.stop throws when too little has been recorded to finish the file. That
        // failure is caught here.
        val stopped = runCatching { recorder.stop() }.isSuccess
        // Released whether or not stop succeeded.
        recorder.release()
        if (!stopped) {
            file.delete()
            return null
        }
        // The duration is in milliseconds, measured on the monotonic clock, so changes to the wall
        // clock do not affect it. Started at 10,000 and finished at 13,500, it is 3,500.
        return AudioRecording(file.path, SystemClock.elapsedRealtime() - startedAt)
    }

    fun discard() {
        // A failed stop is ignored, since the file is deleted anyway.
        runCatching { recorder.stop() }
        recorder.release()
        file.delete()
    }

    companion object {
        /** A started recorder, or null when the microphone cannot be used. */
        fun start(context: Context, entryId: Int): AudioRecorder? {
            // For entry 7, the file is audio/7_ followed by the current milliseconds and .m4a,
            // under the app's files.
            val file = File(context.filesDir, "audio/${entryId}_${System.currentTimeMillis()}.m4a")
            // Creates the audio folder when it is missing.
            file.parentFile?.mkdirs()
            // The Context constructor exists only from API 31 (S). Older versions use the
            // no-argument constructor.
            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }
            // These setters must run in MediaRecorder's required order: source, format, encoder,
            // file, prepare, start. A call out of order throws and lands in the catch below.
            return try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                recorder.setOutputFile(file.path)
                recorder.prepare()
                recorder.start()
                // The start time is taken after start succeeds.
                AudioRecorder(recorder, file, SystemClock.elapsedRealtime())
            } catch (e: Exception) {
                // On any failure, the recorder is released and the partial file deleted. null
                // tells the screen that nothing is recording.
                recorder.release()
                file.delete()
                null
            }
        }
    }
}
