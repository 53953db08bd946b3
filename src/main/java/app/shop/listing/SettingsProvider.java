/*
 * Looks up the AppComponent from the held ContextHolder's application context through
 * UiUtils.castComponent with ListingEntryPoint. For kind 0 it returns the component's settings,
 * and for any other kind it returns the value from the component's mmpIntegrationProvider.
 */
package app.shop.listing;

import kotlin.jvm.functions.Function0;

import app.di.AppComponent;

import app.ui.util.UiUtils;

import app.mmp.MmpIntegration;

import app.usermode.ContextHolder;

public final class SettingsProvider implements Function0 {

    /**
     * 0 selects settings; every other value selects the MMP integration.
     */
    public final int kind;
    public final ContextHolder holder;

    public SettingsProvider(ContextHolder contextHolder, int i) {
        this.kind = i;
        this.holder = contextHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((AppComponent) UiUtils.castComponent(ListingEntryPoint.class, this.holder.context.getApplicationContext())).getSettings();
            default:
                // The provider is queried on every call rather than cached here.
                return (MmpIntegration) ((AppComponent) UiUtils.castComponent(ListingEntryPoint.class, this.holder.context.getApplicationContext())).mmpIntegrationProvider.get();
        }
    }
}
