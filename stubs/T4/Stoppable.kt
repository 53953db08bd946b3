// Stands in for an obfuscated interface (T4.Stoppable) that AppInterfaceAdapter implements: something that can be shut down.
package T4

interface Stoppable {
    fun shutdown()
}
