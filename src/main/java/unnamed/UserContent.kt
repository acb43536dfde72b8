// What the user keeps besides entries, and the screens for it: the quotes (Quotes), the user's entry
// templates (UserTemplateEditor, UserTemplatePreview) and the privacy preferences with the analytics
// consent (PrivacyPrefs).
//
// Storage, SharedPreferences:
//   "user_templates" / "templates"          String   the templates, a JSON array of {id, title, text}
//   "privacy_prefs"  / "analytics_consent"  Boolean  the user agreed to usage analytics (false until then)
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.prirelia.R
import com.prirelia.core.domain.repository.DayNoteRepository
import com.prirelia.core.domain.repository.DiaryEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

// Quotes.

/** The quotes, one at a time (R.array.quotes): the next and the previous one, and each can be shared. */
@Composable
fun QuotesScreen(onBack: () -> Unit) {
    // The array must hold at least one quote, since quotes[0] is read on the first frame.
    val quotes = stringArrayResource(R.array.quotes)
    val context = LocalContext.current
    // rememberSaveable keeps the position across configuration changes and process recreation.
    var index by rememberSaveable { mutableIntStateOf(0) }
    ScreenColumn("Quotes") {
        Text(quotes[index])
        Text("${index + 1} of ${quotes.size}")
        // Next shows only before the last quote and Previous only after the first, so index stays
        // in 0..lastIndex. With 3 quotes, index 2 reads "3 of 3" and offers no Next.
        if (index < quotes.lastIndex) ActionButton("Next quote") { index++ }
        if (index > 0) ActionButton("Previous quote") { index-- }
        ActionButton("Share") {
            // Sends the shown quote as plain text through the system chooser, which is shown even
            // when a default app is set.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, quotes[index])
            context.startActivity(Intent.createChooser(send, "Share quote"))
        }
        ActionButton("Back", onBack)
    }
}

// User templates.

/** An entry template the user wrote: a title and a text a new entry can start from. id 0 is one not stored yet. */
data class UserTemplate(val id: Long = 0, val title: String = "", val text: String = "")

/** The user's templates, kept in SharedPreferences. */
class UserTemplateRepository(context: Context) {
    private val prefs = context.getSharedPreferences("user_templates", Context.MODE_PRIVATE)
    /**
     * Read once, at construction. From then on save builds on the in-memory list, and each save
     * rewrites the whole JSON array.
     */
    private val templatesState = MutableStateFlow(load())

    val templates: StateFlow<List<UserTemplate>> = templatesState

    /**
     * null when no stored template has this id.
     */
    fun template(id: Long): UserTemplate? = templatesState.value.firstOrNull { it.id == id }

    /** Stores the template (a new one when its id is 0) and returns its id. */
    fun save(template: UserTemplate): Long {
        // A new template gets one more than the highest id: ids 1, 2 and 5 give 6, and an empty
        // list gives 1.
        val id = if (template.id == 0L) (templatesState.value.maxOfOrNull { it.id } ?: 0L) + 1 else template.id
        val saved = template.copy(id = id)
        // Dropping the old copy and appending the saved one puts an edited template last in the
        // list.
        val templates = templatesState.value.filter { it.id != id } + saved
        val json = JSONArray()
        templates.forEach { json.put(JSONObject().put("id", it.id).put("title", it.title).put("text", it.text)) }
        // apply writes in the background; the state flow is updated right after, so collectors see
        // the change at once.
        prefs.edit().putString(TEMPLATES, json.toString()).apply()
        templatesState.value = templates
        return id
    }

    private fun load(): List<UserTemplate> {
        // A missing key reads as an empty list; stored text that is not a JSON array of complete
        // objects throws JSONException.
        val json = JSONArray(prefs.getString(TEMPLATES, "[]"))
        return (0 until json.length()).map { i ->
            json.getJSONObject(i).run { UserTemplate(getLong("id"), getString("title"), getString("text")) }
        }
    }

    private companion object {
        const val TEMPLATES = "templates"
    }
}

