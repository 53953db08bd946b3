package app.datafile

import app.datasource.DataSourceHolder

/**
 * The user's stored survey answers for the makeup-match quiz: VallaTixViewModel reads them through
 * [dataSource] (DataSourceHolder.getUserSurvey on its IO dispatcher).
 */
class DatafileListener(val dataSource: DataSourceHolder)
