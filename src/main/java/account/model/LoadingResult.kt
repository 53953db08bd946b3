package account.model

/** The no-answer AuthResult under the name LoginUseCase checks (`is LoadingResult`), as EmptyResult. */
typealias LoadingResult = NetworkError
