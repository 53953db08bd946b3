/*
 * Routes a single-argument call to a handler chosen by caseIndex, so one function-reference class
 * can serve as many different bound callbacks. The constructor passes arity, flags, owner,
 * receiver, name and signature to its supertype. invoke later casts this.receiver and p1 to the
 * types the selected case expects. The cases cover token-storage error recovery, a store-change
 * dialog, field formatting, product card favourite checks, clicks and tracking, inbox card
 * actions, hardware keys in a text field, OkHttp client building, pull-to-refresh drags and image
 * loading. Receiver and caseIndex must match when the object is built, because a mismatch only
 * shows up as a ClassCastException once invoke runs.
 */
package app.dispatch3

import analyticsmodel.TrackedProduct
import analyticsparams.AnalyticsParams
import android.graphics.drawable.Drawable
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.content.web.ActionContentToProduct as ProductDetailsDirections
import vallatix.ResultProductHandler
import app.flow.ContentIntents
import com.braze.models.cards.Card
import com.bumptech.glide.RequestBuilder
import com.elvalin.magic.R
import com.elvalin.magic.notifications.inbox.model.BrazeInAppAction.Link
import com.elvalin.magic.notifications.inboxbraze.InboxBrazeFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultChildFragment
import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.view.StoreSelectorFragment
import com.elvalin.magic.view.me.AccountDestination
import com.elvalin.utils.magic.HrefData.Link as HrefLink
import com.elvalin.utils.magic.HrefData.Unknown as HrefUnknown
import composehost.ComposeHostView
import app.dispatch.AnalyticsTracker
import app.coroutines.CoroutineLauncher
import crypto.CryptoError
import fieldformat.AlwaysTruePredicate
import fieldformat.FieldConverter
import fieldformat.NamedFieldFormat
import fieldformat.PropertyAccessor
import focus.FocusDirectionValue
import httptimeout.TimeoutSettings
import httptimeout.TimeoutSupport
import inbox.MessageActionTask
import java.util.concurrent.TimeUnit
import keyinput.KeyEventWrapper
import keyinput.KeyEvents
import kotlin.jvm.internal.H_2
import kotlin.jvm.internal.o_2
import kotlin.math.pow
import tracking.ListPosition
import logging.AppLogger
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import app.navigation2.NavigationHelper as NavigationExt
import okhttp3.Dispatcher
import okhttpengine.OkHttpEngine
import productlist.ProductListHandler
import products.FavouritesViewModel
import refresh.PullRefreshTracker
import selection.PreparedSelection
import app.content.web.ActionContentToProduct as ShoppableProductDirections
import shoppable.ShoppableProductHandler
import storeselector.StoreChoiceAction
import app.prefs.sync.StoreLocationData as StoreSelection
import textcommand.KeyCommandAction
import textfield.TextFieldKeyHandler
import textinput.CommitTextCommand
import textinput.EditorValue
import toggle.ToggleController
import togglestate.ToggleState
import tokenstorage.DecryptServerTokenTask
import tokenstorage.ServerTokenDecryptor
import tracking.TrackingDefaults
import app.work.FragmentAccess
import app.account.ProfileHeaderController
import theme.ThemeStyle
import alvevex.OpenDestinationTask

/**
 * Bound function reference whose behaviour is selected by [caseIndex].
 */
class CaseDispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : o_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * Each branch casts the receiver and p1 to its own types, so a wrong pairing throws instead of
     * returning. The result is whatever the branch yields: Unit for side-effect cases, or a
     * Boolean, String, Float, built client or request builder for the others.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Handles a crypto failure while storing the server token. It logs the error, launches the
        // encrypt task again on the host's lifecycle scope with the current token and alias, then
        // clears input and finishes the host.
        0 -> (this.receiver as ServerTokenEncryptor).run {
            val error = p1 as CryptoError
            AppLogger.tree.e("encryptAndStoreServerToken ${error.message}")
            // Token and alias are read into locals before clearInput and finish are called, and
            // those locals are what the task receives.
            val token = serverToken
            val alias = tokenAlias
            CoroutineLauncher.launch(
                tokenHost().lifecycleOwner().lifecycleScope,
                null,
                null,
                EncryptServerTokenTask(this, token, alias, null),
                3
            )
            clearInput()
            tokenHost().finish()
            Unit
        }
        // Asks the user to confirm a store change. The two StoreChoiceAction instances, built with
        // 0 and 1, both carry the selected store and go in the slots after the keep-current and
        // cancel labels.
        1 -> (this.receiver as StoreSelectorFragment).run {
            val magicUserSelected = p1 as StoreSelection

            // If the fragment has no context, dialog is set to null and no dialog is built.
            this@run.dialog = this@run.context?.let {
                FragmentAccess.createAlertDialog(
                    it,
                    getString(R.string.valueGeneralStoreChangeAlertTitle),
                    getString(R.string.valueGeneralStoreChangeAlertSubtitle),
                    getString(R.string.ctaMagicStoreChangeKeepCurrent),
                    StoreChoiceAction(this, magicUserSelected, 0),
                    getString(R.string.ctaMagicCancel),
                    StoreChoiceAction(this, magicUserSelected, 1),
                    8
                )
            }
        }
        // On a decrypt failure the error is always logged. DecryptServerTokenTask is launched only
        // when authData is present, so null authData means logging only.
        2 -> (this.receiver as ServerTokenDecryptor).run {
            val q2 = (p1 as CryptoError)
            AppLogger.tree.e("decryptServerTokenFromStorage: ${q2.message}")
            val authData = this@run.authData
            if (authData != null) {
                CoroutineLauncher.launch(
                    authViewModel().lifecycleOwner().lifecycleScope,
                    null,
                    null,
                    DecryptServerTokenTask(this, authData, null),
                    3
                )
            }
            Unit
        }
        // Cases 3, 8 and 9 all pass p1 to logTokenKtor on a PropertyAccessor and return its result
        // unchanged.
        3 -> (this.receiver as PropertyAccessor).run {
            logTokenKtor(p1)
        }
        // Formats a numeric field as text by shifting the read number by minValue to index into
        // values. With minValue 1 and value 3, the entry at index 2 is returned. A value of 0, or
        // one past the end of the list, yields the fallback message string instead of throwing.
        4 -> (this.receiver as NamedFieldFormat).run {
            val spec = this@run.spec
            (spec.accessor.logTokenKtor(p1) as Number).toInt().let {
                this@run.values.getOrNull(it - spec.minValue)
                    ?: "The value $it of ${spec.name} does not have a corresponding string representation"
            }
        }
        5 -> (this.receiver as PropertyAccessor).run {
            this@run.property.get(p1)
        }
        6 -> (this.receiver as FieldConverter).run {
            this@run.convert(p1)
        }
        // Ignores p1 and returns true for every input.
        7 -> (this.receiver as AlwaysTruePredicate).run {
            true
        }
        8 -> (this.receiver as PropertyAccessor).run {
            this@run.logTokenKtor(p1)
        }
        9 -> (this.receiver as PropertyAccessor).run {
            this@run.logTokenKtor(p1)
        }
        // The view is updated before lastState is stored, so lastState always matches the state
        // the view has just been given.
        10 -> (this.receiver as ToggleController).run {
            val state = p1 as ToggleState
            this@run.toggleView.setChecked(state.isChecked())
            this@run.lastState = state
        }
        // Returns whether the card's productId is a favourite. viewModel must be a
        // FavouritesViewModel, or the cast throws.
        11 -> (this.receiver as ProductListHandler).run {
            val model = p1 as ProductCardDataModel
            (this@run.viewModel as FavouritesViewModel).favourites().isFavourite(model.productId)
        }
        12 -> (this.receiver as ProductListHandler).run {
            this@run.productListener.onProductClicked(p1 as ProductCardDataModel)
            Unit
        }
        13 -> (this.receiver as ProductListHandler).run {
            this@run.onFavouriteClicked(p1 as ProductCardDataModel)
            Unit
        }
        // Returns true for every card, whether it copied a value, launched an action, or did
        // nothing because there was no extra and the URL was empty.
        14 -> (this.receiver as InboxBrazeFragment).run {
            val card = p1 as Card
            val logger = AppLogger.tree
            logger.d("card clicks! $card")

            // Cards with a 'copy-to-clipboard' extra copy that value instead of opening their URL
            if (card.extras.containsKey("copy-to-clipboard")) {
                // A null extra value copies an empty string, and when the fragment has no view
                // nothing is copied.
                val promoCode = card.extras["copy-to-clipboard"] ?: ""
                view?.let {
                    ContentIntents.copyToClipboard(it, getString(R.string.bodyValueFrameResultsToastTitle), promoCode)
                }
            } else if (!card.url.isNullOrEmpty()) {
                val viewModel = this.viewModel
                // The click becomes a Link of card id and URL, and MessageActionTask handles it on
                // the view model's scope.
                val action = Link(card.id, card.url.toString())
                logger.d("onMessageActionClicked: message clicked - $action")
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    MessageActionTask(viewModel, action, null),
                    3
                )
            }
            true
        }
        // Handles a hardware key in a text field and returns whether it was consumed. Printable
        // key-downs become a one-code-point commit, other key-downs go through keyMapping, and
        // everything else returns false.
        15 -> (this.receiver as TextFieldKeyHandler).run {
            val keyEvent = (p1 as KeyEventWrapper).nativeKeyEvent
            // Keys whose unicodeChar is 0 or a control character skip the commit path and may
            // still match a command below.
            val commit = if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                val combiner = this@run.deadKeyCombiner
                val unicodeChar = keyEvent.unicodeChar
                val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    // Remember the dead key until the next character arrives
                    combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    null
                } else {
                    // When a dead key is pending, it is cleared first and combined with this
                    // character. getDeadChar returns 0 when no combined form exists, and in that
                    // case the plain character is committed.
                    val deadChar = combiner.pendingDeadChar
                    if (deadChar != null) {
                        combiner.pendingDeadChar = null
                        KeyCharacterMap.getDeadChar(deadChar, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                    } else {
                        unicodeChar
                    }
                }
                // appendCodePoint builds a String of one or two chars from the code point. A null
                // code point, meaning a dead key was just stored, produces no commit.
                codePoint?.let { CommitTextCommand(StringBuilder().appendCodePoint(it).toString(), 1) }
            } else {
                null
            }
            val selectionState = this@run.selectionState
            val editable = this@run.editable
            if (commit != null) {
                // A read-only field does not consume printable keys. After a successful commit
                // cachedX is reset to null.
                if (editable) {
                    this@run.applyCommands(listOf(commit))
                    selectionState.cachedX = null
                    true
                } else {
                    false
                }
            } else if (KeyEvents.typeOf(keyEvent) == 2) { // 2 is the key-down event type
                val command = this@run.keyMapping.map(keyEvent)
                // Commands that edit text are refused on a read-only field, while commands that do
                // not edit text still run there.
                if (command != null && (!command.editsText || editable)) {
                    val consumed = H_2(0)
                    consumed.a = true
                    val action = KeyCommandAction(command, this@run, consumed, 7)
                    val layoutResult = this@run.fieldState.layoutResult()
                    val state = this@run.value
                    // The action runs against a PreparedSelection built from the current value.
                    // onValueChange fires only if the selection or text differs afterwards, so a
                    // command that changes nothing sends no update.
                    val deviceState = PreparedSelection(state, this@run.offsetMapping, layoutResult, selectionState)
                    val text = deviceState.annotatedString
                    action.invoke(deviceState)
                    if (deviceState.selection != state.selection || text != state.annotatedString) {
                        val next = EditorValue.copyWith(state, text, deviceState.selection, 4)
                        this@run.onValueChange.invoke(next)
                    }
                    // When an undoManager exists, forceNextSnapshot is set after every mapped
                    // command that ran.
                    val inputSession = this@run.undoManager
                    if (inputSession != null) {
                        inputSession.forceNextSnapshot = true
                    }
                    consumed.a
                } else {
                    false
                }
            } else {
                false
            }
        }
        // Builds an OkHttp client for one request's timeout settings, starting from the shared
        // client's builder so its connection pool and settings carry over.
        16 -> (this.receiver as OkHttpEngine).run {
            val timeoutConfig = p1 as TimeoutSettings?

            // Prepare the client builder that cascades settings from the shared client
            val client = this@run.config
            val okhttpClientBuilder = OkHttpEngine.sharedClient.newBuilder()
            // A new Dispatcher gives this client its own request queue. It is set before
            // builderConfig runs, so that configuration can still replace it.
            okhttpClientBuilder.dispatcher(Dispatcher())
            client.builderConfig.invoke(okhttpClientBuilder)

            // Timeouts are applied after builderConfig, so these values take precedence over it. A
            // null settings object or a null field leaves the builder's value as it was.
            if (timeoutConfig != null) {
                val requestTimeoutMillis = timeoutConfig.connectTimeoutMillis
                if (requestTimeoutMillis != null) {
                    val millis = requestTimeoutMillis.toLong()
                    val logger = TimeoutSupport.logger
                    // Long.MAX_VALUE becomes 0, which OkHttp treats as no timeout. Any other value
                    // is passed through as milliseconds.
                    val callTimeoutMillis = if (millis == Long.MAX_VALUE) 0L else millis
                    okhttpClientBuilder.connectTimeout(callTimeoutMillis, TimeUnit.MILLISECONDS)
                }

                val connectTimeoutMillis = timeoutConfig.socketTimeoutMillis
                if (connectTimeoutMillis != null) {
                    val millis = connectTimeoutMillis.toLong()
                    val logger = TimeoutSupport.logger
                    val socketTimeoutMillis = if (millis == Long.MAX_VALUE) 0L else millis
                    // One value sets both the read and write timeouts.
                    okhttpClientBuilder.readTimeout(socketTimeoutMillis, TimeUnit.MILLISECONDS)
                    okhttpClientBuilder.writeTimeout(socketTimeoutMillis, TimeUnit.MILLISECONDS)
                }
            }

            okhttpClientBuilder.build()
        }
        // Queues a callback at most once, since the indexOf check skips duplicates. A null
        // callback can be added like any other value.
        17 -> (this.receiver as ComposeHostView).run {
            val callback = (p1 as (() -> Any?)?)
            val dispatcher = this@run.pendingCallbacks

            if (dispatcher.indexOf(callback) < 0) {
                dispatcher.add(callback)
            }
        }
        18 -> (this.receiver as ComposeHostView).run {
            val direction = p1 as FocusDirectionValue
            postDelayedProcessProjectTask(direction.value)
        }
        19 -> (this.receiver as ResultProductHandler).run {
            val model = p1 as ProductCardDataModel
            (this@run.viewModel as FavouritesViewModel).favourites().isFavourite(model.productId)
        }
        20 -> (this.receiver as ResultProductHandler).run {
            val beautyResultChild = this@run.resultFragment
            val product = p1 as ProductCardDataModel
            val hrefData = product.hrefData
            // Picks the link target: url for HrefLink and HrefUnknown, toLink() for other kinds. A
            // missing href or a null result becomes an empty string.
            val urlString = if (hrefData != null) {
                when (hrefData) {
                    is HrefLink -> hrefData.url
                    is HrefUnknown -> hrefData.url
                    else -> hrefData.toLink()
                } ?: ""
            } else {
                ""
            }
            // The product title is the first argument to the directions and the resolved URL the
            // second.
            val checkoutUrl = product.title
            val productDetailsFragmentArguments = ProductDetailsDirections(checkoutUrl, urlString)
            // Navigation uses the result fragment's NavController, not one belonging to the
            // handler.
            NavigationExt.navigateSafely(
                FragmentAccess.navController(beautyResultChild),
                productDetailsFragmentArguments,
                null
            )
            Unit
        }
        21 -> (this.receiver as ResultProductHandler).run {
            this@run.onFavouriteClicked(p1 as ProductCardDataModel)
            Unit
        }
        22 -> (this.receiver as VallaTixResultChildFragment).run {
            // The Number is converted with toInt, so a fractional value is truncated before
            // setupTracking.
            this@run.setupTracking((p1 as Number).toInt())
            Unit
        }
        23 -> (this.receiver as AlveVexDetailsFragment).run {
            val alveVexDestination = p1 as AccountDestination
            // The title is resolved before branching so both paths use the same string.
            val title = getString(alveVexDestination.title)

            // Three destinations open through OpenDestinationTask on the fragment's lifecycle
            // scope. Every other destination sets the toolbar title and navigates to
            // scannerFragment.
            when (alveVexDestination) {
                AccountDestination.PRO_SKIN_ANALYSIS,
                AccountDestination.COMPLEXION_EDIT,
                AccountDestination.FRAGRANCE_FINDER -> {
                    CoroutineLauncher.launch(
                        lifecycleScope,
                        null,
                        null,
                        OpenDestinationTask(this, alveVexDestination, title, null),
                        3
                    )
                }
                else -> {
                    setToolbar(null, title)
                    NavigationExt.navigateSafely(
                        FragmentAccess.navController(this),
                        ActionDirections(R.id.scannerFragment),
                        null
                    )
                }
            }
            Unit
        }
        24 -> (this.receiver as ShoppableProductHandler).run {
            val model = p1 as ProductCardDataModel
            val e = this@run.fragment
            e.viewModel.isFavouriteProduct(model.productId)
        }
        // Tracks the product click when an analytics tracker exists, then navigates in either
        // case, so a null tracker only skips tracking.
        25 -> (this.receiver as ShoppableProductHandler).run {
            val productCardDataModel = p1 as ProductCardDataModel
            val e = this@run.fragment
            val tracker = e.analytics().tracker
            if (tracker != null) {
                val quantity = TrackingDefaults.quantity
                val price = productCardDataModel.price
                // salePrice falls back to price, so a product without a sale price reports both
                // prices equal. The availability flag passed is the inverse of soldOut.
                val salePrice = productCardDataModel.salePrice ?: price
                val currencyCode = productCardDataModel.currency.currencyCode
                val trackedProduct = TrackedProduct(
                    productCardDataModel.sku,
                    productCardDataModel.title,
                    price,
                    salePrice,
                    currencyCode,
                    productCardDataModel.variant,
                    productCardDataModel.subtitle,
                    productCardDataModel.availability,
                    !productCardDataModel.soldOut,
                    quantity
                )
                tracker.trackEcommerce(
                    "ecom.product.click",
                    listOf(
                        AnalyticsParams.productParam(trackedProduct, false),
                        AnalyticsParams.listParam(this@run.trackingInfo.listName, "carousel", ListPosition.MAIN.position)
                    ),
                    0,
                    e.viewLifecycleOwner
                )
            }
            val hrefData = productCardDataModel.hrefData
            val urlString = if (hrefData != null) {
                when (hrefData) {
                    is HrefLink -> hrefData.url
                    is HrefUnknown -> hrefData.url
                    else -> hrefData.toLink()
                } ?: ""
            } else {
                ""
            }
            // ShoppableProductDirections and ProductDetailsDirections alias the same
            // ActionContentToProduct, so this navigation has the same shape as case 20.
            val directions = ShoppableProductDirections(productCardDataModel.title, urlString)
            NavigationExt.navigateSafely(FragmentAccess.navController(e), directions, null)
            Unit
        }
        26 -> (this.receiver as ShoppableProductHandler).run {
            val productCardDataModel = p1 as ProductCardDataModel
            this@run.onFavouriteClicked(productCardDataModel)
            Unit
        }
        // Applies a pull delta and returns how much of it was consumed. While refreshing, nothing
        // changes and 0 is returned.
        27 -> (this.receiver as PullRefreshTracker).run {
            var consumed = 0f
            val y = (p1 as Number).toFloat()
            if (!this@run.isRefreshing()) {
                val distance = this@run.distancePulled
                // distancePulled never drops below 0, so an upward drag consumes only what was
                // already pulled. With 30 pulled and y of -50, the new distance is 0 and -30 is
                // consumed.
                val newDistance = (distance.floatValue() + y).coerceAtLeast(0f)
                val dragConsumed = newDistance - distance.floatValue()
                distance.setFloat(newDistance)
                val threshold = this@run.threshold
                // Up to the threshold the position follows adjustedDistance directly. Beyond it,
                // res measures the overshoot in threshold units capped at 2, and res minus res
                // squared over 4 eases it. With threshold 100 and 150 adjusted, res 0.5 gives
                // ratio 0.4375 and position 143.75. At 300 or more, res 2 gives ratio 1 and the
                // position stops at 200.
                val target = if (this@run.adjustedDistance() <= threshold.floatValue()) {
                    this@run.adjustedDistance()
                } else {
                    val r = Math.abs(this@run.adjustedDistance() / threshold.floatValue())
                    val res = (r - 1f).coerceAtLeast(0f).coerceIn(0f, 2f)
                    val ratio = res - (res.pow(2) / 4)
                    threshold.floatValue() * ratio + threshold.floatValue()
                }
                this@run.position.setFloat(target)
                consumed = dragConsumed
            }
            consumed
        }
        // The profile header keeps the consumed app-bar theme; its offset listener reads it.
        29 -> (this.receiver as ProfileHeaderController).run {
            theme = p1 as ThemeStyle
        }
        // Case 28 loads a drawable resource id. Every other index above 28 loads a Drawable, which may
        // be null.
        28 -> (this.receiver as RequestBuilder<*>).run {
            // The Number is truncated to an Int resource id, and the builder returned by load is
            // the case result.
            val drawableResourceId = (p1 as Number).toInt()
            this@run.load(drawableResourceId)
        }
        else -> (this.receiver as RequestBuilder<*>).run {
            // p1 must be a Drawable or null, and the builder returned by load is the result.
            this@run.load(p1 as Drawable?)
        }
    }
}
