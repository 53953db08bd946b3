// Stands in for a kotlin-reflect element that names a class by fq name (app.java.cache.FqNameHolder).
package app.java.cache

class FqNameHolder(val fqName: Any?)
