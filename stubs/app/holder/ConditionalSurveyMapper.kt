// Stands in for Play services measurement's job-service helper (app.holder.ConditionalSurveyMapper):
// host is the service it runs in.
package app.holder

class ConditionalSurveyMapper(val host: Any?)