/**
 * A new entry from a template: stored for today with the template's title and text and the editor
 * defaults a new entry starts with; returns its id, for the editor to open it.
 */
fun startEntryFromTemplate(template: UserTemplate, diary: DayNoteRepository, settings: SettingsRepository): Int =
    runBlocking {
        // runBlocking holds the calling thread until each setting's first value is read and
        // saveEntry returns. The background is the one kept for the app theme chosen now, and the
        // title is stored as the template holds it.
        diary.saveEntry(
            DiaryEntry(
                title = template.title,
                text = template.text,
                font = settings.defaultFont().first().name,
                background = settings.defaultBackground(settings.appTheme().first()).first(),
                moodSet = settings.defaultMoodSet().first().name,
            ),
        )
    }

/** The user's templates, each opening its preview, and a new one. */
@Composable
fun UserTemplatesList(templates: List<UserTemplate>, onOpen: (Long) -> Unit, onNew: () -> Unit) =
    ScreenColumn("Templates") {
        // Templates appear in stored order, which save changes by moving an edited one to the end;
        // a blank title shows as "Untitled template".
        templates.forEach { template -> ActionButton(template.title.ifBlank { "Untitled template" }) { onOpen(template.id) } }
        ActionButton("New template", onNew)
    }

/** Writes a template (a new one when it is not stored): its title and text, saved. */
@Composable
fun UserTemplateEditorScreen(template: UserTemplate, onSave: (UserTemplate) -> Unit, onBack: () -> Unit) {
    // Both fields start from the template once and are kept across recreation; edits stay local
    // until Save.
    var title by rememberSaveable { mutableStateOf(template.title) }
    var text by rememberSaveable { mutableStateOf(template.text) }
    ScreenColumn(if (template.id == 0L) "New template" else "Edit template") {
        OutlinedTextField(value = title, onValueChange = { title = it }, label = { Text("Title") })
        OutlinedTextField(value = text, onValueChange = { text = it }, label = { Text("Text") }, minLines = 4)
        // Only the title is trimmed; the id is passed on unchanged, 0 for a template not stored
        // yet.
        ActionButton("Save") { onSave(template.copy(title = title.trim(), text = text)) }
        ActionButton("Back", onBack)
    }
}

/** A template as it is kept, to edit it or to start an entry from it. */
@Composable
fun UserTemplatePreviewScreen(template: UserTemplate, onEdit: () -> Unit, onUse: () -> Unit, onBack: () -> Unit) =
    ScreenColumn(template.title.ifBlank { "Untitled template" }) {
        Text(template.text)
        ActionButton("Edit", onEdit)
        ActionButton("Write from this template", onUse)
        ActionButton("Back", onBack)
    }

// Privacy preferences.

/** The privacy preferences: whether the user agreed to usage analytics, kept in SharedPreferences. */
class PrivacyPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE)
    /**
     * Starts from the stored consent, which is false when it was never set.
     */
    private val consentState = MutableStateFlow(prefs.getBoolean(ANALYTICS_CONSENT, false))

    /** The analytics consent, for whatever records analytics to read. */
    val analyticsConsent: StateFlow<Boolean> = consentState

    fun setAnalyticsConsent(consent: Boolean) {
        // The stored value is written before the flow changes, so a collector reacting to the new
        // value finds it already in prefs.
        prefs.edit().putBoolean(ANALYTICS_CONSENT, consent).apply()
        consentState.value = consent
    }

    private companion object {
        const val ANALYTICS_CONSENT = "analytics_consent"
    }
}

/** The analytics consent as a switch. */
@Composable
fun AnalyticsConsentSwitch(preferences: PrivacyPreferences) {
    // collectAsState recomposes the row whenever the consent changes.
    val consent by preferences.analyticsConsent.collectAsState()
    Row(
        Modifier.toggleable(consent, role = Role.Switch) { preferences.setAnalyticsConsent(it) }.padding(24.dp, 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("Share usage analytics")
        // With onCheckedChange null the Switch is display-only, so each tap is handled once, by
        // the row.
        Switch(checked = consent, onCheckedChange = null)
    }
}
