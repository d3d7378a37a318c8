/*
 * Provides round-robin load balancing to gRPC under the policy name round_robin. It builds a
 * RoundRobinLoadBalancer for each helper and accepts any raw config.
 */
package grpc.roundrobin;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

import java.util.Map;

/**
 * Provider for {@link RoundRobinLoadBalancer}.
 */
public final class RoundRobinProvider extends LoadBalancerProvider {

    public static final int DEFAULT_PRIORITY;

    static {
        DEFAULT_PRIORITY = 0;
    }

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawLoadBalancerConfig) {
        // Round robin takes no configuration; the given map is ignored.
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }
    
    @Override
    public String getPolicyName() {
        return "round_robin";
    }

    @Override
    public int getPriority() {
        // The registry prefers the highest priority among available providers of the same policy
        // name.
        return 5;
    }

    @Override
    public boolean isAvailable() {
        // Always reports available, so the registry never skips it.
        return true;
    }
}
