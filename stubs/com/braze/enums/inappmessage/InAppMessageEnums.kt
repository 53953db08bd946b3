// Stand-in for Braze's in-app message enums (com.braze.enums.inappmessage).
package com.braze.enums.inappmessage

enum class MessageType { SLIDEUP, MODAL, FULL, HTML_FULL, HTML, CONTROL }

enum class ClickAction { NEWS_FEED, URI, NONE }

enum class DismissType { AUTO_DISMISS, MANUAL }

enum class Orientation { ANY, PORTRAIT, LANDSCAPE }
