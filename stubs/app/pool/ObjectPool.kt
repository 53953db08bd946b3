// Stands in for androidx.core's Pools.Pool over untyped objects (app.pool.Pool), as app.core.ChannelConfig kind 17 (Glide's FactoryPools.FactoryPool) takes it.
package app.pool

typealias ObjectPool = Pool<Any?>
