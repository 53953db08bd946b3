// Stands in for Media3's MediaSource.MediaPeriodId (PeriodId) and MediaLoadData (LoadData); nothing of them is read.
package app.source

open class PeriodId
open class LoadData
