// Stands in for a Jetpack Compose content scope (the receiver of a composable content lambda) under
// the name app.sheet.ScreenContentLambda casts to (app.layout.ContentScope); no member is called.
package app.layout

interface ContentScope
