package app.compose

import app.click.ClickDebouncer
import app.fragments.FragmentActionAdapter

/**
 * A screen's click callback as the landing data takes it: [action] behind the shared one-second
 * click gate (FragmentActionAdapter id 22 runs the gate).
 */
fun toClickAction(action: () -> Unit): FragmentActionAdapter = FragmentActionAdapter(22, ClickDebouncer(action))
