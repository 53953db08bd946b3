// Stands in for Google's datatransport Priority under the second name the scheduler config uses
// (priority.JobPriority; priority.EventPriority is the same enum, and an enum can't be subclassed).
package priority

enum class JobPriority { DEFAULT, VERY_LOW, HIGHEST }
