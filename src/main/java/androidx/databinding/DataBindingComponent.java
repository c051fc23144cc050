package androidx.databinding;

/** The app's binding component (generated in a normal build); it declares no adapter instances. */
public interface DataBindingComponent {
}
