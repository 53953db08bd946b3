package app.flow

import app.prefs.sync.Loading
import kotlinx.coroutines.flow.MutableStateFlow

/** A request's result flow, starting at Loading (with [currentData], if any) until the answer comes. */
fun newResultFlow(currentData: Any?): MutableStateFlow<Any?> = MutableStateFlow(Loading(currentData))
