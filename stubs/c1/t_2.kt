// Stands in for kotlinx.coroutines' LimitedDispatcher (served, internal) under the obfuscated name
// c1.t_2: t_2(dispatcher, parallelism) is dispatcher.limitedParallelism(parallelism).
@file:Suppress("ClassName", "FunctionName")

package c1

import kotlinx.coroutines.CoroutineDispatcher

fun t_2(dispatcher: CoroutineDispatcher, parallelism: Int): CoroutineDispatcher = dispatcher.limitedParallelism(parallelism)
