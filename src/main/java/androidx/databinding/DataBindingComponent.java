package androidx.databinding;

/**
 * The component the binding classes receive: this app binds through no adapter instances, so it
 * declares none.
 */
public interface DataBindingComponent {
}
