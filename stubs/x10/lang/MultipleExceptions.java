// Stand-in for the X10 runtime: the exceptions that the activities of one finish threw.
package x10.lang;

public class MultipleExceptions extends RuntimeException {
    public final x10.core.Rail<Throwable> exceptions;

    public MultipleExceptions(x10.core.Rail<Throwable> exceptions) {
        this.exceptions = exceptions;
    }
}
