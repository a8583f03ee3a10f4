// Stand-in for the X10 runtime: the runtime type of a named X10 class.
package x10.rtt;

public final class NamedType<T> extends RuntimeType<T> {
    private final String name;

    private NamedType(String name, Class<T> javaClass, Type<?>[] parents) {
        super(javaClass, parents);
        this.name = name;
    }

    public static <T> RuntimeType<T> make(String name, Class<T> javaClass) {
        return make(name, javaClass, new Type<?>[0]);
    }

    public static <T> RuntimeType<T> make(String name, Class<T> javaClass, Type<?>[] parents) {
        return new NamedType<T>(name, javaClass, parents);
    }
}
