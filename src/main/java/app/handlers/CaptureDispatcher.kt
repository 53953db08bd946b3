/*
 * Sends calls from one callback interface to one of many unrelated handlers. `kind` picks the
 * branch and `target` carries the captured object, so a call site builds one instance per use, and
 * `invoke` casts both `p1` and `target` to the types that branch expects. The branches cover
 * several kinds of work: building serial descriptors, resolving dynamic links, emitting list
 * content, observing UI state for the account, listing, content, studio and home screens,
 * forwarding to Braze helpers, and assembling a TLS 1.2 ClientHello. Most branches act through
 * side effects and yield Unit. A `kind` paired with the wrong argument or target type fails with
 * ClassCastException at the first cast, and every `kind` not listed falls to the last branch.
 */
package app.handlers

import android.content.Context
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings

import app.di.AccountBottomSheetFragment as AuthDialogFragment
import account.navigation.NavigationHost
import category.CategoryItemView
import category.CategoryAnalyticsTracker as CategoryTracker
import codec.ByteFormat
import views.setVisible
import app.shop.search.hideProgressAfterDelay
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.location.GooglePlayLocationUtils
import com.braze.managers.IBrazeGeofenceLocationUpdateListener
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import app.content.serialization.ContentData
import app.layout.item.HrefDestination
import com.elvalin.magic.account.presentation.view.CreateAccountFragment
import com.elvalin.magic.home.presentation.view.content.ContentLoadingFragment
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import com.elvalin.magic.shop.data.ProductCategoriesDataModel
import com.elvalin.magic.shop.presentation.view.ShopProductListingPageFragment
import com.elvalin.magic.shop.presentation.view.productCategory.MenuProductCategory
import com.elvalin.magic.shop.presentation.view.productlisting.PLPStandardFragment
import com.elvalin.magic.view.RefreshPage
import com.elvalin.magic.view.web.MagicWebview
import com.elvalin.magic.viewmodel.account.SelectCountryCodeViewModel
import com.elvalin.magic.vto.presentation.VRMakeUpStudioFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import composables.ItemContents
import app.deeplink.persistence.DeepLinkRepository as DynamicLinkHandler
import app.products.PageType as PageStyle
import widget.InputState
import app.ui.alerts.ErrorType as MessageType
import app.home.deeplink.HomeDeepLinkTask
import app.binding.HomeBinding as HomeLandingBinding
import images.ImageRequests
import app.analytics.AnalyticsProvider
import formatting.CategoryFormatter as CategoryItemBinding
import app.sheet.ItemListCallback as ContentTypes
import listing.ListingItem
import app.shop.ShopProductListingPageDataModel as ListingResult
import lists.ListState
import app.animation2.FairyLifecycleObserver as FloatValue
import shop.page.result.PageError
import shop.page.result.PageData as PageInfo
import panel.DetailsPanel
import app.shop.listing.PLPStandardContentLambda as ListingContent
import records.Record
import app.click.ClickRouter as RefreshCallbacks
import app.renteRel.ui.Function4Adapter as RowContents
import shoplisting.RefreshListeners
import app.ui.labels.PlayerErrorViews as Snackbars
import host.MagicComponentHost as StudioBinding
import tasks.RecordUpdate
import toggles.CheckedChangeCallbacks
import app.prefs.sync.Error as UiError
import app.prefs.sync.ResultLoading as UiLoading
import app.prefs.sync.NoNetwork as UiOffline
import app.prefs.sync.ResultState as UiState
import app.prefs.sync.ResultSuccess as UiSuccess
import webcallbacks.JavascriptCallbacks
import widget.ButtonModel
import app.ui.button.ButtonState

