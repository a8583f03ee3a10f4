/*
 * Checks how MultipleExceptionsMaker maps runtime exceptions to Java ones. simplifyException gives
 * the single exception for a one-element x10 MultipleExceptions, null for an empty one, and for
 * several a com.ibm.m3r.java.MultipleExceptions with each WrappedThrowable replaced by its cause.
 * throwUnchecked rethrows errors and unchecked exceptions unchanged but wraps a checked one. The
 * last test drives a real failure through a running engine.
 */
package com.ibm.m3r.java.impl;

import static org.junit.Assert.*;

import java.io.IOException;

import org.junit.Test;

import com.ibm.m3r.java.MultipleExceptions;

import x10.core.Rail;
import x10.lang.WrappedThrowable;

public class MultipleExceptionsMakerTest {

    /**
     * With no arguments the varargs array is empty, giving an empty Rail.
     */
    private static x10.lang.MultipleExceptions x10Exceptions(Throwable... es) {
        return new x10.lang.MultipleExceptions(new Rail<Throwable>(es));
    }

    @Test
    public void simplifiesX10Exceptions() {
        IllegalStateException a = new IllegalStateException("a");
        IOException b = new IOException("b");
        assertSame(a, MultipleExceptionsMaker.simplifyException(x10Exceptions(a)));
        assertNull(MultipleExceptionsMaker.simplifyException(x10Exceptions()));

        // Order is kept and the WrappedThrowable is expected to come back as its cause b, not as
        // the wrapper.
        Throwable several = MultipleExceptionsMaker.simplifyException(x10Exceptions(a, new WrappedThrowable(b)));
        assertArrayEquals(new Throwable[] { a, b }, ((MultipleExceptions) several).getExceptions());
    }

    @Test
    public void throwsUnchecked() {
        AssertionError error = new AssertionError();
        IllegalStateException unchecked = new IllegalStateException();
        IOException checked = new IOException();
        // assertSame on what assertThrows returns proves the very same object was thrown, with no
        // wrapping.
        assertSame(error, assertThrows(Error.class, () -> MultipleExceptionsMaker.throwUnchecked(error)));
        assertSame(unchecked, assertThrows(RuntimeException.class, () -> MultipleExceptionsMaker.throwUnchecked(unchecked)));
        // A checked exception cannot be thrown unchecked as is, so it comes back as the only
        // element of a MultipleExceptions.
        MultipleExceptions wrapped = assertThrows(MultipleExceptions.class, () -> MultipleExceptionsMaker.throwUnchecked(checked));
        assertArrayEquals(new Throwable[] { checked }, wrapped.getExceptions());
    }

    @Test
    public void failureInTheRuntimeComesBackAsX10Exceptions() {
        IllegalStateException boom = new IllegalStateException("boom");
        X10Engine.start();
        try {
            // The worker's Watcher.await turns what the closure threw into a one-element x10
            // MultipleExceptions, which submitVoid is expected to let through; simplifying it must
            // give boom itself.
            Throwable thrown = assertThrows(x10.lang.MultipleExceptions.class, () -> Util.submitVoid(() -> {
                throw boom;
            }));
            assertSame(boom, MultipleExceptionsMaker.simplifyException(thrown));
        } finally {
            X10Engine.stop();
        }
    }
}
