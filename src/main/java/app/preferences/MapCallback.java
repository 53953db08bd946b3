/*
 * Adapts a MapHandler to a one-argument function: kind chooses which handler method receives the
 * map, and the call returns Unit.
 */
package app.preferences;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapCallback implements Function1 {
    public final int kind;
    public final MapHandler handler;

    public MapCallback(MapHandler mapHandler, int i) {
        this.kind = i;
        this.handler = mapHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // A non-HashMap argument makes this cast throw ClassCastException before any handler runs.
        HashMap hashMap = (HashMap) obj;
        switch (i) {
            case 0:
                this.handler.handleMap(hashMap);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so 1 and 7 both go to handleAlternateMap.
            default:
                this.handler.handleAlternateMap(hashMap);
                return Unit.INSTANCE;
        }
    }
}
