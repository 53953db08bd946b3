// The AR-tutorial card's (app.ui2.ComposeUiHelpers.RenteRelProductCard) constraint-layout content under
// the name the decompiled code gives it: kind 1 lays the tutorial's image at the top
// (app.learn.nav.ConstraintSetLambda.packedConstraints) and its title below it, stretched across
// (spreadConstraints). contentTracker is the state the card's measure policy reads (written once the
// content has run); onHelpersChanged is the card's remeasure toggle.
@file:Suppress("ClassName")

package P8

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.learn.nav.ConstraintSetLambda
import com.elvalin.magic.learn.domain.MediaInfo
import image.NetworkImage

@Suppress("UNCHECKED_CAST")
class a_2(
    private val contentTracker: Any,
    private val constraintScope: q1.h_2,
    private val onHelpersChanged: Function0<*>,
    private val data: MediaInfo,
    private val listener: Function1<MediaInfo, Unit>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (contentTracker as MutableState<Any?>).value = Unit
        val (imageRef, titleRef) = constraintScope.createRefs()
        NetworkImage(
            data.image?.imageSource,
            data.title,
            with(constraintScope) { Modifier.constrainAs(imageRef, ConstraintSetLambda.packedConstraints) },
            ContentScale.Crop,
        )
        Text(data.title, with(constraintScope) { Modifier.constrainAs(titleRef, ConstraintSetLambda.spreadConstraints) })
    }
}
