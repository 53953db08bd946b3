package com.elvalin.magic.profile.vallatix.presentation.view

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

/**
 * Opens the app's own deep link magic://[path] (the app handles it as any incoming deep link).
 */
fun FragmentActivity.navigateWithDeeplink(path: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("magic://$path")).setPackage(packageName))
}
