// The paywall's model and the collaborators SubscriptionViewModel works with: the offers billing
// sells (OffersProvider), the subscription state and purchase records (SubscriptionRepository), the
// campaign countdown (CampaignPreferences, CampaignInfoSource), the built-in paywall config
// (RemoteAppConfig, PlanConfig, OfferSelector) and the engagement score (EngagementTracker).
package unnamed

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import com.revenuecat.purchases.kmp.models.IntroEligibilityStatus
import com.revenuecat.purchases.kmp.models.PeriodUnit

enum class SubscriptionPeriod { WEEK, MONTH, ANNUAL, LIFE_TIME, THREE_MONTHS, SIX_MONTHS }

/** One way to buy premium: a product (a subscription's base plan, or its free trial when trialDays > 0). */
data class Offer(
    val productId: String,
    val period: SubscriptionPeriod,
    val price: Double,
    val currencyCode: String?,
    val formattedPrice: String,
    val trialDays: Int = 0,
    val basePlanId: String? = null,
    val offerToken: String? = null,
)

/** The offers shown before billing's arrive: none, the paywall waits for billing's. */
fun defaultPaywallOffers(): List<Offer> = emptyList()

/** The paywall's offers: loading, loaded (data) or failed. */
sealed class LoadState {
    /**
     * Only Success overrides data, so Loading and Error read as null.
     */
    open val data: List<Offer?>? get() = null

    /**
     * A plain class, not an object or data class: two Loading values are equal only when they are
     * the same instance.
     */
    class Loading : LoadState()

    data class Success(override val data: List<Offer?>) : LoadState()

    data class Error(val error: Throwable) : LoadState()
}

/**
 * The form asResult produces; it mirrors LoadState, with Loading a single object.
 */
sealed interface OffersResult {
    data class Success(val data: List<Offer?>) : OffersResult

    data object Loading : OffersResult

    data class Error(val error: Throwable) : OffersResult
}

/** Loading first, then each list, or the failure that ended the flow. */
fun Flow<List<Offer?>>.asResult(): Flow<OffersResult> =
    map<List<Offer?>, OffersResult> { OffersResult.Success(it) }
        .onStart { emit(OffersResult.Loading) }
        .catch { emit(OffersResult.Error(it)) }

/** A campaign's time left. */
data class CampaignInfo(val hours: Int, val minutes: Int, val seconds: Int)

enum class CampaignType { NO_CAMPAIGN, REMOTE, LOCAL }

/** A remote campaign's config: whether it runs now. */
data class CampaignConfig(val active: Boolean) {
    fun isActive() = active
}

enum class PaywallVariant {
    DEFAULT;

    companion object {
        /**
         * Matches a name ignoring case, so "default" and "DEFAULT" both give DEFAULT; any other
         * key, blank included, also falls back to DEFAULT.
         */
        fun fromKey(key: String) = entries.firstOrNull { it.name.equals(key, ignoreCase = true) } ?: DEFAULT
    }
}

/** The paywall variant's key for each place the paywall opens from. */
data class PaywallVariants(val onboarding: String = "default", val home: String = "default", val other: String = "default") {
    fun onboarding() = onboarding

    fun home() = home

    fun other() = other
}

/**
 * The paywall's remote config. There is no config server: it serves the app's built-in values (the
 * default variant everywhere, the annual plan chosen first).
 */
class RemoteAppConfig(private val variants: PaywallVariants = PaywallVariants(), private val plan: String = "ANNUAL") {
    fun paywallVariants() = variants

    fun defaultPlan() = plan
}

/** The plan chosen first, from its config key (a period's name); an unknown key gives the annual plan. */
class PlanConfig private constructor(private val period: SubscriptionPeriod) {
    fun defaultPeriod() = period

    companion object {
        /**
         * The key must equal a period's name exactly: "MONTH" gives MONTH, while "month" or
         * "MONTHLY" give ANNUAL.
         */
        fun from(key: String) = PlanConfig(SubscriptionPeriod.entries.firstOrNull { it.name == key } ?: SubscriptionPeriod.ANNUAL)
    }
}

/** How the paywall's offers are picked: the periods that offer a trial, and one offer per trial period. */
object OfferSelector {
    /** The periods named in the config, comma-separated. */
    fun parsePeriods(config: String): Set<SubscriptionPeriod> =
        config.split(',').mapNotNull { name -> SubscriptionPeriod.entries.firstOrNull { it.name == name.trim() } }.toSet()

    fun isTrialPeriod(period: SubscriptionPeriod, trialPeriods: Set<SubscriptionPeriod>) = period in trialPeriods

