// Stand-in for Firebase Remote Config's exceptions and error codes
// (FirebaseRemoteConfigClientException, FirebaseRemoteConfigServerException,
// FirebaseRemoteConfigException.Code) under the alias package configerrors.
package configerrors

enum class ErrorCode(val value: Int) {
    UNKNOWN(0),
    CONFIG_UPDATE_STREAM_ERROR(1),
    CONFIG_UPDATE_MESSAGE_INVALID(2),
    CONFIG_UPDATE_NOT_FETCHED(3),
    CONFIG_UPDATE_UNAVAILABLE(4),
}

open class ConfigException(message: String, @JvmField val code: ErrorCode = ErrorCode.UNKNOWN, cause: Throwable? = null) :
    Exception(message, cause)

class ConfigClientException(message: String, codeValue: Int, cause: Throwable?) :
    ConfigException(message, ErrorCode.values().firstOrNull { it.value == codeValue } ?: ErrorCode.UNKNOWN, cause)

class ConfigServerException(message: String) : ConfigException(message)
