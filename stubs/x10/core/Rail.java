// Stand-in for the X10 runtime: a fixed-size array of T.
package x10.core;

public final class Rail<T> extends Ref {
    public final T[] elements;

    public Rail(T[] elements) {
        this.elements = elements;
    }
}
