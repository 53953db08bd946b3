// Stand-in for kotlin-reflect's BinaryVersion (app.metadata.VersionInfo), only named as a type.
package app.metadata

interface VersionInfo
