// Stands in for Jetpack Compose's DisposableEffectResult under the obfuscated name app.bridge.Disposable
// (the result of a DisposableEffect, whose dispose() runs when the effect leaves the composition).
package app.bridge

interface Disposable : androidx.compose.runtime.DisposableEffectResult
