// Stands in for Coil's DiskCache interface (the cache the app's DiskCache implements).
package app.diskcache

interface Cache
