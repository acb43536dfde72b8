// Compose UI, foundation and material3 under the short names that the Java UI files
// (MainScreenSingletons, EntryReadComposables, the premium composables) use: fsb Modifier, k4f RowScope,
// cw AnimatedVisibilityScope, noj.h Text, qb9.d/e Icon, zfb MaterialTheme, crj TextStyle (c its copy),
// y58 FontWeight, prj sp, rl5 Dp, d0d padding, sb9 Icons (s60 ArrowBack, ya Add, cl6 ArrowBack), x2d Painter,
// xrj the app's icon colour, aza its loading indicator, and the Box layout node that progressBox spells out
// (qhg fillMaxSize, t51 Box's measure policy, dd Alignment, tc3 the composite key hash, vg3 the composition
// locals, ye3 materialize, oe3 ComposeUiNode, xqk Updater, a61 BoxScope, wzd CircularProgressIndicator).
// Java names these as types, so each is a class; the helpers take the compiler's calling convention
// (arguments, composer, changed, default mask), apply the mask and run the real composable.
@file:Suppress("DEPRECATION")

package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

/** Bit i of a default mask: parameter i takes its default. */
internal fun Int.bit(i: Int) = this and (1 shl i) != 0

// Modifier and the scopes.

/** A Modifier that Java can name; a_4 is Modifier itself (the empty one). */
interface fsb : Modifier {
    companion object {
        /**
         * JvmField makes a_4 a static field, so Java reads fsb.a_4 directly instead of going
         * through a companion getter.
         */
        @JvmField
        val a_4: fsb = ModifierFsb(Modifier)
    }
}

/** Any Modifier as an fsb. */
data class ModifierFsb(val modifier: Modifier) : fsb, Modifier by modifier

/**
 * A value that already is an fsb comes back as the same instance, so chaining d0d.n and qhg.f
 * never nests one ModifierFsb inside another.
 */
fun Modifier.asFsb(): fsb = this as? fsb ?: ModifierFsb(this)

/** The RowScope of a button's content, as the Java lambdas take it. */
data class k4f(val scope: RowScope) : RowScope by scope

/** The AnimatedVisibilityScope of animated content, as the Java lambdas take it. */
data class cw(val scope: AnimatedVisibilityScope)

/** A scope from the runtime, wrapped as the Java lambdas cast it; other scopes pass as they are. */
fun wrapScope(scope: Any?): Any? = when (scope) {
    is k4f, is cw -> scope
    is RowScope -> k4f(scope)
    is AnimatedVisibilityScope -> cw(scope)
    else -> scope
}

/** A scope from the Java code, unwrapped for a real composable lambda. */
fun unwrapScope(scope: Any?): Any? = when (scope) {
    is k4f -> scope.scope
    is cw -> scope.scope
    else -> scope
}

/** Content from the compiled-form code handed to a real scoped slot (AnimatedVisibility's content, ...). */
fun <S> dd8.asScopedContent(): @androidx.compose.runtime.Composable S.() -> Unit = when (this) {
    is JavaComposableLambda -> lambda.uncheckedCast()
    else -> ScopeBlock(this).uncheckedCast()
}

/** Content from the compiled-form code handed to a real RowScope slot (Button, TextButton). */
fun dd8.asRowContent() = asScopedContent<RowScope>()

/**
 * Adapts a dd8 to the three-argument call shape (scope, composer, changed) of a scoped composable
 * lambda. A JavaComposableLambda skips this and hands over its own lambda.
 */
private data class ScopeBlock(val block: dd8) : (Any?, Composer, Int) -> Any? {
    // The runtime passes a RowScope or AnimatedVisibilityScope and a bare Composer. Both are
    // wrapped (k4f/cw and ze3) because the Java block casts its arguments to those types.
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = block(wrapScope(scope), ze3(composer), changed)
}

// Raw value-class arguments as Java passes them.

