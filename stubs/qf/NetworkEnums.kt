// Stand-in for Snowplow's network enums under their obfuscated names: qf.b_2 HttpMethod, qf.f_2 Protocol.
package qf

enum class b_2 { GET, POST }

enum class f_2 { HTTP, HTTPS }
