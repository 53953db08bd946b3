/*
 * Returns ShopAddAllProductsClickSerializer.INSTANCE typed as d_2, reading the static field on
 * each call.
 */
package app.event;

import Mi.d_2;

import org.jetbrains.annotations.NotNull;

public final class TextSerializerHolder {
    @NotNull
    public final d_2 serializer() {
        return ShopAddAllProductsClickSerializer.INSTANCE;
    }
}
