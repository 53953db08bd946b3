// Stands in for Firebase Remote Config's exceptions under their obfuscated names: he.e_2 is
// FirebaseRemoteConfigException (configerrors.ConfigException), he.c_2 FirebaseRemoteConfigClientException
// built from a message and a cause.
@file:Suppress("ClassName")

package he

import configerrors.ConfigException
import configerrors.ErrorCode

typealias e_2 = ConfigException

class c_2(message: String, cause: Throwable?) : ConfigException(message, ErrorCode.UNKNOWN, cause)
