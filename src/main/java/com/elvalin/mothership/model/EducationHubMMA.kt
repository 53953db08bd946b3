/*
 * Holds one education hub item as an immutable data class whose every property is nullable and
 * defaults to null, so it can be built with no arguments and any field may be absent. Levels are
 * held as EducationHubMMALevel entries, images as Image, and two nested enums give the item's
 * progress state and reward state.
 */
package com.elvalin.mothership.model

import uf.o_2
import uf.s_2

@s_2(generateAdapter = true)
data class EducationHubMMA(
    @o_2(name="id") val id : String? = null,
    @o_2(name="slug") val slug : String? = null,
    @o_2(name="preTitle") val preTitle : String? = null,
    @o_2(name="title") val title : String? = null,
    @o_2(name="body") val body : String? = null,
    @o_2(name="cardImageMobile") val cardImageMobile : Image? = null,
    @o_2(name="cardImageDesktop") val cardImageDesktop : Image? = null,
    @o_2(name="cardCopy") val cardCopy : String? = null,
    @o_2(name="completedCardBody") val completedCardBody : String? = null,
    @o_2(name="startedCardBody") val startedCardBody : String? = null,
    @o_2(name="completedBody") val completedBody : String? = null,
    @o_2(name="startedBody") val startedBody : String? = null,
    @o_2(name="cardCta") val cardCta : String? = null,
    @o_2(name="startedCardCta") val startedCardCta : String? = null,
    @o_2(name="completedCardCta") val completedCardCta : String? = null,
    @o_2(name="levels") val levels : List<EducationHubMMALevel>? = null,
    @o_2(name="reward") val reward : String? = null,
    @o_2(name="rewardTitle") val rewardTitle : String? = null,
    @o_2(name="rewardCopy") val rewardCopy : String? = null,
    @o_2(name="rewardImage") val rewardImage : Image? = null,
    @o_2(name="rewardState") val rewardState : RewardState? = null,
    @o_2(name="rewardCode") val rewardCode : String? = null,
    @o_2(name="state") val state : State? = null

) {

    /**
     * RewardState has two constants; each stores a value string equal to its own name and to its
     * annotation's name, so renaming one means changing all three spellings.
     */
    @s_2(generateAdapter = false)
    enum class RewardState(val value : String){

        @o_2(name="READY")
        READY("READY"),

        @o_2(name="CLAIMED")
        CLAIMED("CLAIMED");
    }

    /**
     * State lists the three progress steps, again with value and annotation name matching each
     * constant's name.
     */
    @s_2(generateAdapter = false)
    enum class State(val value : String){

        @o_2(name="UNLOCKED")
        UNLOCKED("UNLOCKED"),

        @o_2(name="STARTED")
        STARTED("STARTED"),

        @o_2(name="COMPLETED")
        COMPLETED("COMPLETED");
    }
}
