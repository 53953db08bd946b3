/*
 * Builds the home tab list: it fetches the "app-home" content collection for the current store on
 * the repository's IO dispatcher, records it on the view model, then publishes the enabled default
 * tabs to uiState, followed by the collection entries when the fetch succeeds. A failed collection
 * falls back to the default tabs alone, while a network failure publishes NetworkError instead of
 * any list.
 */
package app.calendar4

import content.ContentFetchBlock
import app.content.serialization.ContentState
import app.content.serialization.DefaultContentStrategy
import app.content.serialization.FailureResult
import shop.home.feed.Content
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.prefs.sync.NoNetwork as NetworkError
import app.prefs.sync.Success

class HomeTabsLoader(
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        val source = viewModel.getStoreId()
        val selectedCalendar =
            withContext(
                viewModel.calendarRepository.ioDispatcher,
                ContentFetchBlock(viewModel.calendarRepository, source, "app-home")
            )
        // Stored before the branch, so selectedCalendar holds the latest fetch result even when
        // uiState receives an error.
        viewModel.selectedCalendar = selectedCalendar
        val enabledTabs = viewModel.enabledCalendars
        val calendarUiState = viewModel.uiState
        when (selectedCalendar) {
            is ContentState -> {
                // Default tabs first, followed by the tabs from the content collection
                val newItems = mutableListOf<Any>()
                newItems.addAll(enabledTabs)

                val newMenuItems = selectedCalendar.items.map {
                    // A null title becomes "_"; for example, 2 enabled tabs plus 3 entries give a
                    // 5-item list with the defaults first.
                    Content(title = it.title ?: "_", hrefData = it.hrefData)
                }
                newItems.addAll(newMenuItems)
                calendarUiState.value = Success(
                    newItems.toList()
                )
            }

            is FailureResult -> {
                AppLogger.log("getHomeTabs: Content Collection error return the default content ${selectedCalendar.cause}")
                val newItems = mutableListOf<Any>()
                newItems.addAll(enabledTabs)
                calendarUiState.value = Success(newItems)
            }

            is DefaultContentStrategy -> {
                AppLogger.log("getHomeTabs: Network error")
                calendarUiState.value = NetworkError()
            }
        }
    }
}
