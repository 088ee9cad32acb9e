package androidx.databinding;

/**
 * The component interface the data-binding processor generates for an app. This app declares no
 * binding adapters that need an instance, so it is empty.
 */
public interface DataBindingComponent {
}
