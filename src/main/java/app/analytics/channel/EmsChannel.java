/*
 * Fixed set of channels, each tied to the string identifier returned by getValue; getEntries hands
 * back the same EnumEntries instance on each call.
 */
package app.analytics.channel;

import com.bumptech.glide.e_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum EmsChannel {
    HOME("ems_channel_id_home"),
    BOOKED_MASTERCLASS("ems_channel_id_booked_masterclass"),
    NEW_PRODUCT("ems_channel_id_new_product"),
    LEARN("ems_channel_id_learn"),
    SHOP("ems_channel_id_shop"),
    DEALS_OFFERS("ems_channel_id_deals_offers"),
    /**
     * The basket identifier belongs to IDLE_BAG, so the constant name and its string differ here.
     */
    IDLE_BAG("ems_channel_id_basket"),
    ACCOUNT("ems_channel_id_account"),
    ;

    /**
     * Built once at class load from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = e_2.M(values());

    @NotNull
    private final String value;

    EmsChannel(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
