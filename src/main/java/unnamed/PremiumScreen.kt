// The paywall: billing's offers by period, one chosen, the free-trial toggle where the chosen period
// has a trial, the campaign countdown, the purchase (with its loading box) and the restore, each
// reporting what happened, and the close, skip and back rules.
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/** The paywall as the onboarding and theme-unlock flows open it: a purchase or restore reports whether it paid. */
@Composable
fun PremiumScreen(
    viewModel: PremiumViewModel,
    onResult: (Boolean) -> Unit,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    source: PaywallSource?,
    theme: AppTheme?,
) = Paywall(
    viewModel,
    theme.takeIf { source == PaywallSource.THEME_UNLOCK },
    onBack,
    onPurchase = { onResult(it.isPaid()) },
    onRestore = { onResult(it.isRestored()) },
    onSkip = onSkip,
)

/** The same paywall as PremiumContent opens it: a purchase and a restore report their results. */
@Composable
fun PremiumScreen(
    viewModel: PremiumViewModel,
    onBack: () -> Unit,
    onPurchase: (PurchaseResult) -> Unit,
    onRestore: (SubscriptionStatus) -> Unit,
) = Paywall(viewModel, null, onBack, onPurchase, onRestore, onSkip = null)

/**
 * A restore counts as found only for SUBSCRIPTION or PREMIUM. Any other status makes Paywall show
 * the failure dialog, and makes the first PremiumScreen overload report false.
 */
internal fun SubscriptionStatus.isRestored() = this == SubscriptionStatus.SUBSCRIPTION || this == SubscriptionStatus.PREMIUM

/** A period as the paywall names it. */
internal val SubscriptionPeriod.label: String
    get() = when (this) {
        // The when has no else branch, so a new SubscriptionPeriod fails to compile until it gets
        // a label. StartFreeTrialScreen lowercases the label, so ANNUAL reads "yearly" there.
        SubscriptionPeriod.WEEK -> "Weekly"
        SubscriptionPeriod.MONTH -> "Monthly"
        SubscriptionPeriod.ANNUAL -> "Yearly"
        SubscriptionPeriod.LIFE_TIME -> "Lifetime"
        SubscriptionPeriod.THREE_MONTHS -> "3 months"
        SubscriptionPeriod.SIX_MONTHS -> "6 months"
    }

/** What a dialog of the paywall says. */
/** A dialog of the paywall drawn with its Java parts: its OK button's label, its title and its text. */
private class PaywallMessage(val button: dd8, val title: bd8, val text: bd8)

/**
 * A purchase that paid, or a restore that found one, says premium is active, and its OK leaves through
 * onPurchase/onRestore (a theme being unlocked is applied first); one that did not says so in a dialog
 * and the paywall stays. Close and Back leave through onBack, Skip (in the onboarding) through onSkip;
 * each reports the paywall closed.
 */
