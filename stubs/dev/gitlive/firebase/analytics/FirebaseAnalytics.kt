// Stand-in for GitLive's Firebase Analytics (dev.gitlive:firebase-analytics): nothing is sent
// anywhere; each logged event and user property is recorded, so a test can read them.
package dev.gitlive.firebase.analytics

import dev.gitlive.firebase.Firebase

class FirebaseAnalytics internal constructor() {
    /** The events logged, oldest first: each name with its parameters. */
    val events = mutableListOf<Pair<String, Map<String, Any>?>>()

    val userProperties = mutableMapOf<String, String>()

    fun logEvent(name: String, parameters: Map<String, Any>? = null) {
        events += name to parameters
    }

    fun setUserProperty(name: String, value: String) {
        userProperties[name] = value
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.instance
