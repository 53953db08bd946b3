/*
 * Maps each help screen to its URL path, a title string resource id and a screen name string. The
 * companion's fromPath turns a path back into its entry.
 */
package app.fragment.callbacks

enum class HelpPage(val arg: String) {
    TERMS_AND_CONDITIONS("/help/terms-and-conditions"),
    COMPETITIONS_TERMS_AND_CONDITIONS("/help/competition-terms-and-conditions"),
    SECURITY_PRIVACY("/help/security-privacy"),
    COOKIES_POLICY("/help/cookies-policy"),
    CONTACT_US("/help"),
    FAQ("/help/faq"),
    ;

    // String resource ids of the page titles.
    val title: Int
        get() = when (arg) {
            // Both terms pages resolve to the same title id. Every entry's arg has its own branch,
            // so no current entry returns -1.
            TERMS_AND_CONDITIONS.arg,
            COMPETITIONS_TERMS_AND_CONDITIONS.arg,
            -> 2132017920
            SECURITY_PRIVACY.arg -> 2132017818
            CONTACT_US.arg -> 2132017327
            COOKIES_POLICY.arg -> 2132017331
            FAQ.arg -> 2132017503
            else -> -1
        }

    /**
     * This when covers every entry, so adding an entry without a branch stops compiling. The two
     * terms pages report the same name.
     */
    val screenName: String
        get() = when (this) {
            TERMS_AND_CONDITIONS,
            COMPETITIONS_TERMS_AND_CONDITIONS,
            -> "terms_and_conditions"

            SECURITY_PRIVACY -> "privacy_policy"
            CONTACT_US -> "contact_us"
            COOKIES_POLICY -> "cookie_policy"
            FAQ -> "frequently_asked_questions"
        }

    companion object {
        /**
         * Matches the exact string against each arg. For example, "/help/faq" gives FAQ, while
         * "/help/faq/" or any unlisted path gives null.
         */
        fun fromPath(path: String): HelpPage? = when (path) {
            HelpPage.TERMS_AND_CONDITIONS.arg -> HelpPage.TERMS_AND_CONDITIONS
            HelpPage.COMPETITIONS_TERMS_AND_CONDITIONS.arg -> HelpPage.COMPETITIONS_TERMS_AND_CONDITIONS
            HelpPage.SECURITY_PRIVACY.arg -> HelpPage.SECURITY_PRIVACY
            HelpPage.COOKIES_POLICY.arg -> HelpPage.COOKIES_POLICY
            HelpPage.CONTACT_US.arg -> HelpPage.CONTACT_US
            HelpPage.FAQ.arg -> HelpPage.FAQ
            else -> null
        }
    }
}
