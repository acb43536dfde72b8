// The media screens: the image preview (zoomed and panned through PointerGestureDetector's detector), the
// video player (its control icons drawn by ComposeResourceDrawable), the drawing canvas (each stroke smoothed
// by CurveFlattenSink, drawn as a DrawingOwner layer) and an entry's media as its reader lists them. Media are
// files in the app's files; an entry holds their paths.
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.prirelia.R
import com.prirelia.core.domain.repository.DiaryEntry
import java.io.File

/** Opens an entry's video (true) or image at the path; the graph provides it where entries are read. */
val LocalMediaOpener = staticCompositionLocalOf<(Boolean, String) -> Unit> { { _, _ -> } }

/** The file extensions of a video, for the editor that imports it and the reader that plays it. */
val VIDEO_EXTENSIONS = setOf("mp4", "mov", "m4v", "avi", "mkv", "3gp", "webm")
/**
 * Only EntryMedia checks this set; a match is made on the lowercased extension.
 */
private val AUDIO_EXTENSIONS = setOf("m4a", "aac", "mp3", "ogg", "wav")

/** An entry's media: a recording is listed, a video plays, an image (a drawing too) is shown and opens. */
@Composable
fun EntryMedia(entry: DiaryEntry) {
    // Outside any provider this is the default, which ignores every open request.
    val open = LocalMediaOpener.current
    entry.media.forEach { path ->
        val name = path.substringAfterLast('/')
        // "Clip.MP4" gives "mp4", so it plays as a video. A path with no dot yields the whole
        // path, which falls through to the image branch.
        when (path.substringAfterLast('.').lowercase()) {
            in AUDIO_EXTENSIONS -> Text("Recording $name")
            in VIDEO_EXTENSIONS -> ActionButton("Play $name") { open(true, path) }
            else -> {
                // The file is decoded again only when the path changes; a file that can't be
                // decoded gives null.
                val bitmap = remember(path) { BitmapFactory.decodeFile(path)?.asImageBitmap() }
                // When decoding fails no image is shown, but the View button below still appears.
                bitmap?.let { Image(it, contentDescription = null, modifier = Modifier.fillMaxWidth().height(160.dp)) }
                ActionButton("View $name") { open(false, path) }
            }
        }
    }
}

/** The image file at the path: two fingers zoom and pan it, a double tap zooms in or back out. */
@Composable
fun ImagePreview(imageUrl: String, imageModifier: ImageModifier, onBack: () -> Unit) {
    // Keyed on the path, so recompositions reuse the bitmap; it is null for a file that can't be
    // decoded.
    val bitmap = remember(imageUrl) { BitmapFactory.decodeFile(imageUrl)?.asImageBitmap() }
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    ScreenColumn("Image") {
        // Truncates: a scale of 1.234 shows "Zoom 123%".
        Text("Zoom ${(scale * 100).toInt()}%")
        Box(
            Modifier.fillMaxWidth().height(320.dp).clipToBounds().semantics { contentDescription = imageUrl }
                .pointerInput(Unit) {
                    // The fd8 callback receives each pinch's pan and zoom, and the nc8 one handles
                    // a double tap; both change only scale and offset.
                    awaitTimeoutScope(
                        this, { false }, { false },
                        bd8 { _, _ -> true },
                        fd8 { _, pan, zoom, _ ->
                            scale = (scale * (zoom as Float)).coerceIn(1f, MAX_ZOOM)
                            // Uses the scale just updated: back at 1x the offset resets, so an
                            // unzoomed image cannot be dragged aside.
                            offset = if (scale == 1f) Offset.Zero else offset + pan as Offset
                        },
                        {}, {}, null,
                        nc8 { _ ->
                            scale = if (scale == 1f) DOUBLE_TAP_ZOOM else 1f
                            // At 1x a double tap zooms to 2x; at any other scale, such as 3.5, it
                            // goes back to 1x. Both cases recentre the image.
                            offset = Offset.Zero
                        },
                        null,
                    )
                },
        ) {
            // Without a bitmap the box stays empty but keeps its size and gestures.
            if (bitmap != null) {
                Image(
                    bitmap, contentDescription = null,
                    modifier = Modifier.fillMaxWidth().graphicsLayer {
                        // Scaling uses the layer's default origin, the centre; the translation
                        // then moves the scaled image by the accumulated pan.
                        scaleX = scale
                        scaleY = scale
                        translationX = offset.x
                        translationY = offset.y
                    },
                )
            }
        }
        // Back stays below the preview box at every zoom.
        ActionButton("Back", onBack)
    }
}

/**
 * The largest scale a pinch can reach.
 */
private const val MAX_ZOOM = 5f
/**
 * The scale a double tap jumps to from 1x.
 */
