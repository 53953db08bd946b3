// Stand-in for the Optimizely SDK's ODPEvent: an event for Optimizely Data Platform.
package com.optimizely.ab.odp;

import java.util.Map;

public class ODPEvent {
    private final String type;
    private final String action;
    private final Map<String, String> identifiers;
    private final Map<String, Object> data;

    public ODPEvent(String type, String action, Map<String, String> identifiers, Map<String, Object> data) {
        this.type = type;
        this.action = action;
        this.identifiers = identifiers;
        this.data = data;
    }

    public String getType() { return type; }
    public String getAction() { return action; }
    public Map<String, String> getIdentifiers() { return identifiers; }
    public Map<String, Object> getData() { return data; }
}
