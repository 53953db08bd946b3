// Stands in for WorkManager's Constraints under the name app.dispatch2.ViewResolver tracks them by
// (nothing in the code builds one yet).
package app.work

interface PendingEvent
