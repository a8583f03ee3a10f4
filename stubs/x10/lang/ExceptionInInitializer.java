// Stand-in for the X10 runtime: a static field's initializer failed with the cause.
package x10.lang;

public class ExceptionInInitializer extends RuntimeException {
    public ExceptionInInitializer(Throwable cause) {
        super(cause);
    }
}
