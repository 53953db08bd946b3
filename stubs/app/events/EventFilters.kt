// Stand-in for Firebase's analytics-connector name filters (zzd) under the name
// app.tagmanager.EventForwarder uses: the events that are never handed to a connector listener.
package app.events

import app.collect.NameSet

object EventFilters {
    @JvmField
    val EXCLUDED_NAMES = NameSet(
        "_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx",
        "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire",
    )
}