private const val DOUBLE_TAP_ZOOM = 2f

/** The video at the path in the player: play or pause, back or forward 10 s; it pauses when the screen goes. */
@Composable
fun VideoPlayerScreen(videoUrl: String, playerState: VideoPlayerState, onClose: () -> Unit) {
    // remember runs open only when the URL changes, not on every recomposition; its result is not
    // used.
    remember(videoUrl) { playerState.open(videoUrl) }
    // Leaving the screen always pauses playback.
    DisposableEffect(playerState) { onDispose { playerState.pause() } }
    // Keyed on isPlaying: each play or pause tears down the old ticker and sets up a new one.
    DisposableEffect(playerState, playerState.isPlaying) {
        // Posting on the main looper keeps update on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        val tick = object : Runnable {
            override fun run() {
                playerState.update()
                // Each run posts itself again, every 500 ms, so the chain runs until onDispose
                // removes it.
                handler.postDelayed(this, 500)
            }
        }
        // Only scheduled while playing, so a paused player gets no updates.
        if (playerState.isPlaying) handler.postDelayed(tick, 500)
        // Removes any tick still pending, so none runs after a pause or after leaving the screen.
        onDispose { handler.removeCallbacks(tick) }
    }
    ScreenColumn("Video") {
        Text(videoUrl.substringAfterLast('/'))
        // Whole seconds by integer division: 12,999 ms shows "12 s".
        Text("${playerState.positionMillis / 1000} s")
        Row {
            // The target is counted from the position shown when the button is tapped.
            TextButton(onClick = { playerState.seekTo(playerState.positionMillis - 10_000) }) { Text("-10 s") }
            // One button swaps between Pause and Play as isPlaying changes.
            if (playerState.isPlaying) {
                IconButton(onClick = { playerState.pause() }) { Icon(painterOf(R.drawable.ic_pause), "Pause") }
            } else {
                IconButton(onClick = { playerState.play() }) { Icon(painterOf(R.drawable.ic_play), "Play") }
            }
            TextButton(onClick = { playerState.seekTo(playerState.positionMillis + 10_000) }) { Text("+10 s") }
        }
        ActionButton("Close", onClose)
    }
}

/**
 * The drawable is made once per resource id. The painter then comes from it through the current
 * composer, with no changed bits.
 */
@Composable
private fun painterOf(id: Int) = remember(id) { ComposeResourceDrawable(md6(id)) }.asPainter(ze3(currentComposer), 0).painter

/** The drawn layer of the canvas: visible while drawn on; its bounds are the canvas's. */
private class DrawingLayer : DrawingOwner {
    /**
     * Starts visible; nothing in this class hides it on its own.
     */
    private var visible = true
    /**
     * Empty until onSizeChanged reports the canvas's size, so a save made before layout finds no
     * bounds.
     */
    private var layerBounds = DrawingOwner.Defaults.emptyBounds

    override fun isVisible() = visible
    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /**
     * Returns the bounds last set, which saveDrawing uses as the PNG's size.
     */
    override fun getBounds(): fje = layerBounds
    override fun setBounds(bounds: fje) {
        layerBounds = bounds
    }
}

/** Takes a stroke's smoothed points, copying each (the sink hands on the same point objects again). */
private class StrokeSink(val points: SnapshotStateList<Offset>) : ock {
    /**
     * A new Offset for each point, so later changes to the sink's nck objects leave the stored
     * points alone.
     */
    override fun a(start: nck) {
        points.add(Offset(start.c(), start.d()))
    }

    override fun b(next: nck) {
        points.add(Offset(next.c(), next.d()))
    }
}

/**
 * The drawing canvas over the editor's entry: each stroke drawn goes through CurveFlattenSink. Save drawing
 * stores the drawing as a PNG in the app's files and attaches it to the entry; Close leaves it.
 */
