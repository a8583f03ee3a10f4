// Stand-in for the X10 runtime: an int counter, handed on to the JDK's.
package x10.core.concurrent;

public class AtomicInteger extends java.util.concurrent.atomic.AtomicInteger {
    public AtomicInteger(int value) {
        super(value);
    }
}
