// Stand-in for the X10 runtime: an unchecked wrapper of a checked exception, its cause.
package x10.lang;

public class WrappedThrowable extends RuntimeException {
    public WrappedThrowable(Throwable cause) {
        super(cause);
    }
}
