// Stands in for Firebase Sessions' ApplicationInfo (appId) and AndroidApplicationInfo (build and display versions) under the names app.core.ChannelConfig's settings URL reads.
package app.sessions

class AppDetails(@JvmField val appId: String, @JvmField val androidDetails: AndroidDetails)

class AndroidDetails(@JvmField val buildVersion: String, @JvmField val displayVersion: String)
