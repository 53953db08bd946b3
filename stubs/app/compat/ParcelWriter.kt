// Play services' SafeParcelWriter under the second name app.parcel2.ParcelCreator writes with: the
// same stand-in as app.compat.ContentListRenderer.
package app.compat

typealias ParcelWriter = ContentListRenderer
