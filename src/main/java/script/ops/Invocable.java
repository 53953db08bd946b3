package script.ops;

import app.preferences.ContextHolder;

/** An operation the tag script can call: built-ins and the functions script values hold. */
public interface Invocable {
    ScriptValue invoke(ContextHolder scope, ScriptValue... args);

    default ScriptValue call(ContextHolder scope, ScriptValue... args) {
        return invoke(scope, args);
    }
}
