// Stand-in for Firebase Performance's SessionManager; b is its obfuscated gauge-collection lambda,
// recorded under "firebase".
package com.google.firebase.perf.session

import standin.VendorCalls

class SessionManager private constructor() {
    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance

        @JvmStatic
        fun b(manager: SessionManager, vararg args: Any?) {
            VendorCalls.record("firebase", "perf.collectGauges", *args)
        }
    }
}
