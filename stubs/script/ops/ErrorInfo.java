// Stand-in for Google Analytics' internal screen/locale hit data under the name script.ops's copied
// tracker fills it by: the language tag and screen size in pixels.
package script.ops;

public final class ErrorInfo {
    public String language;
    public int screenWidth;
    public int screenHeight;
}
