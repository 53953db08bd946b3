// Stands in for the Ktor and kotlinx.serialization pieces (served) that the copied plugin bodies in
// app.plugins (PluginBlocks, PluginFactory, RequestConversion) call by obfuscated or invented names:
// the plugin builder's config (b), client (a) and on(hook, handler) (a); ContentNegotiation's config
// (NegotiationConfig, its registrations and ignored types) and converter registration (ConverterEntry);
// its request conversion (convertRequestBody) and response conversion (ResponseConversion), after
// Ktor's ContentNegotiation; the logging config's filters (a), sanitized headers (b), logger (c) and
// level (d); JsonBuilder's ignoreUnknownKeys (c) and serializersModule (q); the descriptor builder's
// element (a); an HTTP method's name (a).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.plugins

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.plugins.contentnegotiation.ContentConverterException
import io.ktor.client.plugins.contentnegotiation.DefaultCommonIgnoredTypes
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.http.HttpHeaders
import io.ktor.http.charset
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.serialization.ContentConverter
import io.ktor.serialization.deserialize
import io.ktor.utils.io.InternalAPI
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

/**
 * The copied ContentNegotiation plugin's config (PluginFactory makes it): the registered converters in
 * registration order and the body types left to other plugins (Ktor's common ones at first).
 */
class NegotiationConfig {
    val registrations = ArrayList<ConverterEntry>()
    val ignoredTypes = LinkedHashSet<KClass<*>>(DefaultCommonIgnoredTypes)
}

/** One registered converter: the content type it sends and the content types it reads. */
class ConverterEntry(
    val converter: ContentConverter,
    val contentTypeToSend: ContentType,
    val contentTypeMatcher: ContentTypeMatcher,
)

/** ClientPluginBuilder.pluginConfig. */
val ClientPluginBuilder<*>.b: Any
    get() = pluginConfig

/** ClientPluginBuilder.client. */
val ClientPluginBuilder<*>.a: HttpClient
    get() = client

/** ClientPluginBuilder.on(hook, handler). */
fun ClientPluginBuilder<*>.a(hook: ClientHook<*>, handler: Any?) {
    (this as ClientPluginBuilder<Any>).on(hook as ClientHook<Any?>, handler)
}

/** LoggingConfig's request filters. */
val LoggingConfig.a: List<(HttpRequestBuilder) -> Boolean>
    get() = filters

/** LoggingConfig's sanitized headers. */
val LoggingConfig.b: List<*>
    get() = sanitizedHeaders

/** LoggingConfig.logger. */
var LoggingConfig.c: Logger?
    get() = logger
    set(value) {
        if (value != null) logger = value
    }

/** LoggingConfig.level. */
var LoggingConfig.d: LogLevel
    get() = level
    set(value) {
        level = value
    }

/** JsonBuilder.ignoreUnknownKeys. */
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) {
        ignoreUnknownKeys = value
    }

/** JsonBuilder.serializersModule. */
var JsonBuilder.q: SerializersModule
    get() = serializersModule
    set(value) {
        serializersModule = value
    }

/** ClassSerialDescriptorBuilder.element(name, descriptor, annotations, isOptional). */
fun ClassSerialDescriptorBuilder.a(elementName: String, descriptor: SerialDescriptor, annotations: List<Annotation>, isOptional: Boolean) =
    element(elementName, descriptor, annotations, isOptional)


/**
 * The request body through the first registered converter whose content type matches the request's:
 * null (left to other plugins) for outgoing content, an ignored type, a request without a content
 * type or converter or body type; an empty body for Unit. Throws when no matching converter takes it.
 */
@OptIn(InternalAPI::class)
suspend fun convertRequestBody(
    registrations: List<ConverterEntry>,
    ignoredTypes: Set<*>,
    request: HttpRequestBuilder,
    body: Any,
): OutgoingContent? {
    if (body is OutgoingContent || ignoredTypes.any { (it as KClass<*>).isInstance(body) }) return null
    val contentType = request.contentType() ?: return null
    if (body is Unit) {
        request.headers.remove(HttpHeaders.ContentType)
        return EmptyContent
    }
    val matching = registrations.filter { it.contentTypeMatcher.contains(contentType) }
    if (matching.isEmpty()) return null
    val bodyType = request.bodyType ?: return null
    request.headers.remove(HttpHeaders.ContentType)
    return matching.firstNotNullOfOrNull {
        it.converter.serialize(contentType, contentType.charset() ?: Charsets.UTF_8, bodyType, body.takeIf { value -> value != NullBody })
    } ?: throw ContentConverterException(
        "Can't convert $body with contentType $contentType using converters " + matching.joinToString { it.converter.toString() }
    )
}

/**
 * Response body hook: the body read through the registered converters whose content type matches the
 * response's; null (left to other plugins) for an ignored type or when none matches.
 */
@OptIn(InternalAPI::class)
class ResponseConversion(
    val builder: ClientPluginBuilder<*>,
    val registrations: List<ConverterEntry>,
    val ignoredTypes: Set<*>,
) : suspend (TransformResponseBodyContext, HttpResponse, ByteReadChannel, TypeInfo) -> Any? {
    override suspend fun invoke(context: TransformResponseBodyContext, response: HttpResponse, body: ByteReadChannel, typeInfo: TypeInfo): Any? {
        val contentType = response.contentType() ?: return null
        if (typeInfo.type in ignoredTypes) return null
        val converters = registrations.filter { it.contentTypeMatcher.contains(contentType) }.map { it.converter }
        if (converters.isEmpty()) return null
        val result = converters.deserialize(body, typeInfo, response.charset() ?: Charsets.UTF_8)
        return if (result is ByteReadChannel) null else result
    }
}
