package app.shop.product;

/**
 * The feed flags a shop model carries with it: whether the "notify me" offer is hidden for it (an
 * iconic look drops such components). {@link #NONE} is the model with no flags set.
 */
public final class FsItem {
    public static final FsItem NONE = new FsItem(false);

    private final boolean hideNotifyMe;

    public FsItem(boolean hideNotifyMe) {
        this.hideNotifyMe = hideNotifyMe;
    }

    public boolean getHideNotifyMe() {
        return hideNotifyMe;
    }
}
