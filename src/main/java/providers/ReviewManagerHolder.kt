package providers

import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory

/** The Play in-app review manager of [context], made on first use. */
class ReviewManagerHolder(context: Context) {
    val manager: Any by lazy { ReviewManagerFactory.create(context.applicationContext) }
}
