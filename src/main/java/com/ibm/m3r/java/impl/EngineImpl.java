package com.ibm.m3r.java.impl;

import x10.runtime.impl.java.X10Generated;

/**
 * The engine that X10Engine starts: the places it spans and the number of threads it runs.
 */
@X10Generated public class EngineImpl extends x10.core.Ref implements com.ibm.m3r.java.Engine {

    public x10.lang.PlaceGroup places;
    public int nthreads;

    public static final x10.rtt.RuntimeType<EngineImpl> $RTT = x10.rtt.NamedType.make("com.ibm.m3r.java.impl.EngineImpl",
            EngineImpl.class, new x10.rtt.Type[] {x10.rtt.Types.getRTT(com.ibm.m3r.java.Engine.class)});

    public EngineImpl(java.lang.System[] $dummy) {
        super();
    }

    public final EngineImpl com$ibm$m3r$java$impl$EngineImpl$$init$S(x10.lang.PlaceGroup places, int nthreads) {
        this.places = places;
        this.nthreads = nthreads;
        return this;
    }
}
