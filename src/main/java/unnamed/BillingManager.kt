/*
 * Wraps the RevenueCat Purchases SDK as a BillingService. initialize configures the SDK once and
 * completes a shared signal that every query and purchase call waits on. observeOfferings loads
 * packages into a state flow, which startSale waits on before it looks up a product. Purchases,
 * restores and the startup customer fetch write the premium and entitlement state flows. Each
 * callback-based SDK call is bridged into a suspend result by a callbackFlow that emits once and
 * is read with first().
 */
package unnamed

import com.revenuecat.purchases.kmp.LogLevel
import com.revenuecat.purchases.kmp.Purchases
import com.revenuecat.purchases.kmp.PurchasesConfiguration
import com.revenuecat.purchases.kmp.models.CacheFetchPolicy
import com.revenuecat.purchases.kmp.models.CustomerInfo
import com.revenuecat.purchases.kmp.models.Package
import com.revenuecat.purchases.kmp.models.ProductType
import com.revenuecat.purchases.kmp.models.PurchasesError
import com.revenuecat.purchases.kmp.models.SubscriptionOption
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * entitlementId names the entitlement key read from CustomerInfo. Product ids listed in
 * lifetimeProductIds count as lifetime purchases in classification, entitlement resolution and
 * hasEntitlement.
 */
