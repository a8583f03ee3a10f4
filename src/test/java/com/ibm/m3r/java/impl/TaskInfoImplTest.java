/*
 * Checks TaskInfoImpl as a view of an engine TaskInfo: its accessors must return the wrapped
 * record's values, counters() must wrap the same engine counters, and the object must survive Java
 * serialization. A second test sends a Util.SubmitClosure through the X10 serializer and runs the
 * copy.
 */
package com.ibm.m3r.java.impl;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.junit.Test;

import com.ibm.m3r.engine.TaskInfo;
import com.ibm.m3r.engine.util.Counters;

import x10.core.fun.Fun_0_0;
import x10.lang.Cell;
import x10.lang.Place;
import x10.rtt.Types;
import x10.serialization.X10JavaDeserializer;
import x10.serialization.X10JavaSerializer;

public class TaskInfoImplTest {

    private final Counters counters = new Counters();
    /**
     * Every field gets a different value (place 3, rank 7, type 2, times 100 and 250), so an
     * accessor that read the wrong field would fail.
     */
    private final TaskInfoImpl info = new TaskInfoImpl(new TaskInfo(new Place(3), 7, 2, 100, 250, counters));

    private static void assertFields(TaskInfoImpl info) {
        assertEquals(3, info.place());
        assertEquals(7, info.rank());
        assertEquals(2, info.taskType());
        // isType is true only for the stored type 2.
        assertTrue(info.isType(2));
        assertFalse(info.isType(1));
        assertEquals(100, info.startTime());
        assertEquals(250, info.endTime());
    }

    @Test
    public void readsTheEngineTask() {
        assertFields(info);
        CountersImpl first = (CountersImpl) info.counters();
        // Each call builds a new CountersImpl, yet each wraps the same engine Counters.
        assertNotSame(first, info.counters());
        assertSame(counters, first.base);
    }

    @Test
    public void shipsThroughJavaSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(info);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // Counters are not compared here; only the scalar fields are checked on the copy.
            assertFields((TaskInfoImpl) in.readObject());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void shipsThroughX10Serialization() throws Exception {
        // The intersection cast makes the lambda Serializable, so it can pass through Java
        // serialization if the closure writes it that way.
        Fun_0_0<Long> f = (Fun_0_0<Long> & Serializable) () -> 42L;
        // The cell starts at 0, so reading 42 later proves the copy's closure ran and stored its
        // result.
        Cell<Long> cell = new Cell<Long>(null, Types.getRTT(Long.class)).x10$lang$Cell$$init$S(0L, null);
        Util.SubmitClosure<Long> closure = new Util.SubmitClosure<Long>(Types.getRTT(Long.class), f, cell, null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            X10JavaSerializer serializer = new X10JavaSerializer(out);
            serializer.write(closure);
            // The second write finds the closure in the serializer's identity map and writes only
            // its reference number, 0.
            serializer.write(closure);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            X10JavaDeserializer deserializer = new X10JavaDeserializer(in);
            Util.SubmitClosure<Long> copy = (Util.SubmitClosure<Long>) deserializer.readObject();
            // The number read second resolves through record_reference, so the copy's deserializer
            // must record itself for the same object to come back.
            assertSame(copy, deserializer.readObject());
            assertEquals(Long.class, copy.$getParam(0).getJavaClass());
            // Running the copy applies f and is expected to store 42 in the copy's own retCell.
            copy.$apply();
            assertEquals(Long.valueOf(42L), copy.retCell.$apply$G());
        }
    }
}
