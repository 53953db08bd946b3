// Stands in for Tag Manager's container runtime state, under the name the copied script functions
// (script.ops.ValueFunctionA) use: whether the container still runs (a script may switch it off), the
// values stored for the scripts by key (such as "_ldl", the last deep link) and the payload of the
// event being handled.
package script.ops;

import java.util.HashMap;
import java.util.Map;

public class ContainerHolder {
    public boolean enabled = true;
    public Object payload;
    private final Map<String, Object> values = new HashMap<>();

    public Map<String, Object> getValues() {
        return values;
    }
}
