// Stand-in for the X10 runtime: the runtime type of a named X10 class; the class stands for its name.
package x10.rtt;

public final class NamedType<T> extends RuntimeType<T> {
    private NamedType(Class<T> javaClass, Type<?>[] parents) {
        super(javaClass, parents);
    }

    public static <T> RuntimeType<T> make(String name, Class<T> javaClass) {
        return make(name, javaClass, new Type<?>[0]);
    }

    public static <T> RuntimeType<T> make(String name, Class<T> javaClass, Type<?>[] parents) {
        return new NamedType<T>(javaClass, parents);
    }
}
