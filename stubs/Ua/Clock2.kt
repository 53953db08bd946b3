// Stands in for an obfuscated clock interface (Ua.Clock2): i() reads the time in milliseconds.
package Ua

interface Clock2 {
    fun i(): Long
}
