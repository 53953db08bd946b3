/*
 * Exposes one shared constant, built once at class load around ResultButtonContent.INSTANCE.
 */
package app.defaults;

public abstract class SettingsHolder {

    public static final j0.b_2 DEFAULT;

    static {
        ResultButtonContent content = ResultButtonContent.INSTANCE;
        DEFAULT = new j0.b_2(false, 302665561, content);
    }
}
