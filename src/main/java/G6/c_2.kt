// The theme mapper under the obfuscated name G6.c_2 that app.bridge.TypedHolder keeps:
// a(theme) is app.mapping.ThemeMapper's mapTheme.
@file:Suppress("ClassName")

package G6

class c_2 {
    private val mapper = app.mapping.ThemeMapper()

    fun a(theme: com.elvalin.mothership.model.Theme): com.elvalin.common.domain.content.ThemeData = mapper.mapTheme(theme)
}
