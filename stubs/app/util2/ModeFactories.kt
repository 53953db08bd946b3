// Stands in for the SDK's two mode factories under their obfuscated names: IgPusherMsg (A/B testing on) and LiteUtil (off).
package app.util2

import app.modes.ModeFactory

object IgPusherMsg : ModeFactory

object LiteUtil : ModeFactory
