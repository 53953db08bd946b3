/*
 * Stores newState as the biometric settings through the view model's settings repository.
 */
package app.profile

import app.model.serial.BiometricUserSettingData

internal suspend inline fun saveSession(
    account: LoginViewModel2,
    newState: BiometricUserSettingData
) {
    account.userDataStoreRepository.saveBiometricSettings(newState)
}
