// The library types under the names that the library-shaped Java files use :
// zb9 is Media3's Id3Frame; MenuItemWrapper appcompat's MenuItemWrapperICS; fu3 Compose's CornerSize
// (v9d its percent size, sl5 its dp size, zb5 a Density); DragCallbackBase androidx.navigationevent's
// NavigationEventHandler (DragHost its info, PreviewEvent its event, StateListener the transition-state
// listener, VoidResult kotlin.Unit); k95 Ktor's DefaultWebSocketSession and x82 its client session (v59 the
// HttpClientCall, z98 a Frame, su3 a CoroutineContext, uhe/grf the incoming/outgoing frame channels; hr3,
// the Continuation, is in KotlinNames.kt). Each hands on to the real type.
package unnamed

import android.content.Context
import android.os.Parcel
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.core.internal.view.SupportMenuItem
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.navigationevent.NavigationEvent
import androidx.navigationevent.NavigationEventHandler
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.NavigationEventTransitionState
import io.ktor.client.call.HttpClientCall
import io.ktor.websocket.DefaultWebSocketSession
import io.ktor.websocket.Frame
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlin.jvm.internal.DefaultConstructorMarker

// --- Media3 ---

/** Media3's ID3 frame; `a` is its id. */
abstract class zb9(id: String) : Id3Frame(id) {
    /**
     * Holds the same string passed to Id3Frame as its id, as a plain field that Java code reads
     * directly.
     */
    @JvmField
    val a: String = id

    /**
     * Writes only the id, so a Parcel built here holds exactly one string and anything reading it
     * back must read just that string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)
}

// --- appcompat ---

class MenuItemWrapper(context: Context, item: SupportMenuItem) : MenuItemWrapperICS(context, item)

// --- Compose corner sizes ---

/** A Density of the given scale. */
class zb5(override val density: Float, override val fontScale: Float = 1f) : Density

/** Compose's CornerSize: `a` is its pixel size for a shape size (packed as Size packs it) and density. */
interface fu3 : CornerSize {
    /**
     * Takes the shape size packed as packSize packs it (width in the high 32 bits, height in the
     * low 32) and returns the corner size in pixels.
     */
    fun a(size: Long, density: zb5): Float

    /**
     * Compose calls toPx; this packs the Size and copies both density and fontScale into a zb5, so
     * implementations only ever see the Long and zb5 forms.
     */
    override fun toPx(shapeSize: Size, density: Density): Float =
        a(packSize(shapeSize.width, shapeSize.height), zb5(density.density, density.fontScale))
}

/**
 * The low half is masked because toLong sign-extends: a negative height has its sign bit set, and
 * without the mask the extension would fill the high 32 bits and overwrite the width.
 */
internal fun packSize(width: Float, height: Float): Long =
    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

/**
 * Shifts the width's bits back down; ushr keeps the sign of the packed Long from leaking into
 * them.
 */
private fun unpackWidth(size: Long) = Float.fromBits((size ushr 32).toInt())
/**
 * toInt keeps only the low 32 bits, which hold the height.
 */
private fun unpackHeight(size: Long) = Float.fromBits(size.toInt())

/** A corner size in percent of the shape's smaller side. */
class v9d(private val percent: Float) : fu3 {
    // Runs before any a call, so every v9d holds a percent from 0 to 100.
    init {
        // Throws IllegalArgumentException outside the range, for example at 150f or -1f; NaN also
        // fails, because it lies in no range.
        require(percent in 0f..100f) { "The percent should be in the range of [0, 100]" }
    }

    // Example: a 100 x 50 shape at 25 percent gives min(100, 50) * 0.25 = 12.5 px. The abs calls
    // make a negative side count by its length, and density plays no part.
    override fun a(size: Long, density: zb5): Float =
        minOf(Math.abs(unpackWidth(size)), Math.abs(unpackHeight(size))) * (percent / 100f)

    // Prints the percent as a float, for example "CornerSize(size = 25.0%)".
    override fun toString() = "CornerSize(size = $percent%)"
}

/** A corner size in dp. */
class sl5(private val size: Float, marker: DefaultConstructorMarker?) : fu3 {
    /**
     * The parameter named size shadows the property, so this.size is the dp value; for example, 4
     * dp at density 2.5 gives 10 px. The shape's size plays no part.
     */
    override fun a(size: Long, density: zb5): Float = this.size * density.density

