// Stand-in for an obfuscated holder (com.google.firebase.messaging.u_2): its one slot a_3, which
// kotlin-reflect's annotation loader fills with a list.
package com.google.firebase.messaging

class u_2 {
    @JvmField
    var a_3: Any? = null
}
