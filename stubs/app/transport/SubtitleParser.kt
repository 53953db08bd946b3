// Stand-in for media3's SubtitleParser: what a SubtitleParser.Factory (app.transport.Factory) creates;
// parsing itself is not reached under Robolectric.
package app.transport

interface SubtitleParser
