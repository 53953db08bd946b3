// Stand-in for AndroidX core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm under the name
// app.ui.TypedHolder keeps (only as a type; none of its members is called).
package app.bidi

interface DirectionAlgorithm
