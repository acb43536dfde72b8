// The app's analytics: the events it reports (AnalyticsEvents, which AnalyticsTracker logs to Firebase
// Analytics) and the paywall's and billing's reports on them (AnalyticsLogger).
package unnamed

import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize
import kotlinx.coroutines.runBlocking

/**
 * The events the app reports, as AnalyticsTracker implements them: each but trackEvent is a suspend
 * function written out for Java (its continuation last); Kotlin calls them through callSuspending.
 */
interface AnalyticsEvents {
    /**
     * Every method here has the same shape: its arguments first, an hr3<gpk> last, and an Any?
     * result. AnalyticsLogger calls them only inside callSuspending and passes that lambda's
     * parameter as the last argument.
     */
    fun trackAdsSourceDownload(continuation: hr3<gpk>): Any?
    fun trackAgePageOpened(continuation: hr3<gpk>): Any?
    fun trackAppOpenOverlap(continuation: hr3<gpk>): Any?
    fun trackAttRequestAllowed(continuation: hr3<gpk>): Any?
    fun trackAttRequestDenied(continuation: hr3<gpk>): Any?
    fun trackAttRequestUndetermined(continuation: hr3<gpk>): Any?
    fun trackAttRequested(continuation: hr3<gpk>): Any?
    fun trackAudioRecordDialogOpened(continuation: hr3<gpk>): Any?
    fun trackBackupMenuClicked(continuation: hr3<gpk>): Any?
    fun trackBelowFiveStarAction(continuation: hr3<gpk>): Any?
    fun trackBelowFiveStarNoAction(continuation: hr3<gpk>): Any?
    fun trackBgScreenOpened(continuation: hr3<gpk>): Any?
    fun trackBioAddNavigated(continuation: hr3<gpk>): Any?
    fun trackBioAuthDisabled(continuation: hr3<gpk>): Any?
    fun trackBioAuthEnabled(continuation: hr3<gpk>): Any?
    fun trackBuildUpDiaryEnded(continuation: hr3<gpk>): Any?
    fun trackBuildUpDiaryStarted(continuation: hr3<gpk>): Any?
    fun trackCalendarOpened(continuation: hr3<gpk>): Any?
    fun trackChangePassNavigated(continuation: hr3<gpk>): Any?
    fun trackClassicalObFinished(continuation: hr3<gpk>): Any?
    fun trackCoachMarkShown(markName: String, continuation: hr3<gpk>): Any?
    fun trackCreateTemplateClicked(continuation: hr3<gpk>): Any?
    fun trackDateClicked(continuation: hr3<gpk>): Any?
    fun trackDateFilterClicked(continuation: hr3<gpk>): Any?
    fun trackDeleteSelected(continuation: hr3<gpk>): Any?
    fun trackDiaryExport(exportType: String, continuation: hr3<gpk>): Any?
    fun trackDrawingScreenOpened(continuation: hr3<gpk>): Any?
    fun trackEntryDeleted(variant: String, continuation: hr3<gpk>): Any?
    fun trackEntrySave(entryTime: String, continuation: hr3<gpk>): Any?
    fun trackEntrySaved(variant: String, textLength: Int, hasTitle: Boolean, continuation: hr3<gpk>): Any?
    fun trackEntryStarted(variant: String, continuation: hr3<gpk>): Any?
    fun trackExportMenuClicked(continuation: hr3<gpk>): Any?
    fun trackFabClicked(continuation: hr3<gpk>): Any?
    fun trackFiveStarActionClicked(continuation: hr3<gpk>): Any?
    fun trackFiveStarNoAction(continuation: hr3<gpk>): Any?
    fun trackFiveStarRating(continuation: hr3<gpk>): Any?
    fun trackFontFormatClicked(continuation: hr3<gpk>): Any?
    fun trackFreeTrialActivateClicked(continuation: hr3<gpk>): Any?
    fun trackFreeTrialOfferClosed(continuation: hr3<gpk>): Any?
    fun trackGenderPageOpened(continuation: hr3<gpk>): Any?
    fun trackGuidedWritingOpened(continuation: hr3<gpk>): Any?
    fun trackGuidedWritingSessionFinished(type: String, continuation: hr3<gpk>): Any?
    fun trackGuidedWritingSessionStarted(type: String, continuation: hr3<gpk>): Any?
    fun trackIntruderCardClicked(continuation: hr3<gpk>): Any?
    fun trackIntruderCreated(continuation: hr3<gpk>): Any?
    fun trackIntruderFragmentOpened(continuation: hr3<gpk>): Any?
    fun trackIntruderImageImplemented(continuation: hr3<gpk>): Any?
    fun trackIntruderToPremium(continuation: hr3<gpk>): Any?
    fun trackIosPremiumPurchase(purchase: PurchaseDetails, continuation: hr3<gpk>): Any?
    fun trackIosStartTrial(purchase: PurchaseDetails, continuation: hr3<gpk>): Any?
    fun trackIosSubscribe(purchase: PurchaseDetails, continuation: hr3<gpk>): Any?
    fun trackIosTrialConverted(purchase: PurchaseDetails, continuation: hr3<gpk>): Any?
    fun trackLaterClicked(continuation: hr3<gpk>): Any?
    fun trackLetsStartClicked(continuation: hr3<gpk>): Any?
    fun trackMenuButtonClicked(continuation: hr3<gpk>): Any?
    fun trackMoodClick(continuation: hr3<gpk>): Any?
    fun trackMotivationPageOpened(continuation: hr3<gpk>): Any?
    fun trackNamePageOpened(continuation: hr3<gpk>): Any?
    fun trackNotificationPermissionDenied(continuation: hr3<gpk>): Any?
    fun trackNotificationPermissionGranted(continuation: hr3<gpk>): Any?
    fun trackNotificationSent(continuation: hr3<gpk>): Any?
    fun trackObFlowVariantAssigned(variant: String, continuation: hr3<gpk>): Any?
    fun trackObNotificationPermAsked(continuation: hr3<gpk>): Any?
    fun trackOnThisDayCardClicked(continuation: hr3<gpk>): Any?
    fun trackOrganicSourceDownload(continuation: hr3<gpk>): Any?
    fun trackOtherThemesClicked(continuation: hr3<gpk>): Any?
    fun trackPasscodeSetFirstTime(continuation: hr3<gpk>): Any?
    fun trackPaywallDismissed(source: String, timeSpentMs: Long, continuation: hr3<gpk>): Any?
    fun trackPaywallPurchase(outcome: String, source: String, continuation: hr3<gpk>): Any?
    fun trackPaywallPurchaseError(outcome: String, code: Int?, message: String?, productId: String?, continuation: hr3<gpk>): Any?
    fun trackPhotoChooseOpened(continuation: hr3<gpk>): Any?
    fun trackPremiumButtonAtHomeClicked(continuation: hr3<gpk>): Any?
    fun trackPremiumFragmentOpened(continuation: hr3<gpk>): Any?
    fun trackPremiumMenuClicked(continuation: hr3<gpk>): Any?
    fun trackPrivacyMenuClicked(continuation: hr3<gpk>): Any?
    fun trackPrivacyPrefsOpened(continuation: hr3<gpk>): Any?
    fun trackPurchaseFailed(continuation: hr3<gpk>): Any?
    fun trackPurchaseNotFound(continuation: hr3<gpk>): Any?
    fun trackPurchaseRestored(continuation: hr3<gpk>): Any?
    fun trackPurchaseSuccess(continuation: hr3<gpk>): Any?
    fun trackQuizEnded(continuation: hr3<gpk>): Any?
    fun trackQuizStarted(continuation: hr3<gpk>): Any?
    fun trackRateUsNativeAttempt(continuation: hr3<gpk>): Any?
    fun trackRateUsNativeRequestFailed(continuation: hr3<gpk>): Any?
    fun trackRateUsPlayStoreRedirect(continuation: hr3<gpk>): Any?
    fun trackRateZeroToFour(continuation: hr3<gpk>): Any?
    fun trackRecoveryMailNavigated(continuation: hr3<gpk>): Any?
    fun trackRecoveryQuestionNavigated(continuation: hr3<gpk>): Any?
    fun trackReportClaimedReward(rewardId: Int?, continuation: hr3<gpk>): Any?
    fun trackRestoreAtStart(continuation: hr3<gpk>): Any?
    fun trackRestoreFailure(continuation: hr3<gpk>): Any?
    fun trackRestorePurchaseClicked(continuation: hr3<gpk>): Any?
    fun trackRestoreSuccess(continuation: hr3<gpk>): Any?
    fun trackSaveDialogBackButton(continuation: hr3<gpk>): Any?
    fun trackSearchOpened(continuation: hr3<gpk>): Any?
    fun trackSettingsMenuClicked(continuation: hr3<gpk>): Any?
    fun trackSetButtonClicked(continuation: hr3<gpk>): Any?
    fun trackShortcutBannerClicked(continuation: hr3<gpk>): Any?
    fun trackShortcutChanged(targetType: String, continuation: hr3<gpk>): Any?
    fun trackSpecialOfferDismissed(continuation: hr3<gpk>): Any?
    fun trackSpecialOfferSeen(continuation: hr3<gpk>): Any?
    fun trackSpeedDialOpened(continuation: hr3<gpk>): Any?
    fun trackStatsPageOpened(continuation: hr3<gpk>): Any?
    fun trackStickerButtonClicked(continuation: hr3<gpk>): Any?
    fun trackStickerPremiumClick(stickerPackageId: String, continuation: hr3<gpk>): Any?
    fun trackStickerSelected(stickerId: String, continuation: hr3<gpk>): Any?
    fun trackStickerWatchAd(stickerPackageId: String, continuation: hr3<gpk>): Any?
    fun trackTagClicked(tag: String, continuation: hr3<gpk>): Any?
    fun trackTagDialogOpened(continuation: hr3<gpk>): Any?
    fun trackTagFilterClicked(continuation: hr3<gpk>): Any?
    fun trackTemplateAiComposeCapHit(max: Int, continuation: hr3<gpk>): Any?
    fun trackTemplateAiComposeCompleted(latencyMs: Long, hasSentiment: Boolean, hasTitle: Boolean, continuation: hr3<gpk>): Any?
    fun trackTemplateAiComposeFailed(reason: String, continuation: hr3<gpk>): Any?
    fun trackTemplateAiComposeKept(latencyFromPreviewMs: Long, regenerations: Int, continuation: hr3<gpk>): Any?
    fun trackTemplateAiComposeRegenerated(index: Int, continuation: hr3<gpk>): Any?
    fun trackTemplateAiComposeRejected(stage: String, continuation: hr3<gpk>): Any?
    fun trackTemplateAiComposeTapped(type: String, style: String, continuation: hr3<gpk>): Any?
    fun trackTemplateButtonClicked(continuation: hr3<gpk>): Any?
    fun trackTemplatesMenuClicked(continuation: hr3<gpk>): Any?
    fun trackThemeChanged(themeId: Int, continuation: hr3<gpk>): Any?
    fun trackThemesMenuClicked(continuation: hr3<gpk>): Any?
    fun trackTimeClicked(continuation: hr3<gpk>): Any?
    fun trackTitleAdded(variant: String, continuation: hr3<gpk>): Any?
    fun trackTtsActivated(continuation: hr3<gpk>): Any?
    fun trackUnknownSourceDownload(continuation: hr3<gpk>): Any?
    fun trackUpgradePremiumClicked(offerType: String, continuation: hr3<gpk>): Any?
    fun trackUpgradePremiumFromSpecialOffer(continuation: hr3<gpk>): Any?
    fun trackWarningClicked(warning: String, continuation: hr3<gpk>): Any?
    fun trackQuoteTextSizeChanged(textSize: TextSize, continuation: hr3<gpk>): Any?
    fun trackQuoteNavigateToPremium(continuation: hr3<gpk>): Any?
    fun trackQuoteScreenClosed(unseenCount: Int, totalCount: Int, langCode: String, isPremium: Boolean, continuation: hr3<gpk>): Any?
    fun trackQuoteScreenViewed(continuation: hr3<gpk>): Any?
    fun trackQuotePageSwiped(index: Int, isAdItem: Boolean, quoteId: String, continuation: hr3<gpk>): Any?
    fun trackQuoteShareClicked(continuation: hr3<gpk>): Any?
    fun trackQuoteChangeBgClick(continuation: hr3<gpk>): Any?
    fun trackQuoteFormatClicked(continuation: hr3<gpk>): Any?
    fun trackQuoteFontChanged(fontId: Int, isPremiumUser: Boolean, continuation: hr3<gpk>): Any?
    fun trackQuoteColorChanged(color: Int, continuation: hr3<gpk>): Any?
    fun trackQuoteBackgroundChanged(bgId: Int, isPremiumUser: Boolean, continuation: hr3<gpk>): Any?
    fun trackQuoteAlignmentChanged(textAlign: TextAlign, continuation: hr3<gpk>): Any?
    fun trackEvent(event: PromoEvent)
    /**
     * trackEvent, just above, is the only member without a trailing hr3<gpk>. trackRawEvent
     * receives the name and parameters exactly as RawAnalyticsEvent holds them.
     */
    fun trackRawEvent(event: RawAnalyticsEvent, continuation: hr3<gpk>): Any?
}

