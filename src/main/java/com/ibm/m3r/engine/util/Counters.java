package com.ibm.m3r.engine.util;

/**
 * The counters of one engine task; shipped with its TaskInfo.
 */
public class Counters extends x10.core.Ref {
}
