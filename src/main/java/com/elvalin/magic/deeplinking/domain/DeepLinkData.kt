package com.elvalin.magic.deeplinking.domain

/** The deep link as the activity's navigation code names it: the base class of every deep link. */
typealias DeepLinkData = DeepLinkBase
