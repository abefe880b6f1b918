/* Stand-in for the Android data binding runtime's DataBinderMapper: maps a layout id (or a root
 * view's "layout/<name>_0" tag) to the binding class that binds it; mappers chain through
 * collectDependencies(). */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    public abstract int getLayoutId(String tag);

    /** The mappers this one relies on (for example those of libraries); none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
