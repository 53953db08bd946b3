package com.elvalin.magic.vto.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvalin.magic.R

/** The studio landing's way on: its button opens the studio page (VRMakeUpStudioFragment). */
class VRMakeUpStudioLandingFragmentDirections private constructor() {
    companion object {
        fun actionVirtualStudioLandingToVirtualStudioFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virtualStudioLanding_to_virtualStudioFragment)
    }
}
