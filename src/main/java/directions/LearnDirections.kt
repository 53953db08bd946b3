package directions

import androidx.navigation.NavDirections
import app.learn.nav.ActionLearnToShoppable
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo

/** The learn graph's directions. */
object LearnDirections {
    /**
     * The shoppable content page of [video] in [tag], titled [title]; the id is left empty and the
     * standard toolbar is used (the compiled call passes the defaults mask [defaults]).
     */
    @JvmStatic
    fun create(title: String, tag: LearnTag?, video: MediaInfo?, defaults: Int): NavDirections =
        ActionLearnToShoppable(title, "", tag, video, false)
}
