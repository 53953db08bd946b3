// Stands in for the value type kotlin-reflect's ReflectProperties.LazySoftVal caches (its type
// parameter, erased) under the name meta.descriptor.LazySoftVal takes its initial value by. No member
// of it is called.
package model;

public interface CacheableValue {
}
