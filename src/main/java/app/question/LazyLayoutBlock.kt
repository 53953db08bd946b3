/*
 * Kinds 0, 1, 5 and any other value fill a lazy grid or list, handing the slots to LazyItemContent
 * with kinds 1, 0, 2 and 3 respectively. Kind 2 reacts to a favourite-look request state inside a
 * fragment. Kind 3 reads a byte channel into a buffer, kind 4 releases a socket connection, and
 * kind 6 configures a Ktor HTTP client. The four untyped slots are cast differently in each
 * branch, so whoever builds an instance must pair each kind with values of the matching types.
 */
package app.question

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LiveData
import useragent.UserAgent as ClientAgent
import makeup.look.mapper.SkinTone as FavouriteLookData
import makeup.look.mapper.FavouriteLook as FavouriteLookOption
import app.client.EmptyConfig
import app.client.RequestDefaults
import app.compression.Compression
import app.content.serialization.ContentData
import app.contentcards2.IndexGetter
import app.util4.SharedHelpers.Companion as AppHelpers
import app.enums.LayoutWidgetData
import app.errors.ExceptionUtils
import app.ui.alerts.ErrorType
import app.compat.DefaultHeaders as HttpClientOptions
import app.http.config.GzipCompressionPlugin
import app.http.config.JsonNegotiationConfig
import app.http.config.UserAgentSetup
import app.layout.item.LayoutWidgetItem
import app.learn.LearnLandingState
import app.learn.nav.LearnLandingLambda
import app.media2.VideoTracker
import app.navigation.args.ActionToFavouriteResultFromSelect
import app.navigation2.NavigationHelper
import io.ktor.network.sockets.InetSocketAddress as HostAddress
import io.ktor.network.sockets.Connection as SocketConnection
import app.prefs.sync.Error
import app.prefs.sync.GenericError
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.ResultState as UiState
import app.sheet.ItemListCallback
import app.ui.button.ButtonState
import app.ui.labels.PlayerErrorViews
import com.elvalin.magic.data.me.ZalnoRoResultDataModel
import com.elvalin.magic.view.me.AccountDestination
import com.elvalin.magic.view.me.zalnoro.favouritelook.SelectFavouriteLookFragment
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.n_2
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.F_2
import io.ktor.utils.io.k_2
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import quiz.ContentWidgetListState
import app.work.FragmentAccess

