// Stand-in names for Firebase's FirebaseApp as the code calls it: obfuscated Uc.h_2 and the renamed
// Uc.ServiceApp (both the one class com.google.firebase.FirebaseApp).
package Uc

typealias h_2 = com.google.firebase.FirebaseApp
typealias ServiceApp = com.google.firebase.FirebaseApp
