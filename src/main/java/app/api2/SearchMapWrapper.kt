package app.api2

/** The body of a survey submit (SurveyApi.submitSurvey answers with no content). */
typealias SearchMapWrapper = Unit
