/*
 * Tells whether the selected period is one of the periods offering a trial.
 */
package unnamed

internal class PeriodFilter {

    suspend operator fun invoke(periods: Set<SubscriptionPeriod>, period: SubscriptionPeriod): Boolean {
        val isFiltered = periods.isNotEmpty() && periods.contains(period)
        return isFiltered
    }
}
