// Stand-in for Braze's IBrazeDeeplinkHandler: opens the URIs of Braze actions.
package com.braze

import android.content.Context

interface IBrazeDeeplinkHandler {
    fun gotoUri(context: Context, uri: android.net.Uri) {}
}
