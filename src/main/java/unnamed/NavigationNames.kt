// AndroidX Navigation (runtime/compose 2.9.0), Compose animation/runtime/foundation, kotlinx.coroutines
// and the Kotlin standard library under the short names that the navigation graph files use.
// Types: ft the AnimatedContentTransitionScope of a back stack entry, nc8/fd8 kotlin's Function1/Function4.
// Functions: g9c composable/navigation, zw tween, in6 the composition coroutine scope, i1b
// LocalViewModelStoreOwner, web/rc2 emptyMap/emptyList, vte/bue the inlined runCatching, jyi startsWith, mj7
// the throw of an exhaustive when. Each name hands on to the real member.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Types.

/** kotlin's Function1 as the compiled-form code builds it: `nc8 { x -> ... }`. */
fun interface nc8 {
    /**
     * Takes and returns Any?, so callers cast the result themselves; typedNc8 builds one from a
     * typed lambda.
     */
    operator fun invoke(p1: Any?): Any?
}

/** `nc8<P, R> { ... }`: the same, with its parameter typed. */
@JvmName("typedNc8")
fun <P, R> nc8(block: (P) -> R): nc8 = object : nc8 {
    // The cast to P is unchecked because P is erased, so an argument of the wrong type fails only
    // where block uses it, as a ClassCastException.
    override fun invoke(p1: Any?): Any? = block(p1 as P)
}

/** kotlin's Function4 as the compiled-form code builds it: `fd8 { a, b, c, d -> ... }`. */
fun interface fd8 {
    /**
     * As with nc8, the four arguments and the result are untyped.
     */
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
}

/** `fd8<A, B, C, D, R> { ... }`: the same, with its parameters typed. */
@JvmName("typedFd8")
fun <A, B, C, D, R> fd8(block: (A, B, C, D) -> R): fd8 = object : fd8 {
    // Each cast is unchecked for the same reason as in typedNc8.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = block(p1 as A, p2 as B, p3 as C, p4 as D)
}

/**
 * The transition scope of a back stack entry (AnimatedContentTransitionScope<NavBackStackEntry>, a sealed
 * interface, so held rather than implemented): a and d are its slideIntoContainer and slideOutOfContainer.
 * Its companion holds the static calls: ft.a/ft.d are their $default bridges, ft.a.a_4 the SlideDirection
 * companion.
 */
data class ft(val scope: AnimatedContentTransitionScope<NavBackStackEntry>) {

    /**
     * Passes the spec on and leaves the initial offset at the library's default.
     */
    fun a(towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset>): EnterTransition =
        scope.slideIntoContainer(towards, animationSpec)

    /**
     * Passes the spec on and leaves the target offset at the library's default.
     */
    fun d(towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset>): ExitTransition =
        scope.slideOutOfContainer(towards, animationSpec)

    /** SlideDirection and its Companion: c is Up, d is Down (the getters run Left, Right, Up, Down, ...). */
    object SlideDirections {
        // a_4 and a both return the object itself, so a chain such as ft.a.a_4.c() lands on the
        // same functions and gives Up.
        val a_4: SlideDirections get() = this
        val a: SlideDirections get() = this

        fun c(): SlideDirection = SlideDirection.Up

        fun d(): SlideDirection = SlideDirection.Down
    }

    companion object {
        /**
         * Lets ft.a.a_4.d() reach SlideDirections through the companion; a property and a function
         * may share the name a because only the function takes arguments.
         */
        val a: SlideDirections = SlideDirections

        /** slideIntoContainer$default: mask bit 2 defaults the animation spec, bit 4 the initial offset. */
        fun a(
            transition: ft, towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset>?,
            initialOffset: ((Int) -> Int)?, mask: Int, marker: Any?,
        ): EnterTransition = with(transition.scope) {
            // Only bits 2 and 4 count, and marker is never read. Example: mask 4 keeps the spec
            // and defaults the offset, so this calls slideIntoContainer(towards, spec); mask 0
            // uses both, and either one passed as null then throws NullPointerException.
            when (mask and 6) {
                6 -> slideIntoContainer(towards)
                4 -> slideIntoContainer(towards, animationSpec!!)
                // Spec defaulted and offset kept: the named argument skips over the spec
                // parameter.
                2 -> slideIntoContainer(towards, initialOffset = initialOffset!!)
                else -> slideIntoContainer(towards, animationSpec!!, initialOffset!!)
            }
        }

        /** slideOutOfContainer$default: mask bit 2 defaults the animation spec, bit 4 the target offset. */
        fun d(
            transition: ft, towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset>?,
            targetOffset: ((Int) -> Int)?, mask: Int, marker: Any?,
        ): ExitTransition = with(transition.scope) {
            // Same bit rules as the enter bridge: mask 2 keeps the target offset and defaults the
            // spec, and mask 6 passes only the direction.
            when (mask and 6) {
                6 -> slideOutOfContainer(towards)
                4 -> slideOutOfContainer(towards, animationSpec!!)
                2 -> slideOutOfContainer(towards, targetOffset = targetOffset!!)
                else -> slideOutOfContainer(towards, animationSpec!!, targetOffset!!)
            }
        }
    }
}

