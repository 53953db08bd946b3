// Stand-in for a parcelable (an int and a non-null string) app.parcel2.ParcelCreator builds for kind
// 11, under the name it uses; its library cannot be told from the code.
package tags

class TagValue(val value: Int, val name: String)