    /**
     * In a trial period only the offer of the kind the toggle asks for stays (the trial with the toggle
     * on, the plain plan with it off), where the period has both; the other periods keep theirs.
     */
    fun arrange(offers: List<Offer?>, trialPeriods: Set<SubscriptionPeriod>, trialSelected: Boolean): List<Offer?> =
        offers.filter { offer ->
            if (offer == null || offer.period !in trialPeriods) return@filter true
            // wanted tells whether this offer's period has any offer of the kind the toggle asks
            // for, the offer itself included. With an annual plan (trialDays 0) and an annual
            // trial (7) and the toggle on, the plan finds wanted true and is dropped while the
            // trial stays; with the toggle off the trial goes instead.
            val wanted = offers.any { it != null && it.period == offer.period && (it.trialDays > 0) == trialSelected }
            // Where the period has no offer of the wanted kind, all its offers stay, so an annual
            // plan without a trial still shows with the toggle on. Nulls and the list order are
            // kept.
            !wanted || (offer.trialDays > 0) == trialSelected
        }
}

enum class EngagementLevel { LOW, MEDIUM, HIGH }

data class EngagementEvent(val score: Int, val level: EngagementLevel)

/** Adds up the user's engagement score, kept across restarts. */
class EngagementTracker(context: Context) {
    /**
     * The "subscription" file is shared with CampaignInfoSource and SubscriptionRepository, each
     * using its own keys.
     */
    private val prefs = context.getSharedPreferences("subscription", Context.MODE_PRIVATE)

    fun score() = prefs.getInt("engagement_score", 0)

    suspend fun track(event: EngagementEvent) {
        // Adds the event's score to the stored total: with 10 stored and a score of 5, 15 is
        // stored. The level is not kept.
        prefs.edit().putInt("engagement_score", score() + event.score).apply()
    }
}

/** A purchase as the paywall reports it. */
data class PurchaseEvent(val currency: String, val price: Double, val productId: String, val transactionId: String?, val isTrial: Boolean) {
    /**
     * isTrial is not carried into the details.
     */
    fun details() = PurchaseDetails(currency, price, productId, transactionId)
}

/** Whether a purchase is running now (the paywall shows its loading box meanwhile). */
object PurchaseProgress {
    /**
     * A single process-wide flag, readable by any collector of active; it holds whatever value was
     * set last.
     */
    private val state = MutableStateFlow(false)

    val active: StateFlow<Boolean> = state

    fun setActive(value: Boolean) {
        state.value = value
    }
}

/** The campaign the paywall runs: the local one, a countdown from the paywall's first opening. */
class CampaignPreferences(private val type: CampaignType = CampaignType.LOCAL) {
    /**
     * Emits the type once and completes.
     */
    fun campaignType(): Flow<CampaignType> = flowOf(type)
}

/** The campaign's countdown: a day from the first time it was asked for, kept across restarts, ticking each second down to zero. */
class CampaignInfoSource(context: Context) {
    private val prefs = context.getSharedPreferences("subscription", Context.MODE_PRIVATE)

