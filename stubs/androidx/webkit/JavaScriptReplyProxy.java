// Stand-in for androidx.webkit:webkit's JavaScriptReplyProxy: replies to a page are recorded.
package androidx.webkit;

import java.util.ArrayList;
import java.util.List;

public class JavaScriptReplyProxy {
    private final List<String> posted = new ArrayList<>();

    public void postMessage(String message) {
        posted.add(message);
    }

    /** The replies posted to the page so far. */
    public List<String> getPostedMessages() {
        return new ArrayList<>(posted);
    }
}
