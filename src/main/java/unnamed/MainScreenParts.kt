// The Java parts of the main screen (MainScreenSingletons) and of the entry reader
// (EntryReadComposables) where the screens in Screens.kt and ScreenFacades.kt draw them.
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.prirelia.core.domain.repository.DiaryEntry

/** A Java part drawn in place. */
@Composable
internal fun Piece(piece: bd8) = piece.asComposable()()

/** One of Home's ways on: its icon and label pieces. */
@Composable
internal fun PieceItem(icon: bd8, label: bd8, onClick: () -> Unit) =
    NavigationDrawerItem(label = label.asComposable(), selected = false, onClick = onClick, icon = icon.asComposable())

/** The premium action with its PRO badge: opens the paywall. */
@Composable
internal fun PremiumAction(onPremium: () -> Unit) = TextButton(onPremium) {
    // The label piece is drawn first and the PRO badge after it, inside the one button, so a tap
    // anywhere on either opens the paywall.
    Piece(MainScreenSingletons.premiumActionLambda)
    // The badge is a separate piece, so it can be drawn and styled apart from the label.
    Piece(MainScreenSingletons.proBadgeLambda)
}

/** The entries list's bar: back, and the date filter (on: only today's entries). */
@Composable
internal fun EntriesBar(onClose: () -> Unit, onDateFilter: () -> Unit) = Row {
    // Back comes first in the Row; in a left-to-right layout it sits at the left edge.
    IconButton(onClose) { Piece(MainScreenSingletons.backIconLambda) }
    // The filter button only reports the tap; whether entries are filtered is kept by whoever
    // handles onDateFilter.
    IconButton(onDateFilter) { Piece(MainScreenSingletons.dateFilterButtonLambda) }
}

/** An entry's delete control in the list. */
@Composable
internal fun DeleteEntryButton(onDelete: () -> Unit) = IconButton(onDelete) { Piece(MainScreenSingletons.filterIconLambda) }

/** The add-entry button. */
@Composable
internal fun AddEntryButton(onAdd: () -> Unit, modifier: Modifier) =
    FloatingActionButton(onAdd, modifier) { Piece(MainScreenSingletons.addEntryLambda) }

/** One of the reader's bar actions; the parts all describe themselves alike, so the button says what it does. */
@Composable
private fun ReadAction(label: String, piece: bd8, onClick: () -> Unit) =
    IconButton(onClick, Modifier.semantics { contentDescription = label }) { Piece(piece) }

/** The reader's bar: back, and the entry's edit, share and delete actions. */
@Composable
internal fun EntryReadBar(onBack: () -> Unit, onEdit: () -> Unit, onShare: () -> Unit, onDelete: () -> Unit) =
    Surface(color = MaterialTheme.colorScheme.primary) {
        // Fills the width so that the Spacer below has room left to take.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // This and the three actions below pass their label as the contentDescription, so
            // accessibility services can tell the buttons apart.
            ReadAction("Back", EntryReadComposables.vectorIconLambda, onBack)
            // The weight takes all the width that is left, which places Back at the start and the
            // other three actions at the end.
            Spacer(Modifier.weight(1f))
            // Edit, Share and Delete keep this order in the bar.
            ReadAction("Edit", EntryReadComposables.firstIconLambda, onEdit)
            // Share only reports the tap; shareEntry below is one way to act on it.
            ReadAction("Share", EntryReadComposables.thirdIconLambda, onShare)
            // Delete only reports the tap; a caller can open DeleteEntryDialog before acting on
            // it.
            ReadAction("Delete", EntryReadComposables.secondIconLambda, onDelete)
        }
    }

/** The reader's delete confirmation. */
@Composable
internal fun DeleteEntryDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onConfirm, content = EntryReadComposables.firstScopedTextLambda.asRowContent()) },
    dismissButton = { TextButton(onDismiss, content = EntryReadComposables.secondScopedTextLambda.asRowContent()) },
    title = EntryReadComposables.firstTextLambda.asComposable(),
    text = EntryReadComposables.secondTextLambda.asComposable(),
)

/** Hands an entry's title and text to the platform's send intent, through the chooser. */
internal fun shareEntry(context: Context, entry: DiaryEntry) {
    // Plain text only: the entry's label goes in as the subject and its text as the body; media
    // paths are not sent.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, entry.label)
        .putExtra(Intent.EXTRA_TEXT, entry.text)
    // The chooser is shown on every share, even when the user has set a default app; the null
    // title leaves the system's own title in place.
    context.startActivity(Intent.createChooser(send, null))
}
