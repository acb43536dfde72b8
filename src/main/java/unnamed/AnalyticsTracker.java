/*
 * Sends app events to an analytics object under fixed event names. Most track methods call a(name,
 * params) on the bq7 from getAnalytics, then return gpk.a at once without touching the
 * continuation. An event with no data passes null as params; otherwise it passes a map built from
 * wjk.a key–value pairs. The iOS purchase methods log through getAnalytics only when PlatformInfo
 * reports IOS, and they always forward the PurchaseDetails to PlatformAnalytics afterwards.
 * trackEvent builds its map from a PromoEvent's app and meta, and trackRawEvent only forwards. The
 * one shared field is analyticsLazy, which getAnalytics reads on every call.
 */
package unnamed;

import com.prirelia.core.domain.enums.TextAlign;
import com.prirelia.core.domain.enums.TextSize;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The string literals passed to a(...) are the reported event and parameter names. Renaming a
 * method leaves the report unchanged, but editing a string changes what is reported. The class has
 * no fields besides the final analyticsLazy.
 */
public final class AnalyticsTracker implements AnalyticsEvents {
    /**
     * Holds the createAnalytics method reference, passed to cja.b. getAnalytics calls getValue on
     * this field and casts the result to bq7, so the value it yields must be the bq7 that
     * createAnalytics builds. The field is public and final, so callers can read it but cannot
     * replace it.
     */
    public final gga analyticsLazy = cja.b(AnalyticsTracker::createAnalytics);

    /**
     * Returns name() of the reason held by a WithReason event and picks the cast from getApp().
     * Precondition: the event's concrete type must be the WithReason subtype for the app it
     * reports, for example app Poemy with a PoemyEvent.WithReason. If it is not, the cast throws
     * ClassCastException. trackEvent calls this only after checking instanceof against the three
     * WithReason types.
     */
    public static String resolveEventName(PromoEvent event) {
        switch (event.getApp()) {
            case Daynote:
                return ((PromoEvent.DaynoteEvent.WithReason) event).getReason().name();
            case Poemy:
                return ((PromoEvent.PoemyEvent.WithReason) event).getReason().name();
            case ToDoList:
                return ((PromoEvent.ToDoListEvent.WithReason) event).getReason().name();
            default:
                mj7.a();
                return null;
        }
    }

    /**
     * Passes op7.a to u6m.b and returns the bq7 it produces. In this class it is used only as the
     * source for analyticsLazy.
     */
    public static bq7 createAnalytics() {
        return u6m.b(op7.a);
    }

    /**
     * Builds an hours:minutes text from the yza returned by j5k.f. It takes k() as hours and m()
     * as minutes, converts each with String.valueOf, and passes each to jyi.F0 with 2 and '0'. The
     * two parts are then joined around a single colon. trackNotificationSent is the only caller
     * here.
     */
    public final String currentTimeText() {
        yza now = j5k.f(n92.a.a.a(), i5k.Companion.a());
        String hours = jyi.F0(String.valueOf(now.k()), 2, '0');
        String minutes = jyi.F0(String.valueOf(now.m()), 2, '0');
        return hours + ":" + minutes;
    }

    /**
     * The track methods call this each time instead of keeping their own bq7 reference, so every
     * event goes to whatever analyticsLazy yields.
     */
    public final bq7 getAnalytics() {
        return (bq7) this.analyticsLazy.getValue();
    }

    /**
     * Makes two calls: a logs source_adsDownload, then b is called with source_type and "ads".
     * trackOrganicSourceDownload and trackUnknownSourceDownload follow the same order with their
     * own names and values. If the two calls are reordered, b runs before the event is logged.
     */
    @Override
    public Object trackAdsSourceDownload(hr3<? super gpk> continuation) {
        getAnalytics().a("source_adsDownload", null);
        getAnalytics().b("source_type", "ads");
        return gpk.a;
    }

    /**
     * A parameterless event, like most below. It passes null rather than an empty map.
     */
    @Override
    public Object trackAgePageOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("agePageOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackAppOpenOverlap(hr3<? super gpk> continuation) {
        getAnalytics().a("AppOpenOverLap", null);
        return gpk.a;
    }

    /**
     * The four ATT outcomes each have their own event name: attRequest, attRequestAllowed,
     * attRequestDenied and attRequestUndetermined. None of them carries parameters.
     */
    @Override
    public Object trackAttRequestAllowed(hr3<? super gpk> continuation) {
        getAnalytics().a("attRequestAllowed", null);
        return gpk.a;
    }

    @Override
    public Object trackAttRequestDenied(hr3<? super gpk> continuation) {
        getAnalytics().a("attRequestDenied", null);
        return gpk.a;
    }

    @Override
    public Object trackAttRequestUndetermined(hr3<? super gpk> continuation) {
        getAnalytics().a("attRequestUndetermined", null);
        return gpk.a;
    }

    @Override
    public Object trackAttRequested(hr3<? super gpk> continuation) {
        getAnalytics().a("attRequest", null);
        return gpk.a;
    }

    @Override
    public Object trackAudioRecordDialogOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("audioRecordDialogOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackBackupMenuClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("backupClickOnMenu", null);
        return gpk.a;
    }

