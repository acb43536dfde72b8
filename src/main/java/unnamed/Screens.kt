// The screens the navigation graph calls by their plain names, in their plainest working form: a material3
// screen with a title naming it, what it is given or loads, and one control for each callback it takes.
// The screens that the compiled-form parts of the graph call through a file facade (QuizIntroScreenKt, c7d,
// ...) are in ScreenFacades.kt.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.prirelia.navigation.RecoveryQuestionDestination
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import com.prirelia.core.domain.repository.DiaryEntry
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// The frame and the control every screen here is made of.

/** A screen's frame: its title over a scrolling column of what it shows and its controls. */
@Composable
internal fun ScreenColumn(title: String, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Surface(modifier.fillMaxSize()) {
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title, style = MaterialTheme.typography.headlineSmall)
            content()
        }
    }
}

/** A control: a button whose text says what it does. */
@Composable
internal fun ActionButton(label: String, onClick: () -> Unit) {
    Button(onClick = onClick) { Text(label) }
}

/** An enum constant as people read it: VIVID_HARMONY is "Vivid harmony". */
internal val Enum<*>.readableName: String
    get() = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

/** A day as people read it, for example "December 15, 2026". */
internal fun readableDate(millis: Long): String = DateFormat.getDateInstance(DateFormat.LONG).format(Date(millis))

/** An entry's title, or what stands for it when it has none. */
internal val DiaryEntry.label: String get() = title.ifBlank { "Untitled" }

/** A quiz step: one answer, kept by onAnswer when it is not blank, then on to the next step. */
@Composable
internal fun AnswerStep(title: String, label: String, saved: String?, onAnswer: (String) -> Unit, onNext: () -> Unit) {
    // The field is seeded from saved only when it is first created. After that it keeps what was
    // typed, and it survives configuration changes, so a later change to saved does not overwrite
    // it.
    var answer by rememberSaveable { mutableStateOf(saved.orEmpty()) }
    ScreenColumn(title) {
        OutlinedTextField(value = answer, onValueChange = { answer = it }, label = { Text(label) }, singleLine = true)
        ActionButton("Next") {
            // A blank answer is not passed on, but onNext below still runs, so the step can be
            // skipped. An answer such as "  calm " is kept as "calm".
            if (answer.isNotBlank()) onAnswer(answer.trim())
            onNext()
        }
    }
}

/**
 * Only the PREMIUM and SUBSCRIPTION results count as paid. Every other PurchaseResult constant
 * gives false.
 */
internal fun PurchaseResult.isPaid() = this == PurchaseResult.PREMIUM || this == PurchaseResult.SUBSCRIPTION

// Home and entries.

@Composable
fun HomeScreenLayout(onIndex: (Int) -> Unit, firstRun: () -> Unit) {
    // The year is read once, when the screen first composes, so every control here uses the same
    // number even if the year turns while the screen is open.
    val year = remember { Calendar.getInstance().get(Calendar.YEAR) }
    ScreenColumn("Home") {
        // onIndex is given the year number itself, not a position in a list.
        ActionButton("Recap of $year") { onIndex(year) }
        ActionButton("Build up your diary", firstRun)
    }
}

/**
 * The saved entries, newest first (with the date filter on, only today's); each can be selected (its title),
 * read, edited or deleted. The bar goes back and switches the date filter; the add button starts a new one.
 */
