// Stand-in for kotlin-reflect's lazily substituted scope (named FacetValuesSort by the code): a
// transform applied to a type substitutor gives the scope.
package sorting

class FacetValuesSort(@JvmField val transform: Any?)
