// Stand-in for the X10 runtime: a mutable holder of one T.
package x10.lang;

public final class Cell<T> extends x10.core.Ref {
    private T value;

    /** The element type is not kept; nothing reads it. */
    public Cell(java.lang.System[] $dummy, x10.rtt.Type<T> type) {
    }

    public Cell<T> x10$lang$Cell$$init$S(T value, Object $dummy) {
        this.value = value;
        return this;
    }

    public T $apply$G() {
        return value;
    }

    public void $set__0x10$lang$Cell$$T(T value) {
        this.value = value;
    }

    public T set__0x10$lang$Cell$$T$G(T value) {
        return this.value = value;
    }
}
