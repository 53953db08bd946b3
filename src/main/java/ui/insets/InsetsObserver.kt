/*
 * One class serves three unrelated callbacks through five untyped fields whose meaning depends on
 * the constructor used. For insets, t picks an insets builder by SDK level and sizes the status
 * and navigation backgrounds from the bar insets. It then returns the built insets or the action's
 * replacement. For a fetch, l checks both installation tasks, calls the fetch handler, and caches
 * successful configs before completing. For a completer, b wraps the stored block in an operation
 * and runs it on the stored executor.
 */
package ui.insets

import T1.h0_2
import T1.i0_2
import T1.j0_2
import T1.k0
import T1.t0_2
import T1.t_2
import android.os.Build
import android.os.Build.VERSION_CODES
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.c0_2
import app.preferences.ContextHolder
import com.google.android.gms.tasks.Task
import java.util.Date
import java.util.concurrent.Executor
import logging.AppLogger as Logger2

/**
 * Applies the insets passed to [t] to the views of [SystemUiViews] and optionally runs an action
 * with the host's root [ConstraintLayout] and the resulting insets. A non-null result of the action
 * replaces those insets.
 *
 * The general constructor fills the same fields for two other jobs: continuing a remote config
 * fetch once the installation tasks are done ([l]) and running an operation on an executor for
 * a future's completer ([b]).
 */
class InsetsObserver : t_2, Fb.a_2<Any?, Any?>, p1.j {
    /**
     * The casts in each method assume the fields were filled by the constructor meant for that
     * job, so mixing them fails at a cast.
     */
    @JvmField
    val host: Any?

    @JvmField
    val action: Any?

    @JvmField
    val statusBarOverlay: Any?

    @JvmField
    val systemUiViews: Any?

    @JvmField
    val navigationBarOverlay: Any?

    constructor(
        host: ContextHolder,
        action: ((ConstraintLayout, t0_2) -> t0_2?)?,
        statusBarOverlay: Int?,
        systemUiViews: SystemUiViews,
        navigationBarOverlay: Int?
    ) {
        this.host = host
        this.action = action
        this.statusBarOverlay = statusBarOverlay
        this.systemUiViews = systemUiViews
        this.navigationBarOverlay = navigationBarOverlay
    }

    /**
     * Arguments four and five come in the opposite order to the typed constructor, so
     * navigationBarOverlay is the fourth argument here.
     */
    constructor(
        host: Any?,
        action: Any?,
        statusBarOverlay: Any?,
        navigationBarOverlay: Any?,
        systemUiViews: Any?
    ) {
        this.host = host
        this.action = action
        this.statusBarOverlay = statusBarOverlay
        this.navigationBarOverlay = navigationBarOverlay
        this.systemUiViews = systemUiViews
    }

    /**
     * Returns Unit at once, and the completer is handed to U5.a_2 for the operation to use.
     */
    override fun b(completer: p1.i_2): Any {
        val block = navigationBarOverlay as () -> Any?
        val lifecycleTarget = systemUiViews as c0_2<*>
        val runner = action as v4.l_2
        val tag = statusBarOverlay as String
        val operation = U5.a_2(runner, tag, block, lifecycleTarget, completer)
        (host as Executor).execute(operation)
        return Unit
    }

