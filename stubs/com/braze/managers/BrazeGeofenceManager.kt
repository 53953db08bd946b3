// Stand-in for the Braze SDK class com.braze.managers.BrazeGeofenceManager: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.managers

import com.braze.support.BrazeInternalMessage

open class BrazeGeofenceManager {
    companion object {
        @JvmStatic fun d(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.d", args)
        @JvmStatic fun e(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.e", args)
        @JvmStatic fun A(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.A", args)
        @JvmStatic fun B(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.B", args)
        @JvmStatic fun C(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.C", args)
        @JvmStatic fun D(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.D", args)
        @JvmStatic fun E(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.E", args)
        @JvmStatic fun F(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.F", args)
        @JvmStatic fun G(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.G", args)
        @JvmStatic fun a(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.a", args)
        @JvmStatic fun b(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.b", args)
        @JvmStatic fun c(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.c", args)
        @JvmStatic fun f(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.f", args)
        @JvmStatic fun g(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.g", args)
        @JvmStatic fun h(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.h", args)
        @JvmStatic fun i(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.i", args)
        @JvmStatic fun j(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.j", args)
        @JvmStatic fun k(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.k", args)
        @JvmStatic fun l(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.l", args)
        @JvmStatic fun m(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.m", args)
        @JvmStatic fun n(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.n", args)
        @JvmStatic fun p(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.p", args)
        @JvmStatic fun q(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.q", args)
        @JvmStatic fun r(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.r", args)
        @JvmStatic fun t(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.t", args)
        @JvmStatic fun v(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.v", args)
        @JvmStatic fun w(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.w", args)
        @JvmStatic fun z(vararg args: Any?): Any? = BrazeInternalMessage.of("BrazeGeofenceManager.z", args)
    }
}
