/*
 * Runs on every change of the offer list or the trial toggle. It first publishes which offered
 * periods carry a trial into trialPeriodsState, then hides either weekly or monthly offers.
 */
package unnamed

internal class OfferFilter(private val viewModel: SubscriptionViewModel) {

    suspend operator fun invoke(offers: List<Offer?>, trialSelected: Boolean): List<Offer?> {
        val trialPeriods = OfferSelector.parsePeriods(viewModel.repository.trialPeriodConfig())
        if (viewModel.repository.isTrialOffersEnabled()) {
            // A period counts only if its offer has trial days and it appears in the parsed trial
            // config.
            viewModel.trialPeriodsState.value = offers.filterNotNull()
                .filter { it.trialDays > 0 && OfferSelector.isTrialPeriod(it.period, trialPeriods) }
                .map { it.period }
                .toSet()
        } else {
            viewModel.trialPeriodsState.value = emptySet()
        }

        // With a weekly offer present, either the monthly or the weekly one is hidden
        if (viewModel.repository.isTrialOffersEnabled()) {
            val hasWeekly = offers.any { it?.period == SubscriptionPeriod.WEEK }
            // Example: [WEEK, MONTH, ANNUAL] gives [WEEK, ANNUAL] when subscribed locally, else
            // [MONTH, ANNUAL]. Null entries always pass.
            val visible = offers.filter {
                if (viewModel.isSubscribedLocally() && hasWeekly) it?.period != SubscriptionPeriod.MONTH
                else it?.period != SubscriptionPeriod.WEEK
            }
            return OfferSelector.arrange(visible, trialPeriods, trialSelected)
        }
        val hasWeekly = offers.any { it?.period == SubscriptionPeriod.WEEK }
        return offers.filter {
            if (viewModel.repository.isSubscribedLocally() && hasWeekly) it?.period != SubscriptionPeriod.MONTH
            else it?.period != SubscriptionPeriod.WEEK
        }
    }
}
