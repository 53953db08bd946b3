// Stands in for Firebase Performance's PerfSession (handed on to the session manager).
package app.session

open class SessionDetails
