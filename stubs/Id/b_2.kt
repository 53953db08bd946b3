// Stands in for Firebase's com.google.firebase.events.Publisher under the obfuscated name Id.b_2.
@file:Suppress("ClassName")

package Id

interface b_2
