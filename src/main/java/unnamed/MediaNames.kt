/*
 * Gives Compose's pointer-input and drawing APIs short names, so that the gesture and drawing code
 * elsewhere can call them directly. Offsets cross the boundary as raw Longs: jmc packs x into the
 * high 32 bits and y into the low 32, and unpacks them back into an Offset. pck keeps state across
 * the events of one gesture, so it needs a fresh instance per gesture. nck is a mutable stroke
 * point fed to an ock sink: a once at the stroke's start, then b for each later point. The
 * wrappers over library types add no behaviour; each one forwards to the real call.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
// The short names of the media files (PointerGestureDetector.kt, CurveFlattenSink.java, DrawingOwner.java,
// NoOpDrawScopeStart/End.java, ComposeResourceDrawable.java). The pointer names stand for Compose's pointer
// input (bdj awaitFirstDown, t68 awaitEachGesture, rek the transform calculations, pld
// positionChanged, jmc Offset, raw as its packed Long); pck is the gesture's touch slop. nck/ock are the
// drawing's stroke point and point sink, r08 a DrawScope, fje the layer's bounds (a Rect), u18 a layer style,
// jda kotlin's Lambda; cfd is a drawable that paints itself, md6 an Android drawable resource, x2d a Painter;
// wf9 (painterResource) is in AppResources.kt.
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.math.hypot

/**
 * Suspends until the next pointer event arrives in the given pass.
 */
suspend fun AwaitPointerEventScope.n1(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)
/**
 * Returns null if the time runs out before the block finishes.
 */
