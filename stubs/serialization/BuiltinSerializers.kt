// Stand-in for AndroidX DataStore's dataStoreFile under the name the code uses
// (serialization.BuiltinSerializers.dataFile): the file a typed DataStore keeps its data in.
package serialization

import android.content.Context
import java.io.File

object BuiltinSerializers {
    @JvmStatic
    fun dataFile(context: Context, fileName: String): File =
        File(context.applicationContext.filesDir, "datastore/$fileName")
}
