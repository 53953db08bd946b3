// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons under the name
// app.ui.compose.SuspendAction imports it by (markers.SuspendMarker): the same stand-in as Mg.a_2.
package markers

typealias SuspendMarker = Mg.a_2
