/*
 * Implements one Function1 whose effect depends on caseIndex, so one class can serve as many
 * unrelated callbacks. Each branch casts its argument to the type it expects, so passing an
 * argument of another type throws ClassCastException. Some branches configure drawing and
 * semantics. Others install HTTP client interceptors, plugin hooks and OkHttp builder settings, or
 * look up serializers. Most branches act on the argument and return Unit. Branches 7, 9, 10, 16
 * and 17 return a value computed from the argument.
 */
package app.dispatch5

import app.dispatch3.ActionDispatcher
import android.view.View
import android.widget.Checkable
import app.compat.ContentListRenderer
import app.deeplink3.KClassRef
import app.handlers.TypeParamsHolder
import app.support.ClientPluginScope
import app.support.PluginHooks
import autofill.AutofillTypes
import bo.app.rd_2
import client.ClientHandler
import client.ClientInstance
import config.RequestConfig
import drawing.DrawingScope
import focus.FocusSettings
import geometry.SizeUtils
import graphics.Durations
import graphics.GradientBrush
import handlers.SuspendHandler
import input.GestureEvent
import interceptors.InterceptorBlock
import java.io.File
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import lookup.SerializerLookup
import modules.ModuleScope
import numbers.Rounding
import okhttp3.OkHttpClient
import org.slf4j.Logger
import plugins.AcceptCharsetHandler
import plugins.CallConfig
import plugins.CallHandler
import plugins.CharsetConfig
import plugins.CharsetOrder
import plugins.ClientHooks
import plugins.ErrorCheckHandler
import plugins.PluginInterceptor
import plugins.PluginLogging
import plugins.ResponseCharsetHandler
import plugins.ResponseCheckHandler
import plugins.RetrySettings
import plugins.TimeoutBuilder
import plugins.UserAgentConfig
import plugins.UserAgentHandler
import plugins.ValidationConfig
import request.RequestPhases
import response.ReceivePhases
import response.ResponsePhases
import semantics.SemanticsFlags
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import serialization.InterfaceSerializer
import theme.CardColors
import util.BuiltinSerializers

/**
 * Shared stateless callback whose behaviour is selected by [caseIndex].
 */
class LambdaDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The dispatcher keeps no state besides caseIndex, so one instance can be reused for any
     * number of calls. Any index outside 0..28, negative ones included, falls through to the else
     * branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val drawScope = p1 as DrawingScope
                // Draws with CardColors.background and two zero Long values. The fifth argument
                // packs the raw bits of 80f into both the high and the low 32 bits of one Long,
                // giving a pair value of 80 and 80.
                DrawingScope.drawRoundedRect(
                    drawScope,
                    CardColors.background,
                    0L,
                    0L,
                    (80.0f.toRawBits().toLong() shl 32) or (80.0f.toRawBits().toLong() and 0xffffffffL),
                    null,
                    246
                )
                Unit
            }
            1 -> {
                val logAnalyticsEvent = p1 as SemanticsReceiver
                // Branches 1 to 3 differ only in the test tag string they set on the semantics
                // receiver.
                SemanticsSetters.setTestTag(logAnalyticsEvent, "btn_createaccount")
                Unit
            }
            2 -> {
                val logAnalyticsEvent = p1 as SemanticsReceiver
                SemanticsSetters.setTestTag(logAnalyticsEvent, "btn_login")
                Unit
            }
            3 -> {
                val logAnalyticsEvent = p1 as SemanticsReceiver
                SemanticsSetters.setTestTag(logAnalyticsEvent, "btn_skip")
                Unit
            }
            4 -> {
                val logAnalyticsEvent = p1 as SemanticsReceiver
                // Branches 4 and 5 mark the receiver with the username and password autofill
                // content types.
                SemanticsSetters.setContentType(logAnalyticsEvent, AutofillTypes.username)
                Unit
            }
            5 -> {
                val logAnalyticsEvent = p1 as SemanticsReceiver
                SemanticsSetters.setContentType(logAnalyticsEvent, AutofillTypes.password)
                Unit
            }
            6 -> {
                val focusRequester = p1 as FocusSettings
                // Passing false turns focusability off for the element these settings belong to.
                focusRequester.setCanFocus(false)
                Unit
            }
            7 -> {
                val currentCharacter = p1 as GestureEvent
                // The brush runs from the transparent colour to CardColors.shade.
                val colors = listOf(Durations(Durations.transparent), Durations(CardColors.shade))
                // Vertical gradient over the lower third of the drawing area
                val gradientStartY = SizeUtils.height(currentCharacter.drawParams.size()) * 2 / 3
                // For example, a height of 300 gives a start y of 200 and an end y of 300, with x
                // fixed at 0 for both.
                val gradientEndY = SizeUtils.height(currentCharacter.drawParams.size())
                // Packs x = 0f into the high 32 bits and the y value into the low 32 bits, in the
                // same layout used by branch 0.
                val gradientStart = (0f.toRawBits().toLong() shl 32) or (gradientStartY.toRawBits().toLong() and 0xffffffffL)
                val gradientEnd = (0f.toRawBits().toLong() shl 32) or (gradientEndY.toRawBits().toLong() and 0xffffffffL)
                val gradientBrush = GradientBrush(colors, gradientStart, gradientEnd, 0)
                // The value returned by onDrawBehind becomes the result of this branch.
                currentCharacter.onDrawBehind(ActionDispatcher(9, gradientBrush))
            }
            8 -> {
                val logAnalyticsEvent = p1 as SemanticsReceiver
                SemanticsFlags.setHeading(logAnalyticsEvent)
                Unit
            }
            9 -> {
                val view = p1 as View
                // Returns a Boolean that is true only when the view implements Checkable.
                view is Checkable
            }
            // Returns whatever rd_2.a gives for the file.
            10 -> rd_2.a(p1 as File)
            11 -> {
                val trackLifecycleEvents = p1 as ClientInstance
                val logger: Logger = PluginLogging.logger
                // The request pipeline gets one block at the send phase. The receive pipeline gets
                // two blocks at the same phase, and the PluginInterceptor is registered first,
                // before the second InterceptorBlock.
                trackLifecycleEvents.requestPipeline.intercept(RequestPhases.send, InterceptorBlock(3, null, 2))
                val eventClass = ResponsePhases.receive
                val interceptor = PluginInterceptor(trackLifecycleEvents, null)
                val subscriber = trackLifecycleEvents.receivePipeline
                subscriber.intercept(eventClass, interceptor)
                subscriber.intercept(eventClass, InterceptorBlock(3, null, 3))
                Unit
            }
            12 -> {
                // Branches 12, 14, 15, 19, 20 and 21 only cast their argument and return Unit, so
                // their only effect is a ClassCastException on a wrong type. Branch 13 ignores its
                // argument entirely.
                p1 as RequestConfig
                Unit
            }
            13 -> Unit
            14 -> {
                p1 as HttpsURLConnection
                Unit
            }
            15 -> {
                p1 as HttpURLConnection
                Unit
            }
            16 -> {
                val getDefaultObject = p1 as KClassRef<*>
                // Registered serializer first, polymorphic fallback for eligible types
                val plugin = SerializerLookup.serializerOrNull(getDefaultObject)
                // A registered serializer always wins. InterfaceSerializer is built only when none
                // is registered and the type is polymorphic. Otherwise the result is null.
                if (plugin != null) {
                    plugin
                } else if (TypeParamsHolder.isPolymorphic(getDefaultObject)) {
                    InterfaceSerializer(getDefaultObject)
                } else {
                    null
                }
            }
            17 -> {
                val getDefaultObject = p1 as KClassRef<*>
                val plugin = SerializerLookup.serializerOrNull(getDefaultObject)
                val plugin1 = if (plugin != null) {
                    plugin
                } else if (TypeParamsHolder.isPolymorphic(getDefaultObject)) {
                    InterfaceSerializer(getDefaultObject)
                } else {
                    null
                }
                // Repeats the lookup of branch 16 and then wraps a found serializer so it also
                // accepts null. A failed lookup still gives null, not a nullable wrapper.
                if (plugin1 != null) BuiltinSerializers.nullable(plugin1) else null
            }
            18 -> {
                val clientBuilder = p1 as OkHttpClient.Builder
                // Turns off both plain and SSL redirects, so redirect responses come back to the
                // caller unchanged. Connection failures are still retried.
                clientBuilder.followRedirects(false)
                clientBuilder.followSslRedirects(false)
                clientBuilder.retryOnConnectionFailure(true)
                Unit
            }
            19 -> {
                p1 as OkHttpClient
                Unit
            }
            20 -> {
                p1 as ModuleScope
                Unit
            }
            21 -> {
                p1 as ModuleScope
                Unit
            }
            22 -> {
                val tracksPluginFactory = p1 as ClientPluginScope
                // Registers a SuspendHandler on setup and a CallHandler on request sent.
                tracksPluginFactory.on(ClientHooks.onSetup, SuspendHandler(3, null, 2))
                tracksPluginFactory.on(ClientHooks.onRequestSent, CallHandler(2, null))
                Unit
            }
            23 -> {
                val tracksBackendFactory = p1 as ClientPluginScope
                tracksBackendFactory.pluginConfig as CallConfig
                // The pluginConfig cast only checks that the config is a CallConfig. The block is
                // added at the after phase of the client's send pipeline.
                tracksBackendFactory.client.sendPipeline.intercept(ReceivePhases.after, InterceptorBlock(3, null, 4))
                Unit
            }
            24 -> {
                val tracksBackendFactory = p1 as ClientPluginScope
                // toList copies the validators and exception handlers when the plugin is
                // installed, so later changes to the config's collections do not reach the
                // handlers.
                val preferredBrands = (tracksBackendFactory.pluginConfig as ValidationConfig).responseValidators.toList()
                val validationConfig = tracksBackendFactory.pluginConfig as ValidationConfig
                val blacklistedBrands = validationConfig.exceptionHandlers.toList()
                val skipContextSet = validationConfig.expectSuccess
                // expectSuccess goes to the response hook. The validators run on prepared
                // requests. The same exception handler list serves both failed calls and received
                // responses, and the last argument, 0 or 1, tells those two apart.
                tracksBackendFactory.on(PluginHooks.onResponse, ResponseCheckHandler(skipContextSet, null))
                tracksBackendFactory.on(PluginHooks.onRequestPrepared, ClientHandler(preferredBrands, null, 2))
                tracksBackendFactory.on(ClientHooks.onCallFailed, ErrorCheckHandler(blacklistedBrands, null, 0))
                tracksBackendFactory.on(ClientHooks.onResponseReceived, ErrorCheckHandler(blacklistedBrands, null, 1))
                Unit
            }
            25 -> {
                val pluginScope = p1 as ClientPluginScope
                // Weighted charsets are pairs of charset and weight, sorted with CharsetOrder(1).
                // The unweighted list holds the registered charsets that have no weight entry,
                // sorted with CharsetOrder(0).
                val weightValues = (pluginScope.pluginConfig as CharsetConfig).charsetWeights.toList().sortedWith(CharsetOrder(1))
                val charsetConfig = pluginScope.pluginConfig as CharsetConfig
                val fallbackCharset = charsetConfig.fallbackCharset
                val selectedWeights = charsetConfig.registeredCharsets
                    .filter { !charsetConfig.charsetWeights.containsKey(it) }
                    .sortedWith(CharsetOrder(0))
                // Charsets without a weight come first, then weighted ones as "name;q=0.xx"
                val acceptCharsetsString = StringBuilder()
                selectedWeights.forEach { charset ->
                    if (acceptCharsetsString.isNotEmpty()) {
                        acceptCharsetsString.append(",")
                    }
                    acceptCharsetsString.append(ContentListRenderer.charsetName(charset))
                }
                weightValues.forEach { pair ->
                    val first = pair.first
                    val second = pair.second.toFloat()
                    if (acceptCharsetsString.isNotEmpty()) {
                        acceptCharsetsString.append(",")
                    }
                    val quality = second.toDouble()
                    // A weight below 0 or above 1 makes check throw IllegalStateException, which
                    // stops the plugin from being installed.
                    check(0.0 <= quality && quality <= 1.0)
                    // The weight is multiplied by 100, passed through Rounding.round and divided
                    // by 100.0. For example, registered UTF-8 and ISO-8859-1 with the weight
                    // ISO-8859-1 to 0.5 give the header "UTF-8,ISO-8859-1;q=0.5".
                    val roundedQuality = Rounding.round(100 * second) / 100.0
                    acceptCharsetsString.append(ContentListRenderer.charsetName(first) + ";q=" + roundedQuality)
                }
                if (acceptCharsetsString.isEmpty()) {
                    // This runs only when there are no registered or weighted charsets at all. The
                    // header is then just the fallback charset's name.
                    acceptCharsetsString.append(ContentListRenderer.charsetName(fallbackCharset))
                }
                val acceptCharsetHeader = acceptCharsetsString.toString()
                // The response charset is the first unweighted charset if there is one, otherwise
                // the first weighted one, otherwise UTF-8.
                val responseCharset = selectedWeights.firstOrNull() ?: weightValues.firstOrNull()?.first ?: Charsets.UTF_8
                pluginScope.on(ClientHooks.onRequestRender, AcceptCharsetHandler(acceptCharsetHeader, responseCharset, null))
                pluginScope.on(PluginHooks.onTransformBody, ResponseCharsetHandler(fallbackCharset, null))
                Unit
            }
            26 -> {
                val pluginScope = p1 as ClientPluginScope
                pluginScope.pluginConfig as RetrySettings
                pluginScope.pluginConfig as RetrySettings
                // The config is cast twice, so only its type is checked. The handler receives the
                // whole plugin scope.
                pluginScope.on(PluginHooks.onRequestPrepared, ClientHandler(pluginScope, null, 3))
                Unit
            }
            27 -> {
                val pluginScope = p1 as ClientPluginScope
                pluginScope.on(ClientHooks.onSendRequest, ClientHandler(pluginScope, null, 4))
                Unit
            }
            28 -> {
                val pluginScope = p1 as ClientPluginScope
                val timeoutBuilder = pluginScope.pluginConfig as TimeoutBuilder
                val socketTimeout = timeoutBuilder.socketTimeout
                val requestTimeout = timeoutBuilder.requestTimeout
                val connectTimeout = timeoutBuilder.connectTimeout
                // The three timeouts are read once, at install time, and passed to the handler of
                // each prepared request.
                pluginScope.on(PluginHooks.onRequestPrepared, PluginInterceptor(socketTimeout, requestTimeout, connectTimeout, null))
                Unit
            }
            else -> {
                val pluginScope = p1 as ClientPluginScope
                val requestTimeout = (pluginScope.pluginConfig as UserAgentConfig).agent
                // Whatever value the config holds in agent is read once here and passed to the
                // handler for each request.
                pluginScope.on(PluginHooks.onRequest, UserAgentHandler(requestTimeout, null))
                Unit
            }
        }
    }
}
