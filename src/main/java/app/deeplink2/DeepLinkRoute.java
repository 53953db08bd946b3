/*
 * Base deep link fixed to NavTab.HOME; because getDeepLinkType is final, subclasses cannot change
 * it.
 */
package app.deeplink2;

import com.elvalin.magic.deeplinking.domain.DeepLinkBase;

public abstract class DeepLinkRoute extends DeepLinkBase {
    public static final int SCHEMA_VERSION = 0;

    @Override
    public final NavTab getDeepLinkType() {
        return NavTab.HOME;
    }
}
