package app.shop.listing

import com.elvalin.magic.shop.data.Source
import host.MagicComponentHost

/** The card actions' tracking host, under the name the listing adapters read it by. */
val ProductCardTracker.host: MagicComponentHost?
    get() = tracking

/** The feature (screen part) a tracking host reports cards from: the source it was made with. */
val MagicComponentHost.source: Source
    get() = nativeReportsDir as Source
