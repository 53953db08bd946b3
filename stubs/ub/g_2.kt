// Stands in for the library holder the obfuscated ub.g_2 names: f, a pair (E4.c_2) whose b is the task
// source completed when a deferred provider arrives.
@file:Suppress("ClassName")

package ub

class g_2(@JvmField val f: E4.c_2<Any?, Any?>)