/** A TextUnit's raw long: its unit type in bits 32-39, its value's float bits below. */
internal fun textUnitOf(raw: Long): TextUnit = when (raw and 0xFF_0000_0000L) {
    // raw.toInt() keeps only the low 32 bits, the float's bits. A unit byte of 1 means Sp, 2 means
    // Em, and anything else, including 0, means Unspecified.
    0x1_0000_0000L -> TextUnit(Float.fromBits(raw.toInt()), TextUnitType.Sp)
    0x2_0000_0000L -> TextUnit(Float.fromBits(raw.toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}

/**
 * The mask is needed because toLong sign-extends: for -1f the high word would be all ones,
 * textUnitOf would read a unit byte of 0xFF, and the value would come back as Unspecified. With
 * the mask, rawSp(14f) sets only bit 32 above 14f's float bits, and textUnitOf rebuilds 14.sp from
 * it.
 */
internal fun rawSp(value: Float): Long = 0x1_0000_0000L or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

/**
 * The Long is read bit for bit as Color's packed ULong, so a colour handed over as a Long survives
 * the trip unchanged.
 */
internal fun colorOf(raw: Long) = Color(raw.toULong())

/**
 * The order of this list does not matter, because h finds an overflow by matching hashCode against
 * the raw int Java passes.
 */
private val overflows = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)

// material3.

object noj {
    /** Text, in material3 1.4's parameter order (autoSize, after color, must be null: 1.3 has none). */
    @JvmStatic
    fun h(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: crj?, composer: ze3, changed: Int, changed1: Int, default: Int,
    ) = composer.composed {
        // Throws IllegalArgumentException before anything is drawn if a caller supplies autoSize,
        // because Text below takes no such argument.
        require(autoSize == null) { "Text autoSize needs material3 1.4" }
        // Mask bit i stands for h's parameter i (0 text, 1 modifier, 2 color, 3 autoSize, 4
        // fontSize, up to 17 style). With default = 6 (bits 1 and 2), the Text gets Modifier and
        // Color.Unspecified. A null modifier also falls back to Modifier. A style left undefaulted
        // but null fails at the !!. An overflow int that matches none of the three in overflows
        // makes first throw.
        Text(
            text,
            if (default.bit(1)) Modifier else modifier ?: Modifier,
            if (default.bit(2)) Color.Unspecified else colorOf(color),
            if (default.bit(4)) TextUnit.Unspecified else textUnitOf(fontSize),
            if (default.bit(5)) null else fontStyle as androidx.compose.ui.text.font.FontStyle?,
            if (default.bit(6)) null else fontWeight,
            if (default.bit(7)) null else fontFamily,
            if (default.bit(8)) TextUnit.Unspecified else textUnitOf(letterSpacing),
            if (default.bit(9)) null else textDecoration,
            if (default.bit(10)) null else textAlign as TextAlign?,
            if (default.bit(11)) TextUnit.Unspecified else textUnitOf(lineHeight),
            if (default.bit(12)) TextOverflow.Clip else overflows.first { it.hashCode() == overflow },
            if (default.bit(13)) true else softWrap,
            if (default.bit(14)) Int.MAX_VALUE else maxLines,
            if (default.bit(15)) 1 else minLines,
            if (default.bit(16) || onTextLayout == null) null else onTextLayout.uncheckedCast(),
            if (default.bit(17)) androidx.compose.material3.LocalTextStyle.current else style!!.style,
        )
    }
}

/**
 * Icon's parameter order puts the icon at bit 0 and the description at bit 1, so the mask's
 * modifier bit is 2 and its tint bit is 3.
 */
object qb9 {
    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun d(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: ze3, changed: Int, default: Int) =
        composer.composed {
            // LocalContentColor.current can only be read inside composition, which is why the
            // default tint is resolved within composed rather than by the caller.
            Icon(icon, description, if (default.bit(2)) Modifier else modifier ?: Modifier,
                if (default.bit(3)) LocalContentColor.current else colorOf(tint))
        }

    /** Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic
    fun e(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: ze3, changed: Int, default: Int) =
        composer.composed {
            Icon(painter, description, if (default.bit(2)) Modifier else modifier ?: Modifier,
                if (default.bit(3)) LocalContentColor.current else colorOf(tint))
        }
}


/** MaterialTheme (a_4 of zfb.a): a its colour scheme, e its typography; b the stability bits passed to them. */
class zfb private constructor() {
    /**
     * MaterialTheme.colorScheme is a composition-local read, so it must run inside composed; the
     * result is handed to Java wrapped in pe2.
     */
    fun a(composer: ze3, changed: Int): pe2 = composer.composed { pe2(MaterialTheme.colorScheme) }

    /**
     * Reads MaterialTheme.typography the same way and wraps it so Java can reach its styles
     * through w.
     */
    fun e(composer: ze3, changed: Int): ThemeTypography = composer.composed { ThemeTypography(MaterialTheme.typography) }

    /**
     * Java reaches the single instance as zfb.a and passes zfb.b, which is 0, as the changed
     * argument.
     */
    companion object {
        @JvmField
        val a = zfb()

        @JvmField
        val b = 0
    }
}

/** The theme's Typography; w the small label style (the PRO badge's). */
data class ThemeTypography(val typography: Typography) {
    /**
     * Wraps labelSmall in crj so the Java code can feed it straight to crj.c.
     */
    fun w() = crj(typography.labelSmall)
}

/** TextStyle; c is its copy with the $default mask (bit i: parameter i after the style keeps its value). */
data class crj(val style: TextStyle) {
    companion object {
        @JvmStatic
        fun c(
            style: crj, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
            fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
            textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: TextDecoration?,
            shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?,
            platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?,
            mask: Int, marker: Any?,
        ): crj {
            // A set mask bit keeps the style's own value for that parameter; a clear bit takes the
            // argument.
            val s = style.style
            // The project's calls pass these; the others keep the style's own values.
            check((0 until 24).all { mask.bit(it) || it in listOf(0, 1, 2, 5, 7, 11, 12, 17) }) { "copy of $mask" }
            // Only these eight properties are copied from the arguments. Colours and TextUnits
            // arrive raw and are rebuilt through colorOf and textUnitOf. For example, a mask with
            // every bit set except 2 changes only fontWeight and keeps the rest of s.
            return crj(
                s.copy(
                    color = if (mask.bit(0)) s.color else colorOf(color),
                    fontSize = if (mask.bit(1)) s.fontSize else textUnitOf(fontSize),
                    fontWeight = if (mask.bit(2)) s.fontWeight else fontWeight,
                    fontFamily = if (mask.bit(5)) s.fontFamily else fontFamily,
                    letterSpacing = if (mask.bit(7)) s.letterSpacing else textUnitOf(letterSpacing),
                    background = if (mask.bit(11)) s.background else colorOf(background),
                    textDecoration = if (mask.bit(12)) s.textDecoration else textDecoration,
                    lineHeight = if (mask.bit(17)) s.lineHeight else textUnitOf(lineHeight),
                )
            )
        }
    }
}

/** FontWeight; b its companion, c Bold. */
class y58 {
    /**
     * The companion is named b so Java reaches it as y58.b, and y58.b.c() returns FontWeight.Bold.
     */
    companion object b {
        fun c(): FontWeight = FontWeight.Bold
    }
}

/** sp: g is a Double's sp as the raw TextUnit. */
object prj {
    /**
     * prj.g(14.0) narrows to 14f and returns rawSp(14f), the same packed form that textUnitOf
     * unpacks.
     */
    @JvmStatic
    fun g(value: Double): Long = rawSp(value.toFloat())
}

/** Dp: g makes one from its value (a Dp is its raw float). */
class rl5 {
    /**
     * Dp wraps a Float, so Java passes and receives the bare float; g therefore returns its
     * argument unchanged.
     */
    companion object {
        @JvmStatic
        fun g(value: Float): Float = value
    }
}

/** padding: n is padding(horizontal, vertical). */
object d0d {
    /**
     * The two raw floats become Dp through .dp, and the result goes back as fsb so Java can keep
     * chaining.
     */
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float): fsb = modifier.padding(horizontal.dp, vertical.dp).asFsb()
}

/** Icons: a is Icons.AutoMirrored (a_4.a() its Filled set), b.a Icons.Filled. */
class sb9 {
    /**
     * The private constructor leaves a_4 as the only instance, and a() gives the AutoMirrored
     * filled icon set.
     */
    class a private constructor() {
        fun a(): Icons.AutoMirrored.Filled = Icons.AutoMirrored.Filled

        companion object {
            @JvmField
            val a_4 = a()
        }
    }

    /**
     * b exists only to hold Icons.Filled in a static field that Java can read as sb9.b.a.
     */
    class b private constructor() {
        companion object {
            @JvmField
            val a: Icons.Filled = Icons.Filled
        }
    }
}

/** Icons.AutoMirrored.Filled.ArrowBack. */
object s60 {
    /**
     * ArrowBack is an extension property on Icons.AutoMirrored.Filled, so the icon set has to be
     * passed in as its receiver. This arrow flips in right-to-left layouts.
     */
    @JvmStatic
    fun a(icons: Icons.AutoMirrored.Filled): ImageVector = icons.ArrowBack
}

/** Icons.Filled.Add. */
object ya {
    @JvmStatic
    fun a(icons: Icons.Filled): ImageVector = icons.Add
}

/** Icons.Filled.ArrowBack, the entry reader's way back. */
object cl6 {
    /**
     * Unlike s60's arrow, the Icons.Filled ArrowBack does not mirror in right-to-left layouts.
     */
    @JvmStatic
    fun a(icons: Icons.Filled): ImageVector = icons.ArrowBack
}

/** The app's colour for the main screen's top-bar icons and PRO badge: a_4.b is the theme's onSurface. */
class xrj private constructor() {
    /**
     * onSurface is read from the current theme, so this must run inside composition; it is
     * returned to Java as a Long.
     */
    fun b(composer: ze3, changed: Int): Long = composer.composed { MaterialTheme.colorScheme.onSurface.raw }

    companion object {
        @JvmField
        val a_4 = xrj()
    }
}

/** The app's loading indicator: c(modifier), mask bit 0 defaults the modifier. */
object aza {
    /**
     * Only the modifier is passed in, so the indicator's colour and stroke always come from
     * CircularProgressIndicator's own defaults.
     */
    @JvmStatic
    fun c(modifier: Modifier?, composer: ze3, changed: Int, default: Int) =
        composer.composed { CircularProgressIndicator(if (default.bit(0)) Modifier else modifier ?: Modifier) }
}

/** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize): 1.3 has no gapSize. */
object wzd {
    @JvmStatic
    fun t(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: ze3, changed: Int, default: Int,
    ) = composer.composed {
        // Throws IllegalStateException unless strokeWidth, trackColor and strokeCap (mask bits 2
        // to 4) all take their defaults, because the call below passes them none of these. For
        // example, default = 28 (bits 2, 3 and 4) passes the check and still uses the given
        // colour.
        check(default.bit(2) && default.bit(3) && default.bit(4)) { "CircularProgressIndicator $default" }
        // Only the modifier (bit 0) and the colour (bit 1) reach the indicator. A defaulted colour
        // falls back to ProgressIndicatorDefaults.circularColor.
        CircularProgressIndicator(
            if (default.bit(0)) Modifier else modifier ?: Modifier,
            if (default.bit(1)) ProgressIndicatorDefaults.circularColor else colorOf(color),
        )
    }
}

// The Box layout node, as progressBox spells it out.

/** fillMaxSize: f is its $default bridge (mask bit 1 defaults the fraction). */
object qhg {
    /**
     * When mask bit 0 is set the fraction becomes 1f, filling all available space; otherwise the
     * given fraction is used.
     */
    @JvmStatic
    fun f(modifier: Modifier, fraction: Float, default: Int, marker: Any?): fsb =
        modifier.fillMaxSize(if (default.bit(0)) 1f else fraction).asFsb()
}

/** A MeasurePolicy. */
data class khb(val policy: MeasurePolicy)

/** Box's measure policy for an alignment (public in the library's bytecode, not to Kotlin). */
object t51 {
    /**
     * The method is looked up once, when t51 is first used. If the library has no such method,
     * that first use throws.
     */
    private val policy = Class.forName("androidx.compose.foundation.layout.BoxKt")
        .getMethod("maybeCachedBoxMeasurePolicy", Alignment::class.java, Boolean::class.javaPrimitiveType)

    /**
     * The method is a top-level static, so it is invoked with a null receiver. Its result is
     * wrapped in khb so that xqk.unwrap can pull the MeasurePolicy back out before setting it.
     */
    @JvmStatic
    fun h(alignment: Alignment, propagateMinConstraints: Boolean) = khb(policy(null, alignment, propagateMinConstraints) as MeasurePolicy)
}

/** Alignment; a_4 its companion, e Center. */
class dd private constructor() {
    /**
     * e returns Alignment.Center, reached from Java as dd.a_4.e().
     */
    fun e(): Alignment = Alignment.Center

    companion object {
        @JvmField
        val a_4 = dd()
    }
}

/** currentCompositeKeyHash (b, as the long Long.hashCode folds back to it) and invalidApplier (d). */
object tc3 {
    /**
     * Zero-extending the Int means Long.hashCode, which is the low word XOR the high word, returns
     * it unchanged. For example, a hash of -1 becomes 0xFFFF_FFFFL, and 0xFFFF_FFFF XOR 0 gives -1
     * again.
     */
    @JvmStatic
    fun b(composer: ze3, changed: Int): Long = composer.composed { currentCompositeKeyHash }.toLong() and 0xFFFF_FFFFL

    /**
     * Returns Nothing, so every call throws IllegalStateException.
     */
    @JvmStatic
    fun d(): Nothing = error("Invalid applier")
}

/** A CompositionLocalMap. */
data class vg3(val map: CompositionLocalMap)

/** materialize: e resolves a modifier's composed parts. */
object ye3 {
    /**
     * Runs materialize on the real Composer inside ze3 and returns the resolved modifier as fsb.
     */
    @JvmStatic
    fun e(composer: ze3, modifier: Modifier): fsb = composer.composer.materialize(modifier).asFsb()
}

/** ComposeUiNode (its companion, s2, is public in the library's bytecode, not to Kotlin). */
class oe3 {
    /** b the node constructor; d, f, c, e the measure policy, locals, key hash and modifier setters; a the deactivated-node check. */
    class a(private val companion: Any) {
        /**
         * Looks up a public no-argument method by name on the companion's class and invokes it. A
         * name the class lacks throws NoSuchMethodException when called.
         */
        private fun get(name: String): Any = companion.javaClass.getMethod(name).invoke(companion)
        /**
         * Each of these getters returns the lambda that a property of the companion holds, cast to
         * the function type that xqk.e and xqk.c accept as a setter.
         */
        fun b(): Function0<*> = get("getConstructor") as Function0<*>
        fun d(): Function2<*, *, *> = get("getSetMeasurePolicy") as Function2<*, *, *>
        fun f(): Function2<*, *, *> = get("getSetResolvedCompositionLocals") as Function2<*, *, *>
        fun c(): Function2<*, *, *> = get("getSetCompositeKeyHash") as Function2<*, *, *>
        fun e(): Function2<*, *, *> = get("getSetModifier") as Function2<*, *, *>

        /** ui 1.10's check on a deactivated node; ui 1.8 has none, so it checks nothing. */
        fun a(): Function1<Any?, Unit> = {}
    }

    /**
     * The companion is read from the static Companion field once, when oe3 is first used; the !!
     * throws if that field is null.
     */
    companion object {
        @JvmField
        val s2 = a(Class.forName("androidx.compose.ui.node.ComposeUiNode").getField("Companion").get(null)!!)
    }
}

/** Updater over a node: b makes one, e and c set a value, d reconciles. */
object xqk {
    /**
     * The ze3 itself serves as the updater: e, c and d take it back and build an Updater over its
     * Composer on each call.
     */
    @JvmStatic
    fun b(composer: ze3) = composer

    /**
     * Wrappers are removed first so the setter receives a real MeasurePolicy, CompositionLocalMap
     * or Modifier rather than khb, vg3 or ModifierFsb.
     */
    @JvmStatic
    fun e(updater: ze3, value: Any?, setter: Function2<*, *, *>) = set(updater, unwrap(value), setter)

    /**
     * The composite key hash arrives as a plain Int, so it needs no unwrapping.
     */
    @JvmStatic
    fun c(updater: ze3, value: Int, setter: Function2<*, *, *>) = set(updater, value, setter)

    /**
     * reconcile runs the block against the node on every recomposition, not only when a value
     * changes.
     */
    @JvmStatic
    fun d(updater: ze3, block: Function1<*, *>) =
        Updater<Any?>(updater.composer).reconcile(block.uncheckedCast<Any?.() -> Unit>())

    /**
     * Updater.set runs the setter only while the node is being inserted or when the value differs
     * from the one last remembered, so an unchanged value costs nothing on recomposition.
     */
    private fun set(updater: ze3, value: Any?, setter: Function2<*, *, *>) =
        Updater<Any?>(updater.composer).set(value, setter.uncheckedCast<Any?.(Any?) -> Unit>())

    /**
     * Only ModifierFsb is unwrapped; any other fsb passes through as it is.
     */
    private fun unwrap(value: Any?): Any? = when (value) {
        is khb -> value.policy
        is vg3 -> value.map
        is ModifierFsb -> value.modifier
        else -> value
    }
}

/** BoxScope (the Box content's scope, which progressBox's content does not use). */
class a61 private constructor() {
    /**
     * a61.a is the single instance, handed to Box content that never reads it.
     */
    companion object {
        @JvmField
        val a = a61()
    }
}
