// Stands in for Google's datatransport Priority (priority.EventPriority).
package priority

enum class EventPriority { DEFAULT, VERY_LOW, HIGHEST }
