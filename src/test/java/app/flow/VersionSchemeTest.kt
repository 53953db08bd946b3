/*
 * Parses version strings with VersionScheme and compares the resulting VersionNumbers. The default
 * scheme reads three numeric components into major, minor and micro and leaves patch at 0. It
 * keeps the text after a dash, or a fourth dotted component, as the qualifier. Strings that fail
 * to parse give the shared VersionNumber.ZERO instance.
 */
package app.flow

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The in-app update check compares the running version with the minimum and recommended ones
 * through these parsed versions.
 */
class VersionSchemeTest {
    private val scheme = VersionScheme.DEFAULT_SCHEME

    @Test
    fun readsComponentsAndQualifier() {
        val version = scheme.parse("1.47.2-beta")
        assertEquals(1, version.major)
        assertEquals(47, version.minor)
        assertEquals(2, version.micro)
        // The default scheme reads only three components, so patch stays 0.
        assertEquals(0, version.patch)
        assertEquals("beta", version.qualifier)
        assertNull(scheme.parse("2.1").qualifier)
    }

    @Test
    fun defaultSchemeIgnoresAFourthComponentButAWiderOneReadsIt() {
        // VersionScheme(4) reads four components, so the fourth becomes patch instead of the
        // qualifier.
        assertEquals("4", scheme.parse("1.2.3.4").qualifier)
        assertEquals(0, scheme.parse("1.2.3.4").patch)
        assertEquals(4, VersionScheme(4).parse("1.2.3.4").patch)
    }

    @Test
    fun malformedVersionsAreZero() {
        // assertSame checks identity: null, empty and malformed input each return the one ZERO
        // object.
        assertSame(VersionNumber.ZERO, scheme.parse(null))
        assertSame(VersionNumber.ZERO, scheme.parse(""))
        // A leading letter, a dash with nothing after it and an underscore separator each fail to
        // parse.
        assertSame(VersionNumber.ZERO, scheme.parse("v1.2"))
        assertSame(VersionNumber.ZERO, scheme.parse("1.2-"))
        assertSame(VersionNumber.ZERO, scheme.parse("1.2_3"))
    }

    @Test
    fun orderingUsesNumbersOnly() {
        assertTrue(scheme.parse("1.46.9").compareVersions(scheme.parse("1.47.0")) < 0)
        // Components compare as numbers, so 10 orders above 9 even though "10" sorts below "9" as
        // text.
        assertTrue(scheme.parse("1.47.10").compareVersions(scheme.parse("1.47.9")) > 0)
        // The qualifier takes no part in comparison, so a release candidate compares equal to its
        // release.
        assertEquals(0, scheme.parse("1.47.0-rc1").compareVersions(scheme.parse("1.47.0")))
    }
}
