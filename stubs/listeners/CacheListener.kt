// Stands in for the listener a disk cache is built with (nothing in the code calls it).
package listeners

interface CacheListener
