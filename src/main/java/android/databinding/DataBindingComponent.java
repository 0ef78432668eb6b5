package android.databinding;

/**
 * The binding-adapter component data binding's compiler generates for the app. The app's binding
 * adapters are all static, so it declares no getter.
 */
public interface DataBindingComponent {
}
