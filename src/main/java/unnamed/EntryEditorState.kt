// The entry editor's model: its sheets, focus, content blocks (text and media), text and formatting state,
// style, date and time, speech input, settings, stickers, the backgrounds, moods and text palettes it offers,
// and the store of the tips it has shown (EditorTipsRepository).
package unnamed

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import com.prirelia.core.domain.models.dto.BackgroundDM
import com.prirelia.core.domain.models.dto.MoodDM
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** The sheet or dialog open over the editor (one at a time). */
sealed interface EditorSheet {
    data object Audio : EditorSheet
    data object Background : EditorSheet
    data object Date : EditorSheet
    data object Format : EditorSheet
    data object Prompt : EditorSheet
    data object Discard : EditorSheet
    data object Tag : EditorSheet
    data object Time : EditorSheet
    data object SharedText : EditorSheet
    /**
     * Draw and Sticker carry the editor's scroll state and measured size when the sheet opens, and
     * compare equal only when both fields are equal.
     */
    data class Draw(val scrollState: ScrollState, val editorSize: IntSize) : EditorSheet
    /**
     * EntryWritingNames.kt reads these through Sticker.a() and Sticker.b(), and b() packs
     * editorSize into one Long.
     */
    data class Sticker(val scrollState: ScrollState, val editorSize: IntSize) : EditorSheet
}

/** The field that has focus: a text block (the title is `Text("title")`) or a media block, by its block id. */
sealed interface FocusedField {
    /**
     * The id is a block id for both kinds, but a Text and a Media with the same id are still
     * unequal because they are different classes.
     */
    val id: String

    data class Text(override val id: String) : FocusedField
    data class Media(override val id: String) : FocusedField
}

/**
 * Text blocks keep their text outside ContentBlock, while Image and Video blocks carry theirs in
 * media.
 */
enum class ContentType { Text, Image, Video }

/** A block of the entry's content: text (its text in the view model's textBlockStates) or an image or video. */
data class ContentBlock(val id: String, val type: ContentType, val media: MediaItem? = null)

/**
 * An image or video in the entry: path is relative to the app's files dir (or absolute for a video too big
 * to copy); width and height are its shown size in px; rotation its tilt in degrees; thumbnailPath a
 * video's thumbnail, relative like path ("" for none).
 */
data class MediaItem(
    val id: Int,
    val duration: Long,
    val key: Int,
    val isVideo: Boolean,
    val path: String,
    val width: Float,
    val height: Float,
    val selected: Boolean,
    val rotation: Int,
    val thumbnailPath: String,
)

/** A text field's text and selection. */
class RichTextState(initial: TextFieldValue = TextFieldValue()) {
    /**
     * This is Compose snapshot state, so composables that read value recompose when it is
     * replaced; TextFieldValue is immutable, so each edit swaps in a whole new value.
     */
    var value: TextFieldValue by mutableStateOf(initial)

    /**
     * It is derived from the current value on every read, so it never goes stale and keeps no copy
     * of its own.
     */
    val annotatedText: AnnotatedString get() = value.annotatedString
}

/**
 * richTextState may be null, so code that reads a text block must handle one with no editing
 * state.
 */
class TextBlockState(val richTextState: RichTextState?)

/** A text block's formatting: bold, its alignment and its colour (an index into the text palette; null = the style's). */
data class TextFormatting(val bold: Boolean = false, val align: TextAlign = TextAlign.Start, val colorIndex: Int? = null)

/** A request that the editor focus a field (a block id, or "title") with the cursor at position (null = the end). */
data class FocusRequest(val id: String, val position: Int?)

/** The editor's text style: the entry's font, the text size (sp) and the text colour (ARGB), set by the background. */
data class EditorStyle(val font: EditorFont, val textSize: Int, val textColor: Long) {
    /**
     * Masking with 0xFFFFFF drops the alpha byte before formatting, so textColor 0xFF336699 gives
     * "#336699" and 0x80000000 gives "#000000".
     */
    fun textColorHex(): String = "#%06X".format(textColor and 0xFFFFFFL)
}

