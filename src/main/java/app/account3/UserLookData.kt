/*
 * Describes an account's look profile as a SessionAction. Eye and hair colours are strings and
 * default to empty. Skin tone, skin type and favourite look are enums and default to NONE. Those
 * three are var, so they can change after creation, while the id and colours stay fixed.
 */
package app.account3

import makeup.look.mapper.FavouriteLook
import makeup.look.mapper.SkinTone
import makeup.look.mapper.SkinType

data class UserLookData(
    val accountId: String = "",
    val eyeColour: String = "",
    val hairColour: String = "",
    var skinTone: SkinTone = SkinTone.NONE,
    var skinType: SkinType = SkinType.NONE,
    var favouriteLook: FavouriteLook = FavouriteLook.NONE,
) : SessionAction() {
    /** A look with the account's eye and hair colours left blank. */
    constructor(accountId: String, skinTone: SkinTone, skinType: SkinType, favouriteLook: FavouriteLook) :
        this(accountId, "", "", skinTone, skinType, favouriteLook)

    /**
     * Printed under the label Data, not the class name.
     */
    override fun toString() =
        "Data(accountId=$accountId, eyeColour=$eyeColour, hairColour=$hairColour, skinTone=$skinTone, skinType=$skinType, favouriteLook=$favouriteLook)"
}
