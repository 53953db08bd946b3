package content

import com.elvalin.utils.magic.HrefData

/** A CMS collection's link as the app uses it: its label and where it leads (mapped by app.mapping.TaggedValue). */
data class ContentLink(val label: String?, val href: HrefData)
