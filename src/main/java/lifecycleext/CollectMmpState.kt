package lifecycleext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import app.model.serial.BiometricUserSettingData
import app.profile.ProfileMenuSummary2

/**
 * Hands the biometric settings of each profile summary to [observer] while [owner] is at least
 * STARTED; suspends until the collection is cancelled (the caller runs it in repeatOnLifecycle).
 */
suspend fun kotlinx.coroutines.flow.Flow<ProfileMenuSummary2>.collectMmpState(
    owner: LifecycleOwner,
    observer: Observer<BiometricUserSettingData>,
) {
    flowWithLifecycle(owner.lifecycle).collect { summary -> observer.onChanged(summary.settings) }
}
