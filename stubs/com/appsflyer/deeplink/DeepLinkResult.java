// Stand-in for the AppsFlyer SDK's DeepLinkResult.
package com.appsflyer.deeplink;

public final class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    public enum Error { TIMEOUT, NETWORK, HTTP_STATUS_CODE, UNEXPECTED, DEVELOPER_ERROR }

    private final DeepLink deepLink;
    private final Error error;

    public DeepLinkResult(DeepLink deepLink, Error error) {
        this.deepLink = deepLink;
        this.error = error;
    }

    public Status getStatus() {
        if (error != null) return Status.ERROR;
        return deepLink != null ? Status.FOUND : Status.NOT_FOUND;
    }

    public DeepLink getDeepLink() { return deepLink; }
    public Error getError() { return error; }

    @Override
    public String toString() {
        return "DeepLinkResult{status=" + getStatus() + ", deepLink=" + deepLink + ", error=" + error + "}";
    }
}
