/*
 * Works as one no-argument function whose invoke result depends on the integer a. Each value from
 * 0 to 28 maps to one fixed factory call or constructed object, and any other value reads the
 * running Java version. The secondary constructor sets a to 23 and does not use its owner
 * argument.
 */
package com.braze.ui.inappmessage.views

import app.dispatch.ClientSettings
import com.braze.ui.widget.BaseCardView
import com.elvalin.magic.web.configuration.WebViewConfig
import com.elvalin.magic.web.lisa.domain.LisaMessage
import com.elvalin.utils.search.AlgoliaSearch
import app.event.AddAllToBagEvent
import app.event.AddAllToBagEventSerializer
import app.event.AddToBagEvent
import app.event.AddToBagEventSerializer
import app.event.BeautyCreatorEvent
import app.event.BeautyCreatorEventDefault
import app.event.BeautyCreatorEventDefaultSerializer
import app.event.MessageDiscriminator
import shop.landing.ShopLandingDataMapper
import mg.JavaVersion
import tg.DateTimeDefaults
import java.util.TimeZone

/**
 * Initializer whose result is selected by [a].
 */
class a_2(
    @JvmField val a: Int
) : () -> Any? {

    constructor(owner: Ee.a_2) : this(23)

    /**
     * The branch runs again on every call, so cases that call a constructor, such as 25 and 27,
     * return a new instance each time.
     */
    override fun invoke(): Any? = when (a) {
        0 -> InAppMessageFullView.f()
        1 -> InAppMessageFullView.i()
        2 -> InAppMessageFullView.h()
        3 -> InAppMessageHtmlBaseView.b()
        4 -> InAppMessageHtmlBaseView.i()
        5 -> InAppMessageHtmlBaseView.a()
        6 -> InAppMessageHtmlBaseView.f()
        7 -> InAppMessageHtmlBaseView.g()
        8 -> InAppMessageHtmlBaseView.e()
        9 -> InAppMessageHtmlBaseView.h()
        10 -> `InAppMessageHtmlBaseView$messageWebView$7`.b()
        11 -> `InAppMessageHtmlBaseView$messageWebView$7`.a()
        12 -> InAppMessageImageView.a()
        13 -> InAppMessageImageView.b()
        14 -> InAppMessageImmersiveBaseView.d()
        15 -> InAppMessageImmersiveBaseView.e()
        16 -> InAppMessageModalView.g()
        17 -> InAppMessageSlideupView.a()
        18 -> BaseCardView.b()
        19 -> LisaMessage.Companion.createLazyValue()
        20 -> AlgoliaSearch.createLazyValue()
        21 -> nc.b_2.H(Rf.c_2(18))
        // The subclass array and the serializer array are matched by position, so adding or
        // reordering an event type means changing both arrays the same way.
        22 -> Mi.i_2(
            "com.elvalin.magic.vto.data.BeautyCreatorEvent",
            BeautyCreatorEvent::class,
            arrayOf(AddAllToBagEvent::class, AddToBagEvent::class, BeautyCreatorEventDefault::class),
            arrayOf(AddAllToBagEventSerializer, AddToBagEventSerializer, BeautyCreatorEventDefaultSerializer),
            arrayOf<Annotation>(MessageDiscriminator()),
        )
        23 -> Ai.m_2.a(100)
        24 -> {
            val timeZone: TimeZone = DateTimeDefaults.timeZone
            // The branch's value is this last expression: the current wall-clock time in
            // milliseconds.
            System.currentTimeMillis()
        }
        25 -> ClientSettings()
        26 -> Unit
        27 -> ShopLandingDataMapper()
        28 -> WebViewConfig.createLazyValue()
        else -> {
            // Splits e.g. "1.8.0_292" into the version and its update number
            val property: String = System.getProperty("java.version")
            try {
                // The string must split into exactly two parts to give a version and an update
                // number, so "1.8.0_292" becomes ("1.8.0", 292). A value with no '-' or '_', or
                // with more than one, keeps the whole property and -1.
                val parts = property.split('-', '_')
                if (parts.size == 2) {
                    JavaVersion(parts[0], parts[1].toInt())
                } else {
                    JavaVersion(property, -1)
                }
            } catch (e: Throwable) {
                JavaVersion.UNKNOWN
            }
        }
    }
}
