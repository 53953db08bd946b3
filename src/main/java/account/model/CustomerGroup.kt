package account.model

/** A customer group as the account's `groups` list holds it: the group's name. */
typealias CustomerGroup = String
