// Stands in for Tink's SecretBytes under the name app.core.ChannelConfig uses: the alias package crypto's stand-in.
package app.secret

typealias SecretKeyBytes = crypto.SecretKeyBytes
