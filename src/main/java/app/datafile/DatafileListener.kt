package app.datafile

import android.view.View
import app.datasource.DataSourceHolder

/**
 * The user's stored survey answers for the makeup-match quiz: VallaTixViewModel reads them through
 * [dataSource] (DataSourceHolder.getUserSurvey on its IO dispatcher). The same compiled class is
 * the email-sent screen's view binding: its [root], continue [button] and message [text].
 */
class DatafileListener private constructor(
    private val source: DataSourceHolder?,
    @JvmField val root: View?,
    @JvmField val button: View?,
    @JvmField val text: View?,
) {
    constructor(dataSource: DataSourceHolder) : this(dataSource, null, null, null)

    constructor(root: View, button: View, text: View) : this(null, root, button, text)

    val dataSource: DataSourceHolder get() = source!!
}
