// The Kotlin standard library under the names AnalyticsTracker.java uses: hr3 (Continuation), gga and
// cja (Lazy, lazy), wjk and d3d (to, Pair), veb (mapOf of one pair), h61 (the boxing of primitives),
// myi (take).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** kotlin.coroutines.Continuation: the last parameter of a suspend function as Java sees it. */
interface hr3<in T> : Continuation<T>

/**
 * Calls a suspend function written out in Java (it takes an hr3 and returns its result or
 * COROUTINE_SUSPENDED) from Kotlin's suspend code.
 */
suspend fun callSuspending(call: (hr3<gpk>) -> Any?) {
    /**
     * The function runs the Java call with a continuation that forwards to the caller's own
     * continuation.
     */
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        val result = call(object : hr3<gpk> {
            // Forwarding the context lets the Java code see the caller's dispatcher and jobs.
            override val context: CoroutineContext get() = continuation.context

            // map { } drops the gpk value but passes a failure through unchanged, so an exception
            // still resumes the caller with that exception.
            override fun resumeWith(result: Result<gpk>) = continuation.resumeWith(result.map { })
        })
        // Passing COROUTINE_SUSPENDED through suspends the caller until resumeWith runs. Any other
        // return value means the call finished at once, and it is discarded in favour of Unit.
        if (result === COROUTINE_SUSPENDED) result else Unit
    }
}

/** kotlin.Lazy. */
interface gga<out T> : Lazy<T>

/**
 * b delegates to kotlin's lazy, so the initializer runs at most once, on the first read of value.
 */
object cja {
    /** lazy(initializer). */
    @JvmStatic
    fun <T> b(initializer: () -> T): gga<T> = object : gga<T>, Lazy<T> by lazy(initializer) {}
}

/** kotlin.Pair, as Java builds it with wjk.a. */
data class d3d(val first: Any?, val second: Any?) {
    /**
     * Turns the two fields back into a kotlin Pair for mapOf.
     */
    fun toPair() = first to second
}

object wjk {
    /** first to second. */
    @JvmStatic
    fun a(first: Any?, second: Any?) = d3d(first, second)
}

/**
 * f gives a one-entry map built with mapOf.
 */
object veb {
    /** mapOf(pair). */
    @JvmStatic
    fun f(pair: d3d): Map<Any?, Any?> = mapOf(pair.toPair())
}

/** kotlin.coroutines.jvm.internal.Boxing: boxBoolean, boxDouble, boxInt, boxLong. */
object h61 {
    /**
     * Returning the nullable type boxes each primitive, which is what the Java code needs when it
     * passes values as Objects.
     */
    @JvmStatic
    fun a(value: Boolean): Boolean? = value

    @JvmStatic
    fun d(value: Double): Double? = value

    @JvmStatic
    fun f(value: Int): Int? = value

    @JvmStatic
    fun g(value: Long): Long? = value
}

/**
 * Returns the whole text when n is past its end, and throws IllegalArgumentException when n is
 * negative.
 */
object myi {
    /** take(n). */
    @JvmStatic
    fun N1(text: String, n: Int) = text.take(n)
}
