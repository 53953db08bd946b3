// The obfuscated names of the content call's result (app.api2.ApiResponse) that app.bridge.TypedHolder's
// theme mapping uses, joined to the app's own classes: S_2 Data, T_2 EmptyEvent, U Error, V_2 NetworkError.
@file:Suppress("ClassName")

package app.api2

typealias W_2 = ApiResponse

typealias S_2 = Data<*>

typealias T_2 = EmptyEvent

typealias U = Error

typealias V_2 = NetworkError
