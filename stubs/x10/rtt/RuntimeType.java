// Stand-in for the X10 runtime: the runtime type of a Java class; its parent types are not kept.
package x10.rtt;

public class RuntimeType<T> implements Type<T> {
    private final Class<T> javaClass;

    RuntimeType(Class<T> javaClass, Type<?>[] parents) {
        this.javaClass = javaClass;
    }

    public Class<T> getJavaClass() {
        return javaClass;
    }
}
