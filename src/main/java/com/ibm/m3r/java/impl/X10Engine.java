/*
 * Starts, exposes and stops a single process-wide engine running on the X10 runtime. start sets
 * X10RT_IMPL to JavaSockets, starts the runtime and then runs StartClosure as an activity that
 * builds an EngineImpl over every place and stores it in the singleton cell; getEngine reads that
 * cell, and stop submits StopClosure to terminate the runtime and clears the cell. The cell itself
 * is created lazily by get$singleton, which lets one thread build it while others wait and replays
 * a creation failure to later callers. Failures from start and stop are simplified and rethrown
 * unchecked.
 */
package com.ibm.m3r.java.impl;

import x10.core.Ref;
import x10.core.concurrent.AtomicInteger;
import x10.lang.ExceptionInInitializer;
import x10.runtime.impl.java.InitDispatcher;
import x10.runtime.impl.java.X10Generated;

/**
 * This class is a way to construct and access the X10Engine singleton.
 */
@X10Generated public class X10Engine extends x10.core.Ref implements x10.serialization.X10JavaSerializable {
    /**
     * Holds null until StartClosure stores the engine, and null again once stop runs, so getEngine
     * returns null outside that window.
     */
    private static x10.lang.Cell<EngineImpl> singleton;

    public static void start() {
    	// Set before startEngine so the property is in place when the runtime starts.
    	System.setProperty("X10RT_IMPL", "JavaSockets");
    	try {
			x10.runtime.impl.java.Runtime.startEngine();
			try {
				// Waits until StartClosure has stored the engine, so getEngine returns it once
				// start returns normally.
				x10.lang.Runtime.Watcher watcher = x10.lang.Runtime.submit(new StartClosure());
				watcher.await();
			} catch (Throwable t) {
				throw MultipleExceptionsMaker.throwUncheckedSimplified(t);
			}
		} catch (Throwable x) {
			// Anything the inner handler throws passes through here unchanged: it is already
			// simplified, and Errors and RuntimeExceptions are rethrown as they are.
			throw MultipleExceptionsMaker.throwUncheckedSimplified(x);
		}
    }

    public static void stop() {
    	try {
			x10.lang.Runtime.Watcher watcher = x10.lang.Runtime.submit(new StopClosure());
			// The cell is cleared after termination is submitted but before it is awaited, so
			// other threads may already read null while the runtime is still shutting down.
			get$singleton().$set__0x10$lang$Cell$$T(null);
			watcher.await();
		} catch (Throwable t) {
			throw MultipleExceptionsMaker.throwUncheckedSimplified(t);
		}
    }
    
    /**
     * Also creates the empty cell on first use, so calling before start returns null rather than
     * failing.
     */
    public static com.ibm.m3r.java.Engine getEngine() {
        return get$singleton().$apply$G();
    }

    /**
     * Creation state of the singleton cell: 0 not begun, 1 in progress, 2 done, 3 failed; only the
     * thread that moves it from 0 to 1 builds the cell.
     */
    private static final AtomicInteger initStatus$singleton = new AtomicInteger(0);
    /**
     * Set once when creation fails and rethrown to that caller and to later ones.
     */
    private static ExceptionInInitializer exception$singleton;

