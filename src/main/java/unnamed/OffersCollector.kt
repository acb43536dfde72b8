/*
 * Maps each OffersResult from the combined offers pipeline onto the matching LoadState and stores
 * it in offersState. The screen reads that value through offersFlow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class OffersCollector(private val viewModel: SubscriptionViewModel) :
    FlowCollector<OffersResult> {

    suspend fun update(result: OffersResult) {
        when (result) {
            is OffersResult.Success ->
                viewModel.offersState.value = LoadState.Success(result.data)

            OffersResult.Loading ->
                viewModel.offersState.value = LoadState.Loading()

            is OffersResult.Error ->
                viewModel.offersState.value = LoadState.Error(result.error)
        }
    }

    override suspend fun emit(value: OffersResult) {
        update(value)
    }
}
