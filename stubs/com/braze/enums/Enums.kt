// Stand-in for Braze's enums the code names (com.braze.enums).
package com.braze.enums

enum class CardType { BANNER, CAPTIONED_IMAGE, IMAGE, SHORT_NEWS, TEXT_ANNOUNCEMENT, CONTROL, DEFAULT }

enum class BrazePushEventType { NOTIFICATION_RECEIVED, NOTIFICATION_OPENED, NOTIFICATION_DELETED }

enum class Gender(val value: String) {
    MALE("m"), FEMALE("f"), OTHER("o"), UNKNOWN("u"), NOT_APPLICABLE("n"), PREFER_NOT_TO_SAY("p");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): Gender? = entries.firstOrNull { it.value == value }

        /** Obfuscated log-message lambda. */
        fun a(value: Any?): Any? = com.braze.support.BrazeInternalMessage.of("Gender.Companion.a", arrayOf(value))
    }
}

enum class Month(val value: Int) {
    JANUARY(0), FEBRUARY(1), MARCH(2), APRIL(3), MAY(4), JUNE(5), JULY(6), AUGUST(7), SEPTEMBER(8), OCTOBER(9), NOVEMBER(10), DECEMBER(11);

    companion object {
        @JvmStatic
        fun getMonth(value: Int): Month? = entries.firstOrNull { it.value == value }

        /** Obfuscated log-message lambda. */
        fun a(value: Any?): Any? = com.braze.support.BrazeInternalMessage.of("Month.Companion.a", arrayOf(value))
    }
}

enum class GeofenceTransitionType { ENTER, EXIT }

enum class NotificationSubscriptionType { OPTED_IN, SUBSCRIBED, UNSUBSCRIBED }

enum class Channel { PUSH, INAPP_MESSAGE, NEWS_FEED, CONTENT_CARD, UNKNOWN }
