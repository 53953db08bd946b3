/*
 * Reads and writes AuthPreferences as protobuf bytes, using the default instance as the empty
 * value.
 */
package app.auth3

import Wi.E_2
import com.elvalin.mothership.AuthPreferences
import e2.b_2
import e2.g0_2
import java.io.FileInputStream
import java.io.IOException

object AuthPreferencesSerializer : g0_2<AuthPreferences> {
    override fun a(): AuthPreferences =
        AuthPreferences.getDefaultInstance()

    /**
     * A read IOException is rethrown as b_2, with the original exception attached as the cause.
     */
    override fun c(stream: FileInputStream): AuthPreferences = try {
        AuthPreferences.parseFrom(stream)
    } catch (exception: IOException) {
        throw b_2("Cannot read preferences Proto", exception)
    }

    override fun b(t: AuthPreferences, output: E_2) {
        t.writeTo(output)
    }
}
