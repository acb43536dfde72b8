/*
 * Holds the paywall screen's state: offers, the selected period, the trial toggle, campaign info,
 * the variant and the dialog flag. Billing offers are combined with the toggle, filtered by
 * OfferFilter and stored by OffersCollector, while campaign info flows in through
 * CampaignCollector. purchaseSelectedOffer picks the offer that fits the period and toggle, buys
 * it, logs each product once and tracks engagement. purchasePending and trialEnd are shared
 * between initSubscriptionSync, purchaseSelectedOffer, scheduleTrialEnd and closePaywallAsync, and
 * together they decide whether a paywall close is logged.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    internal val repository: SubscriptionRepository,
    private val preferences: CampaignPreferences,
    private val billing: OffersProvider,
    private val refresher: SessionRefresher,
    private val campaignSource: CampaignInfoSource,
    private val reminderScheduler: AnalyticsLogger,
    private val subscriptionUseCase: EngagementTracker,
    private val appConfig: RemoteAppConfig,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Set after a successful purchase so that close logging is skipped. initSubscriptionSync
     * clears it again.
     */
    private var purchasePending: Boolean = false
    /**
     * Monotonic mark taken when the paywall opens. The close logs measure elapsed time from it,
     * and it is cleared after use.
     */
    private var trialEnd: TimeSource.Monotonic.ValueTimeMark? = null

    internal val offersState = MutableStateFlow<LoadState>(LoadState.Loading())

    val offersFlow: StateFlow<LoadState> = offersState.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the premium observation alive for 5 s after the last collector
     * leaves. The flow reads false until the first value arrives.
     */
    val syncFlow: StateFlow<Boolean> = repository.observePremium()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    /**
     * Navigation arguments; a missing key counts as false.
     */
    val fromOnboarding: Boolean = savedStateHandle.get<Boolean>("fromOb") ?: false

    private val fromHome: Boolean = savedStateHandle.get<Boolean>("fromHome") ?: false

    /**
     * Holds the trial toggle. It is seeded from isTrialPreselected, feeds OfferFilter through
     * loadOffers and steers the offer choice in purchaseSelectedOffer.
     */
    private val loadingState = MutableStateFlow(false)

    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    private val periodState = MutableStateFlow(SubscriptionPeriod.ANNUAL)

    val periodFlow: StateFlow<SubscriptionPeriod> get() = periodState

    internal val trialPeriodsState = MutableStateFlow(emptySet<SubscriptionPeriod>())

    /**
     * Is true only while the selected period is among the trial periods that OfferFilter last
     * published.
     */
    val trialAvailableFlow: StateFlow<Boolean> =
        combine(trialPeriodsState, periodFlow, PeriodFilter()::invoke)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    /**
     * observePlans also writes this all-zero value when no campaign applies.
     */
    internal val campaignState = MutableStateFlow(CampaignInfo(0, 0, 0))

    val campaignFlow: StateFlow<CampaignInfo> get() = campaignState

    /**
     * Holds the configured default plan; setSelectedPeriod does not change it.
     */
    private val planState = MutableStateFlow(SubscriptionPeriod.ANNUAL)

    val planFlow: StateFlow<SubscriptionPeriod> = planState.asStateFlow()

    private val currencyState = MutableStateFlow(PaywallVariant.DEFAULT)

    val currencyFlow: StateFlow<PaywallVariant> = currencyState.asStateFlow()

    /**
     * Onboarding wins when both flags are set. The value labels the paywall-closed logs.
     */
    private val source: String = when {
        fromOnboarding -> "onboarding"
        fromHome -> "home"
        else -> "other"
    }

    /**
     * Only purchaseSelectedOffer sets this to true, after a lifetime premium purchase.
     */
    private val dialogState = MutableStateFlow(false)

    val dialogFlow: StateFlow<Boolean> = dialogState.asStateFlow()

    val defaultOffers: List<Offer> get() = defaultPaywallOffers()

    /**
     * loadInitialState runs synchronously first, so the toggle and period are seeded before the
     * coroutines launched next read them.
     */
    init {
        loadInitialState()
        loadOffers()
        observePlans()
        flushPendingEvents()
        initSubscriptionSync()
    }

    fun resetState() {
        viewModelScope.launch(Dispatchers.IO) {
            reminderScheduler.logReset()
        }
    }

    fun setSelectedPeriod(c: SubscriptionPeriod) {
        // The write happens in a coroutine, so periodFlow may still hold the old value when this
        // returns.
        viewModelScope.launch(Dispatchers.IO) { periodState.value = c }
    }

    fun recordPurchase(productId: String, token: String) {
        viewModelScope.launch { reminderScheduler.logPurchaseClick(productId, token) }
    }

    fun dismissDialog() {
        dialogState.value = false
    }

    fun showLoading() {
        loadingState.value = true
    }

    /**
     * Flipping the toggle also re-runs OfferFilter through the combine in loadOffers. Only
     * switching it on triggers the trial-toggled log, and the new value is returned.
     */
    fun toggleLoading(): Boolean {
        val next = !(loadingState.value)
        loadingState.value = next
        if (next) restorePurchases()
        return next
    }

    fun initSubscriptionSync() {
        // Restarts the open timer and clears the purchase flag, so a later close is logged again.
        trialEnd = TimeSource.Monotonic.markNow()
        purchasePending = false
        viewModelScope.launch(Dispatchers.IO) {
            reminderScheduler.logPaywallOpened()
        }
    }

    fun loadInitialState() {
        val cfg = appConfig.paywallVariants()
        // Uses the same entry-point precedence as source.
        val loc = when {
            fromOnboarding -> cfg.onboarding()
            fromHome -> cfg.home()
            else -> cfg.other()
        }
        currencyState.value = PaywallVariant.fromKey(loc)
        // The configured default seeds both the fixed plan and the user-selectable period.
        val plan = PlanConfig.from(appConfig.defaultPlan()).defaultPeriod()
        planState.value = plan
        periodState.value = plan
        loadingState.value = repository.isTrialPreselected()
    }

    // Subscription lifecycle
    fun onSubscriptionFailed() {
        viewModelScope.launch(Dispatchers.IO) {
            reminderScheduler.logSubscriptionCheckFailed()
        }
    }

    fun sendPlanUpdate() {
        viewModelScope.launch(Dispatchers.IO) {
            reminderScheduler.logSubscriptionActive()
        }
    }

    fun syncCampaigns() {
        viewModelScope.launch {
            reminderScheduler.logCampaignsSynced()
        }
    }

    fun flushPendingEvents() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.refreshPurchases()
        }
    }

    fun scheduleTrialEnd() {
        // After a purchase no close is logged.
        if (purchasePending) return

        trialEnd?.let { end ->
            val elapsedMs = end.elapsedNow().inWholeMilliseconds
            trialEnd = null
            viewModelScope.launch(Dispatchers.IO) {
                reminderScheduler.logPaywallClosed(source, elapsedMs)
            }
        }
    }

    /**
     * Runs in its own scope on Default rather than viewModelScope, so clearing the view model does
     * not cancel it. It refreshes the session first, then logs the close with 0 ms if no mark
     * exists, and resolves to true.
     */
    fun closePaywallAsync(): Deferred<Boolean> = CoroutineScope(Dispatchers.Default).async {
        refresher.refresh()
        if (!purchasePending) {
            val elapsedMs = trialEnd?.elapsedNow()?.inWholeMilliseconds ?: 0L
            reminderScheduler.logPaywallClosed(source, elapsedMs)
            trialEnd = null
        }
        true
    }

    fun refreshOfferCache() {
        viewModelScope.launch {
            reminderScheduler.logOffersRefreshed()
        }
    }

    fun observeCampaigns() {
        viewModelScope.launch {
            reminderScheduler.logCampaignShown()
        }
    }

    fun observeOffers() {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionUseCase.track(EngagementEvent(10, EngagementLevel.LOW))
            reminderScheduler.logPlanSelected(periodFlow.value.name)
        }
    }

    fun loadOffers() {
        viewModelScope.launch(Dispatchers.IO) {
            // An unreachable billing source is treated as an empty offer list
            val offers = runCatching { billing.offers() }.getOrElse { flowOf(emptyList()) }
            // Each new offer list and each toggle change re-runs OfferFilter. asResult turns the
            // stream into OffersResult values for OffersCollector.
            combine(offers, loadingFlow, OfferFilter(this@SubscriptionViewModel)::invoke)
                .asResult()
                .collect(OffersCollector(this@SubscriptionViewModel))
        }
    }

    fun observePlans() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first stored campaign type is read.
            val campaignType = preferences.campaignType().first()
            if (campaignType == CampaignType.NO_CAMPAIGN) {
                campaignState.value = CampaignInfo(0, 0, 0)
            } else {
                val config = repository.campaignConfig()
                // A campaign is shown for LOCAL, or for REMOTE with an active config. For example,
                // REMOTE with an inactive config makes both sides true and resets the state, while
                // LOCAL makes the right side false and collects.
                if ((campaignType != CampaignType.REMOTE || !config.isActive()) &&
                    campaignType != CampaignType.LOCAL
                ) {
                    campaignState.value = CampaignInfo(0, 0, 0)
                } else {
                    // This collect suspends for as long as the campaign flow keeps emitting.
                    campaignSource
                        .campaignInfo(campaignType)
                        .collect(CampaignCollector(this@SubscriptionViewModel))
                }
            }
        }
    }

    suspend fun checkSubscriptionStatus(): SubscriptionStatus {
        val status = repository.checkSubscription()
        when (status) {
            // Active statuses and failure statuses each fire their own analytics event in the
            // background.
            SubscriptionStatus.PREMIUM, SubscriptionStatus.SUBSCRIPTION -> sendPlanUpdate()
            SubscriptionStatus.SUBS_NOT_FOUND, SubscriptionStatus.ERROR -> onSubscriptionFailed()
        }
        return status
    }

    suspend fun purchaseSelectedOffer(): PurchaseResult? {
        val period = periodState.value
        val trialSelected = loadingFlow.value
        // Data stays null until offers have loaded, which gives the null_offer_loading reason
        // below.
        val offers = offersState.value.data as List<Offer?>?
        val matching = offers?.filterNotNull()?.filter { it.period == period } ?: emptyList()
        // Prefer an offer whose trial state matches the toggle, otherwise take the other kind
        val chosen = if (trialSelected) {
            // Example: with matching [A with 0 trial days, B with 7], the toggle on picks B and
            // the toggle off picks A. If only one kind exists, it is taken either way.
            matching.firstOrNull { it.trialDays > 0 } ?: matching.firstOrNull { it.trialDays == 0 }
        } else {
            matching.firstOrNull { it.trialDays == 0 } ?: matching.firstOrNull { it.trialDays > 0 }
        }
        println("Active period : $period free trial is ${loadingFlow.value} Chosen is $chosen")
        if (chosen == null) {
            // Tells a missing offer apart as not yet loaded, loaded but empty, or loaded without
            // this period.
            val reason = when {
                offers == null -> "null_offer_loading"
                offers.filterNotNull().isEmpty() -> "null_offer_empty"
                else -> "null_offer_period_miss"
            }
            // Lists period=productId pairs, cut to 80 characters, for the unavailable-offer log.
            val details = offers?.filterNotNull()
                ?.map { "${it.period}=${it.productId}" }
                ?.joinToString(",")
                ?.take(80)
            reminderScheduler.logOfferUnavailable(
                reason,
                details = details,
                context = "${period.name}_trial=$trialSelected",
            )
        }

        // Marks a purchase as in progress only for the duration of the billing call.
        PurchaseProgress.setActive(true)
        val result = chosen?.let { repository.purchase(it.productId, it.basePlanId, it.offerToken) }
        PurchaseProgress.setActive(false)
        // Without an offer, or with any result other than PREMIUM or SUBSCRIPTION, the dialog is
        // closed and purchasePending stays false, so the close is still logged.
        if (chosen == null ||
            (result != PurchaseResult.PREMIUM && result != PurchaseResult.SUBSCRIPTION)
        ) {
            dialogState.value = false
            return result
        }

        purchasePending = true
        // Falls back to USD when the offer has no currency code.
        val currency = chosen.currencyCode ?: "USD"
        val event = PurchaseEvent(currency, chosen.price, chosen.productId, null, chosen.trialDays > 0)
        // Paid offers are logged once per product. A SUBSCRIPTION result logs a subscription
        // purchase and marks it; a PREMIUM result logs a one-time purchase.
        if (chosen.trialDays <= 0) {
            // Each product is reported only once
            if (!repository.isPurchaseLogged(chosen.productId, null)) {
                if (result != PurchaseResult.SUBSCRIPTION) {
                    reminderScheduler.logOneTimePurchase(event)
                } else {
                    reminderScheduler.logSubscriptionPurchase(event)
                    repository.markSubscriptionLogged(chosen.productId, null)
                }
                repository.markPurchaseLogged(chosen.productId, null)
            }
        } else {
            // A trial start is logged once per product, marks both the trial and purchase flags
            // and reports revenue at the offer price.
            if (!repository.isTrialLogged(chosen.productId, null)) {
                reminderScheduler.logTrialStarted(event)
                repository.markTrialLogged(chosen.productId, null)
                repository.markPurchaseLogged(chosen.productId, null)
                repository.reportRevenue(chosen.productId, chosen.price, chosen.currencyCode ?: "USD")
            }
        }

        // Weight and level follow the current period. For example, annual gives 50 without a trial
        // and 36 with one.
        val engagement = when (periodFlow.value) {
            SubscriptionPeriod.WEEK -> EngagementEvent(20, EngagementLevel.MEDIUM)
            SubscriptionPeriod.MONTH -> EngagementEvent(30, EngagementLevel.MEDIUM)
            SubscriptionPeriod.ANNUAL -> EngagementEvent(if (!trialSelected) 50 else 36, EngagementLevel.HIGH)
            SubscriptionPeriod.LIFE_TIME -> EngagementEvent(63, EngagementLevel.HIGH)
            SubscriptionPeriod.THREE_MONTHS -> EngagementEvent(36, EngagementLevel.MEDIUM)
            SubscriptionPeriod.SIX_MONTHS -> EngagementEvent(42, EngagementLevel.MEDIUM)
        }
        subscriptionUseCase.track(engagement)

        // The lifetime dialog is considered only for a PREMIUM result whose product id contains
        // lifetime in any case. Any other purchase closes the dialog.
        if (result != PurchaseResult.PREMIUM || !chosen.productId.contains("lifetime", ignoreCase = true)) {
            dialogState.value = false
            return result
        }
        dialogState.value = repository.shouldShowLifetimeDialog()
        return result
    }

    /**
     * Despite the name, this only logs the trial toggle; toggleLoading calls it.
     */
    fun restorePurchases() {
        viewModelScope.launch(Dispatchers.IO) {
            reminderScheduler.logTrialToggled()
        }
    }

    /**
     * OfferFilter calls this to decide between hiding weekly or monthly offers.
     */
    fun isSubscribedLocally(): Boolean = repository.isSubscribedLocally()
}
