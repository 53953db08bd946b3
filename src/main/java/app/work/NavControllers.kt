package app.work

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller that shows a fragment, or the one a view sits under. */
object NavControllers {
    @JvmStatic
    fun fromFragment(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun fromView(view: View): NavController = Navigation.findNavController(view)
}
