package script.ops;

/** Base of the built-in operations that pick their body by a number. */
public abstract class BaseFunction implements Invocable {
}
