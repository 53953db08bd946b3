// Stand-in for an obfuscated merged holder (com.google.firebase.messaging.u_2): its slot a_3, which
// kotlin-reflect's annotation loader fills with a list, and, as that loader's array-argument visitor,
// the loader (b), the argument's name (c) and the visitor it reports to (d): at the end the collected
// elements go to d as one list-valued argument. Also made around one value (a_3).
package com.google.firebase.messaging

import binary.AnnotationArrayVisitor
import binary.AnnotationVisitor
import names.Name

class u_2() : AnnotationArrayVisitor {
    @JvmField
    var a_3: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    constructor(value: Any?) : this() {
        a_3 = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun visit(value: Any?) {
        (a_3 as MutableList<Any?>).add(value)
    }

    override fun visitEnd() {
        (d as? AnnotationVisitor)?.visit(c as Name?, ArrayList(a_3 as List<*>))
    }

    // Also made as a view binding of four parts (root a_3, then b, c, d).
    constructor(a: Any?, b: Any?, c: Any?, d: Any?) : this(a) {
        this.b = b
        this.c = c
        this.d = d
    }
}