/** A purchase as analytics reports it. */
data class PurchaseDetails(val currency: String, val value: Double, val productId: String, val transactionId: String?)

/**
 * These are the two values PlatformInfo.platform can hold.
 */
enum class PlatformType { ANDROID, IOS }

/** The platform the app runs on. */
object PlatformInfo {
    /**
     * Fixed to ANDROID when the object is initialized, not detected at run time, so any check for
     * IOS against it is false.
     */
    val platform: PlatformType = PlatformType.ANDROID
}

/** An event of the platform's own analytics, handed on as it is. */
class RawAnalyticsEvent(val name: String, val parameters: Map<String, Any>)

/** The apps a cross-promotion event is about. */
enum class PromoApp { Daynote, Poemy, ToDoList }

/** Where and when a cross-promotion event happened. */
data class PromoMeta(
    val locale: String,
    val timestampMs: Long,
    val placement: String,
    val priorityIndex: Int? = null,
    val actionCount: Int? = null,
    val density: String? = null,
)

/** A cross-promotion event: its name, the app it is about, and, for the WithReason kinds, why. */
sealed class PromoEvent(val app: PromoApp, val name: String, val meta: PromoMeta) {
    /**
     * Each app has its own sealed subclass, which sets app in PromoEvent's constructor; name and
     * meta pass up unchanged. Because the hierarchy is sealed, a when over PromoEvent can list
     * every kind.
     */
    sealed class DaynoteEvent(name: String, meta: PromoMeta) : PromoEvent(PromoApp.Daynote, name, meta) {
        /**
         * reason is typed Enum<*>, so a constant of any enum fits. For example, a Daynote
         * WithReason event has app Daynote, the caller's name and the caller's reason.
         */
        class WithReason(name: String, meta: PromoMeta, val reason: Enum<*>) : DaynoteEvent(name, meta)
    }

