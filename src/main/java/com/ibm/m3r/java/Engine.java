package com.ibm.m3r.java;

/**
 * The running engine, as X10Engine.getEngine() gives it to Java callers.
 */
public interface Engine {
}
