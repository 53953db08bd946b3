// Stand-in for Optimizely's DatafileConfig (the project a datafile belongs to) under the name
// app.process.DualSlotHolder uses: its projectId().
package app.storage

interface ProjectIdentity {
    fun projectId(): String
}
