// Stand-in for the X10 runtime: the lock and condition that static field initialization waits on.
package x10.runtime.impl.java;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class InitDispatcher {
    public static final boolean TRACE_STATIC_INIT = Boolean.getBoolean("X10_TRACE_STATIC_INIT");

    private static final ReentrantLock lock = new ReentrantLock();
    private static final Condition initialized = lock.newCondition();

    public static void printStaticInitMessage(String message) {
        System.err.println(message);
    }

    public static void lockInitialized() {
        lock.lock();
    }

    /** Wakes the waiters and releases the lock taken by lockInitialized. */
    public static void notifyInitialized() {
        initialized.signalAll();
        lock.unlock();
    }

    public static void awaitInitialized() {
        initialized.awaitUninterruptibly();
    }

    public static void unlockInitialized() {
        lock.unlock();
    }
}
