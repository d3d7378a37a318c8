/*
 * Supplies factories for a Firebase component container, one shared constant for each id from 0 to
 * 5. When the container calls create, the instance picks a registrar's factory method by its id
 * and passes the container to it. The result of that method is returned unchanged. The six
 * constants are built here, and the id of an instance is fixed once it is constructed.
 */
package app.components.factory;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentRegistrarFactory implements ComponentFactory {
    public static final ComponentRegistrarFactory ABT_REGISTRAR = new ComponentRegistrarFactory(0);
    public static final ComponentRegistrarFactory TRANSPORT_REGISTRAR = new ComponentRegistrarFactory(1);
    public static final ComponentRegistrarFactory HEARTBEAT_REGISTRAR = new ComponentRegistrarFactory(2);
    public static final ComponentRegistrarFactory PERF_REGISTRAR = new ComponentRegistrarFactory(3);
    public static final ComponentRegistrarFactory USER_AGENT_REGISTRAR = new ComponentRegistrarFactory(4);
    public static final ComponentRegistrarFactory REMOTE_CONFIG_REGISTRAR = new ComponentRegistrarFactory(5);
    /**
     * Selects the branch in create; it is final, so an instance always builds the same kind of
     * object.
     */
    public final int registrarId;

    public ComponentRegistrarFactory(int registrarId) {
        this.registrarId = registrarId;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.registrarId) {
            case 0: {
                return AbtRegistrar.a(container);
            }
            case 1: {
                return TransportRegistrar.a(container);
            }
            case 2: {
                return DefaultHeartBeatInfo.e(container);
            }
            case 3: {
                return FirebasePerfRegistrar.a(container);
            }
            case 4: {
                return DefaultUserAgentPublisher.a(container);
            }
        }
        // Every id with no case above ends here, so 5 and any value outside 0 to 5 both reach the
        // Remote Config registrar.
        return RemoteConfigRegistrar.a(container);
    }
}