import kotlin.jvm.internal.Ref
import Ji.i
import Ji.j
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// One callback object for several call sites: `kind` picks the branch, `target` is the captured value.
class CaptureDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * The suppression covers the generic casts such as `ObjectRef<Any?>` and the list casts; casts
     * to plain class types are still checked at runtime and throw ClassCastException when `kind`
     * and `target` were paired wrongly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Branches 1, 8 and 12 to 16 return a value of their own; every other branch runs for its
        // side effects and returns Unit.
        return when (kind) {
            0 -> {
                // Only the annotations of the descriptor being built change here; they are taken
                // from `c` of the target.
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.annotations = (target as Mi.b_2).c
                Unit
            }
            1 -> {
                val index = p1 as Int
                val descriptor = target as Qi.f0_2
                // Builds a readable element label. For example, index 0 whose element is named id
                // and whose descriptor is named kotlin.Int gives "id: kotlin.Int".
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            // Descriptor elements of a three-part serializer.
            2 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = target as Qi.t0_2<*, *, *>
                val annotations = emptyList<Annotation>()
                // The three elements are added in the order first, second, third, without
                // annotations and with isOptional false, so their element indices are 0, 1 and 2
                // and none may be omitted when decoding.
                builder.element("first", serializer.a.descriptor, annotations, false)
                builder.element("second", serializer.b.descriptor, annotations, false)
                builder.element("third", serializer.c.descriptor, annotations, false)
                Unit
            }
            // Opens a dynamic link unless it requires a newer app version.
            3 -> {
                // A null argument, or a null `a` inside it, ends with no destination, so nothing
                // is saved.
                val data = p1 as Bd.b_2?
                val handler = target as DynamicLinkHandler
                val destination = if (data != null) {
                    val log = bj.c_2.a
                    val linkData = data.a
                    // Without link data the minimum version counts as 0, which passes the check
                    // below; the URI is also null then, so nothing is opened.
                    val minVersion = if (linkData == null) 0 else linkData.c
                    val uri = linkData?.b?.let { Uri.parse(it) }
                    log.b("getDynamicLink: onSuccess:  " + minVersion + " - " + uri)
                    // Equality passes: a `c` of exactly 22885 proceeds, while any larger value is
                    // logged above and then dropped.
                    if ((if (linkData == null) 0 else linkData.c) <= 22885) {
                        val link = linkData?.b?.let { Uri.parse(it) }
                        if (link != null) {
                            log.b("getDynamicLink: onSuccess: path " + link.pathSegments)
                            // findDeepLink may itself yield null, and in that case nothing is
                            // saved.
                            handler.findDeepLink(link)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (destination != null) {
                    // Only a resolved destination reaches saveData.
                    handler.saveData(destination)
                }
                Unit
            }
            4 -> {
                val scope = p1 as G.x_2
                val listState = target as ListState
                // The header item is emitted before the rows, so it stays first even when `items`
                // is null and no rows follow.
                G.x_2.b(scope, j0.b_2(true, -701979448, ItemContents(1, listState)))
                val items = listState.items as ArrayList<*>?
                if (items != null) {
                    // ContentTypes and RowContents both wrap this same list, and `size` sets how
                    // many rows are requested.
                    val size = items.size
                    val contentTypes = ContentTypes(6, items)
                    val rowContents = RowContents(1, items)
                    (scope as G.j).p(size, null, contentTypes, j0.b_2(true, -1091073711, rowContents))
                }
                Unit
            }
            5 -> {
                val node = p1 as Ri.n_2
                val encoder = target as Si.w_2
                // The last entry of `a`, cast to String, is passed along with `node`. An empty
                // list makes last() throw NoSuchElementException, and a non-String entry fails the
                // cast.
                encoder.M((encoder.a as List<*>).last() as String, node)
                Unit
            }
            6 -> {
                val node = p1 as Ri.n_2
                (target as Ref.ObjectRef<Any?>).element = node
                Unit
            }
            7 -> {
                val builder = p1 as Uf.f_2
                builder.a = target as Tf.n_2
                Unit
            }
            8 -> {
                // `p1` is only checked to be a List and throws ClassCastException otherwise; the
                // branch then returns `target` itself.
                p1 as List<*>
                target as Mi.d_2<*>
            }
            // Result of the account creation request.
            9 -> {
                val state = p1 as UiState
                val fragment = target as CreateAccountFragment
                // On success the form is marked INVALID, the click is tracked as successful with
                // no error, and the enclosing sheet is closed after the new credentials are passed
                // on.
                if (state is UiSuccess) {
                    fragment.validationStatus.value = InputState.INVALID
                    fragment.trackRegisterClick("create_account.true", null)
                    // The grandparent fragment is expected to be the account sheet. If it is
                    // missing or of another type, tracking still happens but no message is shown
                    // and nothing is dismissed.
                    val host = fragment.parentFragment?.parentFragment
                    if (host is AuthDialogFragment) {
                        host.mode = false
                        // The email and password fields must hold non-null Strings here, or the
                        // cast throws.
                        val id = fragment.formViewModel.formState.email.value as String
                        val password = fragment.formViewModel.formState.password.value as String
                        (host.listener as NavigationHost?)?.showMessage(id, password, true)
                        // requireDialog throws IllegalStateException when the sheet has no dialog,
                        // so this path relies on the sheet being shown as a dialog; onDismiss is
                        // then called directly with that dialog.
                        val dialog = host.requireDialog()
                        host.onDismiss(dialog)
                    }
                } else if (state is UiError) {
                    val error = state.error
                    bj.c_2.a.b("onRegistrationError error : " + error)
                    // A default message is picked and replaced only when the error code is -1001;
                    // both texts come from string resources.
                    var message = fragment.getString(2132017547)
                    if (error.code == -1001) {
                        message = fragment.getString(2132017545)
                    }
                    // After the message is set, the button is re-enabled and pendingAction runs.
                    // The offline branch below takes the same steps.
                    fragment.initialText.value = message
                    fragment.validationStatus.value = InputState.ERROR
                    fragment.trackRegisterClick("create_account.false", error)
                    fragment.submitState.value = ButtonState.ENABLED
                    fragment.pendingAction.run()
                    Snackbars.showMessage(fragment.view, MessageType.ERROR, message)
                } else if (state is UiOffline) {
                    val view = fragment.view
                    fragment.resources.getString(2132017767)
                    // The offline snackbar is built from preset arguments rather than an error
                    // object, and the form text falls back to the same default message as the
                    // error branch.
                    Snackbars.showError(view, null, null, 13)
                    fragment.initialText.value = fragment.getString(2132017547)
                    fragment.validationStatus.value = InputState.ERROR
                    fragment.submitState.value = ButtonState.ENABLED
                    fragment.pendingAction.run()
                } else if (state is UiLoading) {
                    // Loading only switches the button to its progress state; a state of any other
                    // type changes nothing.
                    fragment.submitState.value = ButtonState.PROGRESS
                }
                Unit
            }
            10 -> {
                val record = p1 as Record
                val viewModel = (target as DetailsPanel).viewModel
                ri.E_2.C(androidx.lifecycle.w0_2.l(viewModel), null, null, RecordUpdate(viewModel, record, null), 3)
                Unit
            }
            11 -> {
                // Each byte is formatted through ByteFormat and appended, so repeated calls build
                // the text in call order.
                val text = ByteFormat.format(p1 as Byte)
                (target as StringBuilder).append(text)
                Unit
            }
            // Branches 12 to 15 pass the target first and the argument second to helper methods,
            // and return whatever those return.
            12 -> GooglePlayLocationUtils.F(target as Context, p1 as List<*>)
            13 -> GooglePlayLocationUtils.r(target as IBrazeGeofenceLocationUpdateListener, p1 as Location)
            14 -> UserJavascriptInterfaceBase.B(target as Gender, p1 as BrazeUser)
            15 -> RemoveFromCustomAttributeArrayStep.a(target as StepData, p1 as BrazeUser)
            16 -> {
                // A null query throws NullPointerException before search is reached; the result of
                // search is returned.
                val query = (p1 as String?)!!
                (target as SelectCountryCodeViewModel).search(query)
            }
            17 -> {
                val url = p1 as String
                (target as WebView).loadUrl(url)
                Unit
            }
            // Product listing page state.
            18 -> {
                val state = p1 as UiState
                val fragment = target as ShopProductListingPageFragment
                val progress = fragment.binding.progressLoading as CircularProgressIndicator
                // The indicator is shown only while loading; every other state hides it before the
                // branches below act.
                progress.setVisible(state is UiLoading, true)
                if (state is UiSuccess) {
                    val page = (state.data as ListingResult).productLists
                    if (page != null) {
                        // A page result is either PageInfo, which navigates, or PageError, which
                        // shows the error; a null page does nothing beyond hiding the indicator.
                        if (page is PageInfo) {
                            val immersive = PageStyle.IMMERSIVE
                            val style = page.type
                            var title = page.title
                            // Both branches build the same title and slug bundle. They differ only
                            // in the start destination set on the graph.
                            if (style == immersive) {
                                val slug = fragment.slug
                                // A null or blank title falls back to the fragment's own title, so
                                // a page title of "  " sends fragment.title instead.
                                title = title?.takeUnless { it.isBlank() } ?: fragment.title
                                val bundle = Bundle()
                                bundle.putString("title", title)
                                bundle.putString("slug", slug)
                                val navHost = fragment.navHost
                                // If the nav host or its controller is null, navigation is
                                // skipped, but the delayed hideProgressAfterDelay call below is
                                // still started.
                                if (navHost != null) {
                                    val navController = navHost.v()
                                    if (navController != null) {
                                        val graph = (navController.D.value as N3.L_2).b(2131820567)
                                        graph.E(2131361839)
                                        navController.A(graph, bundle)
                                    }
                                }
                                ri.E_2.C(androidx.lifecycle.w0_2.j(fragment), null, null, { hideProgressAfterDelay(fragment) }, 3)
                            } else {
                                val slug = fragment.slug
                                title = title?.takeUnless { it.isBlank() } ?: fragment.title
                                val bundle = Bundle()
                                bundle.putString("title", title)
                                bundle.putString("slug", slug)
                                val navHost = fragment.navHost
                                if (navHost != null) {
                                    val navController = navHost.v()
                                    if (navController != null) {
                                        val graph = (navController.D.value as N3.L_2).b(2131820567)
                                        graph.E(2131361844)
                                        navController.A(graph, bundle)
                                    }
                                }
                                ri.E_2.C(androidx.lifecycle.w0_2.j(fragment), null, null, { hideProgressAfterDelay(fragment) }, 3)
                            }
                        } else if (page is PageError) {
                            fragment.showError(page.error)
                        }
                    }
                } else if (state is UiError) {
                    fragment.showError(state.error)
                } else if (state is UiOffline) {
                    // Offline: the refresh view becomes visible (0 is View.VISIBLE) with a
                    // listener tied to the fragment, and an error status is shown over the content
                    // frame.
                    val refreshView = fragment.binding.refreshPage as RefreshPage
                    refreshView.setVisibility(0)
                    refreshView.setOnRefreshListener(RefreshListeners(fragment, 0))
                    Snackbars.showStatus(fragment.binding.contentFrame as FrameLayout, MessageType.ERROR)
                } else {
                    // Any remaining state, loading included, is only logged; the indicator was
                    // already shown above.
                    bj.c_2.a.b("loadProductListing: loading")
                }
                Unit
            }
            19 -> {
                val semantics = p1 as V0.j
                V0.r_2.d(semantics, (target as ListingItem).label, null)
                Unit
            }
            20 -> {
                val state = p1 as UiState
                val fragment = target as VRMakeUpStudioFragment
                // In all four states the progress bar is set: visible (0) while loading and gone
                // (8) otherwise, using Android's View visibility values.
                if (state is UiLoading) {
                    val progress = fragment.binding!!.reportsDir as ProgressBar
                    progress.setVisibility(0)
                } else if (state is UiOffline) {
                    val progress = fragment.binding!!.reportsDir as ProgressBar
                    progress.setVisibility(8)
                    val coordinator = fragment.binding!!.analyticsOrFilesDir as CoordinatorLayout
                    Snackbars.showError(coordinator, null, 2132017767, null, null, 13)
                } else if (state is UiError) {
                    val progress = fragment.binding!!.reportsDir as ProgressBar
                    progress.setVisibility(8)
                    val coordinator = fragment.binding!!.analyticsOrFilesDir as CoordinatorLayout
                    Snackbars.showError(coordinator, state.error, null, 12)
                } else {
                    // A state outside the four handled types throws NoWhenBranchMatchedException
                    // instead of being ignored.
                    if (state !is UiSuccess) {
                        throw NoWhenBranchMatchedException()
                    }
                    val progress = fragment.binding!!.reportsDir as ProgressBar
                    progress.setVisibility(8)
                    val coordinator = fragment.binding!!.analyticsOrFilesDir as CoordinatorLayout
                    // Success shows a message from a string resource in the coordinator layout.
                    Snackbars.showMessage(coordinator, 2132017550)
                }
                Unit
            }
            // TLS 1.2 ClientHello body: version, random, empty session id, cipher suites, compression and extensions.
            21 -> {
                val packet = p1 as Ji.a_2
                val version = jg.d0_2.TLS12
                val handshake = target as jg.J_2
                val config = handshake.a
                val suites = config.e as ArrayList<jg.c_2>
                // The session id is a zero-filled 32-byte array and is preceded by its length
                // byte, 32.
                val sessionId = ByteArray(32)
                val random = handshake.d
                // The version comes from the TLS 1.2 enum code and is followed by the handshake's
                // random value `d`.
                packet.j(version.code.toShort())
                yg.a_2.j(packet, random)
                packet.i(32.toByte())
                yg.a_2.i(packet, sessionId, 0, 32)
                // The cipher suite list length counts bytes, two per suite, so three suites give 6
                // before the suite values.
                packet.j((suites.size * 2).toShort())
                for (suite in suites) {
                    packet.j(suite.a)
                }
                // One compression method follows, with value 0, which TLS defines as no
                // compression.
                packet.i(1.toByte())
                packet.i(0.toByte())

                val extensions = ArrayList<Any>()

                // Each extension is built in its own buffer first, so its full length is known
                // before anything is written to the packet.
                val algorithms = lg.k_2.a as List<lg.c_2>
                val signatureExtension = Ji.a_2()
                signatureExtension.j(lg.n_2.SIGNATURE_ALGORITHMS.code)
                // Each algorithm adds two code bytes. For example, four algorithms give an inner
                // list length of 8 and an extension length of 10, where the extra 2 covers the
                // list length field itself.
                val algorithmsLength = algorithms.size * 2
                signatureExtension.j((algorithmsLength + 2).toShort())
                signatureExtension.j(algorithmsLength.toShort())
                for (algorithm in algorithms) {
                    signatureExtension.i(algorithm.a.code)
                    signatureExtension.i(algorithm.b.code)
                }
                extensions.add(signatureExtension)

                val curves = lg.f_2.a as List<lg.e_2>
                val curvesExtension = Ji.a_2()
                // The limit keeps both lengths within a positive Short. 16382 curves give a list
                // of 32764 bytes and an extension length of 32766, while 16383 would make 32768,
                // past Short.MAX_VALUE of 32767.
                if (curves.size > 16382) {
                    throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                }
                curvesExtension.j(lg.n_2.ELLIPTIC_CURVES.code)
                val curvesLength = curves.size * 2
                curvesExtension.j((2 + curvesLength).toShort())
                curvesExtension.j(curvesLength.toShort())
                for (curve in curves) {
                    curvesExtension.j(curve.code)
                }
                extensions.add(curvesExtension)

                val formats = lg.h_2.a as List<lg.g_2>
                val formatsExtension = Ji.a_2()
                formatsExtension.j(lg.n_2.EC_POINT_FORMAT.code)
                val formatCount = formats.size
                // The format count is a single byte, so the extension length is the count plus
                // one; one format gives 2.
                formatsExtension.j((formatCount + 1).toShort())
                formatsExtension.i(formatCount.toByte())
                for (format in formats) {
                    formatsExtension.i(format.code)
                }
                extensions.add(formatsExtension)

                // The server name extension is added only when config holds a name; with null, no
                // server name is sent.
                val serverName = config.a as String?
                if (serverName != null) {
                    val nameExtension = Ji.a_2()
                    // For a 10-character name the extension length is 15 and the name list length
                    // 13: 2 bytes of list length, 1 of name type, 2 of name length, then the name.
                    // The cap keeps length + 5 at 32766 at most.
                    if (serverName.length >= 32762) {
                        throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                    }
                    nameExtension.j(lg.n_2.SERVER_NAME.code)
                    nameExtension.j((serverName.length + 5).toShort())
                    nameExtension.j((serverName.length + 3).toShort())
                    // Name type 0 is host_name in TLS.
                    nameExtension.i(0.toByte())
                    nameExtension.j(serverName.length.toShort())
                    yg.a_2.l(nameExtension, serverName, 0, 0, 14)
                    extensions.add(nameExtension)
                }

                // The total written before the extensions is summed over the same list that the
                // next loop appends, so both loops must see that list unchanged and in the same
                // order.
                var extensionsLength = 0
                for (extension in extensions) {
                    extensionsLength += yg.a_2.d(extension as Ji.i_2).toInt()
                }
                packet.j(extensionsLength.toShort())
                val iterator = extensions.iterator()
                while (iterator.hasNext()) {
                    val extension = iterator.next()
                    yg.a_2.k(packet, extension as Ji.i_2)
                }
                Unit
            }
            22 -> {
                val packet = p1 as Ji.a_2
                val iv = (target as kg.a_2).c.iv
                yg.a_2.j(packet, iv)
                Unit
            }
            // Content page state: navigates to the loaded content or shows the error.
            23 -> {
                val state = p1 as UiState
                val fragment = target as ContentLoadingFragment
                if (state is UiSuccess) {
                    // Observers are removed on success, error and offline, so after a final result
                    // later liveData emissions no longer reach this callback; loading keeps
                    // observing.
                    fragment.liveData?.removeObservers(fragment.viewLifecycleOwner)
                    val content = state.data as ContentData?
                    val container = fragment.binding!!.secondary as FragmentContainerView
                    container.setVisibility(0)
                    val bundle: Bundle
                    val startDestination: Int
                    // ContentData opens one destination with slug, id, a hidden toolbar and an
                    // empty title. Anything else must be an HrefDestination, and null content
                    // throws on that cast.
                    if (content is ContentData) {
                        val slug = fragment.slug
                        val id = content.id
                        val handleSystemUi = fragment.argsViewModel.handleSystemUi
                        bundle = Bundle()
                        bundle.putString("slug", slug)
                        bundle.putLong("id", id)
                        bundle.putBoolean("showToolbar", false)
                        bundle.putString("title", "")
                        bundle.putBoolean("handleSystemUi", handleSystemUi)
                        startDestination = 2131361805
                    } else {
                        val href = content as HrefDestination
                        val title = href.label
                        val link = href.hrefData.toLink()
                        val handleSystemUi = fragment.argsViewModel.handleSystemUi
                        bundle = Bundle()
                        bundle.putString("title", title)
                        bundle.putString("link", link)
                        bundle.putBoolean("handleSystemUi", handleSystemUi)
                        startDestination = 2131361806
                    }
                    val navHost = fragment.navHostFragment
                    if (navHost != null) {
                        val navController = navHost.v()
                        if (navController != null) {
                            val graph = (navController.D.value as N3.L_2).b(2131820551)
                            graph.E(startDestination)
                            navController.A(graph, bundle)
                        }
                    }
                } else if (state is UiError) {
                    fragment.liveData?.removeObservers(fragment.viewLifecycleOwner)
                    // The retry listener is attached before the refresh view is shown. The refresh
                    // view appears only when the content container is hidden, so a container
                    // already visible (0) sets the refresh view to gone (8) and keeps earlier
                    // content on screen.
                    val refreshCallbacks = RefreshCallbacks(25, fragment)
                    (fragment.binding!!.quaternary as RefreshPage).setOnRefreshListener(refreshCallbacks)
                    val refreshView = fragment.binding!!.quaternary as RefreshPage
                    val container = fragment.binding!!.secondary as FragmentContainerView
                    refreshView.setVisibility(if (container.getVisibility() == 0) 8 else 0)
                    Snackbars.showError(fragment.view, state.error, 2132017894, null, null, 12)
                } else if (state is UiOffline) {
                    fragment.liveData?.removeObservers(fragment.viewLifecycleOwner)
                    Snackbars.showStatus(fragment.view, MessageType.ERROR)
                } else {
                    if (state !is UiLoading) {
                        throw NoWhenBranchMatchedException()
                    }
                    bj.c_2.a.b("loadContent: loading content page")
                }
                // This runs after every branch, so the progress bar tracks the latest state and is
                // shown only for loading.
                val progress = fragment.binding!!.tertiary as ProgressBar
                progress.setVisibility(if (state is UiLoading) 0 else 8)
                Unit
            }
            24 -> {
                val text = p1 as CharSequence?
                (target as HomeLandingBinding).fairyTitle.setText(text)
                Unit
            }
            25 -> {
                val value = p1 as Float
                (target as FloatValue).touchStartY = value
                Unit
            }
            // Standard product listing state: page content and the category menu.
            26 -> {
                // A null state throws NullPointerException. Every non-null state is first handed
                // whole to the Compose content, before any type check.
                val state = (p1 as UiState?)!!
                val fragment = target as PLPStandardFragment
                val binding = fragment.binding
                val content = ListingContent(state, fragment, 1)
                (binding.composeView as ComposeView).setContent(j0.b_2(true, -1111337381, content))
                if (state is UiSuccess) {
                    val result = state.data as ListingResult
                    val page = result.productLists
                    if (page is PageInfo) {
                        // Only a PageInfo result updates the title; other page types leave it
                        // unchanged.
                        fragment.updateTitle(page)
                    }
                    val categories = result.categories
                    // With no categories the menu is hidden, and the collapsing toolbar gets a top
                    // margin and height from dimension resources; a width of -1 is MATCH_PARENT.
                    if ((categories as List<*>).isEmpty()) {
                        (fragment.layoutBinding!!.tertiary as MenuProductCategory).setVisibility(8)
                        val toolbar = fragment.layoutBinding!!.secondary as CollapsingToolbarLayout
                        toolbar.setExpandedTitleMarginTop(toolbar.resources.getDimensionPixelSize(2131166147))
                        val layoutParams = toolbar.layoutParams
                            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        layoutParams.width = -1
                        layoutParams.height = toolbar.resources.getDimensionPixelSize(2131166144)
                        toolbar.layoutParams = layoutParams
                    } else {
                        val menu = fragment.layoutBinding!!.tertiary as MenuProductCategory
                        menu.setVisibility(0)
                        val analyticsProvider = fragment.analyticsProvider as AnalyticsProvider
                        val menuBinding = menu.viewBinding
                        // Existing items are removed before rebuilding, so a repeated success does
                        // not stack a second set of views in the container.
                        menuBinding.container.removeAllViews()
                        menu.default.k(ProductCategoriesDataModel())
                        (categories as Iterable<*>).forEachIndexed { index, item ->
                            val model = item as ProductCategoriesDataModel
                            val context = menu.context
                            val itemView = CategoryItemView(context, null)
                            itemView.itemData = ProductCategoriesDataModel()
                            val inflater = context.getSystemService("layout_inflater") as LayoutInflater
                            val view = inflater.inflate(2131559170, itemView, false)
                            itemView.addView(view)
                            // missingId records which lookup failed. It holds the image id until
                            // that view is found, then the text id, so the exception below names
                            // the first view that is missing.
                            var missingId = 2131362645
                            val imageView = ViewBindings.findChildViewById<ImageFilterView>(view, 2131362645)
                            if (imageView != null) {
                                missingId = 2131363114
                                val textView = ViewBindings.findChildViewById<TextView>(view, 2131363114)
                                if (textView != null) {
                                    itemView.categoryFormatter = CategoryItemBinding(3, imageView, textView)
                                    itemView.setClickable(true)
                                    itemView.setFocusable(true)
                                    val layoutMenu = menuBinding.container
                                    val owner = androidx.lifecycle.w0_2.h(layoutMenu)
                                    val title = model.title
                                    val size = categories.size
                                    // The tracker gets the item's position and the total count,
                                    // for example index 2 of 5 categories, plus fixed labels for
                                    // this menu.
                                    val tracker = CategoryTracker(analyticsProvider, owner, title, index, size,
                                            "Journey Wheels", "wheel", null)
                                    itemView.itemData = model
                                    itemView.analyticsTracker = tracker
                                    val itemBinding = itemView.categoryFormatter!!
                                    (itemBinding.tvTitle as TextView).setText(model.title)
                                    val image = model.image
                                    val categoryImage = itemBinding.ivCategory as ImageFilterView
                                    val request = ImageRequests.load(image, categoryImage)
                                    if (request != null) {
                                        val builder = request.v(j6.n_2.c, j6.j()) as com.bumptech.glide.m_2<*>?
                                        builder?.D(categoryImage)
                                    }
                                    // A content.view event is tracked once per item as it is
                                    // built, on every successful state that rebuilds the menu.
                                    itemView.analyticsTracker?.trackEvent("content.view")
                                    val listener = CheckedChangeCallbacks(16, menu)
                                    itemView.onClickListener = listener
                                    // Items are stored in menu.items keyed by their title as they
                                    // are added.
                                    menu.items.put(model.title, itemView)
                                    layoutMenu.addView(itemView)
                                    // Returning here skips the throw below, which only an inflated
                                    // layout missing the image or text view can reach.
                                    return@forEachIndexed
                                }
                            }
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                        }
                        // The toggle listener is set only after every item has been built.
                        menu.setToggleItemClickListener(fragment.toggleItemClickListener)
                    }
                } else if (state is UiError) {
                    Snackbars.showError(fragment.binding.root as CoordinatorLayout, state.error, null, 12)
                } else if (state is UiOffline) {
                    Snackbars.showStatus(fragment.binding.root as CoordinatorLayout, MessageType.ERROR)
                } else {
                    bj.c_2.a.b("loadProductListing: loading")
                }
                Unit
            }
            // Home feed state.
            27 -> {
                val state = p1 as UiState
                val fragment = target as HomeLandingFragment
                val progressIndicator = fragment.binding!!.progressIndicator
                val loading = state is UiLoading
                // Visibility uses Android's values: 0 shows the indicator while loading, and 8
                // hides it for every other state.
                progressIndicator.setVisibility(if (loading) 0 else 8)
                if (loading) {
                    bj.c_2.a.b("loadHomeContent loading")
                } else if (state is UiSuccess) {
                    val items = state.data as List<*>
                    val feed = fragment.feedState
                    // Without feedState nothing is updated; without an adapter the feed is updated
                    // but no list is submitted.
                    if (feed != null) {
                        @Suppress("UNCHECKED_CAST")
                        feed.contents = items as List<shop.home.feed.FeedItem2>
                        val position = fragment.viewModel.selectedIndex
                        // Notifications are enabled only when selectedIndex is -1; a selected
                        // index such as 3 disables them.
                        feed.notifyEnabled = position == -1
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            val data = state.data as List<*>
                            // HomeDeepLinkTask is handed the selected position, the items and the
                            // feed together with the submitted list.
                            adapter.differ.submitList(data, HomeDeepLinkTask(fragment, position, items, feed))
                        }
                    }
                } else if (state is UiError) {
                    // Error and offline both reveal the refresh page; any other state type throws
                    // NoWhenBranchMatchedException.
                    fragment.binding!!.refreshPage.setVisibility(0)
                    Snackbars.showError(fragment.view, state.error, null, 12)
                } else {
                    if (state !is UiOffline) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.binding!!.refreshPage.setVisibility(0)
                    Snackbars.showError(fragment.view, null, 2132017767, null, null, 13)
                }
                Unit
            }
            28 -> {
                // Only true runs the script, and false does nothing; a non-Boolean argument throws
                // on the cast.
                if (p1 as Boolean) {
                    ((target as StudioBinding).openSessionsDir as MagicWebview)
                        .evaluateJavascript("window.auth.notifyWebViewOfCookieChange();", JavascriptCallbacks(2))
                }
                Unit
            }
            else -> {
                val semantics = p1 as V0.j
                // Every kind outside 0 to 28 lands here and needs a ButtonModel target and a
                // semantics receiver, mirroring branch 19, which takes a ListingItem.
                V0.r_2.d(semantics, (target as ButtonModel).label, null)
                Unit
            }
        }
    }
}