/** An entry's day and time of day (month 1-12), in the device's time zone. */
data class EntryDateTime(val year: Int, val month: Int, val day: Int, val hour: Int, val minute: Int) {
    /**
     * clear() zeroes every field first, so seconds and milliseconds are 0 and the result falls on
     * the start of the minute. Month is lowered by one because Calendar counts months from 0, so
     * month 3 is set as 2.
     */
    fun toMillis(): Long = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day, hour, minute)
    }.timeInMillis

    companion object {
        /**
         * This is the reverse of toMillis: it adds one back to Calendar's 0-based month and drops
         * the seconds and milliseconds of millis.
         */
        fun of(millis: Long): EntryDateTime = Calendar.getInstance().apply { timeInMillis = millis }.let {
            EntryDateTime(
                it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH),
                it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE),
            )
        }
    }
}

/** Where the current date and time come from. */
fun interface DateSource {
    /**
     * As a fun interface, it can be given as a lambda, which is how DateDefaults.current supplies
     * it.
     */
    fun now(): EntryDateTime
}

object DateDefaults {
    /**
     * It reads the system clock on every now() call, in the device's time zone through Calendar,
     * instead of keeping one instant.
     */
    val current: DateSource = DateSource { EntryDateTime.of(System.currentTimeMillis()) }
}

/**
 * EntryWritingNames.kt reads minute as a() and hour as b().
 */
data class TimeSelection(val hour: Int, val minute: Int)

/** Speech input: idle, listening, or what was recognised (final once the speaker stops). */
sealed interface SpeechState {
    data object Idle : SpeechState
    data object Listening : SpeechState
    data class Result(val isFinal: Boolean, val text: String) : SpeechState
}

/** skipPrompts: a new entry does not open on the prompt sheet; blurBackground: the background is blurred. */
data class EditorSettings(val skipPrompts: Boolean, val blurBackground: Boolean)

/** A sticker: its id and the text (an emoji) it shows. */
data class StickerItem(val id: String, val label: String)

/** A sticker placed on the entry at x, y (px, in the editor's scrolled content), size px wide. */
data class PlacedSticker(val item: StickerItem, val x: Float, val y: Float, val size: Float)

/** The stickers offered; the ones after the first FREE_STICKERS are premium. */
object Stickers {
    /**
     * Indices 0 to 3 of all are free; with eight stickers, the last four are premium.
     */
    const val FREE_STICKERS = 4

    val all = listOf(
        StickerItem("heart", "❤️"), StickerItem("star", "⭐"), StickerItem("sun", "☀️"), StickerItem("smile", "😊"),
        StickerItem("flower", "🌸"), StickerItem("rainbow", "🌈"), StickerItem("cake", "🎂"), StickerItem("leaf", "🍃"),
    )

    /**
     * It takes a position in all, not a sticker id: isPremium(3) is false (smile) and isPremium(4)
     * is true (flower).
     */
    fun isPremium(index: Int) = index >= FREE_STICKERS
}

/** The stickers placed on the entry, and the one selected (moved, removed). */
class StickerBoard {
    /**
     * Only a read-only StateFlow is exposed, through stickers(). Every change writes a new list,
     * so collectors always receive a fresh list.
     */
    private val placed = MutableStateFlow<List<PlacedSticker>>(emptyList())
    /**
     * This is an index into placed, not a sticker id. It is Compose state, so readers recompose
     * when the selection changes.
     */
    private var selected by mutableStateOf<Int?>(null)

    /** A sticker picked before the editor had a size, placed when it is measured. */
    var pending: StickerItem? = null

    /** The sticker layer's width, px. */
    var layerWidth = 0f

