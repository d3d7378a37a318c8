package app.di3;

/**
 * The base of a broadcast receiver component; the app injects no receiver.
 */
public abstract class ReceiverComponentBase implements dagger.hilt.internal.GeneratedComponent {
}
