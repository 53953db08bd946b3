/*
 * Receives deep-link intents and relaunches them in MagicBaseActivity as a fresh task, then closes
 * itself; it has no view binding.
 */
package com.elvalin.magic.deeplinking.presentation

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.elvalin.magic.MagicBaseActivity
import app.di.BaseActivity
import ui.insets.SystemUiViews
import logging.AppLogger

class DeepLinkingIntentActivity : BaseActivity() {
    override fun getBinding(): SystemUiViews? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.debug("onCreate: uri ${intent.data}")

        // The copied intent keeps the link data and extras; setFlags replaces the incoming flags,
        // and NEW_TASK with CLEAR_TASK makes MagicBaseActivity the root of a cleared task.
        val intentForBaseActivity = Intent(intent).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .setComponent(ComponentName(this, MagicBaseActivity::class.java))
        startActivity(intentForBaseActivity)
        finish()
    }

}