@Composable
fun EntriesScreen(
    modifier: Modifier,
    onEntrySelect: (Long) -> Unit,
    onAdd: () -> Unit,
    onOpen: (Int) -> Unit,
    onEdit: (Int) -> Unit,
    onClose: () -> Unit,
) {
    // All lists on this screen come from MainViewModel.entries, so a deletion through the view
    // model reaches the list on its next emission.
    val viewModel = koinViewModel<MainViewModel>()
    val all by viewModel.entries.collectAsState()
    var todayOnly by rememberSaveable { mutableStateOf(false) }
    // Both sides are formatted the same way, so two instants on the same local day give the same
    // string and the entry passes. The filter runs again on every recomposition, so "today"
    // follows the clock.
    val entries = if (todayOnly) all.filter { readableDate(it.dateMillis) == readableDate(System.currentTimeMillis()) } else all
    Box(modifier.fillMaxSize()) {
        ScreenColumn("Entries") {
            // The bar's second callback only flips the filter flag. The list is recomputed from
            // all on the next recomposition.
            EntriesBar(onClose) { todayOnly = !todayOnly }
            if (todayOnly) Text("Today")
            if (entries.isEmpty()) Text("No entries yet")
            entries.forEach { entry ->
                TextButton(onClick = { onEntrySelect(entry.id.toLong()) }) { Text(entry.label) }
                Text(readableDate(entry.dateMillis))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ActionButton("Read") { onOpen(entry.id) }
                    ActionButton("Edit") { onEdit(entry.id) }
                    // Unlike the reading screen, deletion here goes straight to the view model,
                    // with no confirmation step.
                    DeleteEntryButton { viewModel.delete(entry.id) }
                }
            }
        }
        // The add button is a sibling of the column inside the Box, so it stays at the bottom-end
        // corner while the list scrolls under it.
        AddEntryButton(onAdd, Modifier.align(Alignment.BottomEnd).padding(24.dp))
    }
}

/**
 * The month with its days; a day with entries is drawn filled. A day opens the editor for that day, and
 * the month's entries, listed by day, open for reading.
 */
@Composable
fun CalendarScreen(onEntryClick: (Int) -> Unit, onDayClick: (CalendarDay) -> Unit) {
    val viewModel = koinViewModel<CalendarViewModel>()
    val month by viewModel.month.collectAsState()
    val entriesByDay by viewModel.entriesByDay.collectAsState()
    // month is treated as an instant inside the month shown. The weekday of that instant sets the
    // blanks, so it must fall on the month's first day for the grid to line up.
    val first = Calendar.getInstance().apply { timeInMillis = month }
    // This counts the empty cells before day 1, from the locale's first weekday. With Sunday first
    // (1) and a month starting on Wednesday (4): (4 - 1 + 7) % 7 = 3. With Monday first (2) and a
    // Sunday start (1): (1 - 2 + 7) % 7 = 6.
    val blanks = (first.get(Calendar.DAY_OF_WEEK) - first.firstDayOfWeek + 7) % 7
    // The cells are the leading nulls followed by 1 through the month's length. For example, 3
    // blanks plus 31 days gives 34 cells, which chunked(7) splits into four full weeks and a last
    // week of 6.
    val cells = List(blanks) { null } + (1..first.getActualMaximum(Calendar.DAY_OF_MONTH)).toList()
    // The pattern "LLLL" is the standalone month name, so the title reads as the month and the
    // year.
    ScreenColumn(SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(Date(month))) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ActionButton("Previous month") { viewModel.moveMonth(-1) }
            ActionButton("Next month") { viewModel.moveMonth(1) }
        }
        cells.chunked(7).forEach { week ->
            Row {
                week.forEach { day ->
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        if (day != null) {
                            // The calendar is cloned so that setting the day does not change
                            // first, which every other cell still reads. The day's time of day is
                            // the one carried by month.
                            val date = (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }.timeInMillis
                            val onClick = { onDayClick(CalendarDay(date)) }
                            val padding = PaddingValues(0.dp)
                            // Days that are keys in entriesByDay get a filled Button, and the rest
                            // get a TextButton. Both call the same onClick.
                            if (day in entriesByDay) {
                                Button(onClick, contentPadding = padding) { Text("$day") }
                            } else {
                                TextButton(onClick, contentPadding = padding) { Text("$day") }
                            }
                        }
                    }
                }
                // A short last week is padded with weighted spacers, so its days keep the same
                // column widths as full weeks. In the 34-cell example, one spacer is added.
                repeat(7 - week.size) { Spacer(Modifier.weight(1f)) }
            }
        }
        // Sorting the map lists the month's entries by ascending day number. Within a day, they
        // keep the order the view model gave.
        entriesByDay.toSortedMap().forEach { (day, entries) ->
            entries.forEach { entry -> ActionButton("$day: ${entry.label}") { onEntryClick(entry.id) } }
        }
    }
}