    /**
     * PoemyEvent fixes app to Poemy; its WithReason adds a reason the same way.
     */
    sealed class PoemyEvent(name: String, meta: PromoMeta) : PromoEvent(PromoApp.Poemy, name, meta) {
        class WithReason(name: String, meta: PromoMeta, val reason: Enum<*>) : PoemyEvent(name, meta)
    }

    sealed class ToDoListEvent(name: String, meta: PromoMeta) : PromoEvent(PromoApp.ToDoList, name, meta) {
        class WithReason(name: String, meta: PromoMeta, val reason: Enum<*>) : ToDoListEvent(name, meta)
    }
}

/**
 * The paywall's and billing's reports, sent as the app's analytics events: the paywall opened and
 * closed, a plan chosen or bought, the trial toggled, a restore's outcome, and billing's failures as
 * purchase errors. The paywall's resets, campaign syncs and offer refreshes have no event of their own
 * and report nothing.
 */
class AnalyticsLogger(private val events: AnalyticsEvents) : Analytics {
    /**
     * A reset sends no event; it only returns Unit.
     */
    suspend fun logReset() = Unit

    /**
     * The product id is sent as trackUpgradePremiumClicked's offerType. token is not sent
     * anywhere.
     */
    suspend fun logPurchaseClick(productId: String, token: String) =
        callSuspending { events.trackUpgradePremiumClicked(productId, it) }

