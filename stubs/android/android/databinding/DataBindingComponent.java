/* Stand-in for the Android data binding runtime's DataBindingComponent: the marker interface of the
 * component handed to bindings; this app defines no binding adapters of its own, so it is empty. */
package android.databinding;

public interface DataBindingComponent {
}
