// Stand-in for the platform's attribution forwarder (PlatformAnalytics), to which AnalyticsTracker hands
// the purchases and raw events besides Firebase: no attribution service is reachable here, so it keeps
// what it is given.
package unnamed

object PlatformAnalytics {
    val forwarded = mutableListOf<Any>()

    @JvmStatic
    fun forwardPremiumPurchase(purchase: PurchaseDetails) = forwarded.add(purchase)

    @JvmStatic
    fun forwardStartTrial(purchase: PurchaseDetails) = forwarded.add(purchase)

    @JvmStatic
    fun forwardSubscription(purchase: PurchaseDetails) = forwarded.add(purchase)

    @JvmStatic
    fun forwardRawEvent(event: RawAnalyticsEvent) = forwarded.add(event)
}

