package com.ibm.m3r.java;

/**
 * Unchecked exception holding several failures of the engine, or one checked one.
 */
public class MultipleExceptions extends RuntimeException {

    private final Throwable[] exceptions;

    public MultipleExceptions(Throwable[] exceptions) {
        this.exceptions = exceptions;
    }

    public Throwable[] getExceptions() {
        return exceptions;
    }
}
