/*
 * Runs against one engine started before the tests and stopped after them. submitVoid must return
 * only once its closure has finished on a worker thread, and the submitWithZero call must return
 * the closure's value.
 */
package com.ibm.m3r.java.impl;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import x10.rtt.Types;

public class UtilTest {

    @BeforeClass
    public static void start() {
        X10Engine.start();
    }

    @AfterClass
    public static void stop() {
        X10Engine.stop();
    }

    @Test
    public void submitVoidReturnsOnceTheClosureRan() {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        Util.submitVoid(() -> {
            try {
                // The sleep makes a submitVoid that returned early show up as ranOn still being
                // null.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ranOn.set(Thread.currentThread());
        });
        assertNotNull(ranOn.get());
        // The closure must have run on a pool worker, not on the calling thread.
        assertNotSame(Thread.currentThread(), ranOn.get());
    }

    @Test
    public void submitWithZeroReturnsTheValue() {
        // The closure returns 3 + 4, so the call must give 7.
        long sum = Util.submitWithZero__0$1com$ibm$m3r$java$impl$Util$$T$2$G(Types.getRTT(Long.class), () -> 3L + 4L);
        assertEquals(7L, sum);
    }
}
