// GitLive's Firebase Analytics and kotlinx-datetime under the names AnalyticsTracker.java uses: bq7
// (FirebaseAnalytics), op7 (Firebase), u6m (Firebase.analytics), AnalyticsParams (Firebase.analytics.Param,
// whose constants the compiler inlined), yza (LocalDateTime), j5k (toLocalDateTime), n92 (Clock), i5k
// (TimeZone).
package unnamed

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.analytics.FirebaseAnalytics
import dev.gitlive.firebase.analytics.analytics
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** FirebaseAnalytics: a is logEvent, b is setUserProperty. */
class bq7(private val analytics: FirebaseAnalytics) {
    /**
     * Erasure keeps this cast from being checked at run time, so the map, or null, reaches
     * logEvent just as given; callers keep its keys Strings.
     */
    @Suppress("UNCHECKED_CAST")
    fun a(name: String, parameters: Map<*, *>?) = analytics.logEvent(name, parameters as Map<String, Any>?)

    fun b(name: String, value: String) = analytics.setUserProperty(name, value)
}

/** Firebase. */
class op7 private constructor(val firebase: Firebase) {
    companion object {
        @JvmField
        val a = op7(Firebase)
    }
}

/**
 * b builds a new bq7 over the wrapped Firebase's analytics on every call; nothing here caches it.
 */
object u6m {
    /** Firebase.analytics. */
    @JvmStatic
    fun b(firebase: op7) = bq7(firebase.firebase.analytics)
}

/** Firebase.analytics.Param: its parameter names were inlined where they are used, so reading it gives nothing more. */
object AnalyticsParams {
    @JvmStatic
    fun resolve(analytics: bq7) = Unit
}

/** LocalDateTime: k is hour, m is minute. */
class yza(private val dateTime: LocalDateTime) {
    fun k() = dateTime.hour

    fun m() = dateTime.minute
}

/**
 * f gives the wall-clock time of instant in zone: 12:30 UTC in a zone at UTC+02:00 gives k() 14
 * and m() 30.
 */
object j5k {
    /** instant.toLocalDateTime(zone). */
    @JvmStatic
    fun f(instant: Instant, zone: i5k) = yza(instant.toLocalDateTime(zone.zone))
}

/** Clock: a.a is Clock.System, whose a() is now(). */
class n92 private constructor() {
    class a private constructor() {
        /**
         * Reads the system clock on each call, so every call gives a new Instant.
         */
        fun a(): Instant = Clock.System.now()

        companion object {
            @JvmField
            val a = a()
        }
    }
}

/** TimeZone: Companion.a() is currentSystemDefault(). */
class i5k(val zone: TimeZone) {
    companion object {
        /**
         * Each call reads the device's default zone anew, so a change of zone shows at the next
         * call.
         */
        fun a() = i5k(TimeZone.currentSystemDefault())
    }
}
