// Stand-in for the X10 runtime: a closure with no argument that returns a T.
package x10.core.fun;

public interface Fun_0_0<T> {
    T $apply$G();
}