    /**
     * belowFiveStarAction and belowFiveStarNoAction are separate names. They pair with the
     * fiveStarActionClicked and fiveStarNoAction events further down.
     */
    @Override
    public Object trackBelowFiveStarAction(hr3<? super gpk> continuation) {
        getAnalytics().a("belowFiveStarAction", null);
        return gpk.a;
    }

    @Override
    public Object trackBelowFiveStarNoAction(hr3<? super gpk> continuation) {
        getAnalytics().a("belowFiveStarNoAction", null);
        return gpk.a;
    }

    @Override
    public Object trackBgScreenOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("bgScreenOpen", null);
        return gpk.a;
    }

    /**
     * The biometric and passcode navigation events use a user prefix (userNavigatedToAddBio and
     * similar), unlike most names in this class.
     */
    @Override
    public Object trackBioAddNavigated(hr3<? super gpk> continuation) {
        getAnalytics().a("userNavigatedToAddBio", null);
        return gpk.a;
    }

    @Override
    public Object trackBioAuthDisabled(hr3<? super gpk> continuation) {
        getAnalytics().a("userDisabledBioAuth", null);
        return gpk.a;
    }

    @Override
    public Object trackBioAuthEnabled(hr3<? super gpk> continuation) {
        getAnalytics().a("userEnabledBioAuth", null);
        return gpk.a;
    }

    @Override
    public Object trackBuildUpDiaryEnded(hr3<? super gpk> continuation) {
        getAnalytics().a("buildUpDiaryEnd", null);
        return gpk.a;
    }

    @Override
    public Object trackBuildUpDiaryStarted(hr3<? super gpk> continuation) {
        getAnalytics().a("buildUpDiaryStart", null);
        return gpk.a;
    }

    @Override
    public Object trackCalendarOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("calendarOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackChangePassNavigated(hr3<? super gpk> continuation) {
        getAnalytics().a("userNavigateChangePass", null);
        return gpk.a;
    }

    @Override
    public Object trackClassicalObFinished(hr3<? super gpk> continuation) {
        getAnalytics().a("classicalObFinished", null);
        return gpk.a;
    }

    /**
     * The mark name becomes part of the event name: markName "intro" gives CoachMark_intro. A null
     * markName gives CoachMark_null, because Java string concatenation turns null into that text.
     */
    @Override
    public Object trackCoachMarkShown(String markName, hr3<? super gpk> continuation) {
        String eventName = "CoachMark_" + markName;
        getAnalytics().a(eventName, null);
        return gpk.a;
    }

    @Override
    public Object trackCreateTemplateClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("create_template_click", null);
        return gpk.a;
    }

    @Override
    public Object trackDateClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("dateClick", null);
        return gpk.a;
    }

    @Override
    public Object trackDateFilterClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("onDateFilterClicked", null);
        return gpk.a;
    }

    @Override
    public Object trackDeleteSelected(hr3<? super gpk> continuation) {
        getAnalytics().a("onDeleteSelected", null);
        return gpk.a;
    }

    /**
     * Sends one exportType pair. The exportType string is passed exactly as given.
     */
    @Override
    public Object trackDiaryExport(String exportType, hr3<? super gpk> continuation) {
        getAnalytics().a("diaryExport", veb.f(wjk.a("exportType", exportType)));
        return gpk.a;
    }

    @Override
    public Object trackDrawingScreenOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("drawingScreenOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackEntryDeleted(String variant, hr3<? super gpk> continuation) {
        getAnalytics().a("entry_deleted", veb.f(wjk.a("variant", variant)));
        return gpk.a;
    }

    /**
     * Logs entrySave with an entryTime pair. It is a different event from the entry_saved one sent
     * by trackEntrySaved.
     */
    @Override
    public Object trackEntrySave(String entryTime, hr3<? super gpk> continuation) {
        bq7 analytics = getAnalytics();
        analytics.a("entrySave", veb.f(wjk.a("entryTime", entryTime)));
        return gpk.a;
    }

    /**
     * Sends three pairs in this order: variant, text_length and has_title. textLength goes through
     * h61.f and hasTitle through h61.a before being paired, so they are not sent as raw Java
     * primitives.
     */
    @Override
    public Object trackEntrySaved(String variant, int textLength, boolean hasTitle, hr3<? super gpk> continuation) {
        getAnalytics().a("entry_saved", web.k(wjk.a("variant", variant), wjk.a("text_length", h61.f(textLength)), wjk.a("has_title", h61.a(hasTitle))));
        return gpk.a;
    }

    /**
     * Shares the variant key with entry_deleted, entry_saved and title_added, so these events can
     * be grouped by the same parameter.
     */
    @Override
    public Object trackEntryStarted(String variant, hr3<? super gpk> continuation) {
        getAnalytics().a("entry_started", veb.f(wjk.a("variant", variant)));
        return gpk.a;
    }

    @Override
    public Object trackExportMenuClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("exportClickOnMenu", null);
        return gpk.a;
    }

    @Override
    public Object trackFabClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("fabClicked", null);
        return gpk.a;
    }

    @Override
    public Object trackFiveStarActionClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("fiveStarActionClicked", null);
        return gpk.a;
    }

    @Override
    public Object trackFiveStarNoAction(hr3<? super gpk> continuation) {
        getAnalytics().a("fiveStarNoAction", null);
        return gpk.a;
    }

    @Override
    public Object trackFiveStarRating(hr3<? super gpk> continuation) {
        getAnalytics().a("fiveStarRating", null);
        return gpk.a;
    }

    @Override
    public Object trackFontFormatClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("fontFormatClick", null);
        return gpk.a;
    }

    @Override
    public Object trackFreeTrialActivateClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("freeTrialActivateClicked", null);
        return gpk.a;
    }

    @Override
    public Object trackFreeTrialOfferClosed(hr3<? super gpk> continuation) {
        getAnalytics().a("freeTrialOfferClosed", null);
        return gpk.a;
    }

    @Override
    public Object trackGenderPageOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("genderPageOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackGuidedWritingOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("guidedWritingOpen", null);
        return gpk.a;
    }

    /**
     * The finished and started events both use the key type. A session's two ends can be matched
     * on the same value.
     */
    @Override
    public Object trackGuidedWritingSessionFinished(String type, hr3<? super gpk> continuation) {
        getAnalytics().a("guided_writing_session_finished", veb.f(wjk.a("type", type)));
        return gpk.a;
    }

    @Override
    public Object trackGuidedWritingSessionStarted(String type, hr3<? super gpk> continuation) {
        getAnalytics().a("guided_writing_session_started", veb.f(wjk.a("type", type)));
        return gpk.a;
    }

    /**
     * The intruder events here all use capitalised names such as IntruderCreated, and none carries
     * parameters.
     */
    @Override
    public Object trackIntruderCardClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("IntruderCardClick", null);
        return gpk.a;
    }

    @Override
    public Object trackIntruderCreated(hr3<? super gpk> continuation) {
        getAnalytics().a("IntruderCreated", null);
        return gpk.a;
    }

    @Override
    public Object trackIntruderFragmentOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("IntruderFragmentOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackIntruderImageImplemented(hr3<? super gpk> continuation) {
        getAnalytics().a("IntruderImageImplement", null);
        return gpk.a;
    }

    @Override
    public Object trackIntruderToPremium(hr3<? super gpk> continuation) {
        getAnalytics().a("IntruderToPremium", null);
        return gpk.a;
    }

    /**
     * Sends premium_purchase with currency, value, item_id and transaction_id. value goes through
     * h61.d and transactionId falls back to an empty string.
     */
    @Override
    public Object trackIosPremiumPurchase(PurchaseDetails purchase, hr3<? super gpk> continuation) {
        // Purchase events are logged to analytics directly only on iOS
        if (PlatformInfo.INSTANCE.getPlatform() == PlatformType.IOS) {
            bq7 analytics = getAnalytics();
            op7 firebase = op7.a;
            AnalyticsParams.resolve(u6m.b(firebase));
            // This event uses the key item_id. start_trial, subscribe and trial_converted send the
            // same getProductId value under product_id.
            d3d currencyPair = wjk.a("currency", purchase.getCurrency());
            AnalyticsParams.resolve(u6m.b(firebase));
            d3d valuePair = wjk.a("value", h61.d(purchase.getValue()));
            AnalyticsParams.resolve(u6m.b(firebase));
            d3d itemPair = wjk.a("item_id", purchase.getProductId());
            AnalyticsParams.resolve(u6m.b(firebase));
            // Read once into a local so it can be null-checked. A null transaction id is sent as
            // "", so the transaction_id entry is present every time this branch runs.
            String transactionId = purchase.getTransactionId();
            analytics.a("premium_purchase", web.k(currencyPair, valuePair, itemPair, wjk.a("transaction_id", transactionId == null ? "" : transactionId)));
        }
        // Sits outside the platform check. On every platform the purchase reaches
        // PlatformAnalytics, even when nothing is logged through getAnalytics.
        PlatformAnalytics.forwardPremiumPurchase(purchase);
        return gpk.a;
    }

    /**
     * Builds product_id, currency, value and transaction_id pairs in that order and logs them as
     * start_trial. This happens only on iOS.
     */
    @Override
    public Object trackIosStartTrial(PurchaseDetails purchase, hr3<? super gpk> continuation) {
        if (PlatformInfo.INSTANCE.getPlatform() == PlatformType.IOS) {
            bq7 analytics = getAnalytics();
            d3d productPair = wjk.a("product_id", purchase.getProductId());
            op7 firebase = op7.a;
            AnalyticsParams.resolve(u6m.b(firebase));
            d3d currencyPair = wjk.a("currency", purchase.getCurrency());
            AnalyticsParams.resolve(u6m.b(firebase));
            d3d valuePair = wjk.a("value", h61.d(purchase.getValue()));
            AnalyticsParams.resolve(u6m.b(firebase));
            // A null transaction id becomes "" so the map keeps all four entries.
            String transactionId = purchase.getTransactionId();
            analytics.a("start_trial", web.k(productPair, currencyPair, valuePair, wjk.a("transaction_id", transactionId == null ? "" : transactionId)));
        }
        // Runs whatever the platform, after the optional iOS logging.
        PlatformAnalytics.forwardStartTrial(purchase);
        return gpk.a;
    }

    /**
     * Same shape as trackIosStartTrial but logs subscribe. value comes from h61.d of getValue, and
     * a null transaction id is sent as "".
     */
    @Override
    public Object trackIosSubscribe(PurchaseDetails purchase, hr3<? super gpk> continuation) {
        if (PlatformInfo.INSTANCE.getPlatform() == PlatformType.IOS) {
            bq7 analytics = getAnalytics();
            d3d productPair = wjk.a("product_id", purchase.getProductId());
            op7 firebase = op7.a;
            AnalyticsParams.resolve(u6m.b(firebase));
            d3d currencyPair = wjk.a("currency", purchase.getCurrency());
            AnalyticsParams.resolve(u6m.b(firebase));
            d3d valuePair = wjk.a("value", h61.d(purchase.getValue()));
            AnalyticsParams.resolve(u6m.b(firebase));
            String transactionId = purchase.getTransactionId();
            analytics.a("subscribe", web.k(productPair, currencyPair, valuePair, wjk.a("transaction_id", transactionId == null ? "" : transactionId)));
        }
        // Runs on all platforms once the iOS branch has been skipped or finished.
        PlatformAnalytics.forwardSubscription(purchase);
        return gpk.a;
    }

    /**
     * Logs trial_converted with the same four pairs as subscribe.
     */
    @Override
    public Object trackIosTrialConverted(PurchaseDetails purchase, hr3<? super gpk> continuation) {
        if (PlatformInfo.INSTANCE.getPlatform() == PlatformType.IOS) {
            bq7 analytics = getAnalytics();
            d3d productPair = wjk.a("product_id", purchase.getProductId());
            op7 firebase = op7.a;
            AnalyticsParams.resolve(u6m.b(firebase));
            d3d currencyPair = wjk.a("currency", purchase.getCurrency());
            AnalyticsParams.resolve(u6m.b(firebase));
            d3d valuePair = wjk.a("value", h61.d(purchase.getValue()));
            AnalyticsParams.resolve(u6m.b(firebase));
            String transactionId = purchase.getTransactionId();
            analytics.a("trial_converted", web.k(productPair, currencyPair, valuePair, wjk.a("transaction_id", transactionId == null ? "" : transactionId)));
        }
        // Forwards through forwardSubscription, the same call trackIosSubscribe makes.
        // PlatformAnalytics therefore receives no separate trial-conversion call.
        PlatformAnalytics.forwardSubscription(purchase);
        return gpk.a;
    }

    @Override
    public Object trackLaterClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("later_click", null);
        return gpk.a;
    }

    @Override
    public Object trackLetsStartClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("lets_start_click", null);
        return gpk.a;
    }

    @Override
    public Object trackMenuButtonClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("menuButtonClicked", null);
        return gpk.a;
    }

    @Override
    public Object trackMoodClick(hr3<? super gpk> continuation) {
        getAnalytics().a("moodClick", null);
        return gpk.a;
    }

    @Override
    public Object trackMotivationPageOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("motivationPageOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackNamePageOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("namePageOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackNotificationPermissionDenied(hr3<? super gpk> continuation) {
        getAnalytics().a("notificationPermissionDenied", null);
        return gpk.a;
    }

    @Override
    public Object trackNotificationPermissionGranted(hr3<? super gpk> continuation) {
        getAnalytics().a("notificationPermissionGranted", null);
        return gpk.a;
    }

    /**
     * Sends the text from currentTimeText under the key date. The value comes from the
     * hours:minutes text and is computed when this method runs.
     */
    @Override
    public Object trackNotificationSent(hr3<? super gpk> continuation) {
        String time = currentTimeText();
        getAnalytics().a("notification_sent", veb.f(wjk.a("date", time)));
        return gpk.a;
    }

    /**
     * Sends the assigned onboarding variant under variant. The value is passed as given.
     */
    @Override
    public Object trackObFlowVariantAssigned(String variant, hr3<? super gpk> continuation) {
        getAnalytics().a("ob_flow_variant_assigned", veb.f(wjk.a("variant", variant)));
        return gpk.a;
    }

    @Override
    public Object trackObNotificationPermAsked(hr3<? super gpk> continuation) {
        getAnalytics().a("oBNotificationPermAsked", null);
        return gpk.a;
    }

    @Override
    public Object trackOnThisDayCardClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("onThisDayCardClick", null);
        return gpk.a;
    }

    /**
     * Logs source_organicUserDownload, then calls b with source_type "organic". The order matches
     * trackAdsSourceDownload.
     */
    @Override
    public Object trackOrganicSourceDownload(hr3<? super gpk> continuation) {
        getAnalytics().a("source_organicUserDownload", null);
        getAnalytics().b("source_type", "organic");
        return gpk.a;
    }

    @Override
    public Object trackOtherThemesClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("otherThemesClicked", null);
        return gpk.a;
    }

    @Override
    public Object trackPasscodeSetFirstTime(hr3<? super gpk> continuation) {
        getAnalytics().a("userSetsPasscodeFirstTime", null);
        return gpk.a;
    }

    /**
     * Sends the source and time_spent_ms pairs. timeSpentMs is a long and goes through h61.g
     * before being paired.
     */
    @Override
    public Object trackPaywallDismissed(String source, long timeSpentMs, hr3<? super gpk> continuation) {
        Map params = web.k(wjk.a("source", source), wjk.a("time_spent_ms", h61.g(timeSpentMs)));
        getAnalytics().a("paywall_dismissed", params);
        return gpk.a;
    }

    /**
     * The outcome is part of the event name. outcome "success" gives paywall_purchase_success, and
     * a null outcome gives paywall_purchase_null.
     */
    @Override
    public Object trackPaywallPurchase(String outcome, String source, hr3<? super gpk> continuation) {
        getAnalytics().a("paywall_purchase_" + outcome, veb.f(wjk.a("source", source)));
        return gpk.a;
    }

    /**
     * The event name is paywall_purchase_error_ plus outcome. Each of productId, code and message
     * is added only when non-null. Example: code 7 with the other two null gives a map holding
     * only code. When all three are null the map stays empty and null is passed instead.
     */
    @Override
    public Object trackPaywallPurchaseError(String outcome, Integer code, String message, String productId, hr3<? super gpk> continuation) {
        // A LinkedHashMap keeps insertion order, so entries appear as product_id, code, message,
        // in the order of the checks below.
        Map linkedHashMap = new LinkedHashMap();
        if (productId != null) {
            linkedHashMap.put("product_id", productId);
        }
        if (code != null) {
            // The Integer is unboxed with intValue and then passed to h61.g, the same call used
            // for the long values elsewhere.
            linkedHashMap.put("code", h61.g(code.intValue()));
        }
        if (message != null) {
            // The message is passed with 100 to myi.N1 before storage.
            // trackTemplateAiComposeFailed passes its reason the same way with 80.
            linkedHashMap.put("message", myi.N1(message, 100));
        }
        // An empty map is turned into null, matching the parameterless events, which also pass
        // null.
        getAnalytics().a("paywall_purchase_error_" + outcome, linkedHashMap.isEmpty() ? null : linkedHashMap);
        return gpk.a;
    }

    @Override
    public Object trackPhotoChooseOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("photoChooseOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackPremiumButtonAtHomeClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("onPremiumButtonAtHomeClicked", null);
        return gpk.a;
    }

    @Override
    public Object trackPremiumFragmentOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("premiumFragmentOpened", null);
        return gpk.a;
    }

    @Override
    public Object trackPremiumMenuClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("premiumClickOnMenu", null);
        return gpk.a;
    }

    @Override
    public Object trackPrivacyMenuClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("privacyClickOnMenu", null);
        return gpk.a;
    }

    @Override
    public Object trackPrivacyPrefsOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("privacyPrefsOpen", null);
        return gpk.a;
    }

    /**
     * purchaseFail, purchaseNotFound, purchaseRestored and purchaseSuccess carry no parameters.
     * They are distinct from the paywall_purchase_ events, which carry a source or error details.
     */
    @Override
    public Object trackPurchaseFailed(hr3<? super gpk> continuation) {
        getAnalytics().a("purchaseFail", null);
        return gpk.a;
    }

    @Override
    public Object trackPurchaseNotFound(hr3<? super gpk> continuation) {
        getAnalytics().a("purchaseNotFound", null);
        return gpk.a;
    }

    @Override
    public Object trackPurchaseRestored(hr3<? super gpk> continuation) {
        getAnalytics().a("purchaseRestored", null);
        return gpk.a;
    }

    @Override
    public Object trackPurchaseSuccess(hr3<? super gpk> continuation) {
        getAnalytics().a("purchaseSuccess", null);
        return gpk.a;
    }

    @Override
    public Object trackQuizEnded(hr3<? super gpk> continuation) {
        getAnalytics().a("quizEnd", null);
        return gpk.a;
    }

    @Override
    public Object trackQuizStarted(hr3<? super gpk> continuation) {
        getAnalytics().a("quizStart", null);
        return gpk.a;
    }

    @Override
    public Object trackRateUsNativeAttempt(hr3<? super gpk> continuation) {
        getAnalytics().a("rateUsNativeAttempt", null);
        return gpk.a;
    }

    @Override
    public Object trackRateUsNativeRequestFailed(hr3<? super gpk> continuation) {
        getAnalytics().a("rateUsNativeRequestFailed", null);
        return gpk.a;
    }

    @Override
    public Object trackRateUsPlayStoreRedirect(hr3<? super gpk> continuation) {
        getAnalytics().a("rateUsPlayStoreRedirect", null);
        return gpk.a;
    }

    @Override
    public Object trackRateZeroToFour(hr3<? super gpk> continuation) {
        getAnalytics().a("rateZeroToFour", null);
        return gpk.a;
    }

    @Override
    public Object trackRecoveryMailNavigated(hr3<? super gpk> continuation) {
        getAnalytics().a("userNavigateSetRecoveryMail", null);
        return gpk.a;
    }

    @Override
    public Object trackRecoveryQuestionNavigated(hr3<? super gpk> continuation) {
        getAnalytics().a("userNavigateSetRecoveryQuestion", null);
        return gpk.a;
    }

    /**
     * rewardId is an Integer and is paired without a null check. A null rewardId is passed to
     * wjk.a as null.
     */
    @Override
    public Object trackReportClaimedReward(Integer rewardId, hr3<? super gpk> continuation) {
        bq7 analytics = getAnalytics();
        analytics.a("reportClaimedReward", veb.f(wjk.a("rewardId", rewardId)));
        return gpk.a;
    }

    @Override
    public Object trackRestoreAtStart(hr3<? super gpk> continuation) {
        getAnalytics().a("restore_at_start", null);
        return gpk.a;
    }

    /**
     * RestoreFailure and RestoreSuccess are capitalised, unlike restore_at_start and
     * restorePurchaseClicked nearby.
     */
    @Override
    public Object trackRestoreFailure(hr3<? super gpk> continuation) {
        getAnalytics().a("RestoreFailure", null);
        return gpk.a;
    }

    @Override
    public Object trackRestorePurchaseClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("restorePurchaseClicked", null);
        return gpk.a;
    }

    @Override
    public Object trackRestoreSuccess(hr3<? super gpk> continuation) {
        getAnalytics().a("RestoreSuccess", null);
        return gpk.a;
    }

    @Override
    public Object trackSaveDialogBackButton(hr3<? super gpk> continuation) {
        getAnalytics().a("saveDialogOnBackButton", null);
        return gpk.a;
    }

    @Override
    public Object trackSearchOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("searchOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackSettingsMenuClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("settingsClickOnMenu", null);
        return gpk.a;
    }

    @Override
    public Object trackSetButtonClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("set_button_click", null);
        return gpk.a;
    }

    @Override
    public Object trackShortcutBannerClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("shortcut_banner_click", null);
        return gpk.a;
    }

    /**
     * Sends the chosen shortcut target under target_type.
     */
    @Override
    public Object trackShortcutChanged(String targetType, hr3<? super gpk> continuation) {
        getAnalytics().a("shortcut_changed", veb.f(wjk.a("target_type", targetType)));
        return gpk.a;
    }

    @Override
    public Object trackSpecialOfferDismissed(hr3<? super gpk> continuation) {
        getAnalytics().a("special_offer_dismissed", null);
        return gpk.a;
    }

    @Override
    public Object trackSpecialOfferSeen(hr3<? super gpk> continuation) {
        getAnalytics().a("specialOfferSeen", null);
        return gpk.a;
    }

    @Override
    public Object trackSpeedDialOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("speed_dial_open", null);
        return gpk.a;
    }

    @Override
    public Object trackStatsPageOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("statsPageOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackStickerButtonClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("stickerButtonClick", null);
        return gpk.a;
    }

    /**
     * Uses the key stickerPackageId, the same as trackStickerWatchAd, so both events can be
     * compared per package.
     */
    @Override
    public Object trackStickerPremiumClick(String stickerPackageId, hr3<? super gpk> continuation) {
        bq7 analytics = getAnalytics();
        analytics.a("stickerPremiumClick", veb.f(wjk.a("stickerPackageId", stickerPackageId)));
        return gpk.a;
    }

    /**
     * Uses the snake_case key sticker_id, unlike the camelCase keys in the other two sticker
     * events.
     */
    @Override
    public Object trackStickerSelected(String stickerId, hr3<? super gpk> continuation) {
        bq7 analytics = getAnalytics();
        analytics.a("stickerSelected", veb.f(wjk.a("sticker_id", stickerId)));
        return gpk.a;
    }

    @Override
    public Object trackStickerWatchAd(String stickerPackageId, hr3<? super gpk> continuation) {
        bq7 analytics = getAnalytics();
        analytics.a("stickerWatchAd", veb.f(wjk.a("stickerPackageId", stickerPackageId)));
        return gpk.a;
    }

    /**
     * The tag is sent under the key theTag, not tag.
     */
    @Override
    public Object trackTagClicked(String tag, hr3<? super gpk> continuation) {
        getAnalytics().a("tagClicked", veb.f(wjk.a("theTag", tag)));
        return gpk.a;
    }

    @Override
    public Object trackTagDialogOpened(hr3<? super gpk> continuation) {
        getAnalytics().a("tagDialogOpen", null);
        return gpk.a;
    }

    @Override
    public Object trackTagFilterClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("onTagFilterClicked", null);
        return gpk.a;
    }

    /**
     * The cap is sent as text through String.valueOf, so max 5 arrives as "5". The quote events
     * pass numbers through h61.g instead.
     */
    @Override
    public Object trackTemplateAiComposeCapHit(int max, hr3<? super gpk> continuation) {
        getAnalytics().a("template_ai_compose_cap_hit", veb.f(wjk.a("max", String.valueOf(max))));
        return gpk.a;
    }

    /**
     * All three values are turned into strings: latencyMs 1200, hasSentiment true and hasTitle
     * false become "1200", "true" and "false".
     */
    @Override
    public Object trackTemplateAiComposeCompleted(long latencyMs, boolean hasSentiment, boolean hasTitle, hr3<? super gpk> continuation) {
        Map params = web.k(wjk.a("latency_ms", String.valueOf(latencyMs)), wjk.a("has_sentiment", String.valueOf(hasSentiment)), wjk.a("has_title", String.valueOf(hasTitle)));
        getAnalytics().a("template_ai_compose_completed", params);
        return gpk.a;
    }

    /**
     * Sends the reason under reason after passing it with 80 to myi.N1. If reason is null, what
     * happens depends on how myi.N1 treats null.
     */
    @Override
    public Object trackTemplateAiComposeFailed(String reason, hr3<? super gpk> continuation) {
        Map params = veb.f(wjk.a("reason", myi.N1(reason, 80)));
        getAnalytics().a("template_ai_compose_failed", params);
        return gpk.a;
    }

    /**
     * Sends both values as decimal text, so regenerations 2 arrives as "2".
     */
    @Override
    public Object trackTemplateAiComposeKept(long latencyFromPreviewMs, int regenerations, hr3<? super gpk> continuation) {
        Map params = web.k(wjk.a("latency_from_preview_ms", String.valueOf(latencyFromPreviewMs)), wjk.a("regenerations", String.valueOf(regenerations)));
        getAnalytics().a("template_ai_compose_kept", params);
        return gpk.a;
    }

    /**
     * The regeneration index is sent as text, so index 0 becomes "0".
     */
    @Override
    public Object trackTemplateAiComposeRegenerated(int index, hr3<? super gpk> continuation) {
        Map params = veb.f(wjk.a("index", String.valueOf(index)));
        getAnalytics().a("template_ai_compose_regenerated", params);
        return gpk.a;
    }

    /**
     * Sends the stage string under stage.
     */
    @Override
    public Object trackTemplateAiComposeRejected(String stage, hr3<? super gpk> continuation) {
        Map params = veb.f(wjk.a("stage", stage));
        getAnalytics().a("template_ai_compose_rejected", params);
        return gpk.a;
    }

    /**
     * Sends the type and style pairs, in that order, through web.k.
     */
    @Override
    public Object trackTemplateAiComposeTapped(String type, String style, hr3<? super gpk> continuation) {
        Map params = web.k(wjk.a("type", type), wjk.a("style", style));
        getAnalytics().a("template_ai_compose_tapped", params);
        return gpk.a;
    }

    @Override
    public Object trackTemplateButtonClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("template_button_click", null);
        return gpk.a;
    }

    @Override
    public Object trackTemplatesMenuClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("templatesClickOnMenu", null);
        return gpk.a;
    }

    /**
     * Unlike the template counters, themeId is passed through h61.f rather than as text.
     */
    @Override
    public Object trackThemeChanged(int themeId, hr3<? super gpk> continuation) {
        getAnalytics().a("themeChanged", veb.f(wjk.a("themeId", h61.f(themeId))));
        return gpk.a;
    }

    @Override
    public Object trackThemesMenuClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("themesClickOnMenu", null);
        return gpk.a;
    }

    @Override
    public Object trackTimeClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("timeClick", null);
        return gpk.a;
    }

    /**
     * Sends the variant under variant, like the entry events.
     */
    @Override
    public Object trackTitleAdded(String variant, hr3<? super gpk> continuation) {
        getAnalytics().a("title_added", veb.f(wjk.a("variant", variant)));
        return gpk.a;
    }

    @Override
    public Object trackTtsActivated(hr3<? super gpk> continuation) {
        getAnalytics().a("ttsActivation", null);
        return gpk.a;
    }

    /**
     * Logs source_unknownDownload, then calls b with source_type "unknown". The order matches the
     * other download-source methods.
     */
    @Override
    public Object trackUnknownSourceDownload(hr3<? super gpk> continuation) {
        getAnalytics().a("source_unknownDownload", null);
        getAnalytics().b("source_type", "unknown");
        return gpk.a;
    }

    /**
     * Sends the offer type under offerType.
     */
    @Override
    public Object trackUpgradePremiumClicked(String offerType, hr3<? super gpk> continuation) {
        getAnalytics().a("upgradePremiumClicked", veb.f(wjk.a("offerType", offerType)));
        return gpk.a;
    }

    @Override
    public Object trackUpgradePremiumFromSpecialOffer(hr3<? super gpk> continuation) {
        getAnalytics().a("upgradePremiumClickedFromSpecialOffer", null);
        return gpk.a;
    }

    /**
     * Sends the warning under the key warning.
     */
    @Override
    public Object trackWarningClicked(String warning, hr3<? super gpk> continuation) {
        getAnalytics().a("warningClicked", veb.f(wjk.a("warning", warning)));
        return gpk.a;
    }

    /**
     * Sends the enum constant name, such as SMALL for a TextSize.SMALL, under size. A null
     * textSize throws NullPointerException on name().
     */
    @Override
    public Object trackQuoteTextSizeChanged(TextSize textSize, hr3<? super gpk> continuation) {
        Map params = veb.f(wjk.a("size", textSize.name()));
        getAnalytics().a("quote_text_size_changed", params);
        return gpk.a;
    }

    @Override
    public Object trackQuoteNavigateToPremium(hr3<? super gpk> continuation) {
        getAnalytics().a("quote_navigate_to_premium", null);
        return gpk.a;
    }

    /**
     * Sends four pairs. Counts go through h61.g, and isPremium is coded as 1L or 0L before h61.g:
     * a premium user with 3 unseen of 10 quotes gives unseen_count 3, total_count 10, is_premium
     * 1. langCode is passed as given.
     */
    @Override
    public Object trackQuoteScreenClosed(int unseenCount, int totalCount, String langCode, boolean isPremium, hr3<? super gpk> continuation) {
        Map params = web.k(wjk.a("unseen_count", h61.g(unseenCount)), wjk.a("total_count", h61.g(totalCount)), wjk.a("lang_code", langCode), wjk.a("is_premium", h61.g(isPremium ? 1L : 0L)));
        getAnalytics().a("quote_screen_close", params);
        return gpk.a;
    }

    @Override
    public Object trackQuoteScreenViewed(hr3<? super gpk> continuation) {
        getAnalytics().a("quote_screen_view", null);
        return gpk.a;
    }

    /**
     * Builds the map from index and is_ad_item, with is_ad_item coded as 1L or 0L. quote_id is
     * added only when quoteId is non-null. Example: swiping to index 4 on an ad item with no quote
     * id gives two entries, and a quote with id q1 gives three.
     */
    @Override
    public Object trackQuotePageSwiped(int index, boolean isAdItem, String quoteId, hr3<? super gpk> continuation) {
        Map params = web.n(wjk.a("index", h61.g(index)), wjk.a("is_ad_item", h61.g(isAdItem ? 1L : 0L)));
        if (quoteId != null) {
            // The map from web.n has put called on it, so it must accept additions. Switching to
            // another builder that returns a fixed map would make this put fail.
            params.put("quote_id", quoteId);
        }
        getAnalytics().a("quote_page_swiped", params);
        return gpk.a;
    }

    @Override
    public Object trackQuoteShareClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("quote_share_click", null);
        return gpk.a;
    }

    @Override
    public Object trackQuoteChangeBgClick(hr3<? super gpk> continuation) {
        getAnalytics().a("quote_change_bg_click", null);
        return gpk.a;
    }

    @Override
    public Object trackQuoteFormatClicked(hr3<? super gpk> continuation) {
        getAnalytics().a("quote_format_click", null);
        return gpk.a;
    }

    /**
     * Sends font_id and is_premium_user. The boolean is coded as 1L or 0L, so a premium user gives
     * is_premium_user 1.
     */
    @Override
    public Object trackQuoteFontChanged(int fontId, boolean isPremiumUser, hr3<? super gpk> continuation) {
        Map params = web.k(wjk.a("font_id", h61.g(fontId)), wjk.a("is_premium_user", h61.g(isPremiumUser ? 1L : 0L)));
        getAnalytics().a("quote_font_changed", params);
        return gpk.a;
    }

    @Override
    public Object trackQuoteColorChanged(int color, hr3<? super gpk> continuation) {
        // The color int goes through h61.g as a whole number under color_int, with no hex or
        // channel formatting.
        Map params = veb.f(wjk.a("color_int", h61.g(color)));
        getAnalytics().a("quote_color_changed", params);
        return gpk.a;
    }

    /**
     * Uses the same 1L/0L coding for is_premium_user as trackQuoteFontChanged, so the two events
     * share one parameter format.
     */
    @Override
    public Object trackQuoteBackgroundChanged(int bgId, boolean isPremiumUser, hr3<? super gpk> continuation) {
        Map params = web.k(wjk.a("bg_id", h61.g(bgId)), wjk.a("is_premium_user", h61.g(isPremiumUser ? 1L : 0L)));
        getAnalytics().a("quote_bg_changed", params);
        return gpk.a;
    }

    @Override
    public Object trackQuoteAlignmentChanged(TextAlign textAlign, hr3<? super gpk> continuation) {
        // Sends the TextAlign constant name under alignment. A null textAlign throws
        // NullPointerException on name().
        Map params = veb.f(wjk.a("alignment", textAlign.name()));
        getAnalytics().a("quote_alignment_changed", params);
        return gpk.a;
    }

    /**
     * Unlike the other methods, this returns void and takes no continuation. It logs under
     * event.getName(), and the parameter map is always built from the event's app and meta.
     */
    @Override
    public void trackEvent(PromoEvent event) {
        // app and locale are always included, using the enum name from getApp and the locale as
        // returned.
        d3d appPair = wjk.a("app", event.getApp().name());
        d3d localePair = wjk.a("locale", event.getMeta().getLocale());
        // The timestamp is paired as returned by getTimestampMs, with no conversion.
        d3d timestampPair = wjk.a("ts_ms", event.getMeta().getTimestampMs());
        d3d placementPair = wjk.a("placement", event.getMeta().getPlacement());
        Number priorityIndex = event.getMeta().getPriorityIndex();
        // The Number is narrowed with intValue, so a fractional value is cut toward zero: 2.7
        // becomes 2. When getPriorityIndex returns null, the pair itself is null.
        d3d priorityPair = priorityIndex != null ? wjk.a("priority_index", Integer.valueOf(priorityIndex.intValue())) : null;
        Number actionCount = event.getMeta().getActionCount();
        // action_count follows the same rule: present and narrowed to int only when getActionCount
        // is non-null.
        d3d actionCountPair = actionCount != null ? wjk.a("action_count", Integer.valueOf(actionCount.intValue())) : null;
        // density becomes a pair only when non-null. The reason pair is added only for the three
        // WithReason types and uses resolveEventName.
        String density = event.getMeta().getDensity();
        // Null pairs are skipped when the parameter map is built
        Map params = web.w((Iterable) rc2.u(new d3d[]{appPair, localePair, timestampPair, placementPair, priorityPair, actionCountPair,
                density != null ? wjk.a("density", density) : null,
                event instanceof PromoEvent.DaynoteEvent.WithReason || event instanceof PromoEvent.PoemyEvent.WithReason || event instanceof PromoEvent.ToDoListEvent.WithReason
                ? wjk.a("reason", resolveEventName(event)) : null}));
        // The event name comes from the PromoEvent itself, not from a literal here. Its value is
        // whatever getName returns.
        getAnalytics().a(event.getName(), params);
    }

    /**
     * Does not call getAnalytics. The event only goes to PlatformAnalytics.forwardRawEvent, and
     * gpk.a is returned right after.
     */
    @Override
    public Object trackRawEvent(RawAnalyticsEvent event, hr3<? super gpk> continuation) {
        PlatformAnalytics.forwardRawEvent(event);
        return gpk.a;
    }
}
