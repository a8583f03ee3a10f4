/*
 * Exposes an engine-side task record through the Java TaskInfo interface by forwarding each query
 * to the wrapped base object, converting the place to its numeric id and the rank to int. Counters
 * are wrapped in a new CountersImpl on every call. X10 serialization writes and reads only the
 * base reference, and deserialization first builds an empty instance through the placeholder
 * constructor, registers it, then fills base.
 */
package com.ibm.m3r.java.impl;

import com.ibm.m3r.java.Counters;

import x10.runtime.impl.java.X10Generated;

/**
 * Implementation of the TaskInfo interface
 */
@X10Generated public class TaskInfoImpl extends x10.core.Ref implements com.ibm.m3r.java.TaskInfo, x10.serialization.X10JavaSerializable {
    
    /**
     * Every query dereferences this field, so it must be non-null before any accessor runs; it
     * stays null on an instance made by the placeholder constructor until deserialization or the
     * init method sets it.
     */
    public com.ibm.m3r.engine.TaskInfo base;
    
    public TaskInfoImpl(com.ibm.m3r.engine.TaskInfo base) {
	super();
	this.base = base;
    }

    public long place() {
        return base.place().id;
    }
    
    public int rank() {
        return (int) base.rank$O();
    }
    
    public boolean isType(int type) {
        return base.isType$O(type);
    }

    public int taskType() {
        return base.taskType$O();
    }
    
    public long startTime() {
        return base.getStartTime$O();
    }

    public long endTime() {
        return base.getEndTime$O();
    }

    /**
     * A new wrapper is made per call, so results of two calls are never the same object.
     */
    public Counters counters() {
        return new CountersImpl(base.getCounters());
    }
    
    // Serialization boilerplate

    public static final x10.rtt.RuntimeType<TaskInfoImpl> $RTT = x10.rtt.NamedType.make("com.ibm.m3r.java.impl.TaskInfoImpl",
            TaskInfoImpl.class, new x10.rtt.Type[] {x10.rtt.Types.getRTT(com.ibm.m3r.java.TaskInfo.class)});

    public x10.rtt.RuntimeType<?> $getRTT() {
        return $RTT;
    }

    /**
     * The class has no type parameters, so every index yields null.
     */
    public x10.rtt.Type<?> $getParam(int i) {
        return null;
    }

    /**
     * Java serialization hook: the object is replaced by an X10 SerializationProxy when written
     * through standard object streams.
     */
    private Object writeReplace() throws java.io.ObjectStreamException {
        return new x10.serialization.SerializationProxy(this);
    }

    public static x10.serialization.X10JavaSerializable $_deserialize_body(TaskInfoImpl $_obj, x10.serialization.X10JavaDeserializer $deserializer) throws java.io.IOException {
        if (x10.runtime.impl.java.Runtime.TRACE_SER)
            x10.runtime.impl.java.Runtime.printTraceMessage("X10JavaSerializable: $_deserialize_body() of " + TaskInfoImpl.class + " calling");
        // base is the only state, read in the same position $_serialize writes it.
        $_obj.base = (com.ibm.m3r.engine.TaskInfo) $deserializer.readObject();
        return $_obj;
    }

    public static x10.serialization.X10JavaSerializable $_deserializer(x10.serialization.X10JavaDeserializer $deserializer) throws java.io.IOException {
        TaskInfoImpl $_obj = new TaskInfoImpl((java.lang.System[]) null);
        // Registering the instance before reading its body lets back-references to it inside the
        // stream resolve to this object.
        $deserializer.record_reference($_obj);
        return $_deserialize_body($_obj, $deserializer);
    }

    @Override
    public void $_serialize(x10.serialization.X10JavaSerializer $serializer) throws java.io.IOException {
        $serializer.write(base);
     }
    
    public final TaskInfoImpl com$ibm$m3r$java$impl$TaskInfoImpl$$this$com$ibm$m3r$java$impl$TaskInfoImpl() {
        return this;
    }

    public TaskInfoImpl(java.lang.System[] $dummy) {
        super();

    }

    /**
     * Runs the empty field initializers, then sets base, returning this so it can be chained after
     * the placeholder constructor.
     */
    public final TaskInfoImpl com$ibm$m3r$java$impl$TaskInfoImpl$$init$S(com.ibm.m3r.engine.TaskInfo base) {
        __fieldInitializers_com_ibm_m3r_java_impl_TaskInfoImpl();
        this.base = base;
        return this;
    }

    public final void __fieldInitializers_com_ibm_m3r_java_impl_TaskInfoImpl() {
    }

    @java.lang.SuppressWarnings("unchecked")
    public static final java.lang.String _copyright = "Licensed Materials - Property of Northwind Labs\n(C) Copyright Northwind Labs Ltd. 2014, 2014 All Rights Reserved\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP" +
    " Schedule Contract with Northwind Labs Ltd.";

    @java.lang.SuppressWarnings("unchecked")
    public static java.lang.String get$_copyright() {
        return "Licensed Materials - Property of Northwind Labs\n(C) Copyright Northwind Labs Ltd. 2014, 2014 All Rights Reserved\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP" +
    " Schedule Contract with Northwind Labs Ltd.";
    }

}
