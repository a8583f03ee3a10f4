/*
 * Checks that starting the engine reads the worker count from the X10_NTHREADS property and
 * records it with the runtime's places. It also checks that stop clears the engine and rejects
 * later submits, that start works again after stop, and that a bad count fails start. The property
 * is cleared after each test so it cannot leak into others, which then get one worker per
 * processor.
 */
package com.ibm.m3r.java.impl;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class X10EngineTest {

    @After
    public void clearThreads() {
        System.clearProperty("X10_NTHREADS");
    }

    @Test
    public void startBuildsTheEngineAndStopClearsIt() throws InterruptedException {
        System.setProperty("X10_NTHREADS", "4");
        X10Engine.start();
        EngineImpl engine = (EngineImpl) X10Engine.getEngine();
        // The property text "4" is parsed with Integer.parseInt when the runtime boots.
        assertEquals(4, engine.nthreads);
        // The runtime keeps one static place group, so the engine must hold that same instance.
        assertSame(x10.lang.Place.places(), engine.places);

        // The worker target is one above the runtime's count: five closures run at once.
        CountDownLatch running = new CountDownLatch(5), release = new CountDownLatch(1);
        for (int i = 0; i < 5; i++) {
            // Each closure counts down and then blocks; with only four workers the fifth would
            // wait in the queue and running would never reach zero.
            x10.lang.Runtime.submit(() -> {
                running.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        // The timeout turns a missing fifth worker into a false result instead of a hang.
        boolean allRan = running.await(10, TimeUnit.SECONDS);
        // Releasing before the assertion lets the blocked closures end even if it fails.
        release.countDown();
        assertTrue(allRan);

        X10Engine.stop();
        assertNull(X10Engine.getEngine());
        // The pool is shut down after stop, so it rejects new work.
        assertThrows(RejectedExecutionException.class, () -> Util.submitVoid(() -> {}));
        X10Engine.start();
        assertNotNull(X10Engine.getEngine());
        X10Engine.stop();
    }

    @Test
    public void failedStartThrowsTheOriginalException() {
        System.setProperty("X10_NTHREADS", "many");
        // "many" fails Integer.parseInt at boot, and start must throw that NumberFormatException
        // itself rather than a wrapper around it.
        assertThrows(NumberFormatException.class, X10Engine::start);
    }
}
