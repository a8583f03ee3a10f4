/*
 * Turns failures from the X10 runtime into plain Java throwables and rethrows them unchecked.
 * simplifyException peels WrappedThrowable causes and X10 exception groups recursively, and
 * throwUnchecked rethrows the result, so throwUncheckedSimplified is the usual entry point for
 * catch blocks.
 */
package com.ibm.m3r.java.impl;

import com.ibm.m3r.java.MultipleExceptions;

import x10.interop.Java;
import x10.lang.WrappedThrowable;
import x10.rtt.Types;

/**
 * The purpose is to wrap/unwrap X10 MultipleExceptions and produce Java MultipleExceptions,
 * allowing X10 Java interop to work correctly.
 */
class MultipleExceptionsMaker {

    static String _copyright = "Licensed Materials - Property of Northwind Labs\n(C) Copyright Northwind Labs Ltd. 2010, 2014 All Rights Reserved\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP"
            + " Schedule Contract with Northwind Labs Ltd.";
    
    /**
     * Always ends by throwing; the RuntimeException return type only lets callers write throw
     * throwUncheckedSimplified(t) so their code needs nothing after it.
     */
    public static RuntimeException throwUncheckedSimplified(Throwable e) {
        throw throwUnchecked(simplifyException(e));
    }

    public static RuntimeException throwUnchecked(Throwable e) {
        if (e instanceof Error) throw (Error) e;
        if (e instanceof RuntimeException) throw (RuntimeException) e;
        // Checked throwables, and a null left by simplifying an empty group, end up as the single
        // element of a Java MultipleExceptions.
        throw new MultipleExceptions(new Throwable[] { e });
    }

    public static Throwable simplifyException(Throwable e) {
        if (e instanceof x10.lang.MultipleExceptions)
            return simplifyException((x10.lang.MultipleExceptions) e);

        if (e instanceof WrappedThrowable) 
            return simplifyException(e.getCause());

        return e;
    }

    public static Throwable simplifyException(x10.lang.MultipleExceptions e)  {
        if (e == null)
            return null;

        Throwable[] es = Java.convert__0$1x10$interop$Java$$T$2(Types.EXCEPTION, e.exceptions);

        if (es.length == 0)
            return null;

        // A group of one collapses to its simplified member, e.g. a group holding a
        // WrappedThrowable around an IOException yields that IOException.
        if (es.length == 1)
            return simplifyException(es[0]);

        Throwable[] es1 = new Throwable[es.length];

        for (int i = 0; i < es.length; i++) {
            es1[i] = simplifyException(es[i]);
        }

        return new MultipleExceptions(es1);
    }

}
