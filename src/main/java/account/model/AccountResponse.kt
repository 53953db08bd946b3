package account.model

/** An account call's result: the customer ([CustomerProfile]) or the error ([ErrorResult2]). */
abstract class AccountResponse
