// The names EntryWritingScreen.kt uses that the libraries and the app declare under other names.
// Library names: f18 FocusManager's clearFocus, oog mutableStateOf, p2a Job(), gv3 CoroutineScope(),
// ti5 Dispatchers, bg2 columnMeasurePolicy, p50
// Arrangement, fg2 ColumnScopeInstance, ja1 ButtonDefaults, za1 Button/TextButton, mb9 IconButton, vgg
// animateColorAsState, ss animateDpAsState, bw RowScope.AnimatedVisibility; and members missing on declared ones
// (d0d, qhg, dd, ThemeTypography, mw5, yoh). The app's own names: zq9 parseColorInt,
// yn8 SharedTextHolder, kw2 the screen's composable singletons (its buttons' labels and icon). Helpers take the compiler's calling convention
// (arguments, composer, changed, default mask), apply the mask and run the real composable.
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.prirelia.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

// Compose runtime and UI types, used from Kotlin only.

/** ScrollState's value. */
fun ScrollState.p(): Int = value

/** An IntSize's packed value: the width in the high 32 bits, the height in the low ones. */
fun IntSize.h(): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFF_FFFFL)

/** The IntSize of a packed value. */
fun IntSize.Companion.b(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())

/** A colour's raw long. */
fun Color.x(): Long = raw

/** Color's companion (b) and its Transparent (f), raw. */
val Color.Companion.b: Color.Companion get() = this

/**
 * This is Color.Transparent as a raw long, for callers such as ja1.b and vgg.a that take colours
 * as longs.
 */
fun Color.Companion.f(): Long = Transparent.raw

/** hide(). */
fun SoftwareKeyboardController.a() = hide()

/** FocusManager's clearFocus\$default: mask bit 0 defaults force to false. */
object f18 {
    // If bit 0 of mask is set, the caller left force out and it becomes false; otherwise the given
    // force is used. marker is never read.
    @JvmStatic
    fun m(focusManager: FocusManager, force: Boolean, mask: Int, marker: Any?) =
        focusManager.clearFocus(if (mask and 1 != 0) false else force)
}

/** mutableStateOf\$default: mask bit 1 defaults the policy to structural equality. */
object oog {
    /**
     * If mask has bit 1 (value 2) set, structuralEqualityPolicy() is used. If that bit is clear,
     * policy must be non-null or the !! throws.
     */
    @JvmStatic
    fun <T> j(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
        mutableStateOf(value, if (mask and 2 != 0) structuralEqualityPolicy() else policy!!)
}

// kotlinx.coroutines.

/** Job's DefaultImpls as Job.a: b is cancel\$default (mask bit 0 defaults the cause). */
object JobDefaultImpls {
    /**
     * If bit 0 is set, the job is cancelled with no cause; otherwise cause is passed as given and
     * may still be null.
     */
    @JvmStatic
    fun b(job: Job, cause: CancellationException?, mask: Int, marker: Any?) = job.cancel(if (mask and 1 != 0) null else cause)
}

/**
 * This lets callers reach JobDefaultImpls as Job.a through Job's Key companion.
 */
val Job.Key.a: JobDefaultImpls get() = JobDefaultImpls

/** Job\$default: mask bit 0 defaults the parent. */
object p2a {
    /**
     * If bit 0 is set, the job has no parent. Otherwise it becomes a child of parent, or a root
     * job when parent is null.
     */
    @JvmStatic
    fun b(parent: Job?, mask: Int, marker: Any?): CompletableJob = Job(if (mask and 1 != 0) null else parent)
}

/** CoroutineScope(context). */
object gv3 {
    /**
     * CoroutineScope(context) adds a Job when context holds none, so cancelling the scope always
     * has a job to cancel.
     */
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** Dispatchers: b is IO. */
object ti5 {
    /**
     * It always returns Dispatchers.IO, the only dispatcher reached through ti5.
     */
    @JvmStatic
    fun b(): CoroutineDispatcher = Dispatchers.IO
}

// Layout.

/** PaddingValues(horizontal, vertical) (f); padding\$default (q: mask bits 0-3 default start, top, end, bottom). */
fun d0d.f(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

/**
 * Each of mask bits 0 to 3 replaces one side with 0dp. Mask 10 (bits 1 and 3) keeps start and end
 * and zeroes top and bottom. The floats are taken as dp.
 */
fun d0d.q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): fsb =
    modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp,
        if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp,
        if (mask and 8 != 0) 0.dp else bottom.dp,
    ).asFsb()

/** defaultMinSize (a), fillMaxWidth\$default (h: mask bit 0 defaults the fraction), size (r). */
fun qhg.a(modifier: Modifier, minWidth: Float, minHeight: Float): fsb = modifier.defaultMinSize(minWidth.dp, minHeight.dp).asFsb()

/**
 * If bit 0 is set, the fraction is 1f and the modifier fills the whole width; otherwise the given
 * fraction is used, so 0.5f gives half.
 */
fun qhg.h(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): fsb =
    modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction).asFsb()

