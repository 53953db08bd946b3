package script.ops;

/** A script value that only the interpreter handles (typeof refuses it). */
public class Reference2 extends ScriptValue {
}
