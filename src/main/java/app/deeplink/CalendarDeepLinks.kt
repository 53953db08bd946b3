/*
 * Shares a calendar deep link. It builds a web URI from the calendar type and an optional feed id,
 * then asks Firebase Dynamic Links for a short link. On success it opens the system share chooser
 * with that link as plain text; on failure it shows a short toast.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.elvalin.magic.R
import com.elvalin.magic.deeplinking.domain.DeepLinkHome
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase

fun shareCalendarLink(view: View, deepLinkData: DeepLinkHome.Calendar) {
  val deepLinkUri = Uri.parse("https://www.cosmetics.example")
    .buildUpon()
    .appendPath("calendar")
    .appendPath(deepLinkData.calendarType.value)
    .run { if (deepLinkData.feedId.isNotEmpty()) appendQueryParameter("id", deepLinkData.feedId) else this }
    .build()
  val context = view.context

  Firebase.dynamicLinks.shortLinkAsync {
    link = deepLinkUri
    domainUriPrefix = "https://app.cosmetics.example"
    androidParameters(context.packageName) {
      minimumVersion = 11659
    }
  }.addOnSuccessListener { dynamicLink ->
    val shareIntent = Intent.createChooser(
      Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, dynamicLink.shortLink.toString())
        type = "text/plain"
      },
      context.getString(R.string.share_trend)
    )
    context.startActivity(shareIntent)
  }.addOnFailureListener {
    Toast.makeText(view.context, R.string.starting_connection_to_app_failed, Toast.LENGTH_SHORT).show()
  }
}
