/*
 * Builds a fresh ComponentImpl with no dependencies each time the container calls create. The
 * shared INSTANCE itself holds no state.
 */
package component.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import common.ComponentImpl;

public final class DefaultFactory implements ComponentFactory {

    public static final DefaultFactory INSTANCE = new DefaultFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ComponentImpl();
    }
}
