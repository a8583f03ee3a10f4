// Stand-in for the X10 runtime: conversions between X10 and Java values.
package x10.interop;

import x10.core.Rail;
import x10.rtt.Type;

public final class Java {
    /** A Java array, of the type's class, holding the Rail's elements. */
    @SuppressWarnings("unchecked")
    public static <T> T[] convert__0$1x10$interop$Java$$T$2(Type<T> type, Rail<T> rail) {
        T[] array = (T[]) java.lang.reflect.Array.newInstance(type.getJavaClass(), rail.elements.length);
        System.arraycopy(rail.elements, 0, array, 0, array.length);
        return array;
    }
}
