/*
 * Connects startup to the services the app's Koin module provides. AppServices pulls Subscriptions
 * and AppConfiguration from the global Koin container, which must already be started.
 * Subscriptions reduces billing's premium flow to a plain yes or no, and ServiceInitializer starts
 * billing in the scope it is given. gatherConsent shows the consent form for the ConsentRequest
 * that ConsentRequestFactory builds.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import consent.ConsentForm
import consent.ConsentRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.mp.KoinPlatform

/** The subscription state, as the billing back end knows it: not subscribed until it says so. */
class Subscriptions(val billing: BillingService) {
    /**
     * it == true maps both false and null (not yet known) to false.
     */
    fun isSubscribed(): Flow<Boolean> = billing.premiumFlow.map { it == true }
}

/** The settings the app's services start with. */
class AppConfiguration(val billingApiKey: String)

/** The app-wide services, as the app's Koin module provides them. */
object AppServices {
    fun subscriptions(): Subscriptions = KoinPlatform.getKoin().get()

    fun configuration(): AppConfiguration = KoinPlatform.getKoin().get()
}

/** Starts the services that wait for the user's consent: billing. */
class ServiceInitializer(private val scope: CoroutineScope) {
    fun initialize(subscriptions: Subscriptions, configuration: AppConfiguration, application: Application) {
        subscriptions.billing.initialize(scope)
    }
}

object ConsentRequestFactory {
    fun create(context: Context) = ConsentRequest(underAgeOfConsent = false)
}

/** Asks the consent form for the user's consent, then runs onDone whatever the answer. */
fun gatherConsent(activity: Activity, request: ConsentRequest, onDone: () -> Unit) =
    ConsentForm.gather(activity, request) { onDone() }
