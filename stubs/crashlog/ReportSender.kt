// Stands in for Crashlytics' DataTransport report sender (crashlog.ReportSender): the transport it
// sends through, with that transport's context.
package crashlog

import transport.TransportContext

class ReportTransport(@JvmField val transportContext: TransportContext)

class ReportSender(@JvmField val transportSender: ReportTransport)
