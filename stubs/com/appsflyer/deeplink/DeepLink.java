// Stand-in for the AppsFlyer SDK's DeepLink: the click event of a link as a JSON object.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public final class DeepLink {
    private final JSONObject clickEvent;

    public DeepLink(JSONObject clickEvent) {
        this.clickEvent = clickEvent;
    }

    public JSONObject getClickEvent() { return clickEvent; }

    public String getStringValue(String key) {
        return clickEvent.has(key) && !clickEvent.isNull(key) ? clickEvent.optString(key) : null;
    }

    public String getDeepLinkValue() { return getStringValue("deep_link_value"); }
    public String getMatchType() { return getStringValue("match_type"); }
    public String getClickHttpReferrer() { return getStringValue("click_http_referrer"); }
    public String getMediaSource() { return getStringValue("media_source"); }
    public String getCampaign() { return getStringValue("campaign"); }
    public String getAfSub1() { return getStringValue("deep_link_sub1"); }

    public Boolean isDeferred() {
        return clickEvent.has("is_deferred") ? clickEvent.optBoolean("is_deferred") : null;
    }

    @Override
    public String toString() {
        return clickEvent.toString();
    }
}
