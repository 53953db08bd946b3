/*
 * Builds a DiskLruCache over a temporary folder with a hand-written journal listing two entries of
 * 8 bytes each and a 10-byte maximum. It runs TrimJob once and checks that the entry listed first
 * in the journal is evicted while the later one stays.
 */
package app.diskcache

import fileio.FileSystem
import fileio.Path
import java.io.File
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The disk cache's cleanup job on a cache that holds more than its maximum size. */
@RunWith(RobolectricTestRunner::class)
class TrimJobTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun cleanupEvictsTheLeastRecentlyUsedEntriesUntilTheCacheFits() {
        for (key in listOf("a", "b")) {
            File(folder.root, "$key.0").writeText("12345678")
            File(folder.root, "$key.1").writeText("")
        }
        // The journal holds a header and then two CLEAN records whose sizes, 8 and 0, match the
        // files written above. Each entry therefore counts 8 bytes, 16 in all, and a, listed
        // before b, is the least recently used.
        File(folder.root, "journal").writeText("libcore.io.DiskLruCache\n1\n1\n2\n\nCLEAN a 8 0\nCLEAN b 8 0\n")
        // The first argument is the maximum size, 10 bytes, which the 16 bytes in the cache
        // exceed.
        val cache = DiskLruCache(10, FileSystem(), Path(folder.root.toOkioPath()), null)
        cache.initialize()

        TrimJob(cache, null).invokeSuspend(Unit)

        // Dropping a leaves 8 bytes, which is within the 10-byte maximum, so b is kept.
        assertNull(cache.snapshot("a"))
        assertNotNull(cache.snapshot("b"))
    }
}
