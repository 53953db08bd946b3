// Stand-in for Glide's DecodeJob.RunReason under the name app.process.DualSlotHolder uses.
package app.state

enum class NextStep {
    INITIALIZE,
    SWITCH_TO_SOURCE_SERVICE,
    DECODE_DATA,
}
