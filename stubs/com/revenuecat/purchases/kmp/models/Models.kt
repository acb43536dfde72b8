// Stand-in for RevenueCat's KMP models (com.revenuecat.purchases.kmp.models): the members the app reads.
package com.revenuecat.purchases.kmp.models

enum class CacheFetchPolicy { CACHE_ONLY, FETCH_CURRENT, NOT_STALE_CACHED_OR_CURRENT, CACHED_OR_FETCHED }

enum class ProductType { SUBS, INAPP, UNKNOWN }

enum class IntroEligibilityStatus { UNKNOWN, INELIGIBLE, ELIGIBLE, NO_INTRO_OFFER_EXISTS }

enum class PurchasesErrorCode(val code: Int) { UnknownError(0), PurchaseCancelledError(1), StoreProblemError(2) }

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    /**
     * Here message is just the code's enum name, while the SDK's PurchasesError gives a readable
     * description of the code.
     */
    val message: String get() = code.name
}

class StoreTransaction(val transactionId: String?, val productIds: List<String>, val purchaseTime: Long)

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val productIdentifier: String,
    val expirationDate: Long? = null,
)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    operator fun get(s: String): EntitlementInfo? = all[s]
}

class CustomerInfo(val activeSubscriptions: Set<String>, val entitlements: EntitlementInfos)

interface SubscriptionOption {
    val id: String
    val pricingPhases: List<PricingPhase>
}

enum class PeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

class Period(val value: Int, val unit: PeriodUnit, val iso8601: String)

class PricingPhase(val billingPeriod: Period)

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

interface SubscriptionOptions {
    val basePlan: SubscriptionOption?
    val freeTrial: SubscriptionOption?
}

interface StoreProduct {
    val id: String
    val type: ProductType
    val price: Price
    val subscriptionOptions: SubscriptionOptions?
}

interface Package {
    val identifier: String
    val storeProduct: StoreProduct
}

interface Offering {
    val identifier: String
    val availablePackages: List<Package>
}

class Offerings(val all: Map<String, Offering>, val current: Offering?) {
    operator fun get(identifier: String): Offering? = all[identifier]
}
