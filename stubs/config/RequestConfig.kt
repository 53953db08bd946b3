// Stands in for the request configuration an empty block of app.dispatch5.LambdaDispatcher (kind 12)
// receives; it only casts it, so it has no members.
package config

class RequestConfig
