// Stand-in for the X10 runtime: the runtime type of a closure class with no result.
package x10.rtt;

public final class StaticVoidFunType {
    public static <T> RuntimeType<T> make(Class<T> javaClass, Type<?>[] parents) {
        return new RuntimeType<T>(javaClass, parents);
    }

    /** The closure's type parameters are given by its $getParam, so their count is not kept. */
    public static <T> RuntimeType<T> make(Class<T> javaClass, int numParams, Type<?>[] parents) {
        return make(javaClass, parents);
    }
}
