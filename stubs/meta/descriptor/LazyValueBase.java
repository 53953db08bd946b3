// Stands in for kotlin-reflect's ReflectProperties.Val (served) under the name meta.descriptor.LazySoftVal
// extends: the served class, with the sentinel that stands for a cached null (private in the served
// class) given here.
package meta.descriptor;

import kotlin.reflect.jvm.internal.ReflectProperties;

public abstract class LazyValueBase extends ReflectProperties.Val {
    /** Stored in place of a computed null, so a null result is cached too. */
    public static final Object NULL_VALUE = new Object();
}
