package app.preferences

import com.google.android.gms.internal.measurement.p_2

/** Evaluates one script statement in a scope of [ContextHolder]. */
fun interface ScriptInterpreter {
    fun evaluate(scope: ContextHolder, statement: p_2): p_2
}