@Composable
fun ScrollableDetailScreen(
    detailViewModel: ScrollableDetailViewModel,
    editorViewModel: EditorViewModel,
    onOpenPremium: () -> Unit,
    scrollState: Float,
    viewPortHeight: Float,
    onClose: () -> Unit,
) {
    val isPremium by detailViewModel.isPremium.collectAsState()
    val context = LocalContext.current
    // The layer, the strokes and the current sink all survive recomposition; they are lost when
    // the screen leaves.
    val layer = remember { DrawingLayer() }
    // A list of lists: each drag adds one inner list, which its own sink then fills.
    val strokes = remember { mutableStateListOf<SnapshotStateList<Offset>>() }
    // Replaced at each drag start, so drag moves only ever feed the newest stroke.
    var sink by remember { mutableStateOf<ock?>(null) }
    ScreenColumn("Drawing") {
        Canvas(
            Modifier.fillMaxWidth().height(if (viewPortHeight > 0f) viewPortHeight.dp else 360.dp)
                .border(1.dp, MaterialTheme.colorScheme.outline)
                .semantics { contentDescription = "Drawing canvas" }
                .onSizeChanged { layer.setBounds(fje(0f, 0f, it.width.toFloat(), it.height.toFloat())) }
                .pointerInput(Unit) {
                    // A drag start adds a stroke list, builds its sink and hands it the start
                    // point; each move goes through the sink, so points reach the list only by way
                    // of it.
                    detectDragGestures(
                        onDragStart = { start ->
                            val points = mutableStateListOf<Offset>().also(strokes::add)
                            sink = CurveFlattenSink(STROKE_TOLERANCE, StrokeSink(points)).apply { a(nck(start.x, start.y, STROKE_WIDTH)) }
                        },
                        onDrag = { change, _ -> sink?.b(nck(change.position.x, change.position.y, STROKE_WIDTH)) },
                    )
                },
        ) {
            // When the layer is hidden, nothing is drawn, its hooks included.
            if (!layer.isVisible()) return@Canvas
            // Delegating to the canvas's own DrawScope turns it into the r08 the layer's hooks
            // expect.
            val scope = object : r08, DrawScope by this {}
            // The start hook runs before the strokes and the end hook after them, so the hooks
            // draw under and over the strokes.
            layer.getOnDrawStart().invoke(scope)
            // Each stroke is drawn as straight segments between its stored points, in black,
            // STROKE_WIDTH pixels wide.
            strokes.forEach { points -> drawPath(pathOf(points), Color.Black, style = Stroke(STROKE_WIDTH)) }
            layer.getOnDrawEnd().invoke(scope)
        }
        ActionButton("Save drawing") {
            // An entry with no id is saved under 0. When saveDrawing returns null nothing is
            // attached, but the screen still closes.
            saveDrawing(context.filesDir, editorViewModel.entryId.value ?: 0, strokes, layer.getBounds().rect)?.let(editorViewModel::attachMedia)
            onClose()
        }
        // Only users without premium see the upgrade button.
        if (!isPremium) {
            ActionButton("Go premium", onOpenPremium)
        }
        ActionButton("Close", onClose)
    }
}

/**
 * Passed to each stroke's CurveFlattenSink.
 */
private const val STROKE_TOLERANCE = 4f
/**
 * In pixels, shared by the on-screen Stroke and the saved PNG's Paint, so the two match.
 */
const val STROKE_WIDTH = 6f

/**
 * An empty list gives an empty path; a single point gives only a moveTo, which draws nothing.
 */
private fun pathOf(points: List<Offset>) = Path().apply {
    points.firstOrNull()?.let { moveTo(it.x, it.y) }
    points.drop(1).forEach { lineTo(it.x, it.y) }
}

/** The strokes drawn into a PNG of the canvas's size, drawings/<entryId>_<time>.png; null when nothing is drawn. */
internal fun saveDrawing(filesDir: File, entryId: Int, strokes: List<List<Offset>>, bounds: androidx.compose.ui.geometry.Rect): String? {
    // Returns null when nothing is drawn or the canvas is under 1 px on a side. NaN must be
    // checked on its own, since NaN < 1f is false.
    if (strokes.isEmpty() || bounds.width.isNaN() || bounds.width < 1f || bounds.height < 1f) return null
    // toInt truncates, so a 320.7 px wide canvas gives a 320 px bitmap.
    val bitmap = Bitmap.createBitmap(bounds.width.toInt(), bounds.height.toInt(), Bitmap.Config.ARGB_8888)
    // White fills the bitmap first, so the PNG has no transparent background.
    val canvas = Canvas(bitmap).apply { drawColor(android.graphics.Color.WHITE) }
    val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
        isAntiAlias = true
    }
    // zipWithNext draws one line per pair of neighbouring points, matching pathOf; a stroke with a
    // single point leaves no mark.
    strokes.forEach { points ->
        points.zipWithNext { from, to -> canvas.drawLine(from.x, from.y, to.x, to.y, paint) }
    }
    // The name carries the entry id and the time in milliseconds, for example
    // drawings/7_<millis>.png, so saves made at different milliseconds don't overwrite each other.
    val file = File(filesDir, "drawings/${entryId}_${System.currentTimeMillis()}.png")
    // Creates the drawings folder on first use; if it already exists this does nothing.
    file.parentFile?.mkdirs()
    // PNG is lossless, so the quality value 100 has no effect; use closes the stream even if
    // compress throws.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // filesDir is absolute, so the returned path is the file's full path, which the entry stores
    // as media.
    return file.path
}
