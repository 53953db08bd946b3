package q7

import theme.AppColors

/**
 * The palette the decompiled button and card composables read (ARGB packed in a Long, as Compose
 * keeps colours), by role: a the light content and surface, b the clear container of text and
 * outlined buttons, c and i the disabled container and content, e the dark content, h and p the
 * inactive and active pager dots, l the icon tint, r the card row background. The values are the
 * app palette's (res/values/colors.xml through theme.AppColors).
 */
object a_2 {
    @JvmField val a: Long = AppColors.background
    @JvmField val b: Long = 0x00000000L
    @JvmField val c: Long = AppColors.neutral
    @JvmField val e: Long = AppColors.primaryText
    @JvmField val h: Long = AppColors.borderColor
    @JvmField val i: Long = AppColors.buttonTextDisabled
    @JvmField val l: Long = AppColors.iconTint
    @JvmField val p: Long = AppColors.primaryText
    @JvmField val r: Long = AppColors.cardBackground
}
