/*
 * Packs many zero-argument suppliers into one Function0 type: the int given to the constructor
 * picks which value invoke() returns, so one class stands in for many separate lambdas. The
 * selector is final, so an instance takes the same branch on every call. Each branch does one of
 * three things: it calls a static method of a Braze support or UI class, it creates a new object,
 * or it returns a shared INSTANCE field. Nothing is cached here, so the branches that construct
 * objects give back a fresh one on each call.
 */
package app.braze.actions;

import app.common.AppInstanceIdClient;
import app.common.CacheStore;
import app.common.Event;
import app.common.SharedObject;
import app.inappmessage.ModalWrapperFactory;
import app.inappmessage.handler.ButtonActionMapper;
import app.inappmessage.handler.MessageActionMapper;
import app.mothership.switchmaps.VirtualServiceInfoMapper;

import com.braze.support.g_2;
import com.braze.support.i_2;
import com.braze.support.j;
import com.braze.ui.actions.NewsfeedAction;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.braze.ui.contentcards.managers.BrazeContentCardsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class BrazeFactoryInvoker implements Function0 {
    /**
     * Fixed for the life of the instance. Values 0 to 28 each have their own case, and any other
     * value, for example 29 or -1, reaches the default.
     */
    public final int selector;

    public BrazeFactoryInvoker(int selector) {
        this.selector = selector;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.selector) {
            case 0: {
                return g_2.b();
            }
            case 1: {
                return g_2.c();
            }
            case 2: {
                return i_2.b();
            }
            case 3: {
                return i_2.a();
            }
            case 4: {
                return j.a();
            }
            // This branch builds a new mapper on every invoke, so a caller that needs one shared
            // mapper must keep the result itself.
            case 5: {
                return new VirtualServiceInfoMapper();
            }
            case 6: {
                return NewsfeedAction.a();
            }
            case 7: {
                return UriAction.h();
            }
            case 8: {
                return UriAction.l();
            }
            case 9: {
                return UriAction.m();
            }
            case 10: {
                return UriAction.b();
            }
            case 11: {
                return BrazeActionParser.e();
            }
            case 12: {
                return CacheStore.INSTANCE;
            }
            // Builds an OkHttpClient with default settings on each call, so every result has its
            // own connection pool and dispatcher instead of sharing one.
            case 13: {
                return new OkHttpClient.Builder().build();
            }
            case 14: {
                return BannerJavascriptInterface.d();
            }
            case 15: {
                return BannerJavascriptInterface.e();
            }
            case 16: {
                return DefaultBannerWebViewClientListener.c();
            }
            case 17: {
                return DefaultBannerWebViewClientListener.b();
            }
            case 18: {
                return DefaultBannerWebViewClientListener.f();
            }
            case 19: {
                return DefaultBannerWebViewClientListener.a();
            }
            // Selectors 20 to 22 construct a new object per call, unlike the INSTANCE branches
            // next to them, which return the same shared object every time.
            case 20: {
                return new MessageActionMapper();
            }
            case 21: {
                return new ModalWrapperFactory();
            }
            case 22: {
                return new ButtonActionMapper();
            }
            // Selectors 23, 24 and 25 all return Unit.INSTANCE, so they carry no result value of
            // their own.
            case 23: {
                return Unit.INSTANCE;
            }
            case 24: {
                return Unit.INSTANCE;
            }
            case 25: {
                return Unit.INSTANCE;
            }
            case 26: {
                return BrazeContentCardsManager.a();
            }
            case 27: {
                return AppInstanceIdClient.INSTANCE;
            }
            case 28: {
                return SharedObject.INSTANCE;
            }
            // Any selector not listed above ends up here, so an out-of-range value returns
            // Event.INSTANCE instead of throwing.
            default: {
                return Event.INSTANCE;
            }
        }
    }
}
