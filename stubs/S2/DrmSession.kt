// Stands in for Media3's DRM session pieces under the obfuscated names the code uses: e_2
// DrmSessionEventListener.EventDispatcher (the listeners a session reports to) and c_2
// DrmSession.DrmSessionException (the error an errored session holds).
@file:Suppress("ClassName")

package S2

class e_2

open class c_2(cause: Throwable?, @JvmField val errorCode: Int) : java.io.IOException(cause)