/**
 * The entry the EntryRead route names, with the way on to the next older one. Its bar goes back, edits it,
 * shares it and deletes it: delete asks first, then removes it and goes back.
 */
@Composable
fun EntryReadContent(navigateToItem: (Int) -> Unit, onEdit: (Int) -> Unit) {
    val viewModel = koinViewModel<EntryReadViewModel>()
    val entry by viewModel.entry.collectAsState()
    val olderEntryId by viewModel.olderEntryId.collectAsState()
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val context = LocalContext.current
    var confirmingDelete by remember { mutableStateOf(false) }
    // While the view model has no entry, the elvis returns early with a titled, empty frame. In
    // that state neither the bar nor the delete dialog can show.
    val shown = entry ?: return ScreenColumn("Entry not found") {}
    // The bar sits above the scrolling ScreenColumn in a plain Column, so it stays in place while
    // the entry scrolls.
    Column {
        EntryReadBar(
            onBack = { backDispatcher?.onBackPressed() },
            onEdit = { onEdit(shown.id) },
            onShare = { shareEntry(context, shown) },
            onDelete = { confirmingDelete = true },
        )
        ScreenColumn(shown.label) {
            EntryText(shown)
            EntryMedia(shown)
            // The "Older entry" control exists only while the view model reports an older id.
            olderEntryId?.let { id -> ActionButton("Older entry") { navigateToItem(id) } }
        }
    }
    if (confirmingDelete) {
        // On confirm, the dialog flag is cleared first, then the entry is deleted and the back
        // press is dispatched. If there is no dispatcher owner, the entry is still deleted but the
        // screen stays.
        DeleteEntryDialog(
            onConfirm = {
                confirmingDelete = false
                viewModel.delete()
                backDispatcher?.onBackPressed()
            },
            onDismiss = { confirmingDelete = false },
        )
    }
}

/** What an entry holds besides its title: its day, mood, tags and text. */
@Composable
private fun EntryText(entry: DiaryEntry) {
    Text(readableDate(entry.dateMillis))
    entry.mood?.let { Text("Mood: $it") }
    if (entry.tags.isNotEmpty()) Text(entry.tags.joinToString(" ") { "#$it" })
    Text(entry.text)
}

/**
 * The entry the editor is on, as stored, with its images and videos: each opens in the image or the video
 * screen.
 */
@Composable
fun EntryDetailScreen(
    theme: NoteTheme,
    saveEnabled: Boolean,
    onImageClick: (String) -> Unit,
    onHomeClick: () -> Unit,
    onEntryClick: (Int) -> Unit,
    onMediaClick: (Boolean, String) -> Unit,
) {
    // Which entry the editor is on comes from the repository's state. The entry itself is looked
    // up among MainViewModel's saved entries by that id.
    val target by koinInject<EditorRepository>().state.collectAsState()
    val entries by koinViewModel<MainViewModel>().entries.collectAsState()
    // If no saved entry has the target's id, for example one not stored yet, the screen shows "New
    // entry" and only the Home control.
    val entry = entries.firstOrNull { it.id == target.entryId }
    ScreenColumn(entry?.label ?: "New entry") {
        if (entry != null) {
            EntryText(entry)
            // Videos go to onMediaClick with true, and images go to onImageClick. This screen
            // never calls onMediaClick with false.
            val openMedia = { isVideo: Boolean, path: String -> if (isVideo) onMediaClick(true, path) else onImageClick(path) }
            // The opener is provided as LocalMediaOpener only around this EntryMedia call. The
            // reading screen's EntryMedia is composed outside this provider.
            CompositionLocalProvider(LocalMediaOpener provides openMedia) { EntryMedia(entry) }
            ActionButton("Read entry") { onEntryClick(entry.id) }
        }
        ActionButton("Home", onHomeClick)
    }
}

