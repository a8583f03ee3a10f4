// Stand-in for the X10 runtime: runs closures on a pool of worker threads in this JVM.
package x10.lang;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import x10.core.Rail;
import x10.core.fun.VoidFun_0_0;

public final class Runtime {
    private static int NTHREADS;
    private static ThreadPoolExecutor pool;

    /** Boots the runtime with nthreads workers; x10.runtime.impl.java.Runtime.startEngine calls it. */
    public static void start(int nthreads) {
        NTHREADS = nthreads;
        pool = new ThreadPoolExecutor(nthreads, nthreads, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    public static int get$NTHREADS() {
        return NTHREADS;
    }

    /** Raises the number of worker threads the pool keeps to n. */
    public static void setTargetNativeThreads(int n) {
        pool.setMaximumPoolSize(n);
        pool.setCorePoolSize(n);
    }

    public static Watcher submit(VoidFun_0_0 f) {
        Watcher watcher = new Watcher(f);
        pool.execute(watcher);
        return watcher;
    }

    /** Ends the runtime once the closures already submitted, the calling one among them, are done. */
    public static void terminateAll() {
        pool.shutdown();
    }

    public static final class Watcher extends FutureTask<Void> {
        Watcher(VoidFun_0_0 f) {
            super(f::$apply, null);
        }

        /** Blocks until the closure has ended; what it threw comes back in a MultipleExceptions. */
        public void await() {
            try {
                get();
            } catch (ExecutionException e) {
                throw new MultipleExceptions(new Rail<Throwable>(new Throwable[] { e.getCause() }));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new MultipleExceptions(new Rail<Throwable>(new Throwable[] { e }));
            }
        }
    }
}
