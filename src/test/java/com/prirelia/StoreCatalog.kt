/*
 * Sets up a fixed store catalog so that the app start and the tests see one offering without
 * contacting any store. The offering holds four packages: weekly, monthly, annual with a trial,
 * and lifetime. Small private classes implement the purchases library's Offering, Package,
 * StoreProduct and subscription-option interfaces, supplying only the members these packages use.
 * subscription() pairs each product with a base plan and an optional trial, and the list built
 * from it is kept in one Default offering. Purchases.catalog keeps whatever it held before until
 * install() assigns this catalog.
 */
package com.prirelia

import com.revenuecat.purchases.kmp.Purchases
import com.revenuecat.purchases.kmp.models.Offering
import com.revenuecat.purchases.kmp.models.Offerings
import com.revenuecat.purchases.kmp.models.Package
import com.revenuecat.purchases.kmp.models.Period
import com.revenuecat.purchases.kmp.models.PeriodUnit
import com.revenuecat.purchases.kmp.models.Price
import com.revenuecat.purchases.kmp.models.PricingPhase
import com.revenuecat.purchases.kmp.models.ProductType
import com.revenuecat.purchases.kmp.models.StoreProduct
import com.revenuecat.purchases.kmp.models.SubscriptionOption
import com.revenuecat.purchases.kmp.models.SubscriptionOptions

/**
 * The store the start and the tests run the app against: DayNote's products in the billing stand-in's
 * default offering (weekly, monthly, yearly with a 7-day free trial, lifetime). It sells nothing:
 * the stand-in answers unpaid unless a test puts an entitlement in.
 */
object StoreCatalog {
    private class Option(override val id: String, override val pricingPhases: List<PricingPhase> = emptyList()) : SubscriptionOption

    private class Options(override val basePlan: SubscriptionOption?, override val freeTrial: SubscriptionOption?) : SubscriptionOptions

    private class Product(
        override val id: String,
        override val type: ProductType,
        override val price: Price,
        override val subscriptionOptions: SubscriptionOptions?,
    ) : StoreProduct

    private class Pack(override val identifier: String, override val storeProduct: StoreProduct) : Package

    private class Default(override val availablePackages: List<Package>) : Offering {
        override val identifier = "default"
    }

    /**
     * Prices are given in micros, a millionth of a dollar each, so 5_990_000 becomes 5.99 and
     * shows as "$5.99". The currency code is always USD.
     */
    private fun price(micros: Long) = Price("$%.2f".format(micros / 1_000_000.0), micros, "USD")

    private fun subscription(id: String, micros: Long, trialDays: Int = 0): Package {
        // A trial option exists only when trialDays is above zero. For 7 days it carries one phase
        // with Period(7, DAY, "P7D"), and "P7D" is the ISO-8601 spelling of the same length. With
        // 0 days, freeTrial is null.
        val trial = Option("$id:trial", listOf(PricingPhase(Period(trialDays, PeriodUnit.DAY, "P${trialDays}D")))).takeIf { trialDays > 0 }
        // The package identifier and the product id are the same string. The base-plan option is
        // "<id>:base" and has no pricing phases.
        return Pack(id, Product(id, ProductType.SUBS, price(micros), Options(Option("$id:base"), trial)))
    }

    /**
     * The list order here sets the order in which the offering presents its packages: weekly,
     * monthly, annual, lifetime.
     */
    private val default = Default(
        listOf(
            subscription("daynote_weekly", 2_990_000),
            subscription("daynote_monthly", 5_990_000),
            subscription("daynote_annual", 29_990_000, trialDays = 7),
            Pack("daynote_lifetime", Product("daynote_lifetime", ProductType.INAPP, price(59_990_000), null)),
        ),
    )

    fun install() {
        // The "default" map entry and the current offering are the same object, so a lookup by
        // identifier and a read of the current offering give the same packages.
        Purchases.catalog = Offerings(mapOf("default" to default), default)
    }
}
