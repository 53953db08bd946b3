package com.elvalin.magic.shop.presentation.view

import host.MagicComponentHost

/** The web page binding's progress bar (its reportsDir slot), under the name the basket page uses. */
val MagicComponentHost?.progressBar: Any?
    get() = this!!.reportsDir

/** The web page binding's web view (its priorityReportsDir slot). */
val MagicComponentHost?.webView: Any?
    get() = this!!.priorityReportsDir