/**
 * One dp value sets both width and height, so the result is square.
 */
fun qhg.r(modifier: Modifier, size: Float): fsb = modifier.size(size.dp).asFsb()

/** Alignment.Start. */
fun dd.k(): Alignment.Horizontal = Alignment.Start

/** Arrangement (a) and its spacedBy (r). */
object p50 {
    /**
     * It returns p50 itself, so p50.a.r(8f) gives Arrangement.spacedBy(8.dp).
     */
    val a: p50 get() = this

    fun r(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** Column's measure policy (columnMeasurePolicy; public in the library's bytecode, not to Kotlin). */
object bg2 {
    /**
     * The method is looked up once, when bg2 is first used, by its name and exact parameter types.
     * Because it is static, it is invoked with a null receiver.
     */
    private val policy = Class.forName("androidx.compose.foundation.layout.ColumnKt").getMethod(
        "columnMeasurePolicy", Arrangement.Vertical::class.java, Alignment.Horizontal::class.java,
        androidx.compose.runtime.Composer::class.java, Int::class.javaPrimitiveType,
    )

    /**
     * It passes the Composer held by composer and changed straight through, then casts the
     * reflective result to MeasurePolicy.
     */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: ze3, changed: Int): MeasurePolicy =
        policy(null, arrangement, alignment, composer.composer, changed) as MeasurePolicy
}

/** ColumnScope's one instance (internal to the library), as a Column's content sees it. */
object fg2 {
    /**
     * The static INSTANCE field is read once, when fg2 is first used, so all Column content shares
     * this one ColumnScope.
     */
    @JvmField
    val a: ColumnScope = Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance")
        .getField("INSTANCE").get(null) as ColumnScope
}

// material3 and animation.

/** The typography's title style (A, the shared-text heading's) and body style (c, its description's). */
fun ThemeTypography.A() = crj(typography.titleMedium)

/**
 * Both functions wrap a style of the same typography in crj, so the heading and description follow
 * the theme's typography.
 */
fun ThemeTypography.c() = crj(typography.bodyMedium)

/** ButtonDefaults (a its instance, E its stability bits): b buttonColors, c buttonElevation. */
class ja1 private constructor() {
    /** buttonColors(container, content, disabledContainer, disabledContent): a defaulted colour keeps the theme's. */
    fun b(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: ze3, changed: Int, default: Int,
    ): ButtonColors = composer.composed {
        // Default bits 0 to 3 map in order to the four colours. A set bit passes
        // Color.Unspecified; a clear bit converts the given long with colorOf.
        ButtonDefaults.buttonColors(
            if (default.bit(0)) Color.Unspecified else colorOf(containerColor),
            if (default.bit(1)) Color.Unspecified else colorOf(contentColor),
            if (default.bit(2)) Color.Unspecified else colorOf(disabledContainerColor),
            if (default.bit(3)) Color.Unspecified else colorOf(disabledContentColor),
        )
    }

    /** buttonElevation(default, pressed, focused, hovered, disabled); the screen passes the first two only. */
    fun c(
        defaultElevation: Float, pressedElevation: Float, focusedElevation: Float, hoveredElevation: Float,
        disabledElevation: Float, composer: ze3, changed: Int, default: Int,
    ): ButtonElevation = composer.composed {
        // Only mask 28 (0b11100) passes, with bits 0 and 1 clear and bits 2 to 4 set. Any other
        // mask fails the check, and its message carries the mask.
        check(!default.bit(0) && !default.bit(1) && default.bit(2) && default.bit(3) && default.bit(4)) {
            "buttonElevation $default"
        }
        // The focused, hovered and disabled elevations are not forwarded, so ButtonDefaults
        // supplies its own values for them.
        ButtonDefaults.buttonElevation(defaultElevation = defaultElevation.dp, pressedElevation = pressedElevation.dp)
    }

    companion object {
        /**
         * The constructor is private, so this field holds the only ja1.
         */
        @JvmField
        val a = ja1()

        @JvmField
        val E = 0
    }
}

