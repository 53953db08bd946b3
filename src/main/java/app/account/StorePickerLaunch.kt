/*
 * Opens the store picker bottom sheet when invoked as a suspend function, after logging a
 * store-selector start event. Region and language from the view model form the analytics keys. The
 * sheet gets its init data and a shouldRestart flag in one arguments bundle, and it is shown on
 * the given fragment manager.
 */
package app.account

import analytics.schema.EventSchemas
import android.os.Bundle
import app.di.AccountBottomSheetFragment
import app.model2.AlignmentPosition
import app.model2.BridgeMethod
import app.model2.Direction
import account.navigation.Destination as BottomSheetType
import app.picker.StorePickerParams
import com.elvalin.magic.R
import com.elvalin.magic.baseApplication.BottomSheetInitData
import kotlinx.coroutines.CoroutineScope

class StorePickerLaunch(
    private val dependencies: StorePickerParams,
    private val shouldRestart: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing store location makes region null, which the string templates below render as
        // the text "null".
        val region = dependencies.viewModel.storeLocationState.value?.countryCodeAlpha2
        val language = dependencies.viewModel.getLanguageCode()
        // For region DE and language de this gives "DE/de" as the content ID and "DE_de" as the
        // content group, so the content type reads "DE_de store_selector".
        val storePickerDrawer = "$region/$language"
        val contentGroup = "${region}_$language"

        onAnalytics(
            eventName = "store_selector.start",
            contentGroup = contentGroup,
            contentType = "$contentGroup store_selector",
        )
        val bottomSheetInitData = BottomSheetInitData(
            graph = BottomSheetType.PICKER_STORE,
            source = dependencies.storeCode,
            title = dependencies.view.resources.getString(R.string.store_picker_title),
            analyticsContentID = storePickerDrawer
        )
        val args = Bundle().apply {
            putBoolean("shouldRestart", shouldRestart)
        }

        val bottomSheet = AccountBottomSheetFragment()
        // Init data sits under "data" and the restart flag is merged in from args, so the sheet
        // reads both from one bundle.
        bottomSheet.arguments = Bundle().apply {
            putParcelable("data", bottomSheetInitData)
            putAll(args)
        }
        bottomSheet.listener = null
        bottomSheet.show(dependencies.fragmentManager, null)
    }

    private fun onAnalytics(eventName: String,
                            contentType: String,
                            contentGroup: String,
    ) {
        // Nothing is tracked when the tracker is null.
        dependencies.analyticsProvider.value.tracker?.trackInteraction(
            interactionLoggingID = eventName,
            method =  BridgeMethod.ONTAP.method,
            direction = Direction.DOWN.direction,
            lifecycleOwner = dependencies.lifecycleOwner,
            contextList = listOf(
                EventSchemas.featureContext(
                    featureName = dependencies.storeCode,
                    featureType = "store_selector",
                    featurePosition = AlignmentPosition.MAIN.position
                ),
                EventSchemas.contentContext(
                    contentID = contentGroup,
                    contentName = contentType,
                    contentType = "store_selector",
                    isPromo = false
                ))
        )
    }
}