@Composable
private fun Paywall(
    viewModel: PremiumViewModel,
    theme: AppTheme?,
    onBack: () -> Unit,
    onPurchase: (PurchaseResult) -> Unit,
    onRestore: (SubscriptionStatus) -> Unit,
    onSkip: (() -> Unit)?,
) {
    /**
     * Tied to the composition: a purchase or restore launched here is cancelled if the paywall
     * leaves composition before it ends.
     */
    val scope = rememberCoroutineScope()
    val settings = koinInject<SettingsRepository>()
    val offersState by viewModel.offersFlow.collectAsState()
    val period by viewModel.periodFlow.collectAsState()
    /**
     * The trial switch reads loadingFlow and flips it through toggleLoading, so the switch shows
     * whatever that flow holds.
     */
    val trialSelected by viewModel.loadingFlow.collectAsState()
    val trialAvailable by viewModel.trialAvailableFlow.collectAsState()
    val campaign by viewModel.campaignFlow.collectAsState()
    /**
     * Keeps the lifetime dialog on screen until dismissDialog clears it.
     */
    val lifetimeDialog by viewModel.dialogFlow.collectAsState()
    /**
     * PurchaseProgress.active is shared rather than owned by this paywall; the loading box shows
     * whenever it is true.
     */
    val purchasing by PurchaseProgress.active.collectAsState()
    /**
     * The failure dialog; clearing it to null hides the dialog.
     */
    var message by remember { mutableStateOf<PaywallMessage?>(null) }
    /**
     * A paid result held back until the lifetime dialog's OK is tapped.
     */
    var paid by remember { mutableStateOf<PurchaseResult?>(null) }
    /**
     * What the success dialog's OK runs; non-null means that dialog is shown.
     */
    var active by remember { mutableStateOf<(() -> Unit)?>(null) }
    /**
     * Stays false until the user taps a period.
     */
    var planChosen by remember { mutableStateOf(false) }

    /**
     * Shared by the Close button and system Back: closePaywallAsync is called before onBack
     * leaves.
     */
    val close = {
        viewModel.closePaywallAsync()
        onBack()
    }
    /**
     * The theme is applied before onPurchase, so the caller already has the new theme when it
     * moves on. Only the THEME_UNLOCK route of the first overload passes a theme.
     */
    val finishPurchase = { result: PurchaseResult ->
        theme?.let(settings::setAppTheme)
        onPurchase(result)
    }
    BackHandler(onBack = close)
    /**
     * Restarts whenever period changes. The planChosen guard means offers are re-observed only
     * after the user has tapped a period, not for values the view model sets before then.
     */
    LaunchedEffect(period) {
        if (planChosen) viewModel.observeOffers()
    }

    PaywallContent(
        theme = theme,
        campaign = campaign,
        offersState = offersState,
        period = period,
        trialAvailable = trialAvailable,
        trialSelected = trialSelected,
        onPeriodSelected = {
            planChosen = true
            viewModel.setSelectedPeriod(it)
        },
        onTrialToggled = { viewModel.toggleLoading() },
        onPurchase = {
            scope.launch {
                // Records the offer that matches the chosen period. With no data or no match, the
                // recording is skipped and the purchase still runs; a null offerToken is recorded
                // as an empty string.
                offersState.data?.filterNotNull()?.firstOrNull { it.period == period }?.let {
                    viewModel.recordPurchase(it.productId, it.offerToken.orEmpty())
                }
                // Example outcomes: a paid result while dialogFlow is true is held in paid for the
                // lifetime dialog; a paid result otherwise opens the success dialog;
                // USER_CANCELLED does nothing; null or any other result shows the failure dialog.
                val result = viewModel.purchaseSelectedOffer()
                when {
                    // dialogFlow.value is read at this moment rather than the collected
                    // lifetimeDialog, so a change since the last recomposition still counts.
                    result != null && result.isPaid() -> if (viewModel.dialogFlow.value) paid = result else active = { finishPurchase(result) }
                    result == PurchaseResult.USER_CANCELLED -> Unit
                    else -> message = PaywallMessage(
                        DayNotePremiumComposables.helpIcon,
                        DayNotePremiumComposables.editIcon,
                        DayNotePremiumComposables.titleIcon,
                    )
                }
            }
        },
        onRestore = {
            scope.launch {
                // A restore leaves only through the OK of the success dialog; any status that
                // isRestored rejects leaves the paywall open behind the failure dialog.
                val status = viewModel.checkSubscriptionStatus()
                if (status.isRestored()) active = { onRestore(status) }
                else message = PaywallMessage(
                    DayNotePremiumComposables.shareIcon,
                    DayNotePremiumComposables.starIcon,
                    DayNotePremiumComposables.closeIcon,
                )
            }
        },
        onClose = close,
        onSkip = if (onSkip != null && viewModel.fromOnboarding) {
            {
                // Skip is offered only when onSkip was given and fromOnboarding is true;
                // scheduleTrialEnd runs before the caller leaves.
                viewModel.scheduleTrialEnd()
                onSkip()
            }
        } else null,
    )
    AnimatedVisibility(purchasing, content = DaynotePremiumScreenDialogComposables.progressBoxLambda.asScopedContent())
    /**
     * Dismissing the dialog or tapping OK only clears message; the paywall stays.
     */
    message?.let { shown ->
        AlertDialog(
            onDismissRequest = { message = null },
            confirmButton = { TextButton(onClick = { message = null }, content = shown.button.asRowContent()) },
            title = shown.title.asComposable(),
            text = shown.text.asComposable(),
        )
    }
    /**
     * An empty onDismissRequest keeps this dialog up until OK is tapped. active is cleared before
     * leave runs, so the dialog goes away even if leave does not navigate.
     */
    active?.let { leave ->
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = {
                    active = null
                    leave()
                }, content = DayNotePremiumComposables.headerIcon.asRowContent())
            },
            title = DayNotePremiumComposables.backIcon.asComposable(),
        )
    }
    /**
     * A local copy, so the null check smart-casts it and the click lambda captures that exact
     * result.
     */
    val result = paid
    if (lifetimeDialog && result != null) {
        // OK calls dismissDialog first, which hides this dialog, and then finishPurchase applies
        // any theme and reports the held result.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = {
                    viewModel.dismissDialog()
                    finishPurchase(result)
                }, content = DayNotePremiumComposables.alertIcon.asRowContent())
            },
            title = DayNotePremiumComposables.calendarIcon.asComposable(),
            text = DayNotePremiumComposables.wideCalendarIcon.asComposable(),
        )
    }
}

