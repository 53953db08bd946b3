package app.makeup.look.mapper

import app.util4.SharedHelpers
import makeup.look.mapper.FavouriteLook
import makeup.look.mapper.SkinTone

/** The result icon of [favouriteLook] for this skin tone (SharedHelpers' table). */
fun SkinTone?.getResultIconRes(favouriteLook: FavouriteLook): Int = SharedHelpers.getResultIconRes(this, favouriteLook)
