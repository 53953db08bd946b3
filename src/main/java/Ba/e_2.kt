// The one-value mapper interface under its other name Ba.e_2 (Ba.Mapper).
@file:Suppress("ClassName")

package Ba

typealias e_2 = Mapper
