// Stand-in for the X10 runtime: the base class of runtime objects, which may be shipped.
package x10.core;

public class Ref implements java.io.Serializable {
}
