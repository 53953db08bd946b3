/*
 * Reacts to an AppBarLayout's vertical offset, choosing the behaviour by kind. Kind 0 drives a
 * profile header's collapse animation: the offset becomes a collapse ratio stored on the
 * controller's dimensions, and the card, avatar and text sizes are interpolated from that ratio.
 * Kind 1 toggles a shop landing fragment's basket item, and any other kind toggles a learn landing
 * fragment's menu item, acting only at the fully expanded or fully collapsed ends.
 */
package app.account

import Ib.d_2
import app.motion.MotionUtils
import android.view.View
import android.view.ViewGroup
import com.elvalin.magic.learn.presentation.view.LearnLandingFragment
import com.elvalin.magic.shop.presentation.view.ShopLandingFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

internal class AppBarOffsetListener(private val kind: Int, private val target: Any) : d_2 {
    override fun a(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when (kind) {
            0 -> {
                // Example: offset -150 over a scroll range of 300 gives 0.5; fully expanded (0)
                // gives 0 and fully collapsed (-300) gives 1.
                val collapseRatio = abs(verticalOffset.toFloat() / appBarLayout!!.totalScrollRange)

                val controller = (target as ProfileHeaderController)
                val dimensions = controller.dimensions
                // Progress is stored before the binding check, so it still updates when there is
                // no header to resize.
                dimensions.progress = collapseRatio

                // Without a binding, nothing below runs, including the system-bar update.
                val header = controller.binding ?: return

                val targetSize = MotionUtils.lerp(dimensions.cardSizeStart, dimensions.cardSizeEnd, collapseRatio).toInt()
                val targetView = header.cardView
                // Params change only when the size differs, so repeated callbacks at the same size
                // cause no relayout; the top margin is also recomputed only inside this branch.
                if (targetView.layoutParams.height != targetSize) {
                    val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
                    params.height = targetSize
                    params.width = targetSize
                    params.topMargin = MotionUtils.lerp(
                        controller.dimensions.cardTopMarginStart,
                        controller.dimensions.cardTopMarginEnd,
                        controller.dimensions.progress,
                    ).toInt()
                    // Reassigning the params is what applies them; editing the object in place
                    // alone does not.
                    targetView.layoutParams = params
                }

                val imageSize = MotionUtils.lerp(
                    controller.dimensions.imageSizeStart,
                    controller.dimensions.imageSizeEnd,
                    controller.dimensions.progress,
                ).toInt()
                val imageView = header.avatarView
                // Both text sizes are recalculated only when the avatar size changes.
                if (imageView.layoutParams.height != imageSize) {
                    imageView.layoutParams.apply {
                        height = imageSize
                        width = imageSize
                    }
                    // Assigns the edited params back to the view so the new size takes effect.
                    imageView.layoutParams = imageView.layoutParams

                    val bottomTextSize = MotionUtils.lerp(
                        controller.dimensions.secondLabelTextSizeStart,
                        controller.dimensions.secondLabelTextSizeEnd,
                        controller.dimensions.progress,
                    )
                    val secondLabel = header.secondLabel
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the interpolated sizes are pixels,
                    // the same unit textSize reports.
                    if (secondLabel.textSize != bottomTextSize) {
                        secondLabel.setTextSize(0, bottomTextSize)
                    }

                    val topTextSize = MotionUtils.lerp(
                        controller.dimensions.labelTextSizeStart,
                        controller.dimensions.labelTextSizeEnd,
                        controller.dimensions.progress,
                    )
                    val loginButton = header.titleView
                    // A hidden title or first label keeps its previous size until it is visible on
                    // a later callback.
                    if (loginButton.visibility == View.VISIBLE && loginButton.textSize != topTextSize) {
                        loginButton.setTextSize(0, topTextSize)
                    }
                    val nameView = header.firstLabel
                    if (nameView.visibility == View.VISIBLE && nameView.textSize != topTextSize) {
                        nameView.setTextSize(0, topTextSize)
                    }
                }

                val theme = controller.theme
                // With no theme loaded, true is passed.
                controller.activity.setSystemBarsLight(theme?.usesLightAppBar() ?: true)
            }
            1 -> {
                val fragment = target as ShopLandingFragment
                // Hidden at offset 0, shown once the offset reaches the full scroll range; in
                // between, visibility is left unchanged.
                if (verticalOffset == 0) {
                    fragment.basketMenuItem?.setVisible(false)
                } else if (abs(verticalOffset) >= appBarLayout!!.totalScrollRange) {
                    fragment.basketMenuItem?.setVisible(true)
                }
            }
            else -> {
                // Handles every kind other than 0 and 1, with the same two end points as kind 1.
                val fragment = target as LearnLandingFragment
                if (verticalOffset == 0) {
                    fragment.menuItem?.setVisible(false)
                } else if (abs(verticalOffset) >= appBarLayout!!.totalScrollRange) {
                    fragment.menuItem?.setVisible(true)
                }
            }
        }
    }
}
