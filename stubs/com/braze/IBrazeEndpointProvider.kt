// Stand-in for Braze's IBrazeEndpointProvider: lets the app rewrite the endpoints Braze calls.
package com.braze

import android.net.Uri

fun interface IBrazeEndpointProvider {
    fun getApiEndpoint(brazeEndpoint: Uri): Uri
}
