package app.auth

/** The connectivity monitor the API client is made with (its fourth argument). */
typealias Credentials = app.network.NetworkConnectivity
