// Stand-in for Snowplow's GlobalContext plugin under its obfuscated name df.b_2: the generator of
// the contexts added to every event.
package df

class b_2(@JvmField val a: Any?)
