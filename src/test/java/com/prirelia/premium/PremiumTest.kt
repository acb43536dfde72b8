/*
 * Checks premium: the paywall's plans and trial toggle, purchases and restores against
 * RevenueCat's Purchases with entitlements the tests fill in, a theme unlock gated on a trial,
 * events logged through Firebase Analytics, and two pure helpers, OfferSelector.arrange and
 * BillingManager.classifyProductType. Purchases.entitlements and Firebase.analytics.events are
 * shared mutable collections the tests write and read directly, so tearDown clears the
 * entitlements and the analytics tests clear the events first. Work the view model does off the
 * main thread is waited for by polling and idling the looper.
 */
package com.prirelia.premium

import com.prirelia.ScreenDriver
import com.revenuecat.purchases.kmp.Purchases
import com.revenuecat.purchases.kmp.models.EntitlementInfo
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.analytics.analytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import unnamed.AppTheme
import unnamed.BillingManager
import unnamed.Offer
import unnamed.OfferSelector
import unnamed.ProductPeriod
import unnamed.SettingsRepository
import unnamed.SubscriptionPeriod
import unnamed.SubscriptionRepository
import unnamed.Subscriptions

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @After
    fun tearDown() {
        Purchases.entitlements.clear()
        stopKoin()
    }

    /**
     * Resolves T from the running Koin container, which exists only once the app has started.
     */
    private inline fun <reified T : Any> get(): T = KoinPlatform.getKoin().get()

    /** Waits for what the view model does off the main thread. */
    private fun ScreenDriver.await(done: () -> Boolean) = repeat(50) { if (!done()) { Thread.sleep(100); idle() } }

    /**
     * await polls up to 50 times, 100 ms apart, so about five seconds; on timeout it returns
     * quietly and leaves the following assertion to fail.
     */
    private fun ScreenDriver.awaitEvent(name: String) = await { Firebase.analytics.events.any { it.first == name } }

    /**
     * Reads the subscription state once, blocking until the flow's first value.
     */
    private fun premium() = runBlocking { get<Subscriptions>().isSubscribed().first() }

    /** The test's own entitlement: the store now sells, and the customer owns, this product. */
    private fun entitle(productId: String) {
        // Once this active entitlement is in place, buying productId succeeds; without it
        // purchases fail, as the first test expects.
        Purchases.entitlements["premium"] = EntitlementInfo("premium", isActive = true, willRenew = true, productIdentifier = productId)
    }

    private fun paywall() = ScreenDriver.home().also {
        it.click("Profile")
        it.click("Go premium")
    }

    @Test
    fun thePaywallOffersEachPeriodTogglesTheTrialAndStaysLockedWhenUnpaid() {
        val screen = paywall()
        // The plans by default are monthly, yearly and lifetime, with no weekly.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Monthly: $5.99", "Yearly: $29.99", "Lifetime: $59.99")))
        assertFalse("Weekly: $2.99" in screen.texts())
        screen.click("Free trial")
        // The trial toggle swaps the plain yearly plan for its trial offer, never showing both.
        assertTrue("Yearly: $29.99, 7 days free" in screen.texts())
        assertFalse("Yearly: $29.99" in screen.texts())
        screen.click("Start free trial")
        // With no entitlement the purchase fails, the restore finds nothing, and the screen stays
        // on Premium while unsubscribed.
        assertTrue("The purchase did not go through." in screen.texts())
        screen.click("OK")
        screen.click("Restore purchases")
        assertTrue("No purchases were found to restore." in screen.texts())
        screen.click("OK")
        assertEquals("Premium", screen.texts().first())
        assertFalse(premium())
    }

    @Test
    fun withATestsEntitlementALifetimePurchaseUnlocksPremiumAndTheWeeklyPlanReplacesTheMonthly() {
        val screen = paywall()
        // The entitlement is added after the paywall has loaded, and the chosen plan is awaited
        // because the choice is handled off the main thread.
        entitle("daynote_lifetime")
        screen.click("Lifetime: $59.99")
        screen.await { "Chosen plan: Lifetime" in screen.texts() }
        screen.click("Continue")
        // The lifetime purchase confirms lifetime access and closes back to Profile.
        assertTrue("Lifetime access" in screen.texts())
        screen.click("OK")
        assertEquals("Profile", screen.texts().first())
        assertTrue(premium())

        screen.click("Go premium")
        // Once subscribed, the paywall lists the weekly plan in place of the monthly one.
        assertTrue("Weekly: $2.99" in screen.texts())
        assertFalse("Monthly: $5.99" in screen.texts())
    }

    @Test
    fun aThemeUnlockAppliesTheThemeOnceTheTrialIsBought() {
        val screen = ScreenDriver.home()
        screen.click("More")
        screen.click("Editor defaults")
        screen.click("Backgrounds")
        screen.click("Use Serene depth")
        assertTrue("Unlock the Serene depth theme" in screen.texts())
        screen.click("Continue")
        // With no entitlement the unlock fails, and the theme stays at VIVID_HARMONY.
        screen.click("OK")
        assertEquals(AppTheme.VIVID_HARMONY, runBlocking { get<SettingsRepository>().appTheme().first() })

        // With the annual product entitled, the trial succeeds, applies the theme, closes back to
        // Backgrounds and records the trial as logged.
        entitle("daynote_annual")
        screen.click("Free trial")
        screen.click("Start free trial")
        assertEquals(listOf("Premium is active", "OK"), screen.texts())
        screen.click("OK")
        assertEquals("Backgrounds", screen.texts().first())
        assertEquals(AppTheme.SERENE_DEPTH, runBlocking { get<SettingsRepository>().appTheme().first() })
        assertTrue(get<SubscriptionRepository>().isTrialLogged("daynote_annual", null))
    }


    @Test
    fun thePaywallsOpeningAndClosingAndAThemeChangeAreLogged() {
        // Cleared first, since the event list is shared across tests.
        val events = Firebase.analytics.events.apply { clear() }
        val screen = paywall()
        screen.click("Close")
        screen.awaitEvent("paywall_dismissed")
        assertTrue(events.toString(), events.any { it.first == "premiumFragmentOpened" })
        // Closing with the Close button is logged with the source other.
        assertEquals("other", events.single { it.first == "paywall_dismissed" }.second?.get("source"))
        assertEquals("Profile", screen.texts().first())

        screen.click("Home")
        screen.click("Theme")
        screen.click("Use Serene depth")
        screen.awaitEvent("themeChanged")
        // The themeChanged event carries the chosen theme's id.
        assertEquals(AppTheme.SERENE_DEPTH.id, events.single { it.first == "themeChanged" }.second?.get("themeId"))
    }

    @Test
    fun theFreeTrialOfferShowsTheTrialAndLeadsToThePaywall() {
        val events = Firebase.analytics.events.apply { clear() }
        val screen = ScreenDriver.home()
        screen.click("More")
        screen.click("Help center")
        // Third extra action opens the free trial offer.
        screen.click("Third extra action")
        assertTrue(screen.texts().toString(), "Try premium free for 7 days, then $29.99 yearly" in screen.texts())
        screen.click("Start free trial")
        assertEquals("Premium", screen.texts().first())
        screen.back()
        screen.click("Not now")
        assertEquals("Help center", screen.texts().first())
        // Only the two freeTrial events are logged, in order: activate clicked, then offer closed.
        assertEquals(listOf("freeTrialActivateClicked", "freeTrialOfferClosed"), events.map { it.first }.filter { it.startsWith("freeTrial") })
    }

    @Test
    fun inATrialPeriodTheToggleKeepsOneOfferAndElsewhereAllStay() {
        fun offer(period: SubscriptionPeriod, trialDays: Int) = Offer("p", period, 1.0, "USD", "$1", trialDays)
        val plain = offer(SubscriptionPeriod.ANNUAL, 0)
        val trial = offer(SubscriptionPeriod.ANNUAL, 7)
        val monthly = offer(SubscriptionPeriod.MONTH, 0)
        val trialOnly = offer(SubscriptionPeriod.SIX_MONTHS, 3)
        val periods = setOf(SubscriptionPeriod.ANNUAL, SubscriptionPeriod.SIX_MONTHS)
        val offers = listOf(plain, trial, monthly, trialOnly)
        // A period in the set keeps one offer, the trial one when the toggle is on and the plain
        // one when off; SIX_MONTHS has only a trial offer, so it stays either way, and MONTH,
        // outside the set, always stays.
        assertEquals(listOf(trial, monthly, trialOnly), OfferSelector.arrange(offers, periods, trialSelected = true))
        assertEquals(listOf(plain, monthly, trialOnly), OfferSelector.arrange(offers, periods, trialSelected = false))
    }

    @Test
    fun productsAreClassifiedByTheirIds() {
        val billing = BillingManager("key", lifetimeProductIds = listOf("pro_forever"))
        // Each id maps to the period at the same place below; pro_forever is lifetime only because
        // it is passed as a lifetime id, premium_monthly_v3 is expected as THREE_MONTHS rather
        // than MONTHLY, and a bare pro is UNKNOWN.
        val ids = listOf("pro_forever", "pro_weekly", "pro_month", "pro_3month", "pro_6_months", "pro_annual", "pro_year", "premium_monthly_v3", "pro")
        assertEquals(
            listOf(
                ProductPeriod.LIFETIME, ProductPeriod.WEEKLY, ProductPeriod.MONTHLY, ProductPeriod.THREE_MONTHS, ProductPeriod.SIX_MONTHS,
                ProductPeriod.ANNUAL, ProductPeriod.ANNUAL, ProductPeriod.THREE_MONTHS, ProductPeriod.UNKNOWN,
            ),
            ids.map(billing::classifyProductType),
        )
    }
}
