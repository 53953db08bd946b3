/*
 * Shows a full-screen kill switch screen that follows the shared kill switch state. onCreate
 * inflates the layout, requires four views by id, keeps the button and the message text in a
 * binding, and observes killSwitchState for as long as the activity lives, through a DependencyKey
 * built from this activity. onDestroy drops the binding.
 */
package com.elvalin.magic.view

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.di.BaseActivity
import com.elvalin.magic.R
import app.imageloading.ImageRequestHandler
import observers.DependencyKey
import ui.insets.SystemUiViews
import app.ui.util.UiUtils

class KillSwitchActivity : BaseActivity() {

    var binding: ImageRequestHandler? = null

    /**
     * No system UI views are handed to the base class.
     */
    override fun systemUiViews(): SystemUiViews? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_killswitch, null, false)
        // missingId moves to each id just before that id is checked, so the exception names the
        // first absent view. For example, with the button and image present but no message view,
        // it reports 2131363088.
        var missingId = 2131362095
        val button = UiUtils.findChild(view, 2131362095) as Button?
        if (button != null) {
            missingId = 2131362649
            if (UiUtils.findChild(view, 2131362649) as ImageView? != null) {
                missingId = 2131363088
                val messageView = UiUtils.findChild(view, 2131363088) as TextView?
                if (messageView != null) {
                    missingId = 2131363114
                    if (UiUtils.findChild(view, 2131363114) as TextView? != null) {
                        val layout = view as ConstraintLayout
                        binding = ImageRequestHandler(layout, button, messageView)
                        setContentView(layout)
                        // The activity itself is the lifecycle owner, so observation ends only
                        // when the activity is destroyed.
                        val killSwitchState = sharedViewModel().killSwitchState
                        val observer = DependencyKey(1, this)
                        killSwitchState.observe(this, Observer(observer))
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
