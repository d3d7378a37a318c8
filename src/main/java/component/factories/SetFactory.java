/*
 * Gathers every SetComponent.SetEntry contributed to the container, such as the one AdapterFactory
 * creates, into a single SetComponent.
 */
package component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import registry.SetComponent;

public final class SetFactory implements ComponentFactory {

    public static final SetFactory INSTANCE = new SetFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new SetComponent(componentContainer.setOf(SetComponent.SetEntry.class));
    }
}
