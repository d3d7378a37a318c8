/*
 * Contributes one set entry keyed by SetMarker that holds a provider of FirelogEventLogger rather
 * than an instance, so the logger is resolved only when that provider is asked.
 */
package component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import app.logging2.FirelogEventLogger;
import registry.SetComponent;
import registry.SetMarker;

public final class AdapterFactory implements ComponentFactory {

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new SetComponent.SetEntry(SetMarker.class, componentContainer.getProvider(FirelogEventLogger.class));
    }
}