    /**
     * The paywall opening is reported as the premium screen opening.
     */
    suspend fun logPaywallOpened() = callSuspending { events.trackPremiumFragmentOpened(it) }

    /**
     * A failed subscription check is reported as a restore failure, and an active one as a restore
     * success, so the restore events also count these checks.
     */
    suspend fun logSubscriptionCheckFailed() = callSuspending { events.trackRestoreFailure(it) }

    suspend fun logSubscriptionActive() = callSuspending { events.trackRestoreSuccess(it) }

    /**
     * Campaign syncs send no event.
     */
    suspend fun logCampaignsSynced() = Unit

    /**
     * source and elapsedMs become trackPaywallDismissed's source and timeSpentMs; ("home", 4200)
     * goes out as exactly those two values.
     */
    suspend fun logPaywallClosed(source: String, elapsedMs: Long) =
        callSuspending { events.trackPaywallDismissed(source, elapsedMs, it) }

    /**
     * Offer refreshes send no event.
     */
    suspend fun logOffersRefreshed() = Unit

    /**
     * A shown campaign is reported as a special offer seen.
     */
    suspend fun logCampaignShown() = callSuspending { events.trackSpecialOfferSeen(it) }

    /**
     * Sent as a purchase event with outcome "plan_selected" and the plan in the source slot, so
     * plan "yearly" gives trackPaywallPurchase("plan_selected", "yearly").
     */
    suspend fun logPlanSelected(plan: String) = callSuspending { events.trackPaywallPurchase("plan_selected", plan, it) }

