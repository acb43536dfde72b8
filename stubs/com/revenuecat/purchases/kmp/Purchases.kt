// Stand-in for RevenueCat's Purchases SDK (KMP API, com.revenuecat.purchases.kmp): there is no store
// and no RevenueCat server here. It configures, returns the offerings in `catalog` and answers unpaid:
// every purchase fails and no entitlement is active unless a test's own call puts one in `entitlements`;
// then a purchase goes through and reports that customer.
package com.revenuecat.purchases.kmp

import com.revenuecat.purchases.kmp.models.CacheFetchPolicy
import com.revenuecat.purchases.kmp.models.CustomerInfo
import com.revenuecat.purchases.kmp.models.EntitlementInfo
import com.revenuecat.purchases.kmp.models.EntitlementInfos
import com.revenuecat.purchases.kmp.models.IntroEligibilityStatus
import com.revenuecat.purchases.kmp.models.Offerings
import com.revenuecat.purchases.kmp.models.Package
import com.revenuecat.purchases.kmp.models.PurchasesError
import com.revenuecat.purchases.kmp.models.PurchasesErrorCode
import com.revenuecat.purchases.kmp.models.StoreProduct
import com.revenuecat.purchases.kmp.models.StoreTransaction
import com.revenuecat.purchases.kmp.models.SubscriptionOption

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class PurchasesConfiguration private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = PurchasesConfiguration(apiKey)
    }
}

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    /**
     * Here fetchPolicy is ignored and onError never runs; the answer comes at once from the
     * entitlements map. RevenueCat's getCustomerInfo consults its cache or server as the policy
     * says and can report an error.
     */
    fun getCustomerInfo(
        fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED,
        onError: (PurchasesError) -> Unit,
        onSuccess: (CustomerInfo) -> Unit,
    ) = onSuccess(customerInfo())

    fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
        onSuccess(customerInfo())

    fun purchase(
        subscriptionOption: SubscriptionOption,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction, CustomerInfo) -> Unit,
    ) = purchase(subscriptionOption.id, onError, onSuccess)

    fun purchase(
        packageToPurchase: Package,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction, CustomerInfo) -> Unit,
    ) = purchase(packageToPurchase.storeProduct.id, onError, onSuccess)

    /**
     * Fails with StoreProblemError whenever no entitlement is active, and otherwise succeeds at
     * once with no store flow, unlike RevenueCat's purchase, which opens the store's purchase
     * screen.
     */
    private fun purchase(
        productId: String,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction, CustomerInfo) -> Unit,
    ) = if (entitlements.values.none { it.isActive }) onError(noStore(), false)
        else onSuccess(StoreTransaction(null, listOf(productId), System.currentTimeMillis()), customerInfo())

    fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) = onSuccess(catalog)

    fun checkTrialOrIntroPriceEligibility(
        products: List<StoreProduct>,
        callback: (Map<StoreProduct, IntroEligibilityStatus>) -> Unit,
    ) = callback(products.associateWith { IntroEligibilityStatus.UNKNOWN })

    private fun noStore() = PurchasesError(PurchasesErrorCode.StoreProblemError, "No store is reachable")

    private fun customerInfo() = CustomerInfo(
        activeSubscriptions = entitlements.values.filter { it.isActive }.map { it.productIdentifier }.toSet(),
        entitlements = EntitlementInfos(entitlements.toMap()),
    )

    companion object {
        private var instance: Purchases? = null

        var logLevel: LogLevel = LogLevel.INFO

        /** The offerings that getOfferings returns. */
        var catalog: Offerings = Offerings(emptyMap(), null)

        /** Entitlements by id: empty, so nothing is paid, unless a test's own call puts one in. */
        val entitlements = mutableMapOf<String, EntitlementInfo>()

        val isConfigured: Boolean get() = instance != null

        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases is not configured")

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