/**
 * The free-trial offer before the paywall: the trial billing offers, with its length and the price
 * after it. Starting it (to the paywall) and declining it are reported.
 */
@Composable
fun StartFreeTrialScreen(onStart: () -> Unit, onNotNow: () -> Unit) {
    val scope = rememberCoroutineScope()
    val events = koinInject<AnalyticsEvents>()
    val offersProvider = koinInject<OffersProvider>()
    // Keyed on the provider, so offers() is called once per provider rather than on every
    // recomposition. The empty initial list means no trial text appears until offers arrive.
    val offers by remember(offersProvider) { offersProvider.offers() }.collectAsState(emptyList())
    // The first offer with a trial; null offers are skipped. Example: 7 trial days, a price of
    // 4.99 and ANNUAL give "Try premium free for 7 days, then 4.99 yearly".
    val trial = offers.filterNotNull().firstOrNull { it.trialDays > 0 }
    ScreenColumn("Start free trial") {
        trial?.let { Text("Try premium free for ${it.trialDays} days, then ${it.formattedPrice} ${it.period.label.lowercase()}") }
        ActionButton("Start free trial") {
            // The event call runs in scope while onStart runs at once without waiting for it, so
            // leaving composition can cancel a call that has not finished.
            scope.launch { callSuspending { events.trackFreeTrialActivateClicked(it) } }
            onStart()
        }
        ActionButton("Not now") {
            scope.launch { callSuspending { events.trackFreeTrialOfferClosed(it) } }
            onNotNow()
        }
    }
}

/** What the paywall shows, and a callback for each of its controls. */
@Composable
fun PaywallContent(
    theme: AppTheme?,
    campaign: CampaignInfo,
    offersState: LoadState,
    period: SubscriptionPeriod,
    trialAvailable: Boolean,
    trialSelected: Boolean,
    onPeriodSelected: (SubscriptionPeriod) -> Unit,
    onTrialToggled: () -> Unit,
    onPurchase: () -> Unit,
    onRestore: () -> Unit,
    onClose: () -> Unit,
    onSkip: (() -> Unit)?,
) = ScreenColumn("Premium") {
    theme?.let { Text("Unlock the ${it.readableName} theme") }
    // The countdown is hidden when campaign equals CampaignInfo(0, 0, 0). Example: 1 hour, 5
    // minutes and 9 seconds show "01:05:09".
    if (campaign != CampaignInfo(0, 0, 0)) {
        Text("Offer ends in %02d:%02d:%02d".format(campaign.hours, campaign.minutes, campaign.seconds))
    }
    // Null offers are skipped, and an empty Success list draws no rows.
    when (offersState) {
        is LoadState.Loading -> Text("Loading offers")
        is LoadState.Error -> Text("The offers could not be loaded")
        is LoadState.Success -> offersState.data.filterNotNull().forEach { offer ->
            Row(
                Modifier.fillMaxWidth().selectable(offer.period == period) { onPeriodSelected(offer.period) },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = offer.period == period, onClick = null)
                // Example: 3 trial days add ", 3 days free"; 0 adds nothing.
                val trial = if (offer.trialDays > 0) ", ${offer.trialDays} days free" else ""
                Text("${offer.period.label}: ${offer.formattedPrice}$trial")
            }
        }
    }
    Text("Chosen plan: ${period.label}")
    // The switch row appears only when a trial is available, and the Switch's null onCheckedChange
    // leaves the toggle to the row.
    if (trialAvailable) {
        Row(
            Modifier.fillMaxWidth().toggleable(trialSelected) { onTrialToggled() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Free trial")
            Switch(checked = trialSelected, onCheckedChange = null)
        }
    }
    // Both buttons call the same onPurchase and differ only in label. The trial label needs
    // trialAvailable as well as trialSelected, so a selected trial that is not available shows the
    // usual label.
    if (trialAvailable && trialSelected) Button(onClick = onPurchase) { Text("Start free trial") }
    else Button(onClick = onPurchase, content = DayNotePremiumSingletons.primaryActionLabel.uncheckedCast())
    TextButton(onClick = onRestore, content = DayNotePremiumSingletons.secondaryActionLabel.uncheckedCast())
    TextButton(onClick = onClose) { Text("Close") }
    // The Skip button appears only when Paywall passed an onSkip.
    onSkip?.let { TextButton(onClick = it, content = DayNotePremiumSingletons.tertiaryActionLabel.uncheckedCast()) }
}
