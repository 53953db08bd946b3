// Stand-in for androidx.core.app.ActivityOptionsCompat: the options bundle handed to startActivity.
package androidx.core.app

import android.app.ActivityOptions
import android.os.Bundle

open class ActivityOptionsCompat protected constructor(private val options: ActivityOptions?) {
    open fun toBundle(): Bundle? = options?.toBundle()

    companion object {
        @JvmStatic fun makeBasic(): ActivityOptionsCompat = ActivityOptionsCompat(ActivityOptions.makeBasic())
        @JvmStatic fun makeCustomAnimation(context: android.content.Context, enterResId: Int, exitResId: Int): ActivityOptionsCompat =
            ActivityOptionsCompat(ActivityOptions.makeCustomAnimation(context, enterResId, exitResId))
    }
}
