/*
 * Builds and shows the create-account bottom sheet. Optional JSON account details are decoded with
 * the host's lazily held Json and wrapped with Destination.CREATE_ACCOUNT into
 * BottomSheetInitData. That data goes under the "data" argument key, and the sheet is shown on the
 * host fragment's parent fragment manager with a FileStore built from a null second argument as
 * its pending dismiss.
 */
package app.solrorex

import android.os.Bundle
import app.di.AccountBottomSheetFragment
import app.di.BaseScreenFragment
import account.navigation.Destination
import callbacks.FileStore
import com.elvalin.magic.baseApplication.BottomSheetInitData
import com.elvalin.magic.shop.presentation.view.web.AccountDetails
import host.MagicComponentHost
import logging.AppLogger

class OpenAccountSheetLambda(
    private val controller: MagicComponentHost,
    private val detailsJson: String?
) {
    suspend operator fun invoke() {
        val onDismiss = FileStore(controller, null)
        // Null or unparsable JSON both give null details, so the sheet still opens; a parse
        // failure is only logged.
        val accountDetails = if (detailsJson != null) try {
            ((controller.priorityReportsDir as Lazy<*>).value as kotlinx.serialization.json.Json).decodeFromString(AccountDetails.serializer(), detailsJson)
        } catch (e: Exception) {
            AppLogger.error("extractRedirection: exception found when parsing $detailsJson", e)
            null
        } else null
        val initData = BottomSheetInitData(
            graph = Destination.CREATE_ACCOUNT,
            accountDetails = accountDetails
        )
        val sheet = AccountBottomSheetFragment().apply {
            arguments = Bundle().apply { putParcelable("data", initData) }
            pendingDismiss = onDismiss
        }
        // Throws ClassCastException if analyticsOrFilesDir is not a BaseScreenFragment.
        sheet.show((controller.analyticsOrFilesDir as BaseScreenFragment).getParentFragmentManager(), null)
    }
}
