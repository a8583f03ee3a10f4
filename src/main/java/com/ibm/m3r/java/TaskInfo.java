package com.ibm.m3r.java;

/**
 * What the engine records of one task: where and when it ran, its kind and its counters.
 */
public interface TaskInfo {

    long place();

    int rank();

    boolean isType(int type);

    int taskType();

    long startTime();

    long endTime();

    Counters counters();
}
