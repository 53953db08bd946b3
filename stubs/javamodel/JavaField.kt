// Stand-in for kotlin-reflect's Java model JavaField (an enum entry's field).
package javamodel

open class JavaField(@JvmField val name: String)