/** The recap hub: each year and each month that has entries opens its recap, newest first. */
@Composable
fun RecapHubScreen(
    theme: AppTheme,
    onGuidedWritingClick: () -> Unit,
    onAchievementsClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onYearRecapClick: (Int) -> Unit,
    onMonthRecapClick: (Int, Int) -> Unit,
) {
    val entries by koinViewModel<MainViewModel>().entries.collectAsState()
    // Each entry becomes a (month, year) pair, and duplicates are dropped. The pairs keep the
    // order in which they first appear in entries.
    val months = entries.map { monthOf(it.dateMillis) }.distinct()
    ScreenColumn("Recap") {
        ActionButton("Guided writing", onGuidedWritingClick)
        ActionButton("Achievements", onAchievementsClick)
        ActionButton("Go premium", onPremiumClick)
        // Years are taken from the pairs in first-appearance order. Under each year, only that
        // year's months are listed, so a month button always follows its year's button.
        months.map { it.second }.distinct().forEach { year ->
            ActionButton("Recap of $year") { onYearRecapClick(year) }
            months.filter { it.second == year }.forEach { (month, _) ->
                ActionButton("Recap of ${monthName(month)} $year") { onMonthRecapClick(month, year) }
            }
        }
    }
}

/** A year's or a month's recap: how many entries, how many of each mood, and the entries, each opening for reading. */
@Composable
fun RecapScreen(title: String, recap: Recap, onEntryClick: (Int) -> Unit, onBack: () -> Unit) {
    ScreenColumn(title) {
        Text("Entries: ${recap.entries.size}")
        // Each mood is shown with its count as given by the recap, in the recap's own order.
        recap.moods.forEach { (mood, count) -> Text("$mood: $count") }
        recap.entries.forEach { entry -> ActionButton(entry.label) { onEntryClick(entry.id) } }
        ActionButton("Back", onBack)
    }
}

/** The badges, the one given by badgeId marked as selected; each earned one says so. */
@Composable
fun AchievementsScreen(earned: Set<Badge>, badgeId: Int, onBack: () -> Unit) {
    ScreenColumn("Achievements") {
        Badge.entries.forEach { badge ->
            val state = if (badge in earned) "earned" else "not yet"
            // The badge whose id equals badgeId is marked with a leading "> ". If no badge has
            // that id, nothing is marked.
            Text((if (badge.id == badgeId) "> " else "") + "${badge.title}: $state")
        }
        ActionButton("Back", onBack)
    }
}

/** The month (1 to 12) and year of a day. */
internal fun monthOf(millis: Long): Pair<Int, Int> =
    Calendar.getInstance().apply { timeInMillis = millis }.let { it.get(Calendar.MONTH) + 1 to it.get(Calendar.YEAR) }

/**
 * Calendar months are zero-based, hence month - 1, so month 3 prints the name of the third month.
 * The year and day-of-month are fixed so that only the month varies.
 */
internal fun monthName(month: Int): String =
    SimpleDateFormat("MMMM", Locale.getDefault()).format(Calendar.getInstance().apply { set(2000, month - 1, 1) }.time)

@Composable
fun ProfileScreen(
    modifier: Modifier,
    onPremiumClick: () -> Unit,
    onAchievementsClick: () -> Unit,
    onboardingActions: OnboardingActions,
) {
    // The modifier from the caller goes to the frame, so the host decides its size and padding.
    ScreenColumn("Profile", modifier) {
        ActionButton("Go premium", onPremiumClick)
        ActionButton("Achievements", onAchievementsClick)
        // This control only calls restartOnboarding on the given actions. What happens next is up
        // to that object.
        ActionButton("Go through the onboarding again") { onboardingActions.restartOnboarding() }
    }
}

// Themes.

/** The themes: the current one (the app's, which MainContent hands on) and a choice of each, kept and applied at once. */
@Composable
fun ThemeShowcaseScreen(modifier: Modifier, theme: AccentColor, onBack: () -> Unit) {
    val viewModel = koinViewModel<ThemeViewModel>()
    ScreenColumn("Themes", modifier) {
        Text("Current theme: ${theme.readableName}")
        // Each choice is passed to the view model as soon as it is tapped. The "Current theme"
        // line shows the theme parameter, not the view model's state.
        AppTheme.entries.forEach { choice -> ActionButton("Use ${choice.readableName}") { viewModel.setAppTheme(choice) } }
        ActionButton("Back", onBack)
    }
}

