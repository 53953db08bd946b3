package theme

/**
 * The app's Compose colours as the compiled composables read them: ARGB values packed the way a
 * Compose Color keeps them (a Long), taken from the palette in res/values/colors.xml.
 */
object AppColors {
    // Brand and text
    val accent: Long = 0xFFB0103AL
    val highlight: Long = 0xFFF06292L
    val primaryColor: Long = 0xFF1A1A1AL
    val primaryText: Long = 0xFF1A1A1AL
    val secondaryText: Long = 0xFF666666L
    val contentColor: Long = 0xFF1A1A1AL
    val iconTint: Long = 0xFF1A1A1AL

    // Surfaces
    val background: Long = 0xFFFFFFFFL
    val surface: Long = 0xFFFFFFFFL
    val neutral: Long = 0xFFE5E5E5L
    val cardBackground: Long = 0xFFF7F5F2L
    val columnBackground: Long = 0xFFF2F2F2L
    val badgeBackground: Long = 0xFFB0103AL
    val trackColor: Long = 0xFFE5E5E5L
    val borderColor: Long = 0xFFCCCCCCL
    val placeholderColor: Long = 0xFFEEEEEEL
    val errorColor: Long = 0xFFC62828L
    /** The scrim a card's image fades into at its foot (black at 40%). */
    val shade: Long = 0x66000000L

    // Buttons
    val buttonText: Long = 0xFFFFFFFFL
    val buttonTextDisabled: Long = 0xFF999999L
    val buttonTextSecondary: Long = 0xFF1A1A1AL
    val buttonTextSuccess: Long = 0xFF2E7D32L
}
