// Stand-in for the X10 runtime: the runtime type of a value.
package x10.rtt;

public interface Type<T> extends java.io.Serializable {
    Class<T> getJavaClass();
}
