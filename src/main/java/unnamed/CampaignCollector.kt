/*
 * Writes each CampaignInfo emitted by the campaign source into the view model's campaignState.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class CampaignCollector(private val viewModel: SubscriptionViewModel) :
    FlowCollector<CampaignInfo> {

    suspend fun update(info: CampaignInfo) {
        viewModel.campaignState.value = info
    }

    override suspend fun emit(value: CampaignInfo) {
        update(value)
    }
}
