/*
 * Handles a tap on a layout widget: it first logs an analytics event, then either hands the link
 * to the collection view model or navigates by the item's destination type. Which path runs
 * depends only on the id of the current navigation graph, read from the controller resolved when
 * the listener is created.
 */
package app.content.web

import androidx.navigation.fragment.findNavController
import app.calendar.provider.HrefNavigator
import app.compose.util.LinkContent
import app.layout.item.ContentDestination
import app.layout.item.HrefDestination
import app.layout.item.LayoutWidgetItem
import app.media2.VideoTracker
import app.navigation2.navigateSafely as navigateOnce
import com.elvalin.magic.home.presentation.view.content.ContentUIFragment
import logging.AppLogger
import quiz.AnswerListener

internal class ContentItemClickListener(
    private val fragment: ContentUIFragment,
    private val widgetLoggingInterface: VideoTracker,
) : AnswerListener()
{
    /**
     * Resolved once at construction, so the fragment must already have a navigation controller
     * when this listener is built.
     */
    private val navController = fragment.findNavController()

    override fun onItemClicked(
        item: LayoutWidgetItem,
        contentId: Int,
        source: String
    ) {
        with(widgetLoggingInterface) {
            sendAnalyticsEvent(
                item.title,
                contentId,
                source,
                "content.select",
            )
        }

        with(item) {
            val action = title.uppercase()
            val destination = destination
            // In the matching graph the block yields the destination, so the second when runs only
            // if that destination is null, and then it only logs. In any other graph the block
            // yields null and the destination's type decides.
            when (navController.graph.id) {
                // Inside this nav graph the link is published to the shared state instead of navigating.
                2131362583 -> {
                    fragment.collectionViewModel.contentState.value = LinkContent(
                        fragment.navArgs.slug,
                        action,
                        destination,
                    )
                    destination
                }

                else -> null
            } ?: when (destination) {
                is HrefDestination -> {
                    HrefNavigator.upperCaseInstance.navigateToHref(navController, destination.hrefData, action)
                }

                is ContentDestination -> {
                    val contentData = destination.contentData
                    val title = contentData.title?.uppercase() ?: ""
                    // Opens the content screen with the new content's id but the current slug,
                    // with toolbar and system-UI handling both on.
                    navController.navigateOnce(
                        ActionContentToUi(
                            contentData.id,
                            fragment.navArgs.slug,
                            title,
                            true,
                            true,
                        ),
                        null,
                    )
                }

                else -> {
                    AppLogger.w("onItemClicked: no destination $item")
                }
            }
        }
    }
}
