// Stands in for media3's DefaultDataSource.Factory under the name E4.DataSourceFactory (context and
// the decompiled flags): what a media source reads its bytes through; nothing is read here.
package E4

import android.content.Context

class DataSourceFactory(val context: Context, val flags: Int)