    /**
     * It returns null both when nothing is selected and when the stored index no longer points
     * into the list.
     */
    fun selectedStickerId(): Any? = selected?.let { placed.value.getOrNull(it)?.item?.id }

    fun selectedIndex(): Int? = selected

    fun stickers(): StateFlow<List<PlacedSticker>> = placed

    /** Selects the sticker at index, or deselects it when it is the one selected. */
    fun select(index: Int?) {
        // This is a toggle: selecting the selected index clears it, and select(null) always leaves
        // nothing selected.
        selected = if (index == selected) null else index
    }

    /** Places the sticker centred on the point x, y. */
    fun place(item: StickerItem, x: Float, y: Float) {
        // It shifts by half of SIZE so that x, y becomes the centre, then clamps both at 0. A tap
        // at (50, 200) places the sticker at (0, 140).
        placed.update { it + PlacedSticker(item, (x - SIZE / 2).coerceAtLeast(0f), (y - SIZE / 2).coerceAtLeast(0f), SIZE) }
    }

    /**
     * It adds the drag offsets to one sticker and keeps the rest; an index outside the list
     * changes nothing.
     */
    fun move(index: Int, dx: Float, dy: Float) = placed.update { list ->
        list.mapIndexed { i, s -> if (i == index) s.copy(x = s.x + dx, y = s.y + dy) else s }
    }

    fun remove(index: Int) {
        // Removing shifts every later sticker down by one, so a stored index other than the
        // removed one can now point at a different sticker.
        placed.update { list -> list.filterIndexed { i, _ -> i != index } }
        // That is why the selection is cleared on every remove, whichever index was removed.
        selected = null
    }

    fun clear() {
        // It resets the list, the selection and any pending sticker together, so no half-placed
        // pick survives a clear.
        placed.value = emptyList()
        selected = null
        pending = null
    }

    private companion object {
        /**
         * SIZE is both the placed sticker's width and the amount place() subtracts twice over
         * (half per axis) to centre it, in px.
         */
        const val SIZE = 120f
    }
}

/** The text colours offered on a background, and the background colour they go with. */
data class TextPalette(val backgroundColor: Color, val colors: List<Color>)

object TextPalettes {
    /**
     * TextFormatting.colorIndex indexes colors, which here holds five entries, so valid indices
     * are 0 to 4.
     */
    private val light = TextPalette(
        Color(0xFFFFFBFE),
        listOf(Color(0xFF1C1B1F), Color(0xFFB3261E), Color(0xFF1E4FB3), Color(0xFF1E7B3A), Color(0xFF6A1B9A)),
    )
    private val dark = TextPalette(
        Color(0xFF1C1B1F),
        listOf(Color(0xFFF4EFF4), Color(0xFFFFB4AB), Color(0xFF9ECAFF), Color(0xFF9CD67D), Color(0xFFD0BCFF)),
    )

    /**
     * These return the same shared instances on every call.
     */
    fun forLightBackground(): TextPalette = light

    fun forDarkBackground(): TextPalette = dark
}

/** The palette of a light background in this theme: the theme's light background colour. */
fun AppColors.lightBackgroundPalette(): TextPalette =
    TextPalette(lightColors.scheme.background, TextPalettes.forLightBackground().colors)

/** The palette of a dark background in this theme: the theme's dark background colour. */
fun AppColors.darkBackgroundPalette(): TextPalette =
    TextPalette(darkColors.scheme.background, TextPalettes.forDarkBackground().colors)

/**
 * The backgrounds an entry can have, by id: 0 the plain one (light or dark with the app's theme), then
 * coloured ones. The first BACKGROUNDS (the ones the editor defaults offer) are free, the others premium.
 */
object EditorBackgrounds {
    // Its size fixes how many backgrounds all() lists: ids 0 to 4.
    val names = listOf("Plain", "Paper", "Night", "Sky", "Forest")

