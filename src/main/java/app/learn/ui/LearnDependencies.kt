package app.learn.ui

import datasource.StorePickerParams
import yi.e_2

/**
 * The Load suspend classes read only dataSource from this holder.
 */
class LearnDependencies(
    val dataSource: StorePickerParams,
    val ioDispatcher: e_2
)
