// Stands in for kotlin-reflect's LazyJavaClassDescriptor (not served as such) under the obfuscated
// name yh.i_2: a class descriptor built from a Java class.
@file:Suppress("ClassName")

package yh

interface i_2 : lh.f_2
