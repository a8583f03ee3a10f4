// Stand-in for the X10 runtime: runtime types of Java classes and their zero values.
package x10.rtt;

import java.util.Map;

public final class Types {
    public static final RuntimeType<Throwable> EXCEPTION = getRTT(Throwable.class);

    private static final Map<Class<?>, Object> ZEROS = Map.of(Boolean.class, false, Character.class, '\0',
            Byte.class, (byte) 0, Short.class, (short) 0, Integer.class, 0, Long.class, 0L, Float.class, 0f,
            Double.class, 0d);

    public static <T> RuntimeType<T> getRTT(Class<T> javaClass) {
        return NamedType.make(javaClass.getName(), javaClass);
    }

    /** 0 or false for the primitive wrappers' types, null for other types. */
    public static Object zeroValue(Type<?> type) {
        return ZEROS.get(type.getJavaClass());
    }
}
