// Kotlin's NoWhenBranchMatchedException under the merged name app.coordinator.TypedHolder throws
// (the int is the merged class's kind); the stand-in is Ig.q_2.
package app.errors

typealias InvalidCaseException = Ig.q_2
