package com.ibm.m3r.engine;

import com.ibm.m3r.engine.util.Counters;

/**
 * The engine's record of one task: the place and rank it ran at, its type, when it started and
 * ended, and its counters.
 */
public class TaskInfo extends x10.core.Ref {

    private final x10.lang.Place place;
    private final long rank;
    private final int taskType;
    private final long startTime;
    private final long endTime;
    private final Counters counters;

    public TaskInfo(x10.lang.Place place, long rank, int taskType, long startTime, long endTime, Counters counters) {
        this.place = place;
        this.rank = rank;
        this.taskType = taskType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.counters = counters;
    }

    public x10.lang.Place place() {
        return place;
    }

    public long rank$O() {
        return rank;
    }

    public boolean isType$O(int type) {
        return taskType == type;
    }

    public int taskType$O() {
        return taskType;
    }

    public long getStartTime$O() {
        return startTime;
    }

    public long getEndTime$O() {
        return endTime;
    }

    public Counters getCounters() {
        return counters;
    }
}