    /**
     * reason becomes the outcome, while code and productId are null. The message is context then
     * details joined by a space, with a null details dropped. So ("no_offer", null, "home") gives
     * "home", and ("no_offer", "timeout", "home") gives "home timeout".
     */
    suspend fun logOfferUnavailable(reason: String, details: String?, context: String) =
        callSuspending { events.trackPaywallPurchaseError(reason, null, listOfNotNull(context, details).joinToString(" "), null, it) }

    /**
     * event.details() supplies the PurchaseDetails. One-time purchases, subscriptions and trials
     * all go to the Ios-named events, whatever the platform.
     */
    suspend fun logOneTimePurchase(event: PurchaseEvent) = callSuspending { events.trackIosPremiumPurchase(event.details(), it) }

    /**
     * A subscription purchase is sent as trackIosSubscribe.
     */
    suspend fun logSubscriptionPurchase(event: PurchaseEvent) = callSuspending { events.trackIosSubscribe(event.details(), it) }

    /**
     * A started trial is sent as trackIosStartTrial.
     */
    suspend fun logTrialStarted(event: PurchaseEvent) = callSuspending { events.trackIosStartTrial(event.details(), it) }

    /**
     * Every toggle sends one free-trial activate click, whichever way it turns the trial.
     */
    suspend fun logTrialToggled() = callSuspending { events.trackFreeTrialActivateClicked(it) }

    /** Billing's failures, reported from its own callbacks, go out as purchase errors. */
    override fun logEvent(name: String, detail: String?, productId: String?) {
        // runBlocking lets this non-suspending override run the suspend call; the calling thread
        // is blocked until it completes. name goes out as the outcome, and code is null.
        runBlocking { callSuspending { events.trackPaywallPurchaseError(name, null, detail, productId, it) } }
    }

    override fun logError(name: String, code: Int, message: String, productId: String?) {
        // Like logEvent, but the billing code and message are sent as given. For example, code 3
        // with message "owned" goes out as (name, 3, "owned", productId).
        runBlocking { callSuspending { events.trackPaywallPurchaseError(name, code, message, productId, it) } }
    }
}