    // Creates the singleton cell once; concurrent callers wait for it and a failed creation is rethrown
    public static x10.lang.Cell<com.ibm.m3r.java.impl.EngineImpl> get$singleton() {
        // Fast path once the cell exists, with no locking.
        if (initStatus$singleton.get() == 2) {
            return singleton;
        }
        if (initStatus$singleton.get() == 3) {
            if (InitDispatcher.TRACE_STATIC_INIT) {
                InitDispatcher.printStaticInitMessage("Rethrowing ExceptionInInitializer for field: com.ibm.m3r.java.impl.X10Engine.singleton");
            }
            throw exception$singleton;
        }
        if (initStatus$singleton.compareAndSet(0, 1)) {
            try {
                singleton = (new x10.lang.Cell<EngineImpl>(null, EngineImpl.$RTT)).x10$lang$Cell$$init$S(null, null);
            } catch (Throwable t) {
                // The failure is recorded before the state becomes 3, so a thread that sees 3 has
                // an exception to rethrow.
                exception$singleton = new ExceptionInInitializer(t);
                initStatus$singleton.set(3);
                // Wakes threads waiting in the branch below so they re-read the state.
                InitDispatcher.lockInitialized();
                InitDispatcher.notifyInitialized();
                throw exception$singleton;
            }
            if (InitDispatcher.TRACE_STATIC_INIT) {
                InitDispatcher.printStaticInitMessage("Doing static initialization for field: com.ibm.m3r.java.impl.X10Engine.singleton");
            }
            // State 2 is set only after the cell is assigned, so the fast path above returns an
            // assigned cell.
            initStatus$singleton.set(2);
            InitDispatcher.lockInitialized();
            InitDispatcher.notifyInitialized();
        } else if (initStatus$singleton.get() < 2) {
            InitDispatcher.lockInitialized();
            // Losing threads wait under the dispatcher lock and re-check the state after each
            // wake-up, leaving only once it reaches 2 or 3.
            while (initStatus$singleton.get() < 2) {
                InitDispatcher.awaitInitialized();
            }
            InitDispatcher.unlockInitialized();
            // A waiter that finds state 3 rethrows the same recorded failure as the creating
            // thread.
            if (initStatus$singleton.get() == 3) {
                if (InitDispatcher.TRACE_STATIC_INIT) {
                    InitDispatcher.printStaticInitMessage("Rethrowing ExceptionInInitializer for field: com.ibm.m3r.java.impl.X10Engine.singleton");
                }
                throw exception$singleton;
            }
        }
        return singleton;
    }
    
    public static final @X10Generated class StartClosure extends Ref implements x10.core.fun.VoidFun_0_0,
            x10.serialization.X10JavaSerializable {

        @Override
        public void $apply() {
            // Thread count read before it is raised below; this value, not the new target, is what
            // the engine is built with.
            int currentThreads = x10.lang.Runtime.get$NTHREADS();
            // Target one native thread more than the runtime's current count
            com.ibm.m3r.util.X10RuntimeUtils.setTargetNativeThreads(currentThreads+1);
            x10.lang.PlaceGroup allPlaces = x10.lang.Place.places();
            EngineImpl engineImpl = (new EngineImpl(null)).com$ibm$m3r$java$impl$EngineImpl$$init$S(allPlaces, currentThreads);
            // Storing into the cell is what makes the engine visible to getEngine.
            X10Engine.get$singleton().set__0x10$lang$Cell$$T$G(engineImpl);
        }

        /**
         * Runtime type for a parameterless void closure.
         */
        public static final x10.rtt.RuntimeType<StartClosure> $RTT = x10.rtt.StaticVoidFunType.make(StartClosure.class, new x10.rtt.Type[] {x10.core.fun.VoidFun_0_0.$RTT});
        public x10.rtt.RuntimeType<?> $getRTT() {return $RTT;}
        public x10.rtt.Type<?> $getParam(int i) {return null;}
        
        private Object writeReplace() throws java.io.ObjectStreamException {return new x10.serialization.SerializationProxy(this);}
        
        public static x10.serialization.X10JavaSerializable $_deserialize_body(StartClosure $_obj, x10.serialization.X10JavaDeserializer $deserializer) throws java.io.IOException {
            if (x10.runtime.impl.java.Runtime.TRACE_SER) x10.runtime.impl.java.Runtime.printTraceMessage("X10JavaSerializable: $_deserialize_body() of " + StartClosure.class + " calling");
            // StartClosure has no fields, so nothing is read or written when it is serialized.
            return $_obj;
        }

        public static x10.serialization.X10JavaSerializable $_deserializer(x10.serialization.X10JavaDeserializer $deserializer) throws java.io.IOException {
            StartClosure $_obj = new StartClosure((java.lang.System[]) null);
            $deserializer.record_reference($_obj);
            return $_deserialize_body($_obj, $deserializer);
        }

        @Override
        public void $_serialize(x10.serialization.X10JavaSerializer $serializer) throws java.io.IOException {
        }

        public StartClosure(java.lang.System[] $dummy) {
            super();
        }

        public StartClosure() {
        }
    }

