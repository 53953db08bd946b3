/*
 * Reacts to each value a flow emits for an activity: with type 0 the values are deep links, and
 * with any other type they are web-link Uris. A non-null deep link is logged, passed with the
 * activity's lifecycle scope to E_2.C as a DeepLinkNavigationCoroutine, and then cleared from the
 * repository's deep-link flow, with a ClearDeepLinkContinuation passed to E_2.C on the
 * repository's scope. A non-null Uri is opened in a custom tab and cleared from the web-link flow
 * in the same way. A null value does nothing except, in the deep-link case, write a log line.
 */
package app.magic.activity;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import app.deeplink.persistence.ClearDeepLinkContinuation;
import app.deeplink.persistence.ClearWebLinkContinuation;
import app.deeplink.persistence.DeepLinkRepository;
import app.flow.ContentIntents;
import app.product.format.StringUtils2;

import logging.AppLogger;
import logging.Logger2;

import com.elvalin.magic.MagicBaseActivity;
import com.elvalin.magic.deeplinking.domain.DeepLinkBase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ri.E_2;



public final class DeepLinkCollector implements FlowCollector {
    /**
     * Selects the branch in emit: 0 for deep links, and every other value for web links.
     */
    public final int type;
    public final MagicBaseActivity activity;

    public DeepLinkCollector(MagicBaseActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                DeepLinkBase deepLinkBase = (DeepLinkBase) obj;
                Logger2 logger = AppLogger.logger;
                Object deepLinkType = "no link found";
                // A null link and a link whose type is null both keep the "no link found" label
                // for the log line.
                if (deepLinkBase != null && (deepLinkType = deepLinkBase.getDeepLinkType()) == null) {
                    deepLinkType = "no link found";
                }
                logger.log(StringUtils2.withPrefix(deepLinkType, "showDeepLink "));
                if (deepLinkBase != null) {
                    MagicBaseActivity magicBaseActivity = this.activity;
                    E_2.C(LifecycleOwnerKt.getLifecycleScope(magicBaseActivity), null, null, new DeepLinkNavigationCoroutine(deepLinkBase, magicBaseActivity, deepLinkBase, null), 3);
                    DeepLinkRepository deepLinkHandler = magicBaseActivity.getDeepLinkHandler();
                    logger.log("resetData");
                    // Clearing comes after navigation has been handed off, and the coroutine was
                    // given its own reference to the link object.
                    deepLinkHandler.deepLinkFlow.setValue(null);
                    E_2.C(deepLinkHandler.scope, null, null, new ClearDeepLinkContinuation(deepLinkHandler, null), 3);
                    break;
                }
                break;
            default:
                Uri uri = (Uri) obj;
                if (uri != null) {
                    Logger2 logger2 = AppLogger.logger;
                    logger2.log(StringUtils2.withPrefix(uri, "showDeepLink: web link found, opening the browser and closing to "));
                    MagicBaseActivity magicBaseActivity2 = this.activity;
                    ContentIntents.openCustomTab(magicBaseActivity2, uri);
                    DeepLinkRepository deepLinkHandler2 = magicBaseActivity2.getDeepLinkHandler();
                    logger2.log("resetWeblink");
                    deepLinkHandler2.webLinkFlow.setValue(null);
                    E_2.C(deepLinkHandler2.scope, null, null, new ClearWebLinkContinuation(deepLinkHandler2, null), 3);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
