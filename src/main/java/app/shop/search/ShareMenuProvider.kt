/*
 * Supplies the web screen's menu and shares the current page when the share item is picked. With
 * no storeSelector, the address is built from the nav argument link. Otherwise it comes from the
 * web view's current url. In both cases a leading segment that RegionResolver accepts is removed.
 * The subject and address are sent as one text through a chooser.
 */
package app.shop.search

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import app.flow.ContentIntents
import app.model.RegionResolver

import logging.AppLogger

import com.elvalin.magic.shop.presentation.view.ShopProductWebFragment

import appmenu.MenuProvider

class ShareMenuProvider(val fragment: ShopProductWebFragment) :
        MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first leaves only the share menu's items in this menu.
        menu.clear()
        menuInflater.inflate(com.elvalin.magic.shop.presentation.R.menu.web_share_menu, menu)
    }
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.shareItem) {

            val webView = fragment.webView

            val url = if (fragment.storeSelector == null){
                val link = fragment.navArgs.link
                // Only the text before the first slash is tested as a region. If hasCode accepts
                // xx, then xx/shoes is shared as the site address plus shoes. A link with no slash
                // is appended whole.
                val index = link.indexOf('/')
                if (index != -1){
                    val locale = link.substring(0, index)
                    val linkNoLocale = if (RegionResolver.hasCode(locale ))
                        link.removeRange(0, index + 1) else link
                    "https://www.shop.example/$linkNoLocale"
                }else{
                    "https://www.shop.example/$link"
                }
            }else{
                // A missing url parses as an empty uri with no segments, which is shared
                // unchanged.
                val uri = Uri.parse((fragment.storeSelector?.magicWebview?.url?.toString() ?: ""))
                val locale = uri.pathSegments?.getOrNull(0)
                if (locale != null && RegionResolver.hasCode(locale)) {

                    // Drop the leading locale segment from the shared link
                    val uriNew = uri.buildUpon().path(null)
                    uri.pathSegments?.forEachIndexed { index, path ->
                        if (index > 0) uriNew.appendPath(path)
                    }
                    uriNew.build().toString()
                } else {
                    uri.toString()
                }
            }
            // The page title takes precedence, and the nav argument title is used only when the
            // web view has none.
            val subject = webView.title
                ?: fragment.navArgs.title
            AppLogger.logger.debug("shareItem: title $subject - $url")
            // A blank subject leaves the url alone in the shared text, and otherwise the subject
            // and url go on separate lines.
            val sendIntent: Intent = ContentIntents.createShareIntent(
                if (subject.isNotBlank()) "$subject\n$url" else url,
            )
            val shareIntent =
                Intent.createChooser(sendIntent, subject)
            fragment.requireContext().startActivity(shareIntent)
            return true
        }

        // Other menu items are not handled here.
        return false

    }
}