// NavController (and NavHostController).

/** navigate$default: the defaults of navOptions and navigatorExtras are null, so mask bits 2 and 4 change nothing. */
fun NavController.Companion.B(
    navController: NavController, route: Any, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?,
    mask: Int, marker: Any?,
) = navController.navigate(route, navOptions, navigatorExtras)

/** popBackStack$default: mask bit 4 defaults saveState (false). */
fun NavController.Companion.F(
    navController: NavController, route: Any, inclusive: Boolean, saveState: Boolean, mask: Int, marker: Any?,
): Boolean = navController.popBackStack(route, inclusive, if (mask and 4 != 0) false else saveState)

// Navigation Compose.

object g9c {
    /** composable(route, typeMap, deepLinks, enter, exit, popEnter, popExit, sizeTransform) { entry -> }. */
    fun <T : Any> a(
        builder: NavGraphBuilder, route: KClass<T>, typeMap: Map<KType, NavType<*>>, deepLinks: List<NavDeepLink>,
        enterTransition: ((ft) -> EnterTransition?)?, exitTransition: ((ft) -> ExitTransition?)?,
        popEnterTransition: ((ft) -> EnterTransition?)?, popExitTransition: ((ft) -> ExitTransition?)?,
        sizeTransform: ((ft) -> SizeTransform?)?,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) = builder.composable(
        route, typeMap, deepLinks, enterTransition.scoped(), exitTransition.scoped(), popEnterTransition.scoped(),
        popExitTransition.scoped(), sizeTransform.scoped(), content,
    )

    /** The same with the compiled-form code's lambdas: transitions as nc8, the content from zl2.b. */
    fun <T : Any> a(
        builder: NavGraphBuilder, route: KClass<T>, typeMap: Map<KType, NavType<*>>, deepLinks: List<NavDeepLink>,
        enterTransition: nc8?, exitTransition: nc8?, popEnterTransition: nc8?, popExitTransition: nc8?,
        sizeTransform: nc8?, content: JavaComposableLambda,
    ) = builder.composable(
        route, typeMap, deepLinks, enterTransition.scoped(), exitTransition.scoped(), popEnterTransition.scoped(),
        popExitTransition.scoped(), sizeTransform.scoped(),
        content.lambda.uncheckedCast<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(),
    )

    /** navigation(startDestination, route, typeMap, deepLinks, enter, exit, popEnter, popExit, sizeTransform) { }. */
    fun <T : Any> c(
        builder: NavGraphBuilder, startDestination: Any, route: KClass<T>, typeMap: Map<KType, NavType<*>>,
        deepLinks: List<NavDeepLink>, enterTransition: ((ft) -> EnterTransition?)?,
        exitTransition: ((ft) -> ExitTransition?)?, popEnterTransition: ((ft) -> EnterTransition?)?,
        popExitTransition: ((ft) -> ExitTransition?)?, sizeTransform: ((ft) -> SizeTransform?)?,
        graph: NavGraphBuilder.() -> Unit,
    ) = builder.navigation(
        startDestination, route, typeMap, deepLinks, enterTransition.scoped(), exitTransition.scoped(),
        popEnterTransition.scoped(), popExitTransition.scoped(), sizeTransform.scoped(), graph,
    )

    // Wraps the scope in a new ft each time the transition runs. A null transition stays null
    // rather than becoming a lambda that returns null, so composable and navigation treat it as
    // not given.
    private fun <R> ((ft) -> R)?.scoped(): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> R)? =
        this?.let { transition -> { transition(ft(this)) } }

    // The nc8 result is cast to R unchecked, because R is erased; a transition that returns the
    // wrong type fails only where Navigation Compose uses the value.
    private fun <R> nc8?.scoped(): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> R)? =
        this?.let { transition -> { transition(ft(this)) as R } }
}

// Compose runtime, animation and foundation.

/** zl2.b for the four-argument content lambdas of composable destinations. */
fun zl2.b(key: Int, tracked: Boolean, block: fd8): JavaComposableLambda =
    JavaComposableLambda(composableLambdaInstance(key, tracked, Fd8Block(block)))

/**
 * Adapts an fd8 to the four-parameter function type that composableLambdaInstance takes; as a data
 * class, two instances over the same fd8 compare equal.
 */
private data class Fd8Block(val block: fd8) : (Any?, Any?, Composer, Int) -> Any? {
    // The first two arguments pass through untouched, the Composer reaches block wrapped in ze3,
    // and changed carries the caller's change bits.
    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int) = block(p1, p2, ze3(composer), changed)
}

