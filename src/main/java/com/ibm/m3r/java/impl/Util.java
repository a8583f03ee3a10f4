/*
 * Runs work on the X10 runtime from a Java caller and blocks until it finishes. submitVoid submits
 * a void closure and waits on its watcher. The generic variant seeds a Cell with the zero value of
 * the given runtime type, wraps the function in a SubmitClosure that stores the function's result
 * into that cell, submits and waits, and then reads the cell, so the result only crosses back
 * through shared cell state. Both classes carry X10 serialization hooks.
 */
package com.ibm.m3r.java.impl;

import x10.core.Ref;
import x10.core.fun.Fun_0_0;
import x10.lang.Cell;
import x10.rtt.Type;
import x10.runtime.impl.java.X10Generated;

/**
 * 
 * This class provides helpers for the X10 engine
 *
 */
@X10Generated public class Util extends x10.core.Ref implements x10.serialization.X10JavaSerializable {

    public static void submitVoid(x10.core.fun.VoidFun_0_0 f) {
        x10.lang.Runtime.Watcher watcher = x10.lang.Runtime.submit(f);
        // Blocks the calling Java thread until the watcher reports the submitted activity done.
        watcher.await();
    }

    public static <T> T submitWithZero__0$1com$ibm$m3r$java$impl$Util$$T$2$G(x10.rtt.Type elemType, x10.core.fun.Fun_0_0<T> f) {
        // The zero value for elemType gives the cell a well-typed starting content before the
        // closure writes to it.
        T zero = (T) x10.rtt.Types.zeroValue(elemType);
        final x10.lang.Cell<T> ret = (new x10.lang.Cell<T>(null, elemType)).x10$lang$Cell$$init$S(zero, null);
        // The trailing marker argument is passed as null; it only selects the full constructor.
        final SubmitClosure<T> c = new SubmitClosure<T>(elemType, f, ret, null);
        x10.lang.Runtime.Watcher watcher = x10.lang.Runtime.submit(c);
        watcher.await();
        // Read only after await returns, so the caller gets whatever the closure stored.
        return ret.$apply$G();
    }

    /**
     * Adapts a value-returning function to the void closure that Runtime.submit is given here,
     * delivering the value through retCell.
     */
    public static final @X10Generated class SubmitClosure<T> extends Ref implements x10.core.fun.VoidFun_0_0, x10.serialization.X10JavaSerializable {

        public Fun_0_0<T> f;
        public Cell<T> retCell;

        @Override
        public void $apply() {
            // Evaluates f and overwrites the cell in one step; if f throws, the cell keeps its
            // previous content.
            retCell.$set__0x10$lang$Cell$$T(f.$apply$G());
        }

        /**
         * Runtime type of T; reported as type argument 0 and written first when serialized.
         */
        private Type elemType;

        /**
         * Declares the closure type with one type parameter and VoidFun_0_0 as its supertype.
         */
        public static final x10.rtt.RuntimeType<SubmitClosure> $RTT = x10.rtt.StaticVoidFunType.make(
                SubmitClosure.class, 1, new x10.rtt.Type[] { x10.core.fun.VoidFun_0_0.$RTT });

        public x10.rtt.RuntimeType<?> $getRTT() {
            return $RTT;
        }

        public x10.rtt.Type<?> $getParam(int i) {
            switch (i) {
            case 0:
                return elemType;
            default:
                return null;
            }
        }

        private Object writeReplace() throws java.io.ObjectStreamException {
            return new x10.serialization.SerializationProxy(this);
        }

        public static <T> x10.serialization.X10JavaSerializable $_deserialize_body(SubmitClosure<T> $_obj, x10.serialization.X10JavaDeserializer $deserializer)
                throws java.io.IOException {
            if (x10.runtime.impl.java.Runtime.TRACE_SER)
                x10.runtime.impl.java.Runtime.printTraceMessage("X10JavaSerializable: $_deserialize_body() of "
                        + SubmitClosure.class + " calling");
            // Fields are read in the order $_serialize writes them: elemType, f, then retCell;
            // changing one side requires the same change on the other.
            $_obj.elemType = (x10.rtt.Type) $deserializer.readObject();
            $_obj.f = (Fun_0_0) $deserializer.readObject();
            $_obj.retCell = (Cell) $deserializer.readObject();
            return $_obj;
        }

        public static x10.serialization.X10JavaSerializable $_deserializer(x10.serialization.X10JavaDeserializer $deserializer)
                throws java.io.IOException {
            // The placeholder constructor leaves elemType null; the body read below assigns the
            // real one.
            SubmitClosure $_obj = new SubmitClosure((java.lang.System[]) null, null);
            // Registered before its fields are read so references back to this closure inside the
            // stream resolve to it.
            $deserializer.record_reference($_obj);
            return $_deserialize_body($_obj, $deserializer);
        }

        @Override
        public void $_serialize(x10.serialization.X10JavaSerializer $serializer) throws java.io.IOException {
            $serializer.write(elemType);
            $serializer.write(f);
            $serializer.write(retCell);
        }

        public SubmitClosure(java.lang.System[] $dummy, final x10.rtt.Type elemType) {
            super();
            $initParams(this, elemType);
        }

        /**
         * Single place where the type parameter is stored, shared by both constructors.
         */
        public static void $initParams(SubmitClosure $_obj, final x10.rtt.Type elemType) {
            $_obj.elemType = elemType;
        }
        /**
         * Marker type used only to give the full constructor a signature distinct from the
         * placeholder one.
         */
        public static final class ClosureMarker {
        }

        public SubmitClosure(final x10.rtt.Type elemType, x10.core.fun.Fun_0_0<T> f, Cell<T> retCell, ClosureMarker $dummy) {
            super();
            $initParams(this, elemType);
            {
                this.f = f;
                this.retCell = retCell;
            }
        }

    }

