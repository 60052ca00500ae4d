package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime (not served): maps a layout to the binding class made for
 * it. The app supplies the implementation, androidx.databinding.DataBinderMapperImpl.
 */
public abstract class DataBinderMapper {
    /** The binding for a view inflated from the layout, or null when the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The layout id for a root tag such as "layout/name_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);
}
