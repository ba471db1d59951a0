package android.databinding;

/**
 * The component that every binding is created with. This app's binding adapters are all static,
 * so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