/** Button (h) and TextButton (m): onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content. */
object za1 {
    /**
     * Bit 0 of default is onClick, which never defaults, and bits 1 to 8 follow the parameters in
     * order. A null modifier that is not defaulted falls back to Modifier, but a null shape,
     * colors or contentPadding that is not defaulted throws at !!.
     */
    @JvmStatic
    fun h(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: dd8, composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // A defaulted elevation here becomes ButtonDefaults.buttonElevation(), and a given
        // elevation is passed even when it is null.
        Button(
            onClick.uncheckedCast<() -> Unit>(),
            if (default.bit(1)) Modifier else modifier ?: Modifier,
            if (default.bit(2)) true else enabled,
            if (default.bit(3)) ButtonDefaults.shape else shape!!,
            if (default.bit(4)) ButtonDefaults.buttonColors() else colors!!,
            if (default.bit(5)) ButtonDefaults.buttonElevation() else elevation,
            if (default.bit(6)) null else border,
            if (default.bit(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            if (default.bit(8)) null else interactionSource,
            content.asRowContent(),
        )
    }

    @JvmStatic
    fun m(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: dd8, composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // TextButton's defaults differ from Button's: textShape, textButtonColors and
        // TextButtonContentPadding, with no elevation unless one is given.
        TextButton(
            onClick.uncheckedCast<() -> Unit>(),
            if (default.bit(1)) Modifier else modifier ?: Modifier,
            if (default.bit(2)) true else enabled,
            if (default.bit(3)) ButtonDefaults.textShape else shape!!,
            if (default.bit(4)) ButtonDefaults.textButtonColors() else colors!!,
            if (default.bit(5)) null else elevation,
            if (default.bit(6)) null else border,
            if (default.bit(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
            if (default.bit(8)) null else interactionSource,
            content.asRowContent(),
        )
    }
}

/** IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content): this material3 has no shape, so it must default. */
object mb9 {
    /**
     * The bits count from onClick: 1 is modifier, 2 enabled, 3 colors, 4 interactionSource and 5
     * shape.
     */
    @JvmStatic
    fun h(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, shape: Shape?, content: bd8, composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // shape is never forwarded, so the check requires bit 5 to mark it as defaulted. A shape
        // passed alongside bit 5 is ignored.
        check(default.bit(5)) { "IconButton shape needs material3 1.4" }
        IconButton(
            onClick,
            if (default.bit(1)) Modifier else modifier ?: Modifier,
            if (default.bit(2)) true else enabled,
            if (default.bit(3)) IconButtonDefaults.iconButtonColors() else colors!!,
            if (default.bit(4)) null else interactionSource,
            content.asComposable(),
        )
    }
}

/** animateColorAsState(target, spec, label, finishedListener): the screen defaults the spec and listener. */
object vgg {
    /**
     * The bits count from target: 1 is the spec, 2 the label and 3 the listener. target is a
     * colour long, converted with colorOf.
     */
    @JvmStatic
    fun a(target: Long, animationSpec: Any?, label: String, finishedListener: Any?, composer: ze3, changed: Int, default: Int): State<Color> =
        composer.composed {
            // Neither the spec nor the listener is forwarded, so a mask that passes either one
            // fails this check.
            check(default.bit(1) && default.bit(3)) { "animateColorAsState $default" }
            // A defaulted label becomes "ColorAnimation"; otherwise the given label is used.
            animateColorAsState(colorOf(target), label = if (default.bit(2)) "ColorAnimation" else label)
        }
}

/** animateDpAsState(target, spec, label, finishedListener): the screen defaults the spec and listener. */
object ss {
    @JvmStatic
    fun d(target: Float, animationSpec: Any?, label: String, finishedListener: Any?, composer: ze3, changed: Int, default: Int): State<Dp> =
        composer.composed {
            // target is a float taken as dp, and a defaulted label becomes "DpAnimation". The spec
            // and listener must be defaulted because neither is forwarded.
            check(default.bit(1) && default.bit(3)) { "animateDpAsState $default" }
            animateDpAsState(target.dp, label = if (default.bit(2)) "DpAnimation" else label)
        }
}

/** RowScope.AnimatedVisibility(visible, modifier, enter, exit, label, content); mask bits count from visible. */
object bw {
    /**
     * Bit 0 is visible, which never defaults; bits 1 to 4 cover modifier, enter, exit and label.
     */
    @JvmStatic
    fun e(
        scope: RowScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?,
        label: String?, content: dd8, composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // with(scope) selects the RowScope overload of AnimatedVisibility. The defaults below
        // match that overload's: fade with horizontal expand and shrink.
        with(scope) {
            AnimatedVisibility(
                visible,
                if (default.bit(1)) Modifier else modifier ?: Modifier,
                if (default.bit(2)) fadeIn() + expandHorizontally() else enter!!,
                if (default.bit(3)) fadeOut() + shrinkHorizontally() else exit!!,
                if (default.bit(4)) "AnimatedVisibility" else label!!,
                content.asScopedContent<AnimatedVisibilityScope>(),
            )
        }
    }
}

// The app's resources the screen names.

/** The first top-bar button's icon (P1, the mood) and the second's (B1, delete). */
fun mw5.P1(res: are.a) = R.drawable.ic_mood

/**
 * res is not read, so each function always returns the same fixed drawable id.
 */
fun mw5.B1(res: are.a) = R.drawable.ic_delete

/** The shared-text sheet's heading (y2) and description (x2). */
fun yoh.y2(res: are.d) = R.string.entry_writing_shared_text_title

/**
 * res is not read, so each function always returns the same fixed string id.
 */
fun yoh.x2(res: are.d) = R.string.entry_writing_shared_text_description

/**
 * The screen's composable singletons: u the back icon, q the Save label, o the first top-bar button's label,
 * n/w/z the shared-text sheet's "as title", "as text" and "dismiss" labels, y/x the info and limit dialogs' OK.
 */
class kw2 private constructor() {
    /**
     * Each slot is built once, when the single instance is created, so every call of u() to x()
     * returns the same object.
     */
    private val backIcon: bd8 = bd8Of { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.entry_writing_back)) }
    private val saveLabel: dd8 = ScopedLabel(R.string.entry_writing_save)
    private val moodLabel: dd8 = ScopedLabel(R.string.entry_writing_mood, 8f)
    private val titleLabel: dd8 = ScopedLabel(R.string.entry_writing_use_as_title)
    private val textLabel: dd8 = ScopedLabel(R.string.entry_writing_add_to_text)
    private val dismissLabel: dd8 = ScopedLabel(R.string.entry_writing_dismiss)
    private val okLabel: dd8 = ScopedLabel(R.string.ok)

    fun u() = backIcon
    fun q() = saveLabel
    fun o() = moodLabel
    fun n() = titleLabel
    fun w() = textLabel
    fun z() = dismissLabel
    /**
     * y() and x() return the same okLabel, so the info and limit dialogs share one OK label.
     */
    fun y() = okLabel
    fun x() = okLabel

    companion object {
        /**
         * The constructor is private, so a_4 is the only kw2.
         */
        @JvmField
        val a_4 = kw2()
    }
}

/** A string resource as the content of a scoped slot (a button's row, an animated label), with a start padding in dp. */
private data class ScopedLabel(val id: Int, val startPadding: Float = 0f) : dd8 {
    /**
     * p2 must be the composer (ze3), or the cast throws; p1 and p3 are not read. The text is
     * looked up with stringResource on every invocation.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as ze3).composed { Text(stringResource(id), Modifier.padding(start = startPadding.dp)) }
        return gpk.a
    }
}

// The app's own types under the screen's names.

/** EditorStyle's text colour ("#RRGGBB"). */
fun EditorStyle.e(): String = textColorHex()

/** parseColorInt. */
object zq9 {
    // It only forwards hex; what it accepts, and what it does on bad input, is decided by
    // parseColorInt.
    @JvmStatic
    fun d(hex: String): Int = parseColorInt(hex)
}

/** The selected time's minute (a) and hour (b). */
fun TimeSelection.a(): Int = minute

/**
 * a() gives the minute and b() the hour, the reverse of TimeSelection's field order.
 */
fun TimeSelection.b(): Int = hour

/** selectPosition with the (hour, minute) pair as d3d builds it. */
fun EntryWritingViewModel.selectPosition(position: d3d) = selectPosition(Pair(position.first as Int, position.second as Int))

/** SharedTextHolder (a its instance): A sets or clears the pending shared text. */
object yn8 {
    // It returns yn8 itself, so callers write yn8.a.A(text).
    val a: yn8 get() = this

    fun A(text: String?) = SharedTextHolder.setPendingSharedText(text)
}

/** A field's id, as the screen reads it (a() or id()). */
fun FocusedField.a(): String = id

/**
 * a() and id() are the same getter under two names.
 */
fun FocusedField.id(): String = id

/** The sticker sheet's scroll state (a) and packed editor size (b; its low 32 bits are the height). */
fun EditorSheet.Sticker.a(): ScrollState = scrollState

/**
 * It packs the size through IntSize.h: a 1080 × 1920 editor gives (1080 shl 32) or 1920, and
 * IntSize.b(packed) rebuilds the same IntSize.
 */
fun EditorSheet.Sticker.b(): Long = editorSize.h()

// The shapes of the screen's media import.

typealias ItemProcessor = suspend (String, Boolean, String) -> MediaItem?
typealias FitSize = Pair<Float, Float>
