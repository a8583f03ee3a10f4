/*
 * Starts the engine, runs two closures through Util, then wraps an engine TaskInfo in a
 * TaskInfoImpl and prints it before and after a round trip through Java serialization. The engine
 * has to be running before either submit, since the worker pool is only built when it starts.
 * Stopping it comes last, because closures submitted after stop are rejected.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import com.ibm.m3r.engine.TaskInfo;
import com.ibm.m3r.engine.util.Counters;
import com.ibm.m3r.java.impl.TaskInfoImpl;
import com.ibm.m3r.java.impl.Util;
import com.ibm.m3r.java.impl.X10Engine;

/** Starts the engine, sums the numbers given on the runtime, ships a task record and stops. */
public class EngineExample {

    public static void main(String[] args) throws Exception {
        X10Engine.start();
        System.out.println("engine: " + X10Engine.getEngine());

        // The closure parses each argument, so arguments 3 and 4 give 7 and no arguments give 0;
        // an argument that is not a long throws inside the closure rather than here.
        long sum = Util.submitWithZero__0$1com$ibm$m3r$java$impl$Util$$T$2$G(x10.rtt.Types.getRTT(Long.class), () -> {
            long total = 0;
            for (String number : args) {
                total += Long.parseLong(number);
            }
            return total;
        });
        System.out.println("sum: " + sum);
        Util.submitVoid(() -> System.out.println("closure ran on " + Thread.currentThread().getName()));

        // The arguments are place, rank, task type, start and end: rank is the argument count, the
        // type is 1 (so isType(1) prints true) and the sum stands as the end time.
        TaskInfoImpl info = new TaskInfoImpl(new TaskInfo(new x10.lang.Place(0), args.length, 1, 0, sum, new Counters()));
        print("task", info);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes its buffered bytes; reading toByteArray before that could
        // miss the tail of the object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(info);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            print("shipped", (TaskInfoImpl) in.readObject());
        }

        X10Engine.stop();
        // After stop the engine is expected to print as null.
        System.out.println("engine after stop: " + X10Engine.getEngine());
    }

    /**
     * Both the original and the copy go through this one method, so their two lines can be
     * compared field by field.
     */
    private static void print(String label, TaskInfoImpl info) {
        System.out.println(label + ": place " + info.place() + ", rank " + info.rank() + ", type " + info.taskType()
                + ", isType(1) " + info.isType(1) + ", start " + info.startTime() + ", end " + info.endTime()
                + ", counters " + info.counters());
    }
}
