// The obfuscated names of the theme settings' state (app.content.ThemeState) that app.bridge.TypedHolder's
// toUiState gives, joined to the app's own classes: t_2 ThemeNotSet (the default), s_2 ThemeSuccess,
// u_2 the request error, v_2 ThemeEmpty.
@file:Suppress("ClassName")

package o7

typealias w_2 = app.content.ThemeState

typealias t_2 = app.content.ThemeNotSet

typealias s_2 = app.content.ThemeSuccess

typealias u_2 = app.content.Error

typealias v_2 = app.content.ThemeEmpty
