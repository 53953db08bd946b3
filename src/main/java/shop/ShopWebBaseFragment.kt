package shop

/** The shop's web screens' base (the page's presenter, loading and tracking) under the name they import. */
typealias ShopWebBaseFragment = app.shop.search.BaseWebViewFragment

/** The shop web page's share menu under the name the product web screen adds it by. */
typealias WebViewMenuProvider = app.shop.search.ShareMenuProvider
