// Stands in for androidx.emoji2's FontRequestMetadataLoader (the k2.o_2 stand-in) and its load callback under the names the emoji init code uses.
package app.emojifont

import java.util.concurrent.Executor

typealias FontMetadataLoader = k2.o_2

class LoadCallback(@JvmField val listener: app.loading.LearnVideoRequestFactory, @JvmField val executor: Executor)
