/* Stand-in for the Android support library's DialogFragment: the framework DialogFragment, shown through a support FragmentManager. */
package android.support.v4.app;

public class DialogFragment extends Fragment {

    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