/** The given theme drawn in its own colours, light or dark as the app is. */
@Composable
fun ThemePreviewScreen(modifier: Modifier, theme: AccentColor, onBack: () -> Unit) {
    // The app is taken as dark when the current background's luminance is below 0.5. That decides
    // which of the theme's two palettes the preview uses.
    val dark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    // The nested MaterialTheme replaces only the colour scheme, and only for the preview's
    // content.
    MaterialTheme(colorScheme = (if (dark) theme.darkColors else theme.lightColors).scheme) {
        ScreenColumn("Theme preview", modifier) {
            Text(theme.readableName)
            ActionButton("Back", onBack)
        }
    }
}

// Premium.

// The paywall (PremiumScreen) is in PremiumScreen.kt.

@Composable
fun PremiumTeaserScreen(modifier: Modifier, onPremiumClick: () -> Unit) {
    ScreenColumn("Premium", modifier) {
        ActionButton("See premium", onPremiumClick)
    }
}

/** The locked theme the item source names, with the way to premium. */
@Composable
fun PremiumContent(source: ItemSource, openBanner: () -> Unit) {
    // The source's id is matched against the AppTheme ids. With no match, only the unlock control
    // is shown.
    val theme = AppTheme.entries.firstOrNull { it.id == source.id }
    ScreenColumn("Premium") {
        theme?.let { Text("The ${it.readableName} theme is a premium theme") }
        ActionButton("Unlock with premium", openBanner)
    }
}

// Passcode and security.

/**
 * The lock's own controls, shown under the security settings: a new passcode of the lock's type, the
 * intruders (the failed attempts to unlock) and the achievements.
 */
