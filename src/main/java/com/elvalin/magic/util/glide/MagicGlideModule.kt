package com.elvalin.magic.util.glide

import app.ui2.ComposeUiHelpers

/**
 * All behaviour comes from ComposeUiHelpers. This class adds nothing of its own.
 */
class MagicGlideModule : ComposeUiHelpers()
