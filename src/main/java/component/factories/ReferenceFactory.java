/*
 * Builds a ComponentHolder around the container's CleanerRegistry, fetched eagerly with get, so
 * whichever component supplies that registry is created first.
 */
package component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import common.CleanerRegistry;
import common.ComponentHolder;

public final class ReferenceFactory implements ComponentFactory {

    public static final ReferenceFactory INSTANCE = new ReferenceFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ComponentHolder(componentContainer.get(CleanerRegistry.class));
    }
}
