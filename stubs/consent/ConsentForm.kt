// Stand-in for the consent form the app asks before its services start (a consent SDK such as
// Google's UMP, not served here). There is no form server: each request is recorded and answered
// with NOT_REQUIRED, so the app's code runs on to its callback.
package consent

import android.app.Activity

class ConsentRequest(val underAgeOfConsent: Boolean)

enum class ConsentStatus { UNKNOWN, NOT_REQUIRED, REQUIRED, OBTAINED }

object ConsentForm {
    var status = ConsentStatus.UNKNOWN
        private set
    var lastRequest: ConsentRequest? = null
        private set

    fun gather(activity: Activity, request: ConsentRequest, onDone: (ConsentStatus) -> Unit) {
        lastRequest = request
        status = ConsentStatus.NOT_REQUIRED
        activity.runOnUiThread { onDone(status) }
    }
}
