// Stand-in names for Firebase Installations as the code calls it: Md.InstallationsApi,
// Md.Installations and the token result Md.a_2 (see com.google.firebase.installations).
package Md

typealias InstallationsApi = com.google.firebase.installations.FirebaseInstallationsApi
typealias Installations = com.google.firebase.installations.FirebaseInstallations
typealias a_2 = com.google.firebase.installations.InstallationTokenResult
