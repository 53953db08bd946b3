// Stands in for Crashlytics' CrashlyticsReportWithSessionId (app.report.CrashReport): a report and
// its id.
package app.report

class CrashReport(val reportId: String, val report: Any? = null)
