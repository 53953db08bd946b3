// Stands in for Glide's QMediaStoreUriLoader (h6.d_2): a Uri loader over a file loader and a uri
// loader; app.beauty.category.ResultMapperBase only builds it.
package h6

import android.content.Context
import android.net.Uri
import g6.s_2

class d_2<D>(val context: Context, val fileDelegate: s_2<java.io.File, D>, val uriDelegate: s_2<Uri, D>, val dataClass: Class<D>) :
    s_2<Uri, D>
