// Stands in for Firebase's executor qualifier annotations (com.google.firebase.annotations.concurrent)
// under the obfuscated names the code uses: a_2 Blocking, b_2 Background, c_2 Lightweight, d_2 UiThread.
@file:Suppress("ClassName")

package ad

@Retention(AnnotationRetention.RUNTIME)
annotation class a_2

@Retention(AnnotationRetention.RUNTIME)
annotation class b_2

@Retention(AnnotationRetention.RUNTIME)
annotation class c_2

@Retention(AnnotationRetention.RUNTIME)
annotation class d_2
