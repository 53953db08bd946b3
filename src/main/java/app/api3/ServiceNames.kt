package app.api3

/** ShopApi's order service: the look it saves for the user (updateMyLook / getMyLook). */
typealias OrderApi = MyLookApi

/** ShopApi's login service: sign-in, sign-up, token refresh and password calls. */
typealias LoginApi = AuthApi

/** ShopApi's consent service: a device's consent and its link to the account. */
typealias ConsentService = DeviceConsentApi