    override fun l(task: Task<Any?>): Any? {
        val fetchTime = navigationBarOverlay as Date
        val customHeaders = systemUiViews as HashMap<*, *>
        val fetchHandler = host as ie.h_2
        val installationIdTask = action as Fb.o_2
        val result: Any?
        if (!installationIdTask.m()) {
            result = ob.e_2.b0(
                he.c_2("Firebase Installations failed to get installation ID for fetch.", installationIdTask.h())
            )
        } else {
            val installationAuthTokenTask = statusBarOverlay as Fb.o_2
            if (!installationAuthTokenTask.m()) {
                result = ob.e_2.b0(
                    he.c_2(
                        "Firebase Installations failed to get installation auth token for fetch.",
                        installationAuthTokenTask.h()
                    )
                )
            } else {
                val installationId = installationIdTask.i() as String
                val installationToken = (installationAuthTokenTask.i() as Md.a_2).a
                // An he.e_2 from the fetch call is routed to ob.e_2.b0 like the installation
                // failures.
                result = try {
                    val fetchResponse = fetchHandler.a(installationId, installationToken, fetchTime, customHeaders)
                    // A nonzero a completes directly with the response and skips the cache.
                    if (fetchResponse.a != 0) {
                        ob.e_2.c0(fetchResponse)
                    } else {
                        // Store the fetched configs in the cache before completing with the response
                        val cacheClient = fetchHandler.e
                        val fetchedConfigs = fetchResponse.b
                        val cacheWrite = a5.f_2(5, cacheClient, fetchedConfigs)
                        val cacheExecutor = cacheClient.a
                        // The steps run in order: the cache write on the cache client's executor,
                        // then Q2.d_2 on that executor, then the response on fetchHandler.c.
                        ob.e_2.O(cacheExecutor, cacheWrite)
                            .o(cacheExecutor, Q2.d_2(18, cacheClient, fetchedConfigs))
                            .o(fetchHandler.c, S7.a_2(25, fetchResponse))
                    }
                } catch (e: he.e_2) {
                    ob.e_2.b0(e)
                }
            }
        }
        return result
    }

    override fun t(windowInsetsCompat: t0_2, view: View): t0_2 {
        val host = this.host as ContextHolder
        val action = this.action as ((ConstraintLayout, t0_2) -> t0_2?)?
        Logger2.log("observeSystemInsets.onApplyWindowInsets ${host.owner::class} - has insets ${windowInsetsCompat.e()} - has action ${action != null}")

        val sdk = Build.VERSION.SDK_INT
        // The builder chosen by SDK level is what is returned later: j0_2 on R and above, i0_2 on
        // Q, h0_2 below.
        val dynamicInsets: k0 = when {
            sdk >= VERSION_CODES.R ->
                j0_2(windowInsetsCompat)

            sdk >= VERSION_CODES.Q ->
                i0_2(windowInsetsCompat)

            else ->
                h0_2(windowInsetsCompat)
        }

        Logger2.log("observeSystemInsets.onApplyWindowInsets: Status Bar")
        val none = I1.d_2.e
        val insetsImpl = windowInsetsCompat.a
        val statusBarOverlay = this.statusBarOverlay as Int?
        val statusBarHeight =
            statusBarOverlay?.let {
                val barInsets = insetsImpl.g(129)
                dynamicInsets.c(1, none)
                dynamicInsets.c(128, none)
                barInsets.b
            } ?: 0
        val systemUiViews = this.systemUiViews as SystemUiViews
        // A null overlay is passed on together with height 0.
        ContextHolder.applySystemUiBackground(statusBarOverlay, systemUiViews.statusBar, statusBarHeight)

        Logger2.log("observeSystemInsets.onApplyWindowInsets: Navigation Bar")
        val navigationBarOverlay = this.navigationBarOverlay as Int?
        val navigationBarHeight =
            navigationBarOverlay?.let {
                // Unlike the status bar, which uses field b, the navigation height comes from
                // field d of the type-2 insets.
                val barInsets = insetsImpl.g(2)
                dynamicInsets.c(2, none)
                barInsets.d
            } ?: 0
        ContextHolder.applySystemUiBackground(navigationBarOverlay, systemUiViews.navigationView, navigationBarHeight)

        // The action gets host.secondary as a ConstraintLayout, and a null result from it keeps
        // the built insets.
        return dynamicInsets.b().let { insetsCompat ->
            action?.invoke(host.secondary as ConstraintLayout, insetsCompat) ?: insetsCompat
        }
    }
}
