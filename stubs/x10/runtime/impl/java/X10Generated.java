// Stand-in for the X10 runtime: marks classes generated from X10 source.
package x10.runtime.impl.java;

public @interface X10Generated {
}
