package learnlanding

import com.elvalin.magic.learn.presentation.view.VideoCarouselsMainSurface
import learnactions.LearnActionHandler
import learnclicks.LearnClickHandler
import learnstate.LearnContentState

/**
 * The learn landing in the decompiled call form (carousels state, tutorials state, on tutorial
 * click, on carousel click, on tab click, on tagged video click, featured content id, on search
 * click, action handler, app bar expanded, composer, changed): the carousels and tutorials as
 * VideoCarouselsMainSurface draws them. [featured], [onSearchClick], [actions] and [isExpanded]
 * are not drawn by that surface.
 */
object LearnLandingScreen {
    @JvmStatic
    fun render(
        carousels: LearnContentState,
        tutorials: LearnContentState,
        onTutorialClick: (Any?) -> Unit,
        onCarouselClick: (Any?) -> Unit,
        onTabClick: (Any?) -> Unit,
        onVideoClick: LearnClickHandler,
        featured: Any?,
        onSearchClick: Function0<*>,
        actions: LearnActionHandler,
        isExpanded: Boolean,
        composer: Any?,
        changed: Int,
    ) {
        VideoCarouselsMainSurface(carousels, tutorials, onTutorialClick, onCarouselClick, onTabClick, onVideoClick)
    }
}
