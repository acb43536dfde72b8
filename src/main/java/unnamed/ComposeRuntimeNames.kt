// The Compose runtime under the short names that the Java and graph files use: ze3 is the Composer,
// qf3 the tracing calls, zhe updateChangedFlags, zl2 the composable-lambda factories, bgf the restart
// scope, ug3 CompositionLocalProvider, c2e ProvidedValue, gpk kotlin.Unit, bd8/dd8 composable lambdas,
// s15 DefaultConstructorMarker. Each hands on to the real runtime; the adapters convert at every crossing
// between the runtime (which passes its own Composer) and the compiled-form code (which takes ze3).
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * The constructor is private, so gpk.a is the only instance; KotlinContent returns it as its
 * result.
 */
class gpk private constructor() {
    companion object {
        @JvmField
        val a = gpk()
    }
}

class s15

/**
 * In every adapter here, p1 must be a ze3 and p2 the changed flags as an Int; anything else fails
 * the casts with a ClassCastException.
 */
fun interface bd8 {
    operator fun invoke(p1: Any?, p2: Any?): Any?
}

fun interface dd8 {
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
}

/**
 * A new ze3 is made at most crossings, so two ze3 values may hold the same Composer; compare their
 * composer fields, not the wrappers.
 */
class ze3(@JvmField val composer: Composer) {
    /**
     * startRestartGroup returns a Composer. When it is the same one, this wrapper is reused;
     * otherwise a new ze3 is made around it.
     */
    fun h(key: Int): ze3 = composer.startRestartGroup(key).let { if (it === composer) this else ze3(it) }
    /**
     * A null end group (no scope to update) gives null here, so callers must check before calling
     * bgf.a.
     */
    fun k(): bgf? = composer.endRestartGroup()?.let(::bgf)
    fun o(changed: Boolean, flags: Int) = composer.shouldExecute(changed, flags)
    fun N() = composer.skipToGroupEnd()
    fun W(key: Int) = composer.startReplaceGroup(key)
    fun Q() = composer.endReplaceGroup()
    fun H() = composer.startDefaults()
    fun P() = composer.defaultsInvalid
    fun x() = composer.endDefaults()
    fun b(value: Boolean) = composer.changed(value)
    fun d(value: Int) = composer.changed(value)
    fun G(value: Any?) = composer.changedInstance(value)
    fun V(value: Any?) = composer.changed(value)
    fun E(): Any? = composer.rememberedValue()
    fun t(value: Any?) = composer.updateRememberedValue(value)
    fun j(): Any? = composer.applier
    fun J() = composer.startReusableNode()
    fun f() = composer.inserting
    fun <T> M(factory: () -> T) = composer.createNode(factory)
    fun s() = composer.useNode()
    fun w() = composer.endNode()
    fun r() = vg3(composer.currentCompositionLocalMap)

    /**
     * The companion is named a, and a_4 exposes it as a field. a() returns Composer.Empty, the
     * value rememberedValue gives for a slot that holds nothing yet, so E() === a() tests for an
     * empty slot.
     */
    companion object a {
        @JvmField
        val a_4: a = this

        fun a(): Any = Composer.Empty
    }
}

class bgf(private val scope: ScopeUpdateScope) {
    /**
     * Every recomposition of the scope wraps the runtime's composer in a fresh ze3 and passes the
     * changed flags through unchanged.
     */
    fun a(block: bd8) = scope.updateScope { composer, changed -> block(ze3(composer), changed) }
}

object qf3 {
    @JvmStatic
    fun j() = isTraceInProgress()

    /**
     * m starts a trace section labelled by info; each m must be matched by an l.
     */
    @JvmStatic
    fun m(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)

    @JvmStatic
    fun l() = traceEventEnd()
}

object zhe {
    /** The runtime's updateChangedFlags (internal there): a "same" slot becomes "different", static bits stay. */
    @JvmStatic
    fun a(flags: Int): Int {
        // In each three-bit slot starting at bit 1, the two low bits are rewritten and the third
        // is left alone. For example, flags 0b100 give lowBits 0 and highBits 0b100, so the result
        // is 0b010; flags 0b010 and 0b110 come back unchanged.
        val lowBits = flags and 0b001_001_001_001_001_001_001_001_001_001_0
        val highBits = flags and 0b010_010_010_010_010_010_010_010_010_010_0
        return (flags and 0b011_011_011_011_011_011_011_011_011_011_0.inv()) or
            (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }
}

object zl2 {
    /**
     * b builds the lambda once, outside composition. d goes through rememberComposableLambda, so
     * recomposition returns the same instance with its block replaced by the new one.
     */
    @JvmStatic
    fun b(key: Int, tracked: Boolean, block: bd8) = JavaComposableLambda(composableLambdaInstance(key, tracked, Bd8Block(block)))

