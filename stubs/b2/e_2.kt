// Stand-in for androidx.databinding.DataBindingUtil under its obfuscated name b2.e_2.
package b2

typealias e_2 = androidx.databinding.DataBindingUtil
