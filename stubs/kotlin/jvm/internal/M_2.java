// Stands in for kotlin.jvm.internal.Reflection (Kotlin's standard library) under the obfuscated name
// M_2: a is its factory, b(Class) getOrCreateKotlinClass; the class reference's s() is its qualified
// name and t() its simple name. References to one class are equal.
package kotlin.jvm.internal;

public final class M_2 {
    public static final M_2 a = new M_2();

    private M_2() {
    }

    public ClassRef b(Class<?> jClass) {
        return new ClassRef(jClass);
    }

    public static final class ClassRef {
        private final Class<?> jClass;

        ClassRef(Class<?> jClass) {
            this.jClass = jClass;
        }

        public String s() {
            return kotlin.jvm.JvmClassMappingKt.getKotlinClass(jClass).getQualifiedName();
        }

        public String t() {
            return kotlin.jvm.JvmClassMappingKt.getKotlinClass(jClass).getSimpleName();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ClassRef && ((ClassRef) other).jClass == jClass;
        }

        @Override
        public int hashCode() {
            return jClass.hashCode();
        }

        @Override
        public String toString() {
            return jClass.toString();
        }
    }
}