/**
 * Shared callback; [kind] selects the body: lazy list and grid content, favourite-look
 * state handling, channel reads, connection release or HTTP client setup.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class LazyLayoutBlock(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // Grid cells are shown through LazyItemContent kind 1, which casts the fourth slot
                // to LazyGridState and the third to an optional VideoTracker. With a null key, the
                // grid identifies items by index, and ItemListCallback(2, items) is supplied as
                // the content type.
                val gridScope = scope as LazyGridScope
                val thisData = this.primary as LayoutWidgetData
                val items = thisData.items
                val count = items.size
                val keyFactory = ItemListCallback(2, items)
                val tracker = this.tertiary as VideoTracker?
                val gridState = this.quaternary as LazyGridState
                val eventLogger = this.secondary as (LayoutWidgetItem, Int, String) -> Unit
                // The LazyItemContent instance is wrapped as a tracked composable lambda under a
                // fixed key, then cast to the item-content type the lazy DSL takes. The list
                // branches reuse one key of their own.
                val body = composableLambdaInstance(
                    1229287273,
                    true,
                    LazyItemContent(items, eventLogger, tracker, gridState, 1),
                )
                gridScope.items(
                    count = count,
                    key = null,
                    span = null,
                    contentType = keyFactory,
                    itemContent = body as @Composable LazyGridItemScope.(Int) -> Unit,
                )
            }
            1 -> {
                // List rows of the same layout items are rendered by LazyItemContent kind 0, with
                // a LazyListState and ItemListCallback(1, items) as the content type.
                val listScope = scope as LazyListScope
                val thisData = this.primary as LayoutWidgetData
                val items = thisData.items
                val count = items.size
                val keyFactory = ItemListCallback(1, items)
                val tracker = this.tertiary as VideoTracker?
                val listState = this.quaternary as LazyListState
                val eventLogger = this.secondary as (LayoutWidgetItem, Int, String) -> Unit
                val body = composableLambdaInstance(
                    -1091073711,
                    true,
                    LazyItemContent(items, eventLogger, tracker, listState, 0),
                )
                listScope.items(
                    count = count,
                    key = null,
                    contentType = keyFactory,
                    itemContent = body as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            2 -> {
                // Favourite-look request result: primary is the fragment, secondary and tertiary
                // are the look values used for the result profile, and quaternary is the observed
                // live data.
                val state = scope as UiState
                val success = state is Success
                val liveData: LiveData<*> = this.quaternary as androidx.lifecycle.j<*>
                val fragment = this.primary as SelectFavouriteLookFragment
                // On success, the live data's observers for the view lifecycle are removed before
                // navigating, so no later emission reaches this handler for that view. The result
                // screen receives the destination title and the profile built from both look
                // values.
                if (success) {
                    val navTitle =
                        fragment.getString(AccountDestination.FAVOURITE_LOOK_RESULT.title)
                    val profile: ZalnoRoResultDataModel = AppHelpers.createZalnoRo(
                        this.secondary as FavouriteLookData,
                        this.tertiary as FavouriteLookOption,
                    )
                    val navAction = ActionToFavouriteResultFromSelect(navTitle, profile)
                    liveData.removeObservers(fragment.viewLifecycleOwner)
                    NavigationHelper.navigate(
                        controller = FragmentAccess.get(fragment),
                        direction = navAction,
                        navOptions = null,
                    )
                } else if (state is Error) {
                    // binding!! throws if the fragment's view binding is gone. After a failure,
                    // the action button returns to enabled before the error is shown.
                    val binding = fragment.binding!!
                    binding.actionButton.setBtnUi(ButtonState.ENABLED)
                    val rootView = fragment.view
                    val error = state.error
                    PlayerErrorViews.showError(
                        view = rootView,
                        error = error,
                        extra = null,
                        defaults = 12,
                    )
                    liveData.removeObservers(fragment.viewLifecycleOwner)
                } else if (state is GenericError) {
                    // A generic error shows a fixed error message rather than anything from the
                    // state, then stops observing like the other failure case.
                    val binding = fragment.binding!!
                    binding.actionButton.setBtnUi(ButtonState.ENABLED)
                    PlayerErrorViews.showMessage(fragment.view, ErrorType.ERROR)
                    liveData.removeObservers(fragment.viewLifecycleOwner)
                } else {
                    // Loading keeps the observers so the final state still arrives, and only
                    // switches the button to progress. A state of any other type throws
                    // NoWhenBranchMatchedException.
                    if (state !is Loading) {
                        throw NoWhenBranchMatchedException()
                    }
                    val binding = fragment.binding!!
                    binding.actionButton.setBtnUi(ButtonState.PROGRESS)
                }
            }
            3 -> {
                // Channel read: the buffer arrives as the argument, and the byte count (-1 at end
                // of stream) is stored in the IntRef held by primary for the caller to read.
                val channel = this.secondary as ReadableByteChannel
                val context = this.quaternary as CoroutineContext
                val buffer = scope as ByteBuffer
                val read = try {
                    channel.read(buffer)
                } catch (cause: Throwable) {
                    var failure = cause
                    // Prefer the job's cancellation cause over the read failure.
                    val cancellation = try {
                        // A cancelled job supplies its cancellation exception in place of the read
                        // error. An active job or a context without a Job keeps the read error.
                        context[Job]?.takeIf { it.isCancelled }?.getCancellationException()
                    } catch (lookupError: Throwable) {
                        // If reading the job itself throws, that error replaces the read failure
                        // and no cancellation is used.
                        failure = lookupError
                        null
                    }
                    val error = cancellation ?: failure
                    // A java.net timeout is rethrown as Ktor's SocketTimeoutException, carrying
                    // the request data from tertiary. Every other error, including a cancellation
                    // taken from the job, is thrown unchanged. So a read that times out while the
                    // job is active surfaces as a request timeout.
                    throw if (error is SocketTimeoutException) {
                        io.ktor.client.plugins.SocketTimeoutException(this.tertiary as HttpRequestData, error)
                    } else {
                        error
                    }
                }
                (this.primary as Ref.IntRef).element = read
            }
            4 -> {
                val input = this.primary as k_2
                val output = this.secondary as k_2
                val connection = this.tertiary as SocketConnection
                val endpoint = this.quaternary as n_2
                // The argument is the completion cause, null on normal completion. A non-null
                // cause first goes through ExceptionUtils.unwrapCancellation, and the result is
                // handed to both channel calls.
                val cause = scope as Throwable?
                var originCause: Throwable? = null
                if (cause != null) {
                    originCause = ExceptionUtils.unwrapCancellation(cause)
                }
                // All release steps share one try and run in order: both channel calls, then the
                // socket close, then handing an address built from endpoint.a and endpoint.b to
                // endpoint.e.v, then decrementAndGet through n_2.k. A throw at any step skips
                // every later one.
                try {
                    input.b(originCause)
                    F_2.a(output, originCause)
                    connection.socket.close()
                    val address = HostAddress(endpoint.a, endpoint.b)
                    endpoint.e.v(address)
                    n_2.k.decrementAndGet(endpoint)
                } catch (ignored: Throwable) {
                    // Failures while releasing the connection are ignored.
                }
            }
            5 -> {
                // The content widget list is rendered by LazyItemContent kind 2. secondary becomes
                // its onItemClick slot, and the b0.e0_2 and app.bridge.Z_2 values go to its
                // tracker and extra slots, where the survey branch casts them back for the answer
                // listener.
                val listScope = scope as LazyListScope
                val thisData = this.primary as ContentData
                val items = thisData.widgets
                val count = items.size
                val keyFactory = IndexGetter(3, items)
                val callback = this.tertiary as b0.e0_2
                val cardController = this.quaternary as app.bridge.Z_2
                val callbacks = this.secondary as ContentWidgetListState
                val body =
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        LazyItemContent(items, callbacks, callback, cardController, 2),
                    )
                listScope.items(
                    count = count,
                    key = null,
                    contentType = keyFactory,
                    itemContent = body as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            6 -> {
                // Ktor client setup using primary as appId and secondary as apiKey. The caller's
                // own httpClientConfig block, if any, runs on the config before the fixed plugins
                // below are installed.
                val config = scope as HttpClientConfig<*>
                val appId = this.primary as String
                val apiKey = this.secondary as String
                val options = this.tertiary as HttpClientOptions
                val agent = this.quaternary as ClientAgent
                val settings = options.httpClientConfig as ((HttpClientConfig<*>) -> Unit)?
                settings?.invoke(config)
                config.install(ContentNegotiation, JsonNegotiationConfig(options, 0))
                // With LogLevel.NONE, the Logging plugin is not installed at all.
                if ((options.logLevel as LogLevel) != LogLevel.NONE) {
                    config.install(Logging, JsonNegotiationConfig(options, 1))
                }
                config.install(UserAgent, UserAgentSetup(agent, 1))
                config.install(HttpTimeout, EmptyConfig(13))
                config.defaultRequest(RequestDefaults(appId, apiKey, options, 18))
                // expectSuccess makes the client throw a ResponseException for responses with
                // status 300 or above, instead of returning them.
                config.expectSuccess = true
                // Gzip compression is installed only for Compression.GZIP; any other compression
                // type adds no plugin here.
                if ((options.compressionType as Compression) == Compression.GZIP) {
                    config.install(GzipCompressionPlugin.plugin, EmptyConfig(13))
                }
            }
            else -> {
                val listScope = scope as LazyListScope
                // Learn video carousels are rendered by LazyItemContent kind 3. tertiary's
                // LearnLandingState goes into its tracker slot and quaternary's VideoTracker into
                // its extra slot, matching that branch's casts.
                val thisData = this.primary as List<*>
                val count = thisData.size
                val keyFactory = IndexGetter(7, thisData)
                val onVideoClick = this.tertiary as LearnLandingState
                val onCarouselClick = this.secondary as LearnLandingLambda
                val tracker = this.quaternary as VideoTracker?
                val body =
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        LazyItemContent(thisData, onCarouselClick, onVideoClick, tracker, 3),
                    )
                listScope.items(
                    count = count,
                    key = null,
                    contentType = keyFactory,
                    itemContent = body as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
    }
}
