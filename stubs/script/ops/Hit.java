// Stand-in for Google Analytics' internal hit under the name script.ops's copied tracker uses; the
// tracker only prints a discarded hit.
package script.ops;

public class Hit {
}
