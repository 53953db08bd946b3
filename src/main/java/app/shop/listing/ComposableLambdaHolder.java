/*
 * Builds two static j0.b_2 values once, at class load, around the two shared ComposableThunk
 * instances, passing false and a fixed integer constant to each.
 */
package app.shop.listing;

public abstract class ComposableLambdaHolder {
    public static final j0.b_2 lambdaOff;
    public static final j0.b_2 lambdaOn;

    static {
        ComposableThunk composableThunk = ComposableThunk.ZeroInstance;
        lambdaOff = new j0.b_2(false, -245505737, composableThunk);
        ComposableThunk composableThunk2 = ComposableThunk.OneInstance;
        lambdaOn = new j0.b_2(false, -533707940, composableThunk2);
    }
}
