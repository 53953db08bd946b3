/*
 * Lists three analytics actions and supplies their serializer. The serializer is built once, on
 * first use, and every serializer() call returns that same instance.
 */
package zendesk.android.internal.frontendevents.analyticsevents.model

import Mi.d_2
import Mi.k_2
import Mi.l_2
import Qi.d0_2

enum class ProactiveCampaignAnalyticsAction {
    @k_2("sent")
    SENT,

    @k_2("opened")
    OPENED,

    @k_2("replied_to")
    REPLIED_TO,
    ;

    companion object {
        fun serializer(): d_2<ProactiveCampaignAnalyticsAction> = cachedSerializer

        private val cachedSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // Built from the class name, the constants, their wire names and three null entries.
            // The names line up by position with values(), so any added or reordered constant
            // needs the same change here.
            d0_2
                .e(
                    "zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction",
                    ProactiveCampaignAnalyticsAction.values(),
                    arrayOf("sent", "opened", "replied_to"),
                    arrayOf(null, null, null),
                )
        }
    }
}