/** s44.a() as Kotlin calls it: isSystemInDarkTheme(). */
@Composable
fun s44.a(): Boolean = isSystemInDarkTheme()

object in6 {
    /** The scope rememberCoroutineScope remembers (the caller remembers it through ze3): a child of the composition's. */
    @OptIn(InternalComposeApi::class)
    fun k(context: CoroutineContext, composer: ze3): CoroutineScope {
        // applyCoroutineContext is the composition's own context, which holds its Job; the opt-in
        // is needed because the property is internal API.
        val composition = composer.composer.applyCoroutineContext
        // The new Job has the composition's Job as its parent, so leaving the composition cancels
        // this scope, while cancelling this scope leaves the composition running. context is added
        // last, so any element it holds, a Job included, replaces the element with the same key.
        return CoroutineScope(composition + Job(composition[Job]) + context)
    }
}

/**
 * Example for l: mask 6 with delay 300 and a null easing gives tween(duration, 0,
 * FastOutSlowInEasing); mask 0 uses both given values, and a null easing then throws
 * NullPointerException.
 */
object zw {
    /** tween$default: mask bit 2 defaults the delay (0), bit 4 the easing (FastOutSlowInEasing). */
    fun <T> l(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int, marker: Any?): TweenSpec<T> =
        tween(
            durationMillis,
            if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0) FastOutSlowInEasing else easing!!,
        )
}

object i1b {
    @JvmField
    val a: LocalViewModelStoreOwner = LocalViewModelStoreOwner

    /** LocalViewModelStoreOwner's stability bits: stable. */
    const val c = 0
}

/** LocalViewModelStoreOwner.current, read through a ze3. */
fun LocalViewModelStoreOwner.b(composer: ze3, changed: Int): ViewModelStoreOwner? =
    composer.composed(changed) { current }

// kotlinx.coroutines.

// The Kotlin standard library.

object web {
    /** emptyMap(), as the type map of a destination. */
    fun h(): Map<KType, NavType<*>> = emptyMap()

    /** mapOf(pairs), mutableMapOf(pairs) and toMap() of the pairs d3d stands for. */
    @JvmStatic
    fun k(vararg pairs: d3d): Map<Any?, Any?> = mapOf(*pairs.map { it.toPair() }.toTypedArray())

    /**
     * The same pairs as k, but in a mutable map; as in mapOf, when a key repeats, the later pair's
     * value wins.
     */
    @JvmStatic
    fun n(vararg pairs: d3d): MutableMap<Any?, Any?> = mutableMapOf(*pairs.map { it.toPair() }.toTypedArray())

    /**
     * Keeps iteration order; a key seen twice takes the value of the last pair, and an empty
     * iterable gives an empty map.
     */
    @JvmStatic
    fun w(pairs: Iterable<d3d>): Map<Any?, Any?> = pairs.associate { it.toPair() }
}

/**
 * u drops every null item, so u(null, null) gives an empty list.
 */
object rc2 {
    /** emptyList(), as the deep links of a destination. */
    @JvmStatic
    fun p(): List<NavDeepLink> = emptyList()

    /** listOfNotNull(items). */
    @JvmStatic
    fun <T : Any> u(vararg items: T?): List<T> = listOfNotNull(*items)
}

/** Result as runCatching inlines it: b wraps a value (a success is the value itself), g is isFailure. */
object vte {
    /**
     * Returns its argument unchanged, because a successful runCatching result is the raw value.
     */
    fun b(value: Any?): Any? = value

    /**
     * True only for a Result that failed; any other value, null included, counts as a success.
     */
    fun g(value: Any?): Boolean = value is Result<*> && value.isFailure
}

/**
 * Returns the failure as Any, so the caller can hold it beside raw success values and test it with
 * vte.g.
 */
object bue {
    /** createFailure: the failed Result of an exception. */
    fun a(exception: Throwable): Any = Result.failure<Any?>(exception)
}

/**
 * Example for e0: mask 2 with ignoreCase true still compares case-sensitively, so e0("Note", "no",
 * true, 2, null) is false. Example for F0: F0("7", 2, '0') gives "07", and a text already that
 * long or longer comes back unchanged.
 */
object jyi {
    /** startsWith$default: mask bit 2 defaults ignoreCase (false). */
    @JvmStatic
    fun e0(text: String, prefix: String, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.startsWith(prefix, if (mask and 2 != 0) false else ignoreCase)

    /** padStart(length, padChar). */
    @JvmStatic
    fun F0(text: String, length: Int, padChar: Char) = text.padStart(length, padChar)
}

/** The throw that ends an exhaustive when: NoWhenBranchMatchedException. */
object mj7 {
    /**
     * Returns Nothing, so a call to it can end a when branch of any type.
     */
    @JvmStatic
    fun a(): Nothing = throw NoWhenBranchMatchedException()
}
