package app.binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * View binding of the account dashboard's included header row (me_plp_include): the kind-1 form of
 * the compiled app's merged PlpBinding, built by FragmentMeAccountBinding once every required view
 * was found (the immersive listing page's form is [PlpBinding]).
 */
class PlpHeaderBinding(
    val root: LinearLayout,
    val firstButton: Button,
    val firstDivider: View,
    val titleView: TextView,
    val secondDivider: View,
    val toggle: SwitchMaterial,
    val secondButton: Button,
    val messageView: TextView,
    val kind: Int,
)
