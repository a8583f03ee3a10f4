package com.ibm.m3r.java;

/**
 * The counters of one engine task.
 */
public interface Counters {
}
