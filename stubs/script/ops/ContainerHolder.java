// Stands in for Tag Manager's container runtime state, under the name the copied script functions
// (script.ops.ValueFunctionA) use: whether the container still runs (a script may switch it off), the
// values stored for the scripts by key (such as "_ldl", the last deep link) and the payload of the
// event being handled. As the service's container registry (TagManagerServiceImpl's state, which
// app.dispatch.ServiceTask reads): the loaded containers by id, the dependencies a new container gets
// (a merged holder: a_3 context, b the network settings, c the executor, d the scheduler, e the
// measurement proxy, f the custom evaluator) and the context.
package script.ops;

import java.util.HashMap;
import java.util.Map;

public class ContainerHolder {
    public boolean enabled = true;
    public Object payload;
    private final Map<String, Object> values = new HashMap<>();
    public final Map<String, Container> containers = new java.util.concurrent.ConcurrentHashMap<>();
    public com.google.crypto.tink.internal.t_2 dependencies;
    public android.content.Context context;

    public Map<String, Object> getValues() {
        return values;
    }
}