    // Ids 1 to 4 are fixed and ignore darkTheme. Any other id, unknown or negative, falls to the
    // plain background with id 0, whose colour and dark flag follow darkTheme.
    fun of(id: Int, darkTheme: Boolean): BackgroundDM = when (id) {
        1 -> BackgroundDM(1, 0xFFFFF4DC, false)
        2 -> BackgroundDM(2, 0xFF1E2433, true)
        3 -> BackgroundDM(3, 0xFFD6ECFF, false)
        4 -> BackgroundDM(4, 0xFF1F3A2E, true)
        else -> BackgroundDM(0, if (darkTheme) 0xFF1C1B1F else 0xFFFFFBFE, darkTheme)
    }

    // It maps each index of names through of, so all(true) and all(false) differ only in entry 0.
    fun all(darkTheme: Boolean): List<BackgroundDM> = names.indices.map { of(it, darkTheme) }

    // Whether an id is premium depends only on BACKGROUNDS, never on darkTheme.
    fun isPremium(id: Int) = id >= BACKGROUNDS
}

/** The moods of a mood set (an entry's `moodSet`, a MoodSet name). */
fun moodsOf(moodSet: String?): List<MoodDM> = when (moodSet) {
    // It matches the enum constant's name string. Null or any other name gives the word moods;
    // both lists have five entries.
    MoodSet.FACES.name -> listOf("😄", "🙂", "😐", "😢", "😠")
    else -> listOf("Happy", "Calm", "Neutral", "Sad", "Angry")
}.map(::MoodDM)

/**
 * Which editor tips were shown and which dismissed (the ids, two sets), and whether the toolbar's and the
 * swipe hint are still to be shown, in the SharedPreferences file "editor_tips".
 */
class EditorTipsRepository(context: Context) {
    private val prefs = context.getSharedPreferences("editor_tips", Context.MODE_PRIVATE)

    // It defaults to true while the key was never written, so each hint shows until its hide
    // function writes false.
    fun showToolbarHint(): Flow<Boolean> = prefs.observe(TOOLBAR_HINT) { getBoolean(TOOLBAR_HINT, true) }

    fun showSwipeHint(): Flow<Boolean> = prefs.observe(SWIPE_HINT) { getBoolean(SWIPE_HINT, true) }

    // orEmpty turns a missing set into an empty one, and toSet gives callers a separate copy
    // instead of the stored set.
    fun shownTips(): Flow<Set<String>> = prefs.observe(SHOWN) { getStringSet(SHOWN, null).orEmpty().toSet() }

    fun dismissedTips(): Flow<Set<String>> = prefs.observe(DISMISSED) { getStringSet(DISMISSED, null).orEmpty().toSet() }

    // Both functions append id to a stored set; an id that is already there leaves the set's
    // contents unchanged.
    suspend fun markShown(id: String) = add(SHOWN, id)

    suspend fun dismiss(id: String) = add(DISMISSED, id)

    suspend fun hideToolbarHint() = write { putBoolean(TOOLBAR_HINT, false) }

    suspend fun hideSwipeHint() = write { putBoolean(SWIPE_HINT, false) }

    // It builds a new set from the stored one plus id, instead of adding to the set getStringSet
    // returned, and writes that under the same key.
    private suspend fun add(key: String, id: String) = write { putStringSet(key, prefs.getStringSet(key, null).orEmpty() + id) }

    private suspend fun write(change: android.content.SharedPreferences.Editor.() -> Unit) {
        // commit() writes synchronously, so it runs on Dispatchers.IO and the suspend caller
        // resumes only after the write has finished.
        withContext(Dispatchers.IO) { prefs.edit().apply(change).commit() }
    }

    private companion object {
        const val TOOLBAR_HINT = "show_toolbar_hint"
        const val SWIPE_HINT = "show_swipe_hint"
        const val SHOWN = "shown_tips"
        const val DISMISSED = "dismissed_tips"
    }
}