    @JvmStatic
    fun b(key: Int, tracked: Boolean, block: dd8) = JavaComposableLambda(composableLambdaInstance(key, tracked, Dd8Block(block)))

    @JvmStatic
    fun d(key: Int, tracked: Boolean, block: bd8, composer: ze3, changed: Int) =
        composer.composed { JavaComposableLambda(rememberComposableLambda(key, tracked, Bd8Block(block))) }

    @JvmStatic
    fun d(key: Int, tracked: Boolean, block: dd8, composer: ze3, changed: Int) =
        composer.composed { JavaComposableLambda(rememberComposableLambda(key, tracked, Dd8Block(block))) }
}

object ug3 {
    /**
     * The compiled-form content is converted with asComposable before CompositionLocalProvider
     * runs it with the provided value.
     */
    @JvmStatic
    fun c(value: ProvidedValue<*>, content: bd8, composer: ze3, changed: Int) =
        composer.composed { CompositionLocalProvider(value, content = content.asComposable()) }
}

object c2e {
    /** ProvidedValue's stability bits: stable. */
    @JvmField
    val i = 0
}

/** A composition local as the compiled-form code reaches it: d is provides. */
class ProvidableLocal<T>(val local: ProvidableCompositionLocal<T>) {
    /**
     * Builds the ProvidedValue that ug3.c takes.
     */
    fun d(value: T): ProvidedValue<T> = local provides value
}

// The crossings. Every adapter is a data class around what it wraps, so skipping and changed() see
// the wrapped value.

/** Runs a real composable from a ze3 call: the one unchecked cast to the compiled calling convention. */
internal fun <R> ze3.composed(changed: Int = 0, body: @Composable () -> R): R =
    body.uncheckedCast<(Composer, Int) -> R>()(composer, changed)

@Suppress("UNCHECKED_CAST")
internal fun <T> Any.uncheckedCast(): T = this as T

/** What zl2 returns: a real ComposableLambda that the compiled-form code can invoke with a ze3. */
data class JavaComposableLambda(val lambda: ComposableLambda) : bd8, dd8 {
    /**
     * The ze3 is unwrapped, so the runtime lambda receives the runtime Composer.
     */
    override fun invoke(p1: Any?, p2: Any?) = lambda((p1 as ze3).composer, p2 as Int)
    /**
     * In the three-argument form, the first argument goes through unwrapScope and the composer and
     * flags move one place later.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = lambda(unwrapScope(p1), (p2 as ze3).composer, p3 as Int)
}

/**
 * A fresh ze3 is made on every call. Two Bd8Blocks around the same bd8 are equal, so the runtime
 * treats repeated wrapping as the same lambda.
 */
private data class Bd8Block(val block: bd8) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int) = block(ze3(composer), changed)
}

private data class Dd8Block(val block: dd8) : (Any?, Composer, Int) -> Any? {
    /**
     * The scope goes through wrapScope before the compiled-form block sees it.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = block(wrapScope(scope), ze3(composer), changed)
}

/** Kotlin content handed to the compiled-form code. */
data class KotlinContent(val content: @Composable () -> Unit) : bd8 {
    /**
     * The content runs with the ze3's composer and the caller's changed flags, and the result is
     * always gpk.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as ze3).composed(p2 as Int, content)
        return gpk.a
    }
}

/**
 * asComposable on this result returns the same content lambda, so a round trip between Kotlin and
 * compiled-form code adds no wrapper layers.
 */
fun bd8Of(content: @Composable () -> Unit): bd8 = KotlinContent(content)

/** Content from the compiled-form code handed to a real composable. */
fun bd8.asComposable(): @Composable () -> Unit = when (this) {
    is JavaComposableLambda -> lambda.uncheckedCast()
    is KotlinContent -> content
    else -> Bd8Block(this).uncheckedCast()
}
