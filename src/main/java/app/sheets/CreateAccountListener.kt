package app.sheets

import account.navigation.LoginScreen
import account.navigation.NavigationHost

/**
 * The create-account sheet's result listener opened from the login screen: the sheet's screens
 * reach it as a [NavigationHost] (a finished registration calls showMessage with the new
 * credentials), and every call goes to the login screen's own host.
 */
class CreateAccountListener(private val loginScreen: LoginScreen) :
    NavigationHost by loginScreen.navigationHost()
