package account.model

/** The no-answer AuthResult under the name its readers check (`is EmptyResult`). */
typealias EmptyResult = NetworkError
