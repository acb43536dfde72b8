/*
 * Declares the billing contract the app codes against. BillingService exposes premium state as a
 * flow of Boolean? (true, false or null), offerings per offering id, purchase and restore calls
 * that return the outcome enums declared here, and initialize, which is handed a CoroutineScope.
 * Analytics receives named events and coded errors, each with an optional product id.
 * buildOfferingsState turns RevenueCat Offerings into an OfferingsState, the type observeOfferings
 * emits.
 */
package unnamed

import com.revenuecat.purchases.kmp.models.IntroEligibilityStatus
import com.revenuecat.purchases.kmp.models.Offerings
import com.revenuecat.purchases.kmp.models.Package
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The app's billing back end; BillingManager is it on RevenueCat. */
interface BillingService {
    val premiumFlow: Flow<Boolean?>
    fun packagesReady(): Flow<Boolean>
    suspend fun hasActiveSubscription(): Boolean
    suspend fun restorePurchases(): SubscriptionStatus
    suspend fun refreshCustomerInfo(): Boolean?
    suspend fun startSale(productId: String?, basePlanId: String?, selectedOfferToken: String?): PurchaseResult
    fun observeOfferings(offeringId: String?, fallbackOfferingId: String): Flow<OfferingsState>
    suspend fun hasEntitlement(): Boolean
    fun initialize(scope: CoroutineScope)
}

/** Where billing reports its failures. */
interface Analytics {
    fun logEvent(name: String, detail: String? = null, productId: String? = null)
    fun logError(name: String, code: Int, message: String, productId: String?)
}

enum class ProductPeriod { LIFETIME, WEEKLY, MONTHLY, THREE_MONTHS, SIX_MONTHS, ANNUAL, UNKNOWN }

data class PremiumEntitlement(
    val active: Boolean,
    val productId: String,
    val isLifetime: Boolean,
    val period: ProductPeriod,
    val expiresAt: String?,
    val autoRenewing: Boolean,
)

enum class SubscriptionStatus { SUBSCRIPTION, SUBS_NOT_FOUND, PREMIUM, ERROR }

enum class PurchaseResult { ERROR, USER_CANCELLED, SUBSCRIPTION, NOT_ENTITLED, PREMIUM }

/** The packages of the chosen offering, with each product's trial or intro eligibility by product id. */
data class OfferingsState(val packages: List<Package>, val eligibilityById: Map<String, IntroEligibilityStatus>)

/** The requested offering, else the current one, else the fallback. */
fun buildOfferingsState(
    offerings: Offerings,
    offeringId: String?,
    fallbackOfferingId: String,
    eligibilityById: Map<String, IntroEligibilityStatus>,
): OfferingsState {
    /**
     * The lookup falls back in order: a requested id that is present wins; a null or unknown id
     * falls to offerings.current; with no current offering the fallback id is tried; if that is
     * absent too, offering is null.
     */
    val offering = offeringId?.let { offerings[it] } ?: offerings.current ?: offerings[fallbackOfferingId]
    /**
     * A null offering yields an empty package list rather than an error, and eligibilityById is
     * passed through unchanged.
     */
    return OfferingsState(offering?.availablePackages.orEmpty(), eligibilityById)
}
