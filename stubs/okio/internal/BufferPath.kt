// Stands in for okio's internal Buffer.toPath(normalize) (okio/internal/Path.kt, internal in the
// served jar) that app.util2.AppUtils calls: reads the buffer as UTF-8 and parses it as a Path.
package okio.internal

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

fun Buffer.toPath(normalize: Boolean): Path = readUtf8().toPath(normalize)
