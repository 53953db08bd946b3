// The token data AppInterfaceAdapter maps an access-token response to, under its obfuscated name W6.TokenData.
package W6

typealias TokenData = com.elvalin.magic.account.domain.AccessTokenData