    fun campaignInfo(type: CampaignType): Flow<CampaignInfo> = flow {
        // The first call stores the current time as the start; a stored value of 0 or less counts
        // as unset. Later calls, also after a restart, count down from that stored start.
        val start = prefs.getLong("campaign_start", 0L).takeIf { it > 0 }
            ?: System.currentTimeMillis().also { prefs.edit().putLong("campaign_start", it).apply() }
        // A do-while loop, so the final 0:0:0 is emitted once before the flow completes; a flow
        // collected after the day has passed emits only that one value.
        do {
            // Whole seconds left, rounded down and never below 0: 3,725,000 ms left gives 3725 s,
            // shown as 1 h, 2 min, 5 s.
            val left = ((start + DAY_MS - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
            emit(CampaignInfo((left / 3600).toInt(), (left / 60 % 60).toInt(), (left % 60).toInt()))
            delay(1000)
        } while (left > 0)
    }

    private companion object {
        /**
         * 86,400,000 ms, one day.
         */
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}

/** Refreshes what billing knows of the customer. */
class SessionRefresher(private val billing: BillingService) {
    suspend fun refresh() = billing.refreshCustomerInfo()
}

/**
 * The offers billing sells: each package of its offering as an offer for the product's period, and,
 * where the product has a free trial the user may take, a second offer for the trial.
 */
class OffersProvider(private val billing: BillingManager) {
    fun offers(): Flow<List<Offer?>> = billing.observeOfferings(null, DEFAULT_OFFERING).map { state ->
        state.packages.flatMap { pkg ->
            val product = pkg.storeProduct
            // Products classified as UNKNOWN yield no offer, neither a plan nor a trial.
            val period = product.id.let(billing::classifyProductType).toSubscriptionPeriod() ?: return@flatMap emptyList()
            // Price turns micros into units: 4,990,000 micros give 4.99.
            val plan = Offer(
                productId = product.id,
                period = period,
                price = product.price.amountMicros / 1_000_000.0,
                currencyCode = product.price.currencyCode,
                formattedPrice = product.price.formatted,
                basePlanId = product.subscriptionOptions?.basePlan?.id,
            )
            // The trial is offered unless eligibility is INELIGIBLE for this product; a product
            // missing from eligibilityById, or with any other status, still gets it.
            val trial = product.subscriptionOptions?.freeTrial
                ?.takeIf { state.eligibilityById[product.id] != IntroEligibilityStatus.INELIGIBLE }
                ?.let { option ->
                    val length = option.pricingPhases.firstOrNull()?.billingPeriod ?: return@let null
                    // The trial copies the plan, takes trialDays from the first pricing phase's
                    // period as value times days per unit (1 WEEK gives 7, 1 MONTH gives 30), and
                    // uses the option's id as offerToken. Without a pricing phase no trial offer
                    // is made.
                    plan.copy(trialDays = length.value * length.unit.days(), offerToken = option.id)
                }
            // The plan always comes before its trial, an order OfferSelector.arrange keeps.
            listOfNotNull(plan, trial)
        }
    }

    private fun ProductPeriod.toSubscriptionPeriod() = when (this) {
        ProductPeriod.LIFETIME -> SubscriptionPeriod.LIFE_TIME
        ProductPeriod.WEEKLY -> SubscriptionPeriod.WEEK
        ProductPeriod.MONTHLY -> SubscriptionPeriod.MONTH
        ProductPeriod.THREE_MONTHS -> SubscriptionPeriod.THREE_MONTHS
        ProductPeriod.SIX_MONTHS -> SubscriptionPeriod.SIX_MONTHS
        ProductPeriod.ANNUAL -> SubscriptionPeriod.ANNUAL
        ProductPeriod.UNKNOWN -> null
    }

    /**
     * Months count as 30 days and years as 365; an UNKNOWN unit gives 0, so such a trial has
     * trialDays 0 and reads elsewhere as a plain plan.
     */
    private fun PeriodUnit.days() = when (this) {
        PeriodUnit.DAY -> 1
        PeriodUnit.WEEK -> 7
        PeriodUnit.MONTH -> 30
        PeriodUnit.YEAR -> 365
        PeriodUnit.UNKNOWN -> 0
    }

    private companion object {
        const val DEFAULT_OFFERING = "default"
    }
}

/**
 * The subscription as the paywall sees it: billing's premium state, purchases and restores through
 * billing (the last known state kept as "subscribed locally"), which purchases were already reported,
 * and the paywall's built-in config (trial offers on, for the annual plan, not preselected; the
 * lifetime dialog shown; the remote campaign off).
 */
class SubscriptionRepository(context: Context, private val billing: BillingService) {
    private val prefs = context.getSharedPreferences("subscription", Context.MODE_PRIVATE)

    /**
     * A null state from billing counts as not premium.
     */
    fun observePremium(): Flow<Boolean> = billing.premiumFlow.map { it == true }

    fun isTrialPreselected() = false

    fun isTrialOffersEnabled() = true

    /**
     * A comma-separated list of period names, in the form OfferSelector.parsePeriods reads.
     */
    fun trialPeriodConfig() = "ANNUAL"

    fun shouldShowLifetimeDialog() = true

    suspend fun campaignConfig() = CampaignConfig(active = false)

    /**
     * The last known state, written by refreshPurchases, checkSubscription and purchase; false
     * until one of them records it.
     */
    fun isSubscribedLocally() = prefs.getBoolean("subscribed", false)

    private fun setSubscribedLocally(subscribed: Boolean) = prefs.edit().putBoolean("subscribed", subscribed).apply()

    suspend fun refreshPurchases() {
        // A null result from billing leaves the stored flag as it was.
        billing.refreshCustomerInfo()?.let(::setSubscribedLocally)
    }

    /** A restore: what billing finds for this account. */
    suspend fun checkSubscription(): SubscriptionStatus = billing.restorePurchases().also {
        // Only SUBSCRIPTION or PREMIUM count; any other status clears the stored flag.
        setSubscribedLocally(it == SubscriptionStatus.SUBSCRIPTION || it == SubscriptionStatus.PREMIUM)
    }

    /**
     * Only a paid result sets the flag; any other result leaves it as it was and never clears it.
     */
    suspend fun purchase(productId: String, basePlanId: String?, offerToken: String?): PurchaseResult? =
        billing.startSale(productId, basePlanId, offerToken).also { if (it.isPaid()) setSubscribedLocally(true) }

    /**
     * Keys have the form "kind:productId:token". A null token is written as the text "null", e.g.
     * "purchase:p1:null", so all null-token purchases of a product share one key.
     */
    private fun isLogged(kind: String, productId: String, token: String?) = prefs.getBoolean("$kind:$productId:$token", false)

    private fun markLogged(kind: String, productId: String, token: String?) = prefs.edit().putBoolean("$kind:$productId:$token", true).apply()

    fun isPurchaseLogged(productId: String, token: String?) = isLogged("purchase", productId, token)

    fun isTrialLogged(productId: String, token: String?) = isLogged("trial", productId, token)

    fun markPurchaseLogged(productId: String, token: String?) = markLogged("purchase", productId, token)

    /**
     * Writes the "subscription" kind, separate from the "purchase" and "trial" keys.
     */
    fun markSubscriptionLogged(productId: String, token: String?) = markLogged("subscription", productId, token)

    fun markTrialLogged(productId: String, token: String?) = markLogged("trial", productId, token)

    /** The revenue a trial stands for, kept by product. */
    fun reportRevenue(productId: String, price: Double, currency: String) =
        prefs.edit().putString("revenue:$productId", "$price $currency").apply()
}
