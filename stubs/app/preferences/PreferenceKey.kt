// Stands in for WorkManager's WorkSpec under the name app.dispatch2.ViewResolver's constraint checks
// take it by (the stand-in androidx.work.impl.model.WorkSpec implements it).
package app.preferences

interface PreferenceKey
