// Stand-in for Glide's com.bumptech.glide.load types under their obfuscated names: a6.a_2 DataSource.
package a6

enum class a_2 { LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE }
