// Stand-in for the X10 runtime: boots the runtime in this JVM, and its trace switch.
package x10.runtime.impl.java;

public final class Runtime {
    public static final boolean TRACE_SER = Boolean.getBoolean("X10_TRACE_SER");

    /** Starts X10_NTHREADS workers (a system property), else one for each processor. */
    public static void startEngine() {
        String nthreads = System.getProperty("X10_NTHREADS");
        x10.lang.Runtime.start(nthreads == null ? java.lang.Runtime.getRuntime().availableProcessors()
                : Integer.parseInt(nthreads));
    }

    public static void printTraceMessage(String message) {
        System.err.println(message);
    }
}