class BillingManager(
    private val apiKey: String,
    private val entitlementId: String = "premium",
    private val lifetimeProductIds: List<String> = emptyList(),
    private val analytics: Analytics? = null,
) : BillingService {

    /**
     * Completed by initialize after configuration, or completed exceptionally after three failed
     * attempts. Callers that await it suspend until then, and they get the exception when it
     * failed.
     */
    private val initSignal = CompletableDeferred<Unit>()

    /**
     * Null until observeOfferings first delivers offerings, so null means not loaded yet, and an
     * empty list means loaded with no packages.
     */
    private val _packages = MutableStateFlow<List<Package>?>(null)

    /**
     * Null means unknown. The startup customer fetch, restores and purchases set it to true or
     * false.
     */
    private val _premiumState = MutableStateFlow<Boolean?>(null)
    override val premiumFlow: Flow<Boolean?> = _premiumState

    /**
     * Holds the resolved entitlement after a successful purchase or restore, and is reset to null
     * whenever premium state is set false.
     */
    private val _subscriptionState = MutableStateFlow<PremiumEntitlement?>(null)
    private val subscriptionFlow: StateFlow<PremiumEntitlement?> = _subscriptionState

    // Emits whether the package list has been loaded
    override fun packagesReady(): Flow<Boolean> {
        // Emits false until observeOfferings stores a list, then true, even when that list is
        // empty.
        return _packages.map { it != null }
    }

    fun classifyProductType(productId: String): ProductPeriod {
        // The lifetime list is checked before any name matching, so a listed id is never
        // classified by its text.
        if (productId in lifetimeProductIds) return ProductPeriod.LIFETIME
        return when {
            // Only the letters are matched without regard to case, and the first matching branch
            // wins, so any id containing week is WEEKLY whatever else it contains.
            productId.contains("week", true) -> ProductPeriod.WEEKLY
            // A month id counts as MONTHLY only with no 3 or 6 anywhere, so "pro_month_2023" falls
            // through to THREE_MONTHS because it contains a 3.
            productId.contains("month", true) && !productId.contains("3") && !productId.contains("6") -> ProductPeriod.MONTHLY
            // For example "premium_3month" has a 3 and month, so it gives THREE_MONTHS. An id with
            // both 3 and 6 also lands here before the six-month check.
            productId.contains("3") && productId.contains("month", true) -> ProductPeriod.THREE_MONTHS
            productId.contains("6") && productId.contains("month", true) -> ProductPeriod.SIX_MONTHS
            // Checked only after the week and month branches, so "year" ids that also contain
            // month never reach it.
            productId.contains("annual", true) || productId.contains("year", true) -> ProductPeriod.ANNUAL
            else -> ProductPeriod.UNKNOWN
        }
    }

    /**
     * Returns null when the configured entitlement is missing or inactive. Otherwise it returns a
     * PremiumEntitlement whose active flag is always true.
     */
    private fun resolveEntitlement(customer: CustomerInfo): PremiumEntitlement? {
        val ent = customer.entitlements[entitlementId] ?: return null
        if (!ent.isActive) return null

        val productId = ent.productIdentifier
        // Same list test that classifyProductType uses, so isLifetime is true exactly when period
        // is LIFETIME.
        val isLifetime = productId in lifetimeProductIds
        val period = classifyProductType(productId)
        return PremiumEntitlement(
            active = true,
            productId = productId,
            isLifetime = isLifetime,
            period = period,
            expiresAt = ent.expirationDate?.toString(),
            autoRenewing = ent.willRenew,
        )
    }

    /**
     * Picks the SubscriptionOption to buy for a product, preferring the package whose base plan id
     * matches and, when an offer token is given, the free trial with that id.
     */
    private fun findSubscriptionOption(
        packages: List<Package>,
        productId: String?,
        basePlanId: String?,
        offerToken: String?
    ): SubscriptionOption? {
        // Find package matching productId AND basePlanId
        val pkg = packages.firstOrNull { pkg ->
            pkg.storeProduct.id == productId &&
                    pkg.storeProduct.subscriptionOptions?.basePlan?.id == basePlanId
        } ?: packages.firstOrNull { pkg -> pkg.storeProduct.id == productId }

        val subOptions = pkg?.storeProduct?.subscriptionOptions

        // If offerToken provided, try to find the matching free trial option
        if (offerToken != null) {
            // Only the free trial option is compared with the token, so a token for any other
            // offer falls back to the base plan.
            val freeTrial = subOptions?.freeTrial
            if (freeTrial != null && freeTrial.id == offerToken) return freeTrial
            println("[BILLING] offerToken=$offerToken not matched to freeTrial id=${freeTrial?.id} \u2014 falling back to basePlan")
            return subOptions?.basePlan
        }

        return subOptions?.basePlan
    }

    /**
     * Returns the first match, so when offerings list the same product more than once, the copy
     * added first by observeOfferings is used.
     */
    private fun findPackage(packages: List<Package>, productId: String?): Package? {
        return packages.firstOrNull { pkg ->
            pkg.storeProduct.id == productId
        }
    }

    override suspend fun hasActiveSubscription(): Boolean {
        // Waits for initialization before the SDK is touched, and throws if initialization failed.
        initSignal.await()
        return callbackFlow<Boolean> {
            Purchases.sharedInstance.getCustomerInfo(
                onError = { _ ->
                    trySend(false)
                },
                onSuccess = { customerInfo ->
                    trySend(customerInfo.activeSubscriptions.isNotEmpty())
                },
            )
            // Keeps the flow open until first() gets its value and cancels collection.
            awaitClose()
        }.first()
    }

    override suspend fun restorePurchases(): SubscriptionStatus {
        return callbackFlow<SubscriptionStatus> {
            // The wait happens inside the producer, so an init failure surfaces through first() as
            // the thrown exception.
            initSignal.await()
            Purchases.sharedInstance.restorePurchases(
                onError = { _ ->
                    _premiumState.value = false
                    _subscriptionState.value = null
                    trySend(SubscriptionStatus.SUBS_NOT_FOUND)
                },
                onSuccess = { customerInfo ->
                    val entitlement = resolveEntitlement(customerInfo)
                    if (entitlement?.active == true) {
                        _premiumState.value = true
                        _subscriptionState.value = entitlement
                        trySend(SubscriptionStatus.SUBSCRIPTION)
                    } else {
                        _premiumState.value = false
                        _subscriptionState.value = null
                        trySend(SubscriptionStatus.SUBS_NOT_FOUND)
                    }
                },
            )
            awaitClose()
        }.first()
    }

    /**
     * Returns true or false for the configured entitlement, or null when the fetch fails. It does
     * not update the premium or entitlement flows.
     */
    override suspend fun refreshCustomerInfo(): Boolean? {
        return callbackFlow<Boolean?> {
            initSignal.await()
            try {
                Purchases.sharedInstance.getCustomerInfo(
                    fetchPolicy = CacheFetchPolicy.FETCH_CURRENT,
                    onError = { _ ->
                        trySend(null)
                    },
                    onSuccess = { customerInfo ->
                        val entitlement = customerInfo.entitlements[entitlementId]
                        if (entitlement != null && entitlement.isActive) {
                            trySend(true)
                        } else {
                            trySend(false)
                        }
                    },
                )
            } catch (e: Exception) {
                trySend(null)
            }
            awaitClose()
        }.first()
    }

    /**
     * Waits for packages, finds the product and runs one purchase through a one-shot callbackFlow.
     * Every failure path logs and returns ERROR, user cancellation gives USER_CANCELLED, and a
     * completed purchase gives SUBSCRIPTION, PREMIUM or NOT_ENTITLED from the resolved
     * entitlement.
     */
    override suspend fun startSale(
        productId: String?,
        basePlanId: String?,
        selectedOfferToken: String?
    ): PurchaseResult {
        println("[BILLING] StartSaleProcess \u2192 productId: $productId, basePlanId: $basePlanId, selectedOfferToken: $selectedOfferToken")

        // Wait up to 10s for packages to load (they're fetched async in observeOfferings)
        val packages = withTimeoutOrNull(10_000L) {
            // filterNotNull skips the initial null, so this returns as soon as observeOfferings
            // stores any list, including an empty one.
            _packages.filterNotNull().first()
        } ?: run {
            // readyPackages prints null here when offerings never arrived within the ten seconds.
            println("[BILLING_ERROR] startSaleProcess: timed out waiting for packages. readyPackages=${_packages.value?.size}, rcConfigured=${initSignal.isCompleted}")
            analytics?.logEvent("packages_timeout", productId = productId)
            return PurchaseResult.ERROR
        }

        println("[BILLING] Packages ready (${packages.size}): ${packages.map { it.storeProduct.id }}")

        val pkg = findPackage(packages, productId) ?: run {
            println("[BILLING_ERROR] startSaleProcess: package not found for productId=$productId. Available: ${packages.map { it.storeProduct.id }}")
            analytics?.logEvent("package_not_found", detail = "Available: ${packages.map { it.storeProduct.id }}", productId = productId)
            return PurchaseResult.ERROR
        }

        println("[BILLING] Package found: ${pkg.storeProduct.id} type=${pkg.storeProduct.type}")

        // Cold flow: emits exactly when purchase completes or fails
        val result = withTimeoutOrNull(60_000L) {
            callbackFlow<PurchaseResult> {
                // Shared by all three purchase branches. Each path sends exactly one result and
                // then closes the channel.
                val onError: (PurchasesError, Boolean) -> Unit = { error, userCancelled ->
                    println("[BILLING_ERROR] Purchase failed: code=${error.code} msg=${error.message} userCancelled=$userCancelled")
                    if (userCancelled) {
                        trySend(PurchaseResult.USER_CANCELLED)
                    } else {
                        analytics?.logError("rc_error", error.code.code, error.message, productId)
                        trySend(PurchaseResult.ERROR)
                    }
                    close()
                }

                // Subscriptions that expose subscriptionOptions are bought by option, and those
                // without them are bought as a package.
                if (pkg.storeProduct.type == ProductType.SUBS) {
                    if (pkg.storeProduct.subscriptionOptions != null) {
                        // Searches the whole package list again, so the option may come from a
                        // different package with the same product id when base plan ids differ.
                        val option = findSubscriptionOption(packages, productId, basePlanId, selectedOfferToken)
                        println("[BILLING] Android subs option: $option (basePlanId=$basePlanId, offerToken=$selectedOfferToken)")
                        if (option == null) {
                            println("[BILLING_ERROR] startSaleProcess: no SubscriptionOption found for productId=$productId basePlanId=$basePlanId")
                            analytics?.logEvent("option_not_found", detail = "basePlanId=$basePlanId offerToken=$selectedOfferToken", productId = productId)
                            trySend(PurchaseResult.ERROR)
                            close()
                        } else {
                            // On success the premium and entitlement flows are updated before the
                            // result is sent, so observers see the new state by the time startSale
                            // returns.
                            Purchases.sharedInstance.purchase(
                                subscriptionOption = option,
                                onError = onError,
                                onSuccess = { _, customerInfo ->
                                    val entitlement = resolveEntitlement(customerInfo)
                                    if (entitlement?.active == true) {
                                        _premiumState.value = true
                                        _subscriptionState.value = entitlement
                                        trySend(PurchaseResult.SUBSCRIPTION)
                                    } else {
                                        _premiumState.value = false
                                        _subscriptionState.value = null
                                        trySend(PurchaseResult.NOT_ENTITLED)
                                    }
                                    close()
                                },
                            )
                        }
                    } else {
                        println("[BILLING] iOS path used")
                        Purchases.sharedInstance.purchase(
                            packageToPurchase = pkg,
                            onError = onError,
                            onSuccess = { _, customerInfo ->
                                val entitlement = resolveEntitlement(customerInfo)
                                if (entitlement?.active == true) {
                                    _premiumState.value = true
                                    _subscriptionState.value = entitlement
                                    trySend(PurchaseResult.SUBSCRIPTION)
                                } else {
                                    _premiumState.value = false
                                    _subscriptionState.value = null
                                    trySend(PurchaseResult.NOT_ENTITLED)
                                }
                                close()
                            },
                        )
                    }
                } else {
                    // Repeats the lookup that produced pkg, with the same arguments.
                    val normalPkg = findPackage(packages, productId)
                    if (normalPkg == null) {
                        println("[BILLING_ERROR] startSaleProcess: non-sub product not found for productId=$productId")
                        analytics?.logEvent("non_sub_product_not_found", productId = productId)
                        trySend(PurchaseResult.ERROR)
                        close()
                    } else {
                        Purchases.sharedInstance.purchase(
                            packageToPurchase = normalPkg,
                            onError = onError,
                            onSuccess = { _, customerInfo ->
                                val entitlement = resolveEntitlement(customerInfo)
                                if (entitlement?.active == true) {
                                    _premiumState.value = true
                                    _subscriptionState.value = entitlement
                                    // Non-subscription purchases report PREMIUM rather than
                                    // SUBSCRIPTION when the entitlement is active.
                                    trySend(PurchaseResult.PREMIUM)
                                } else {
                                    _premiumState.value = false
                                    _subscriptionState.value = null
                                    trySend(PurchaseResult.NOT_ENTITLED)
                                }
                                close()
                            },
                        )
                    }
                }

                // Without this the producer would finish before the SDK callback fires and the
                // channel would close with no value.
                awaitClose() // keep channel open until first or only emission
            }.first() // get first result then close
        }

        // Null here means the sixty-second timeout elapsed with no callback, since every callback
        // path sends a value.
        if (result == null) {
            println("[BILLING_ERROR] startSaleProcess: purchase timed out after 60s \u2014 Google Play billing callback never fired. productId=$productId " +
                    "This often means the billing client connection dropped silently.")
            analytics?.logEvent("callback_timeout", detail = "60s billing callback never fired", productId = productId)
        }
        return result ?: PurchaseResult.ERROR
    }

    /**
     * Emits one OfferingsState and closes once trial eligibility is known. Along the way it stores
     * the combined package list for startSale.
     */
    override fun observeOfferings(
        offeringId: String?,
        fallbackOfferingId: String
    ): Flow<OfferingsState> = callbackFlow {
        initSignal.await()
        // The error callback only logs. It stores no packages and emits nothing.
        Purchases.sharedInstance.getOfferings(
            onError = { error ->
                println("Error fetching offerings: ${error.code} ${error.message} ${error.underlyingErrorMessage}")
            },
            onSuccess = { offerings ->
                val packages = mutableListOf<Package>()
                offerings.current?.availablePackages?.takeIf { it.isNotEmpty() }?.let {
                    // Packages are appended in order: current offering, then the requested
                    // offering, then the fallback. An offering can therefore add the same packages
                    // twice, and lookups then take the earlier copy.
                    packages.addAll(it)
                }
                offeringId?.let { id ->
                    offerings[id]?.availablePackages?.takeIf { it.isNotEmpty() }?.let {
                        packages.addAll(it)
                    }
                }
                offerings[fallbackOfferingId]?.availablePackages?.takeIf { it.isNotEmpty() }?.let {
                    packages.addAll(it)
                }
                // Populate _packages — startSale() blocks on this
                _packages.value = packages.toList()

                val uniqueProducts = packages.map { it.storeProduct }.distinctBy { it.id }
                Purchases.sharedInstance.checkTrialOrIntroPriceEligibility(uniqueProducts) { eligibility ->
                    val eligibilityById = eligibility.entries.associate { it.key.id to it.value }
                    trySend(buildOfferingsState(offerings, offeringId, fallbackOfferingId, eligibilityById))
                    close()
                }
            },
        )
        awaitClose()
    }

    /**
     * Returns true only when the configured entitlement is active and its product id is in
     * lifetimeProductIds. An active non-lifetime entitlement gives false, and an SDK error becomes
     * null, then false.
     */
    override suspend fun hasEntitlement(): Boolean {
        initSignal.await()
        return callbackFlow<Boolean?> {
            Purchases.sharedInstance.getCustomerInfo(
                onError = { _ ->
                    trySend(null)
                },
                onSuccess = { customerInfo ->
                    val entitlement = customerInfo.entitlements[entitlementId]
                    if (entitlement != null && entitlement.isActive) {
                        val isLifetime = entitlement.productIdentifier in lifetimeProductIds
                        trySend(isLifetime)
                    } else {
                        trySend(false)
                    }
                },
            )
            awaitClose()
        }.first() ?: false
    }

    /**
     * Runs the setup on Dispatchers.Default without blocking the caller. Calling it again after
     * the signal has completed does nothing.
     */
    override fun initialize(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            if (initSignal.isCompleted) return@launch

            var attempt = 0
            // Up to three attempts. An exception thrown by configure counts as a failed attempt
            // and the loop tries again.
            while (attempt < 3) {
                if (!isActive) return@launch
                try {
                    // The log level is set on every attempt, before configure.
                    Purchases.logLevel = LogLevel.DEBUG
                    // Skips configure when the SDK is already configured, so an earlier setup is
                    // reused.
                    if (!Purchases.isConfigured) {
                        Purchases.configure(configuration = PurchasesConfiguration.Builder(apiKey).build())
                    }

                    // Completed before the customer fetch, so waiting callers resume without
                    // waiting for premium state.
                    initSignal.complete(Unit)

                    // Seeds premium state from the entitlement. On error it stays null, meaning
                    // unknown.
                    Purchases.sharedInstance.getCustomerInfo(
                        onError = { },
                        onSuccess = { customerInfo ->
                            val entitlement = customerInfo.entitlements[entitlementId]
                            _premiumState.value = entitlement?.isActive == true
                        },
                    )

                    break
                } catch (e: Exception) {
                    attempt += 1
                    println("[BILLING_INIT_FAILED] Init failed at attempt $attempt: ${e.message}")
                }
            }
            // Reached with the signal still pending only after three failures. Completing it
            // exceptionally makes every waiting call throw instead of suspending forever.
            if (!initSignal.isCompleted) {
                println("[BILLING_INIT_FAILED] Failed to initialize RevenueCat after 3 attempts \u2014 completing deferred exceptionally so purchase calls don't hang forever")
                initSignal.completeExceptionally(Exception("RevenueCat init failed after 3 attempts"))
            }
        }
    }

}
