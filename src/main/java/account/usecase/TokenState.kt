package account.usecase

import account.model.TokenData
import com.elvalin.mothership.model.Account

/**
 * A token that stands for no signed-in user: an empty token or the public role, the rule
 * AccessTokenResponse.isPublic applies to the same fields.
 */
internal val TokenData.isLoggedOut: Boolean
    get() = (accessToken == null && refreshToken == null && sessionToken == null && role == null) ||
        role.equals(Account.Role.PUBLIC.value, ignoreCase = true)

/** When the token's sign-in must be renewed (seconds since the epoch): its re-authentication date. */
internal val TokenData.tokenExpiresAt: Long?
    get() = reAuthenticationDate
