// Stand-in for the file entry a class-file filter tests: its path name.
package files

interface FilePath {
    fun pathName(): String
}
