/*
 * Stands in for a Kotlin KClass (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass): a Java
 * class with its qualified name.
 */
package unnamed;

public final class ClassRef {
    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }

    public static ClassRef of(Class<?> jClass) {
        return new ClassRef(jClass);
    }

    /**
     * The canonical name, or null for a local or anonymous class.
     */
    public final String qualifiedName() {
        return jClass.getCanonicalName();
    }
}
