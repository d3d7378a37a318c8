package androidx.databinding;

/**
 * The component every binding is built with. The layouts bind only through static binding adapters,
 * so there is no adapter instance to hand out and the component declares no getters.
 */
public interface DataBindingComponent {
}
