// Stand-in for a library constant under the name app.process.DualSlotHolder reads
// (app.bytes.VersionConstants.CURRENT). DualSlotHolder.fromStrings reads it into a local it never
// uses, so its value has no effect.
package app.bytes

object VersionConstants {
    const val CURRENT: Int = 0
}
