// Stand-in for the X10 runtime: a closure with no argument and no result.
package x10.core.fun;

public interface VoidFun_0_0 {
    x10.rtt.RuntimeType<VoidFun_0_0> $RTT = x10.rtt.Types.getRTT(VoidFun_0_0.class);

    void $apply();
}
