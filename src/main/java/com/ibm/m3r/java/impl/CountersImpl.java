package com.ibm.m3r.java.impl;

/**
 * Implementation of the Counters interface over the engine's counters of a task
 */
public class CountersImpl extends x10.core.Ref implements com.ibm.m3r.java.Counters {

    public com.ibm.m3r.engine.util.Counters base;

    public CountersImpl(com.ibm.m3r.engine.util.Counters base) {
        super();
        this.base = base;
    }
}
