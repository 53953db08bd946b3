// Stand-in for kotlin-reflect's JavaClassFinder and its Request (class id, known Java class, flags).
package finder

class ClassRequest(@JvmField val classId: Any?, @JvmField val previouslyFound: Any?, @JvmField val flags: Int)

interface ClassFinder {
    fun findClass(request: ClassRequest): Any?
}
