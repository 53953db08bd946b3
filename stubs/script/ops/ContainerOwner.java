// Stands in for Tag Manager's holder of a container's runtime state, under the name the copied
// script functions (script.ops.ValueFunctionA) use: holder is the ContainerHolder.
package script.ops;

public class ContainerOwner {
    public Object holder;

    public ContainerOwner(Object holder) {
        this.holder = holder;
    }
}