    public static final @X10Generated class StopClosure extends Ref implements x10.core.fun.VoidFun_0_0,
            x10.serialization.X10JavaSerializable {

        @Override
        public void $apply() {
        	// Runs as the activity that stop submits and then waits on.
        	x10.lang.Runtime.terminateAll();
        }

        public static final x10.rtt.RuntimeType<StopClosure> $RTT = x10.rtt.StaticVoidFunType.make(StopClosure.class, new x10.rtt.Type[] {x10.core.fun.VoidFun_0_0.$RTT});
        public x10.rtt.RuntimeType<?> $getRTT() {return $RTT;}
        public x10.rtt.Type<?> $getParam(int i) {return null;}
        
        private Object writeReplace() throws java.io.ObjectStreamException {return new x10.serialization.SerializationProxy(this);}
        
        public static x10.serialization.X10JavaSerializable $_deserialize_body(StopClosure $_obj, x10.serialization.X10JavaDeserializer $deserializer) throws java.io.IOException {
            if (x10.runtime.impl.java.Runtime.TRACE_SER) x10.runtime.impl.java.Runtime.printTraceMessage("X10JavaSerializable: $_deserialize_body() of " + StopClosure.class + " calling");
            // Like StartClosure, there are no fields to restore.
            return $_obj;
        }

        public static x10.serialization.X10JavaSerializable $_deserializer(x10.serialization.X10JavaDeserializer $deserializer) throws java.io.IOException {
            StopClosure $_obj = new StopClosure((java.lang.System[]) null);
            $deserializer.record_reference($_obj);
            return $_deserialize_body($_obj, $deserializer);
        }

        @Override
        public void $_serialize(x10.serialization.X10JavaSerializer $serializer) throws java.io.IOException {
        }

        public StopClosure(java.lang.System[] $dummy) {
            super();
        }

        public StopClosure() {
        }
    }
    
    public static final x10.rtt.RuntimeType<X10Engine> $RTT = x10.rtt.NamedType.make("com.ibm.m3r.java.impl.X10Engine",
            X10Engine.class);

    public x10.rtt.RuntimeType<?> $getRTT() {
        return $RTT;
    }

    public x10.rtt.Type<?> $getParam(int i) {
        return null;
    }

    private Object writeReplace() throws java.io.ObjectStreamException {
        return new x10.serialization.SerializationProxy(this);
    }

    public static x10.serialization.X10JavaSerializable $_deserialize_body(X10Engine $_obj,
            x10.serialization.X10JavaDeserializer $deserializer) throws java.io.IOException {
        if (x10.runtime.impl.java.Runtime.TRACE_SER)
            x10.runtime.impl.java.Runtime.printTraceMessage("X10JavaSerializable: $_deserialize_body() of "
                    + X10Engine.class + " calling");
        return $_obj;
    }

    public static x10.serialization.X10JavaSerializable $_deserializer(
            x10.serialization.X10JavaDeserializer $deserializer) throws java.io.IOException {
        // Placeholder constructor, registered before the empty body read so back-references
        // resolve to it.
        X10Engine $_obj = new X10Engine((java.lang.System[]) null);
        $deserializer.record_reference($_obj);
        return $_deserialize_body($_obj, $deserializer);
    }

    @Override
    public void $_serialize(x10.serialization.X10JavaSerializer $serializer) throws java.io.IOException {
    }

    public final X10Engine com$ibm$m3r$java$impl$X10Engine$$this$com$ibm$m3r$java$impl$X10Engine() {
        return this;
    }

    public X10Engine(java.lang.System[] $dummy) {
        super();

    }

    /**
     * Public no-arg form chains the placeholder constructor and the init method; X10Engine has no
     * instance state, all of its state is static.
     */
    public X10Engine() {
        this((java.lang.System[]) null);
        com$ibm$m3r$java$impl$X10Engine$$init$S();
    }

    public final X10Engine com$ibm$m3r$java$impl$X10Engine$$init$S() {
        __fieldInitializers_com_ibm_m3r_java_impl_X10Engine();
        return this;
    }

    public final void __fieldInitializers_com_ibm_m3r_java_impl_X10Engine() {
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
