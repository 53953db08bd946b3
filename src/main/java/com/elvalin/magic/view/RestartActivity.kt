/*
 * Shows a restart screen with a progress bar and a message from the launching intent, then runs
 * the restart action. onCreate requires the progress bar and message views, binds the message view
 * and sets its text from the "magic_restart_message" extra. onStart launches RestartMagicAction in
 * the activity's lifecycle scope.
 */
package com.elvalin.magic.view

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.elvalin.magic.R
import i.i_2
import kotlinx.coroutines.launch
import app.click.RestartMagicAction
import app.ui.util.UiUtils
import app.dispatch.QuestionUseCase

class RestartActivity : i_2() {

    var binding: QuestionUseCase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_restart, null, false)
        // As in the other screens, missingId tracks the view being checked, so the exception names
        // the progress bar's id or the message view's id, whichever is missing first.
        var missingId = 2131362871
        if (UiUtils.findChild(view, 2131362871) as ProgressBar? != null) {
            missingId = 2131362887
            val messageView = UiUtils.findChild(view, 2131362887) as TextView?
            if (messageView != null) {
                val layout = view as ConstraintLayout
                val restartBinding = QuestionUseCase()
                restartBinding.value = messageView
                this.binding = restartBinding
                setContentView(layout)

                // With no extras or no such key, msg is null and the message view shows empty
                // text.
                val msg = intent.extras?.getString("magic_restart_message")

                (this.binding!!.value as TextView).text = msg
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * The action is launched on every onStart, so returning to the activity starts it again;
     * lifecycleScope cancels it when the activity is destroyed.
     */
    override fun onStart() {
        super.onStart()
        lifecycleScope.launch { RestartMagicAction(this@RestartActivity).run() }
    }
}
