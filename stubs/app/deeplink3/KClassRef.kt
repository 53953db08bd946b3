// Kotlin's KClass under the name app.deeplink3.KClassRef.
package app.deeplink3

typealias KClassRef<T> = kotlin.reflect.KClass<T>
