/*
 * Builds a FirelogEventLogger from the container's ComponentDependency, the same dependency
 * ClientFactory uses. AdapterFactory reaches this logger only through a provider.
 */
package component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import app.logging2.FirelogEventLogger;
import common.ComponentDependency;

public final class WrapperFactory implements ComponentFactory {

    public static final WrapperFactory INSTANCE = new WrapperFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new FirelogEventLogger(componentContainer.get(ComponentDependency.class));
    }
}
