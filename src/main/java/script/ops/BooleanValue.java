package script.ops;

/** A boolean of the tag script. */
public final class BooleanValue extends ScriptValue {
    public static final BooleanValue DEFAULT = new BooleanValue(false);

    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }
}
