/*
 * Builds a ProviderImpl around a provider of ComponentImpl instead of an instance, which leaves
 * the ComponentImpl lookup until ProviderImpl asks for it.
 */
package component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import common.ComponentImpl;
import common.ProviderImpl;

public final class ProviderFactory implements ComponentFactory {

    public static final ProviderFactory INSTANCE = new ProviderFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ProviderImpl(componentContainer.getProvider(ComponentImpl.class));
    }
}
