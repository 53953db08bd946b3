/*
 * Reacts to a switch being checked: id 0 switches the feature mode and tells the user a restart is
 * needed, and any other id passes the event on through a chip. For id 0 the checked state picks
 * IgPusherMsg or LiteUtil as the mode factory and is mirrored into ToggleState.enabled, then the
 * controller gets a new mode built from its own source.
 */
package app.account

import android.widget.CompoundButton
import android.widget.Toast
import app.config.ToggleState
import app.core.AppCoreAbstract
import app.features.FeatureController
import app.modes.ModeFactory
import app.util2.IgPusherMsg
import app.util2.LiteUtil
import com.elvalin.magic.R
import com.google.android.material.chip.Chip

class CheckChangeListener(
  val id: Int,
  val target: Any
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    when (id) {
      0 -> {
        val mode: ModeFactory = when (isChecked) {
          true -> {
            ToggleState.enabled = true
            IgPusherMsg
          }
          else   -> {
            ToggleState.enabled = false
            LiteUtil
          }
        }

        val controller: FeatureController = AppCoreAbstract.getInstance()
          .get(FeatureController::class.java)
        controller.mode = mode.create(controller.source)

        val stringRes = if (isChecked) R.string.ab_testing_on   else R.string.ab_testing_off

        // For id 0 target must be an AccountFragment2, and for other ids a Chip, or the cast
        // throws.
        val fragment = target as AccountFragment2
        button.setText(fragment.getString(stringRes))

        Toast.makeText(
          button.context,
          fragment.getString(R.string.ab_testing_restart_message),
          Toast.LENGTH_SHORT
        ).show()
      }
      else -> (target as Chip).i?.onCheckedChanged(button, isChecked)
    }
  }
}
