package androidx.databinding;

// What the data-binding compiler writes for the app module; the app's binding adapters are all
// static, so the component holds none.
public interface DataBindingComponent {
}
