package start

import java.io.File
import java.net.JarURLConnection
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader
import org.robolectric.util.TempDirectory

/**
 * Robolectric's native runtime loader, with the system fonts taken from the native runtime's own
 * jar. The host looks them up as the class path's first `fonts/` folder, and in this build that is
 * the compiled `fonts` package; without the fonts, native graphics finds no default font family.
 * Named in META-INF/services, so it replaces the default loader for every test.
 */
class SystemFontsLoader : DefaultNativeRuntimeLoader() {
    override fun maybeCopyExtraResources(dir: TempDirectory) {
        val fontMap = javaClass.classLoader.getResources("fonts/fonts.xml").toList()
            .firstOrNull { it.protocol == "jar" } ?: return
        val target = dir.basePath.resolve("fonts").toFile().apply { mkdirs() }
        (fontMap.openConnection() as JarURLConnection).jarFile.use { jar ->
            for (entry in jar.entries()) {
                if (entry.isDirectory || !entry.name.startsWith("fonts/")) continue
                jar.getInputStream(entry).use { input -> File(target, entry.name.removePrefix("fonts/")).outputStream().use { input.copyTo(it) } }
            }
        }
        System.setProperty("robolectric.nativeruntime.fontdir", target.absolutePath + File.separator)
    }
}
