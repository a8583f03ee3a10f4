// Stand-in for the X10 runtime: the runtime type of a Java class, with its parent types.
package x10.rtt;

public class RuntimeType<T> implements Type<T> {
    private final Class<T> javaClass;
    private final Type<?>[] parents;

    RuntimeType(Class<T> javaClass, Type<?>[] parents) {
        this.javaClass = javaClass;
        this.parents = parents;
    }

    public Class<T> getJavaClass() {
        return javaClass;
    }
}
