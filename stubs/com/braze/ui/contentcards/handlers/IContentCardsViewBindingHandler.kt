// Stand-in for Braze's IContentCardsViewBindingHandler (kept in a fragment's saved state, so Parcelable).
package com.braze.ui.contentcards.handlers

import android.os.Parcelable

interface IContentCardsViewBindingHandler : Parcelable