suspend fun <T> AwaitPointerEventScope.u0(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? = withTimeoutOrNull(timeMillis, block)
/**
 * Unlike u0, this throws when the time runs out instead of returning null.
 */
suspend fun <T> AwaitPointerEventScope.j1(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T = withTimeout(timeMillis, block)
/**
 * The event most recently received, read without suspending.
 */
fun AwaitPointerEventScope.X0(): PointerEvent = currentEvent
fun AwaitPointerEventScope.getViewConfiguration(): ViewConfiguration = viewConfiguration

/**
 * These four read the view configuration: the double-tap timeout and minimum gap and the
 * long-press timeout in milliseconds, then the touch slop in pixels.
 */
fun ViewConfiguration.a() = doubleTapTimeoutMillis
fun ViewConfiguration.b() = doubleTapMinTimeMillis
fun ViewConfiguration.c() = longPressTimeoutMillis
fun ViewConfiguration.g() = touchSlop

/**
 * The pointers that changed in this event, one entry per pointer.
 */
fun PointerEvent.c(): List<PointerInputChange> = changes

fun PointerInputChange.o() = uptimeMillis
fun PointerInputChange.p() = isConsumed
fun PointerInputChange.i() = pressed
fun PointerInputChange.l() = previousPressed
/**
 * Once a change is consumed, p() reports true, so other handlers can skip it.
 */
fun PointerInputChange.a() = consume()
/**
 * Packed with jmc, like every offset the gesture code handles.
 */
fun PointerInputChange.h(): Long = jmc.pack(position)

object bdj {
    // With requireUnconsumed true, a down that another handler has already consumed is passed
    // over, and this keeps waiting.
    suspend fun f(scope: AwaitPointerEventScope, requireUnconsumed: Boolean = true): PointerInputChange = scope.awaitFirstDown(requireUnconsumed)
}

object t68 {
    /**
     * Runs the block once per gesture, and waits for all pointers to lift before the next run.
     */
    suspend fun d(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) = scope.awaitEachGesture(block)
}

object rek {
    /**
     * The change in span between the previous and current positions; 1f means no zoom.
     */
    fun f(event: PointerEvent): Float = event.calculateZoom()
    fun d(event: PointerEvent): Long = jmc.pack(event.calculatePan())
    /**
     * useCurrent picks the current pointer positions (true) or the previous ones (false) for the
     * centroid.
     */
    fun b(event: PointerEvent, useCurrent: Boolean): Long = jmc.pack(event.calculateCentroid(useCurrent))
}

object pld {
    /**
     * True when the pointer moved since the last event, whether or not the change was consumed.
     */
    fun j(change: PointerInputChange) = change.positionChanged()
}

/** Offset as its raw packed value: x in the high 32 bits, y in the low ones; d boxes it into the real Offset. */
object jmc {
    /**
     * The y half is masked because a negative y sign-extends in toLong and would otherwise
     * overwrite x in the high 32 bits.
     */
    fun pack(offset: Offset): Long =
        (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)

    /**
     * The inverse of pack: ushr moves x's bits down, and toInt keeps y's low 32 bits.
     */
    fun d(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    /**
     * Compares raw bits: 0f and -0f count as different, while a NaN with the same bits counts as
     * equal.
     */
    fun j(first: Long, second: Long) = first == second

    object b {
        /**
         * Offset.Zero has all-zero bits, so the packed value is 0L.
         */
        fun c(): Long = pack(Offset.Zero)
    }
}

/** The touch slop of one gesture: passed once more than one pointer is down or the pan adds up beyond threshold. */
class pck(private val threshold: Float) {
    /**
     * Summed over every event of the gesture, and never reset.
     */
    private var pan = Offset.Zero
    /**
     * Once set, it stays set for the life of this object.
     */
    private var past = false

    fun a(event: PointerEvent): Boolean {
        // Past the slop means every later event of the gesture passes too.
        if (past) return true
        // A second pointer counts as passing the slop at once, whatever the movement.
        if (event.changes.size > 1) {
            past = true
        } else {
            pan += event.calculatePan()
            // Example with threshold 8: pans of (3, 0) and then (5, 4) sum to (8, 4), which is
            // about 8.94 away, so the slop is passed on the second event.
            past = pan.getDistance() > threshold
        }
        return past
    }
}

/** A stroke point: x, y and the pen's width (c, d and b; set with g, h and f). */
class nck(private var x: Float = 0f, private var y: Float = 0f, private var width: Float = 0f) {
    /** The constructor with defaults as the compiled-form Java calls it: a set bit of mask takes that value's default. */
    constructor(x: Float, y: Float, width: Float, mask: Int, marker: s15?) :
        this(if (mask and 1 != 0) 0f else x, if (mask and 2 != 0) 0f else y, if (mask and 4 != 0) 0f else width)

    fun c() = x
    fun d() = y
    fun b() = width
    fun g(value: Float) { x = value }
    fun h(value: Float) { y = value }
    fun f(value: Float) { width = value }

    /**
     * Copies all three values, so the caller can reuse this object without sharing the other's.
     */
    fun e(other: nck) {
        x = other.x
        y = other.y
        width = other.width
    }

    /** The distance to the other point on the drawing. */
    fun a(other: nck): Float = hypot(other.x - x, other.y - y)
}

/** Where a stroke's points go: a the first, b each next one. */
interface ock {
    /**
     * The first point of a stroke.
     */
    fun a(start: nck)
    /**
     * Every point after the first, in order.
     */
    fun b(next: nck)
}

/** The DrawScope a drawn layer's hooks are given. */
interface r08 : DrawScope

/** A layer's bounds, as a Rect. */
class fje(left: Float, top: Float, right: Float, bottom: Float) {
    /**
     * Built once at construction, so the bounds of a given fje never change.
     */
    val rect = Rect(left, top, right, bottom)
}

/** A style of a drawn layer (its background, border, clip, ...); b.c() is none. */
class u18 private constructor() {
    /**
     * The private constructor leaves c() as the only way to get one, so every caller gets the same
     * instance, and identity comparison works.
     */
    companion object b {
        private val none = u18()

        fun c(): u18 = none
    }
}

/** kotlin's Lambda, the base of the compiler's lambda classes. */
abstract class jda(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)

/** A drawable that paints itself in a composition. */
interface cfd {
    /**
     * Follows the composer and changed calling form; the painter it returns belongs to that
     * composition.
     */
    fun asPainter(composer: ze3, changed: Int): x2d
}

/** An Android drawable resource. */
class md6(@DrawableRes val id: Int)

/** Painter as the compiled-form code holds it; g its stability bits in a \$changed word. */
class x2d(val painter: Painter) {
    companion object {
        /**
         * A Java static field; 0 sets no stability bits.
         */
        @JvmField
        val g = 0
    }
}

