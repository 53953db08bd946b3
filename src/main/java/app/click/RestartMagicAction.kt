/*
 * Restarts the app from a helper activity. After a two-second suspend it kills the process whose
 * pid came in the intent, then starts MagicBaseActivity in a cleared new task with any saved
 * extras, then exits its own process.
 */
package app.click

import android.app.ActivityOptions
import android.content.Intent
import android.os.Process
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.view.RestartActivity
import concurrency.CoroutineSupport
import logging.AppLogger
import kotlin.system.exitProcess

/**
 * Kills the previous app process and relaunches [MagicBaseActivity] with the saved parameters.
 */
class RestartMagicAction(private val activity: RestartActivity) {

    suspend fun run() {

        CoroutineSupport.suspendDelay(2000L)

        val logger = AppLogger.tree
        // The pid defaults to -1 when the extra is missing.
        val pid = activity.intent.getIntExtra("magic_process_pid", -1)
        logger.debug("restartMagic: kill process $pid")
        Process.killProcess(pid)

        val intent = Intent(activity, MagicBaseActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val params = activity.intent.getBundleExtra("magic_restart_params")
        logger.debug("restartMagic: relaunch MagicBaseActivity activity with params $params")
        if (params != null) {
            intent.putExtras(params)
        }
        activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity, 2130771996, 0).toBundle())

        logger.debug("restartMagic: stop current process")
        // Exits only after startActivity has handed the launch to the system.
        exitProcess(status = 0)
    }
}