@Composable
fun PasscodeScreen(
    modifier: Modifier,
    onPasscodeSelect: (PasscodeMode, PasscodeType) -> Unit,
    openIntruders: () -> Unit,
    openAchievement: () -> Unit,
) {
    val store = koinInject<PasscodeStore>()
    // The controls fill only the width and do not scroll, so they can sit under other settings
    // content.
    Surface(modifier.fillMaxWidth()) {
        Column(Modifier.padding(horizontal = 24.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Passcode", style = MaterialTheme.typography.titleMedium)
            // A new passcode is always requested in SET_PASS mode and of the type the store holds
            // now.
            ActionButton("Change passcode") { onPasscodeSelect(PasscodeMode.SET_PASS, store.type()) }
            // The count is read from the store at composition. It is not observed, so it refreshes
            // only when this screen recomposes.
            ActionButton("Intruders (${store.failedAttempts().size})", openIntruders)
            ActionButton("Achievements", openAchievement)
        }
    }
}

/**
 * The lock's settings: it is turned off, or on again over the stored passcode (or, with none stored, by
 * setting one); choosing a type sets a new passcode of that type. No option here is premium-only.
 */
@Composable
fun SecuritySettingsScreen(
    onSetPasscodeClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onOptionSelected: (PasscodeType) -> Unit,
) {
    val store = koinInject<PasscodeStore>()
    // The store is not observed, so on is a local copy taken once. Each button below updates it by
    // hand after changing the store.
    var on by remember { mutableStateOf(store.isOn()) }
    ScreenColumn("Security") {
        Text(if (on) "The passcode lock is on (${store.type().readableName})" else "The passcode lock is off")
        if (on) {
            ActionButton("Turn the lock off") {
                store.setEnabled(false)
                on = false
            }
        } else {
            ActionButton("Turn the lock on") {
                // With a passcode stored, the lock is enabled directly. Without one, the caller's
                // set-passcode path runs instead, and re-reading isOn keeps the label honest if
                // the store did not change.
                if (store.hasPasscode()) store.setEnabled(true) else onSetPasscodeClick()
                on = store.isOn()
            }
        }
        ActionButton("Set passcode", onSetPasscodeClick)
        ActionButton("Use a PIN") { onOptionSelected(PasscodeType.PIN) }
        ActionButton("Use a pattern") { onOptionSelected(PasscodeType.PATTERN) }
        ActionButton("Go premium", onPremiumClick)
    }
}

/**
 * SetRecoveryQuestion. Unlocked (or with no lock), it sets the recovery question and its answer. Locked,
 * the passcode was forgotten: it asks the question, and only the right answer lets a new passcode be set.
 * Either way, done, it closes.
 */
@Composable
fun RecoveryQuestionPrompt(onSetRecoveryQuestionClick: () -> Unit) {
    val store = koinInject<PasscodeStore>()
    // Locked or not is decided once, when the prompt first composes, so the branch shown does not
    // switch while the user is on it.
    val locked = remember { store.isLocked() }
    if (locked) RecoveryCheck(store, onSetRecoveryQuestionClick) else RecoverySetup(store, onSetRecoveryQuestionClick)
}

@Composable
private fun RecoverySetup(store: PasscodeStore, onDone: () -> Unit) {
    var question by rememberSaveable { mutableStateOf(store.recoveryQuestion().orEmpty()) }
    var answer by rememberSaveable { mutableStateOf("") }
    ScreenColumn("Recovery question") {
        OutlinedTextField(value = question, onValueChange = { question = it }, label = { Text("Question") }, singleLine = true)
        OutlinedTextField(value = answer, onValueChange = { answer = it }, label = { Text("Answer") }, singleLine = true)
        ActionButton("Set recovery question") {
            // Both fields must be non-blank. Otherwise the press does nothing and the screen stays
            // open.
            if (question.isNotBlank() && answer.isNotBlank()) {
                store.setRecovery(question, answer)
                onDone()
            }
        }
    }
}

@Composable
private fun RecoveryCheck(store: PasscodeStore, onDone: () -> Unit) {
    // The question and type are read once. With no question stored, only a message is shown and
    // there is no way on from here.
    val question = remember { store.recoveryQuestion() }
    val type = remember { store.type() }
    var answer by rememberSaveable { mutableStateOf("") }
    var answered by rememberSaveable { mutableStateOf(false) }
    var wrong by rememberSaveable { mutableStateOf(false) }
    var code by rememberSaveable { mutableStateOf("") }
    ScreenColumn("Forgot passcode") {
        when {
            question == null -> Text("No recovery question was set")
            !answered -> {
                Text(question)
                OutlinedTextField(value = answer, onValueChange = { answer = it }, label = { Text("Answer") }, singleLine = true)
                if (wrong) Text("Wrong answer")
                ActionButton("Check answer") {
                    // answered becomes true only when the store accepts the answer. A wrong answer
                    // sets wrong, which shows the message until a later check succeeds.
                    answered = store.isRecoveryAnswer(answer)
                    wrong = !answered
                }
            }
            else -> {
                PasscodeField(code, type, "New ${type.readableName}") { code = it }
                ActionButton("Set new passcode") {
                    // The code must be non-empty, and for a PIN it must be all digits. For
                    // example, "12a4" is refused for a PIN but passes for a pattern.
                    if (code.isNotEmpty() && (type != PasscodeType.PIN || code.all(Char::isDigit))) {
                        // onDone runs only if setPasscode returns without throwing. A failure is
                        // swallowed and leaves the new-passcode step open.
                        runCatching { store.setPasscode(type, code) }.onSuccess { onDone() }
                    }
                }
            }
        }
    }
}

/** Intruders: the failed attempts to unlock, newest first. */
@Composable
fun IntrudersScreen() {
    val store = koinInject<PasscodeStore>()
    // The store's list is reversed once and remembered, so attempts made while the screen is open
    // are not added.
    val attempts = remember { store.failedAttempts().reversed() }
    // The formatter is remembered so it is not rebuilt on every recomposition. It uses the default
    // locale's date and time style.
    val format = remember { DateFormat.getDateTimeInstance() }
    ScreenColumn("Intruders") {
        Text("Failed attempts to unlock: ${attempts.size}")
        attempts.forEach { Text(format.format(Date(it))) }
    }
}

/** The SetRecoveryQuestion content in the compiled-form parts' calling convention. */
fun RecoveryQuestionScreen(navController: NavHostController, animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: ze3, changed: Int): gpk {
    // The destination's content is composed through composer.composed, and gpk.a is returned to
    // match the calling convention.
    composer.composed { RecoveryQuestionDestination(navController) }
    return gpk.a
}

// Emotional onboarding.

/** The emotional quiz's intent step (ObIntent): the answer is kept in the quiz's view model. */
@Composable
fun EmotionalQuizContent(quizViewModel: EmotionalQuizViewModel, navigateToNextPage: () -> Unit) {
    val answers by quizViewModel.answers.collectAsState()
    // The step starts from the view model's saved intent, and a non-blank answer goes to setIntent
    // before moving on.
    AnswerStep("What brings you here?", "Your intent", answers.intent, quizViewModel::setIntent, navigateToNextPage)
}

/** The emotional quiz's last step (ObWritingNeed): the answer is kept, then the quiz is finished. */
@Composable
fun EmotionalQuizScreen(viewModel: EmotionalQuizViewModel, onFinish: () -> Unit) {
    val answers by viewModel.answers.collectAsState()
    // The last step stores the writing need the same way, then calls onFinish instead of moving to
    // another step.
    AnswerStep("What do you need from writing?", "Your writing need", answers.writingNeed, viewModel::setWritingNeed, onFinish)
}

@Composable
fun QuizResultScreen(onContinue: () -> Unit) {
    ScreenColumn("Your result") {
        ActionButton("Continue", onContinue)
    }
}

/** Light or dark system-bar icons to match the screen's background, restored when the screen goes. */
@Composable
fun SystemBarsEffect() {
    val view = LocalView.current
    // A background brighter than 0.5 luminance asks for light bar appearance, which means dark
    // icons.
    val lightBars = MaterialTheme.colorScheme.background.luminance() > 0.5f
    // The effect is keyed on the view and lightBars. When the theme flips, the old effect restores
    // its saved values before the new one saves and applies its own.
    DisposableEffect(view, lightBars) {
        // If no Activity can be found, nothing is changed, and the disposer does nothing.
        val window = view.context.findActivity()?.window ?: return@DisposableEffect onDispose {}
        val controller = WindowCompat.getInsetsController(window, view)
        // The bars' current appearance is saved first, so onDispose can put back whatever was
        // there before this screen.
        val lightStatus = controller.isAppearanceLightStatusBars
        val lightNavigation = controller.isAppearanceLightNavigationBars
        controller.isAppearanceLightStatusBars = lightBars
        controller.isAppearanceLightNavigationBars = lightBars
        onDispose {
            controller.isAppearanceLightStatusBars = lightStatus
            controller.isAppearanceLightNavigationBars = lightNavigation
        }
    }
}

/**
 * This unwraps nested ContextWrappers until it reaches an Activity. It returns null for any other
 * kind of Context.
 */
internal tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/** The user's tags: a name typed is added, or given to a tag as its new name; each tag can be deleted. */
@Composable
fun TagsScreen(viewModel: TagsViewModel) {
    val tags by viewModel.tags.collectAsState()
    var name by rememberSaveable { mutableStateOf("") }
    ScreenColumn("Tags") {
        OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text("Tag name") }, singleLine = true)
        // Whatever is typed is passed to add, and the field is then cleared, even if the name was
        // blank.
        ActionButton("Add tag") { viewModel.add(name).also { name = "" } }
        tags.forEach { tag ->
            Text(tag)
            // Renaming reuses the one name field: type the new name, then press Rename on the tag
            // to change. The field is cleared afterwards.
            ActionButton("Rename $tag") { viewModel.rename(tag, name).also { name = "" } }
            ActionButton("Delete $tag") { viewModel.delete(tag) }
        }
    }
}

/** Backup and restore: the entries backed up to a file in the app's files, and restored from it. */
@Composable
fun BackupScreen(viewModel: BackupViewModel) {
    val status by viewModel.status.collectAsState()
    ScreenColumn("Backup and restore") {
        // The name shown is that of the view model's backup file, so backing up and restoring both
        // use this one file.
        Text("Backup file: ${viewModel.file.name}")
        Text("Restoring replaces the diary's entries with the backed up ones.")
        // The status text is whatever the view model last published. It changes as backUp or
        // restore report progress.
        Text(status)
        ActionButton("Back up", viewModel::backUp)
        ActionButton("Restore", viewModel::restore)
    }
}
