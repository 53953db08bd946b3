// Stand-in for Hilt's dagger.hilt.android.AndroidEntryPoint (hilt-android is served only as an AAR
// that needs AndroidX): the marker annotation. The app wires its components by hand in app/di.
package dagger.hilt.android

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class AndroidEntryPoint(val value: KClass<*> = Void::class)
