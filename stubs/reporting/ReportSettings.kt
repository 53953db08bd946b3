// Stand-in for kotlin-reflect's Jsr305Settings (named ReportSettings by the code) and ReportLevel.
package reporting

enum class ReportLevel(val description: String) {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict"),
}

class ReportSettings(
    @JvmField val globalLevel: ReportLevel,
    @JvmField val migrationLevel: ReportLevel? = null,
    @JvmField val userDefinedLevels: Map<String, ReportLevel> = emptyMap(),
)