    public static final x10.rtt.RuntimeType<Util> $RTT = x10.rtt.NamedType.make("com.ibm.m3r.java.impl.Util",
            Util.class);

    public x10.rtt.RuntimeType<?> $getRTT() {
        return $RTT;
    }

    public x10.rtt.Type<?> $getParam(int i) {
        return null;
    }

    private Object writeReplace() throws java.io.ObjectStreamException {
        return new x10.serialization.SerializationProxy(this);
    }

    /**
     * Util holds no instance state, so deserialization reads nothing and $_serialize writes
     * nothing.
     */
    public static x10.serialization.X10JavaSerializable $_deserialize_body(Util $_obj,
            x10.serialization.X10JavaDeserializer $deserializer) throws java.io.IOException {
        if (x10.runtime.impl.java.Runtime.TRACE_SER)
            x10.runtime.impl.java.Runtime.printTraceMessage("X10JavaSerializable: $_deserialize_body() of "
                    + Util.class + " calling");
        return $_obj;
    }

    public static x10.serialization.X10JavaSerializable $_deserializer(
            x10.serialization.X10JavaDeserializer $deserializer) throws java.io.IOException {
        Util $_obj = new Util((java.lang.System[]) null);
        $deserializer.record_reference($_obj);
        return $_deserialize_body($_obj, $deserializer);
    }

    @Override
    public void $_serialize(x10.serialization.X10JavaSerializer $serializer) throws java.io.IOException {
    }

    public final Util com$ibm$m3r$java$impl$Util$$this$com$ibm$m3r$java$impl$Util() {
        return this;
    }

    public Util(java.lang.System[] $dummy) {
        super();

    }

    /**
     * Public no-arg form: placeholder constructor first, then the init method, which runs the
     * empty field initializers.
     */
    public Util() {
        this((java.lang.System[]) null);
        com$ibm$m3r$java$impl$Util$$init$S();
    }

    public final Util com$ibm$m3r$java$impl$Util$$init$S() {
        __fieldInitializers_com_ibm_m3r_java_impl_Util();
        return this;
    }

    public final void __fieldInitializers_com_ibm_m3r_java_impl_Util() {
    }

    @java.lang.SuppressWarnings("unchecked")
    public static final java.lang.String _copyright = "Licensed Materials - Property of Northwind Labs\n(C) Copyright Northwind Labs Ltd. 2014, 2014 All Rights Reserved\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP"
            + " Schedule Contract with Northwind Labs Ltd.";

    @java.lang.SuppressWarnings("unchecked")
    public static java.lang.String get$_copyright() {
        return "Licensed Materials - Property of Northwind Labs\n(C) Copyright Northwind Labs Ltd. 2014, 2014 All Rights Reserved\n"
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP"
                + " Schedule Contract with Northwind Labs Ltd.";
    }

}
