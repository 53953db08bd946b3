/*
 * Restarts the app by launching a restart activity in a fresh task and closing the current
 * activity's task, carrying a success message to show afterwards. The class is a hand-built
 * coroutine body: invoke makes a new instance through create and runs invokeSuspend on it once.
 * invokeSuspend never suspends and always returns Unit. The file-level suppression permits
 * references to members that would otherwise be invisible from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.click

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import logging.AppLogger
import app.account2.AppHelper
import app.ui.alerts.ErrorType as ActivityMessageType
import com.elvalin.magic.R
import app.di.BaseActivity
import com.elvalin.magic.view.RestartActivity
import com.elvalin.magic.view.StoreSelectorFragment
import kotlin.coroutines.Continuation
import coroutineinternal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The arity of 2 given to SuspendLambda matches the two-parameter function type it implements;
 * create copies the activity, fragment and message into each new instance.
 */
class RestartAppCoroutine(
    val activity: BaseActivity,
    val fragment: StoreSelectorFragment,
    val message: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> =
        RestartAppCoroutine(activity, fragment, message, continuation as Continuation<Any?>)

    /**
     * Each call runs a new instance, so the captured values are reused while the continuation
     * state is not shared between calls.
     */
    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (create(coroutineScope, continuation) as RestartAppCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown before any restart work starts.
        result.throwOnFailure()
        Bundle().apply {
            putSerializable("activity_message_type", ActivityMessageType.SUCCESS)
            putString("activity_message", message)
            // The bundle carries a success type, the caller's message and a duration value of
            // 4000, and is sent as the restart parameters.
            putInt("activity_message_duration", 4000)
        }.let { bundle ->
            val restartingMessage = fragment.getString(R.string.app_restarting_message)
            activity.run {
                AppLogger.debug("restartProcess: restart the app")
                val localClassName = localClassName
                val myPid = Process.myPid()
                AppLogger.debug("launchAppRestartActivity: $localClassName - bundle $bundle process id $myPid")
                val intent = Intent(this, RestartActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts the restart activity as the root of a
                // fresh task and clears the existing task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("magic_process_pid", Process.myPid())
                intent.putExtra("magic_restart_params", bundle)
                intent.putExtra("magic_restart_message", restartingMessage as CharSequence)
                val decorView: View = window.decorView
                AppHelper.launchActivity(this, decorView, intent)
                // finishAffinity then finishes this activity and the activities below it in the
                // task that share its affinity.
                finishAffinity()
            }
        }
        return Unit
    }
}
