package androidx.databinding;

import android.view.View;

import com.zalderex.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's layout-to-binding table for the data-binding runtime (the part the data-binding compiler
 * generates): each data-binding layout of res/layout and the binding class in com.zalderex.databinding
 * made for it. Classes are found by name, so that a binding enters the build as soon as it compiles.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final Map<Integer, String> bindingClasses = new HashMap<>();
    private final Map<Integer, String> rootTags = new HashMap<>();
    private final Map<String, Integer> layoutIds = new HashMap<>();

    public DataBinderMapperImpl() {
        add(R.layout.activity_order_details, "activity_order_details", "ActivityOrderDetailsBindingImpl");
        add(R.layout.activity_parcel_details, "activity_parcel_details", "ActivityParcelDetailsBindingImpl");
        add(R.layout.activity_product_item, "activity_product_item", "ProductItemBindingImpl");
        add(R.layout.activity_search_list, "activity_search_list", "PudoDashboardBinding");
        add(R.layout.details, "details", "SimpleDetailsBinding");
        add(R.layout.express_home_screen, "express_home_screen", "ExpressHomeScreenBindingImpl");
        add(R.layout.express_status_dialog, "express_status_dialog", "ExpressStatusDialogBinding");
        add(R.layout.fragment_agreement, "fragment_agreement", "FragmentAgreementBinding");
        add(R.layout.fragment_cart_item, "fragment_cart_item", "FragmentCartItemBindingImpl");
        add(R.layout.fragment_order_list, "fragment_order_list", "FragmentOrderListBindingImpl");
        add(R.layout.generate_quotation, "generate_quotation", "GenerateQuotationActivityBinding");
        add(R.layout.item_loading, "item_loading", "FrameContainerBindingImpl");
        add(R.layout.item_row, "item_row", "ItemRowBindingImpl");
        add(R.layout.layout_extra_user_info, "layout_extra_user_info", "ExpressDetailsBindingImpl");
        add(R.layout.layout_pudo_dashboard, "layout_pudo_dashboard", "PriceBindingImpl");
        add(R.layout.layout_receiver_info, "layout_receiver_info", "DetailsActivityBindingImpl");
        add(R.layout.list_with_title, "list_with_title", "ListWithTitleBindingImpl");
        add(R.layout.multi_text_image, "multi_text_image", "MultiTextImageBindingImpl");
        add(R.layout.order_summary, "order_summary", "OrderSummaryBindingImpl");
        add(R.layout.parcel_summary, "parcel_summary", "ParcelSummaryBindingImpl");
        add(R.layout.progress_bar, "progress_bar", "ProgressBarBindingImpl");
        add(R.layout.recycler_layout, "recycler_layout", "DetailsRecyclerBinding");
        add(R.layout.relative_item, "relative_item", "RelativeItemBindingImpl");
        add(R.layout.summary, "summary", "ActivityWalletBinding");
        add(R.layout.tabbed_layout, "tabbed_layout", "PudoDashboardTabBinding");
        add(R.layout.view_stub_text, "view_stub_text", "ViewStubTextBindingImpl");
        add(R.layout.wallet_summary, "wallet_summary", "LinearSummaryBindingImpl");
        add(R.layout.web_content, "web_content", "WebContentBindingImpl");
    }

    private void add(int layoutId, String name, String bindingClass) {
        bindingClasses.put(layoutId, "com.zalderex.databinding." + bindingClass);
        rootTags.put(layoutId, "layout/" + name + "_0");
        layoutIds.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String className = bindingClasses.get(layoutId);
        if (className == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!rootTags.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + rootTags.get(layoutId) + " is invalid. Received: " + tag);
        }
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + className, e);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
