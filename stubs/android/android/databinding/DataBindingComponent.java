/* Stand-in for the Android data binding runtime's DataBindingComponent: the marker interface of the
 * component handed to bindings; the app's binding adapters are all static methods (helper.BindingAdapters),
 * which the bindings call directly, so it is empty. */
package android.databinding;

public interface DataBindingComponent {
}
