/*
 * Builds a ClientImpl from the container's ComponentDependency, which is fetched eagerly with get,
 * so that dependency must be resolvable when this factory runs.
 */
package component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import client.ClientImpl;
import common.ComponentDependency;

public final class ClientFactory implements ComponentFactory {

    public static final ClientFactory INSTANCE = new ClientFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ClientImpl(componentContainer.get(ComponentDependency.class));
    }
}
