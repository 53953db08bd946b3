// Stand-in for androidx.navigation.fragment.NavHostFragment under its obfuscated name Q3.l_2.
package Q3

typealias l_2 = androidx.navigation.fragment.NavHostFragment