    /**
     * Inside toString no parameter shadows the property, so the template reads the dp value
     * followed by the literal text.
     */
    override fun toString() = "CornerSize(size = $size.dp)"
}

// --- androidx.navigationevent ---

object VoidResult

/**
 * Left open so that hosts can subclass it; it adds nothing to NavigationEventInfo.
 */
open class DragHost : NavigationEventInfo()

/**
 * Every forwarded started or progressed call builds a new wrapper, so subclasses should not rely
 * on two calls sharing one instance.
 */
class PreviewEvent(@JvmField val event: NavigationEvent)

/**
 * A single-method interface, so a Kotlin lambda or a Java lambda can stand for the
 * transition-state listener.
 */
fun interface StateListener {
    fun invoke(state: NavigationEventTransitionState)
}

/**
 * NavigationEventHandler under the drag names: back cancelled/completed are cancelDrag/confirmDrag,
 * forward cancelled/completed startDrag/endDrag, back started/progressed onPreviewStart/Update,
 * forward started/progressed onPreviewEnd/Cancel.
 */
abstract class DragCallbackBase(host: DragHost, backEnabled: Boolean, forwardEnabled: Boolean) :
    NavigationEventHandler<DragHost>(host, backEnabled, forwardEnabled) {
    /**
     * Reads the handler's transitionState at the moment of the call; nothing here caches it.
     */
    fun getState(): NavigationEventTransitionState = transitionState

    /**
     * The eight hooks are empty by default, so a subclass overrides only the ones it needs; the
     * rest ignore their events.
     */
    open fun cancelDrag() {}
    open fun confirmDrag() {}
    open fun startDrag() {}
    open fun endDrag() {}
    open fun onPreviewStart(preview: PreviewEvent) {}
    open fun onPreviewUpdate(preview: PreviewEvent) {}
    open fun onPreviewEnd(preview: PreviewEvent) {}
    open fun onPreviewCancel(preview: PreviewEvent) {}

    /**
     * Each library callback forwards to exactly one hook, with no state kept between calls; the
     * pairing follows the class comment.
     */
    override fun onBackCancelled() = cancelDrag()
    override fun onBackCompleted() = confirmDrag()
    override fun onForwardCancelled() = startDrag()
    override fun onForwardCompleted() = endDrag()
    /**
     * The event passed to the four event hooks is the library's own NavigationEvent, wrapped once
     * per call.
     */
    override fun onBackStarted(event: NavigationEvent) = onPreviewStart(PreviewEvent(event))
    override fun onBackProgressed(event: NavigationEvent) = onPreviewUpdate(PreviewEvent(event))
    override fun onForwardStarted(event: NavigationEvent) = onPreviewEnd(PreviewEvent(event))
    override fun onForwardProgressed(event: NavigationEvent) = onPreviewCancel(PreviewEvent(event))
}

// --- Ktor web socket session ---

class su3(context: CoroutineContext) : CoroutineContext by context

/**
 * Wraps a Ktor Frame without copying it; P1 sends this same frame object.
 */
class z98(@JvmField val frame: Frame)

/**
 * Every call is delegated to the wrapped channel, so reading from a uhe consumes the session's
 * incoming frames.
 */
class uhe(channel: ReceiveChannel<Frame>) : ReceiveChannel<Frame> by channel

/**
 * Closing or sending through a grf acts on the session's outgoing channel itself.
 */
class grf(channel: SendChannel<Frame>) : SendChannel<Frame> by channel

/** Ktor's HttpClientCall of a session. */
interface v59 {
    /**
     * The client call that opened the session, for code that needs its request or response.
     */
    val call: HttpClientCall
}

/** Ktor's ClientWebSocketSession. */
interface x82

/**
 * Ktor's DefaultWebSocketSession: L0/T0 set and read maxFrameSize, P1 sends a frame, f flushes,
 * g2 starts the session with its negotiated extensions, h/j0 are the incoming/outgoing channels.
 */
interface k95 {
    fun L0(value: Long)
    /**
     * A suspend call in Java's form: it returns the result, or the suspended marker, and later
     * resumes the continuation.
     */
    fun P1(frame: z98, continuation: hr3<Unit>): Any?
    fun T0(): Long
    fun f(continuation: hr3<Unit>): Any?
    fun g2(list: List<*>?)
    /**
     * Gives the session's context wrapped in su3.
     */
    fun getCoroutineContext(): su3
    fun h(): uhe
    fun j0(): grf
}

/** A k95 over a real Ktor session. */
class KtorSession(private val session: DefaultWebSocketSession) : k95 {
    /**
     * Sets the session's maxFrameSize, which T0 reads back.
     */
    override fun L0(value: Long) {
        session.maxFrameSize = value
    }

    /**
     * startCoroutineUninterceptedOrReturn runs the send at once on the caller's thread; it returns
     * Unit if the send completes without suspending, or COROUTINE_SUSPENDED, in which case the
     * continuation is resumed when the send is done.
     */
    override fun P1(frame: z98, continuation: hr3<Unit>): Any? =
        suspend { session.send(frame.frame) }.startCoroutineUninterceptedOrReturn(continuation)

    override fun T0(): Long = session.maxFrameSize

    /**
     * Flushes in the same Java-callable form as P1; the caller must treat a COROUTINE_SUSPENDED
     * return as "not finished yet".
     */
    override fun f(continuation: hr3<Unit>): Any? =
        suspend { session.flush() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * The list's elements are not checked against WebSocketExtension by the cast. A null list
     * fails the cast, since the target type is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(io.ktor.utils.io.InternalAPI::class)
    override fun g2(list: List<*>?) =
        session.start(list as List<io.ktor.websocket.WebSocketExtension<*>>)

    /**
     * Each call builds a new su3 wrapper, as h and j0 do for the channels; every wrapper delegates
     * to the same session objects.
     */
    override fun getCoroutineContext() = su3(session.coroutineContext)
    override fun h() = uhe(session.incoming)
    override fun j0() = grf(session.outgoing)
}
