package account.model

import com.elvalin.magic.account.domain.AccessTokenData

/** The token a TokenResult carries (AuthResultMapper builds it with toAccessTokenData). */
typealias TokenData = AccessTokenData
