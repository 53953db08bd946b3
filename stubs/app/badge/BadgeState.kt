// Stand-in for Material's BadgeState.State (the badge's saved state) under the name and field names
// app.parcel.ParcelCreator (kind 21) restores it with: the creator sets the library's defaults
// (alpha 255, number and sizes -2, visible) and then the values read from the parcel.
package app.badge

import java.util.Locale

class BadgeState(@Suppress("UNUSED_PARAMETER") resId: Int) {
    var badgesToShow = 0
    var badgeBoarderSize: Int? = null
    var badgeBoarderColor: Int? = null
    var badgesInc: Int? = null
    var warningColor: Int? = null
    var badgeColor: Int? = null
    var badgeFontColor: Int? = null
    var badgeFontSize: Int? = null
    var badgeFontStyle = 0
    var badgeStyle: String? = null
    var badgeWidth = 0
    var badgeHeight = 0
    var badgeMargin = 0
    var time: String? = null
    var datePattern: String? = null
    var badgeMode = 0
    var offsetX: Int? = null
    var offsetY: Int? = null
    var addGravity: Int? = null
    var fixedPos: Int? = null
    var targetId: Int? = null
    var targetGravity: Int? = null
    var addAlpha: Int? = null
    var horizontalPadding: Int? = null
    var innerOffsetX: Int? = null
    var innerOffsetY: Int? = null
    var allowOverLengthText: Boolean? = null
    var ellipsizedText: Locale? = null
    var noShakeWhenAdd: Boolean? = null
}
