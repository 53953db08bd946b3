/*
 * Collects the upstream through a StatusCheckingCollector tagged with mode 1, which forwards each
 * value to the collector after checking login errors.
 */
package app.flow.retry

import app.account2.AppHelper
import app.content.CardsResult
import ui.h_2
import ui.i_2

internal class ModeOneCollectLambda(
    private val upstream: h_2<CardsResult?>,
    private val holder: AppHelper,
) : suspend (i_2<CardsResult?>) -> Unit {
    /**
     * A new StatusCheckingCollector is built on each invoke, so no state carries over between
     * collections.
     */
    override suspend fun invoke(collector: i_2<CardsResult?>) = upstream.collect(
        StatusCheckingCollector(
            downstream = collector,
            holder = holder,
            mode = 1
        )
    )
}
