package app.di3;

/**
 * Holds the broadcast receiver injector for generated components.
 */
public abstract class ReceiverComponentBase implements receiver.ReceiverInjector, dagger.hilt.internal.GeneratedComponent {
}
