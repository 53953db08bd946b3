package tags

/** The test tags of the help section's parts (util.HelpSection). */
object HelpSectionTags {
    const val title = "help_section_title"
    const val subtitle = "help_section_subtitle"
    const val imageRow = "help_section_image_row"
    const val image = "help_section_image"
    const val imageCaption = "help_section_image_caption"
    const val footer = "help_section_footer"
    const val button = "help_section_button"
}
