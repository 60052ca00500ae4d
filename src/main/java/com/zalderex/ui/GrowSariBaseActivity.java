/*
 * Base activity that builds a custom toolbar, a bottom tab bar and a balance-and-fee header for
 * activities built on it. A setup method inflates a toolbar layout, binds its views, wires the
 * back button and installs the result as the action bar. Binding must come first, because the
 * back-button wiring and the tab refresh read fields that binding sets. Tabs are rebuilt from a
 * fixed menu list, and Express is shown only when cached merchant data has promotable items. When
 * a tab is chosen, its title is stored for React and the app context, cast to an Activity, is
 * finished.
 */
package com.zalderex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fullstory.FS;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.db.CartItem;
import com.zalderex.db.e_services.EService;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.CastUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.CustomTab;
import com.zalderex.utils.DateUtil;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.JSONUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.ReactData;
import com.zalderex.utils.StringUtil;

import app.cart.CartItemList;
import merchant.MerchantPayload;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.model.CustomerAccount;

public class GrowSariBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Icon for each menu title when its tab is the active one. The keys must match the entries of
     * menus exactly, because lookups use the title text.
     */
    private final HashMap<String, Integer> enabledIconIds = new HashMap<String, Integer>() {{
        put("Products", R.drawable.ic_digital_products);
        put("Express", R.drawable.ic_merchants);
        put("Messages", R.drawable.ic_merchants_c);
        put("Services", R.drawable.ic_digital_services);
        put("Account", R.drawable.ic_account);
    }};

    /**
     * Icon for each title when its tab is not the selected one.
     */
    private final HashMap<String, Integer> disabledIconIds = new HashMap<String, Integer>() {{
        put("Products", R.drawable.ic_digital_products_c);
        put("Express", R.drawable.ic_merchants_disabled);
        put("Messages", R.drawable.ic_messages_disabled);
        put("Services", R.drawable.ic_digital_services_c);
        put("Account", R.drawable.ic_account_c);
    }};

    /**
     * Sets the tab order. getVisibleTabs pairs each entry by position with its own list of active
     * flags, so reordering one list without the other changes which tab is switched off.
     */
    private final String[] menus = "Products,Services,Messages,Account,Express".split(",");
    // Clicks on the balance layout trigger no action.
    private final View.OnClickListener layoutClickListener = view -> {
        if (view.getId() == R.id.rowOne); else {
        }
    };
    /**
     * Selecting a tab stores its title for React and finishes through openTab. rebuildTabs and
     * selectTab detach this listener while they change the selection, so only user taps reach it.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            CustomTab customTab = (CustomTab) tab.getTag();
            if (customTab != null) {
                openTab(customTab.getTabTitle());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

    };
    public Toolbar toolbar;
    public View rootView;
    public TextView titleView;
    public LinearLayout leftLayout;
    public LinearLayout backButtonLayout;
    public TextView secondaryTextView, rightTextView;
    public ImageView iconView;
    public RelativeLayout headerLayout;
    public TabLayout tabLayout;
    private TextView messageView;

    /**
     * Uses findViewById on the activity content, not on rootView, so the header icon views must be
     * in the current layout. It also needs titleView to be bound first.
     */
    private void applyHeaderStyle() {
        ((ImageView) findViewById(R.id.headerIcon)).setImageDrawable(ContextCompat.getDrawable(MainApplication.getAppContext(), R.drawable.bg_rounded_circle));
        titleView.setTextColor(ContextCompat.getColor(MainApplication.getAppContext(), R.color.dark_black));
        ((TextView) findViewById(R.id.headerIconText)).setTextColor(ContextCompat.getColor(MainApplication.getAppContext(), R.color.dark_black));
    }

    /**
     * Shows the fee row only when both its layout and its amount view exist. isServiceFee chooses
     * the service fee, and otherwise the service-group fee for the given isService flag. isService
     * alone picks the label and the icon.
     */
    private void updatePriceView(boolean isService, boolean isServiceFee) {
        LinearLayout customerBalanceLayout = (LinearLayout) findViewById(R.id.rowTwo);
        TextView feeAmountView = (TextView) findViewById(R.id.symbolTV);
        TextView feeLabelView = (TextView) findViewById(R.id.headerPriceLabelTV);
        if (customerBalanceLayout != null && feeAmountView != null) {
            double amount = isServiceFee ? getServiceFee() : getServiceGroupFee(isService);
            customerBalanceLayout.setVisibility(View.VISIBLE);
            setPriceText(feeAmountView, StringUtil.getFormattedPrice(amount, 2));
            if (isService) {
                feeLabelView.setText(getString(R.string.service_group_fee));
                feeAmountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_service_group_fee, 0, 0, 0);
            } else {
                feeLabelView.setText(getString(R.string.edtBatchOOPSubTitle));
                feeAmountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_merchant_service_fee, 0, 0, 0);
            }
        }
    }

    /**
     * Every toolbar view is looked up from rootView, so rootView must be inflated first. When
     * includesHeader is false the header block is hidden, and shouldColor tints the left icon
     * area.
     */
    private void bindViews(String content, boolean shouldColor, boolean includesHeader) {
        leftLayout = (LinearLayout) rootView.findViewById(R.id.ivIconLL);
        titleView = (TextView) rootView.findViewById(R.id.tvTitle);
        messageView = (TextView) rootView.findViewById(R.id.messageText);
        backButtonLayout = (LinearLayout) rootView.findViewById(R.id.backButtonLayout);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(content);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.loadTopLayout);
        secondaryTextView = (TextView) rootView.findViewById(R.id.secondaryText);
        iconView = rootView.findViewById(R.id.toolbarIcon);
        rightTextView = (TextView) rootView.findViewById(R.id.rightText);
        if (shouldColor) {
            leftLayout.setBackgroundColor(ContextCompat.getColor(MainApplication.getAppContext(), R.color.auto_load_red_c));
        }
        if (headerLayout != null && !includesHeader) {
            headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The order of steps matters. The back button is wired from views bound earlier. rootView is
     * then added with zero padding and insets so it spans the full width. Tabs are rebuilt only if
     * tabLayout is already set.
     */
    private void setupToolbar(Toolbar toolbar) {
        setupBackButton();
        this.toolbar = toolbar;
        this.toolbar.addView(rootView);
        this.toolbar.setPadding(0, 0, 0, 0);
        this.toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(this.toolbar);
        refreshTabsIfReady();
    }

    private void handleNotificationIntent() {
        // A notification open is logged only when the launching intent carries the notification
        // type extra.
        if (getIntent().hasExtra(getString(R.string.notification_type))) {
            AnalyticsUtil.logNotificationEvent(getString(R.string.notification_open_event), getIntent().getExtras(), this);
        }
    }

    private void logTabEvent(String tab) {
        Map<String, String> params = new HashMap<>();
        params.put(getString(R.string.firebase_param_tab), tab);
        AnalyticsUtil.logEvent(getString(R.string.select_main_tab_event), params, MainApplication.getAppContext().getClass().getSimpleName());
    }

    /**
     * Does nothing when the layout has no back button view. A tap logs the back event and then
     * finishes this activity.
     */
    private void setupBackButton() {
        if (backButtonLayout != null) {
            backButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtil.logButtonEvent(MainApplication.getAppContext().getString(R.string.analytics_event_topToolbar_back));
                    finish();
                }
            });
        }
    }

    /**
     * rootView is given match-parent width before it is added to the toolbar.
     */
    private void setFullWidthLayout() {
        ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(lp);
    }

    /**
     * Returns true only when the stored merchants record is non-empty, parses as a MerchantPayload
     * with data, and that data yields a non-empty promotable list. If any of these steps fails, it
     * returns false.
     */
    private boolean hasMerchantInfo() {
        EService merchantEService = ServiceHelper.loadByServiceName("merchants");
        if (merchantEService != null && merchantEService.getServiceResponse() != null && !merchantEService.getServiceResponse().isEmpty()) {
            MerchantPayload merchantRes = (MerchantPayload) JSONUtil.fromJson(merchantEService.getServiceResponse(), MerchantPayload.class);
            if (merchantRes != null && merchantRes.getData() != null) {
                CartItemList products = new CartItemList(merchantRes.getData());
                if (products.getPromotable() != null && !products.getPromotable().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The button is enabled only when it is on, so a toggle that is off also stops taking clicks.
     */
    public static void styleToggleButton(boolean isOn, TextView toggleBtn) {
        if (isOn) {
            toggleBtn.setBackgroundResource(R.drawable.rounded_btn_orange);
        } else {
            toggleBtn.setBackgroundResource(R.drawable.rounded_btn_gray);
        }
        toggleBtn.setEnabled(isOn);
    }

    public void saveServiceRecord(String serviceName, String body) {
        // The record is given a null id and the current time in UTC format.
        EService eService = new EService(null, serviceName, body, DateUtil.convertToUTCFormat(new Date()));
        ServiceHelper.save(eService);
    }

    /**
     * Caps the font scale at 0.85. A scale of 1.0 becomes 0.85 and scaledDensity becomes 0.85
     * times density, so text shrinks to the cap. Scales at or below 0.85 are left as they are, and
     * any exception is swallowed.
     */
    public void limitFontScale(Configuration config) {
        try {
            float max = 0.85f;
            float currentScale = config.fontScale;
            float newScale;
            if (currentScale > 0.85) {
                newScale = max;
                config.fontScale = newScale;
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metrics);
                metrics.scaledDensity = config.fontScale * metrics.density;
                getBaseContext().getResources().updateConfiguration(config, metrics);
            }
        } catch (Exception ignored) {
        }
    }

    public boolean isNull(Object object) {
        return object == null;
    }

    /**
     * A null fee counts as zero.
     */
    public double getFeeAmount(CartItem fee) {
        return fee != null ? fee.getTotal() : 0;
    }

    /**
     * PESO returns the fee price as a flat amount. PERCENTAGE takes that share of amount, so
     * amount "200" with price 5 gives 200 × 5 / 100 = 10. Any other or empty description, a null
     * fee, or a NumberFormatException gives 0.
     */
    public float calculateFee(String amount, CartItem fee) {
        try {
            if (fee != null && fee.getDescription() != null && !fee.getDescription().isEmpty()) {
                if (fee.getDescription().equals("PESO")) {
                    return (float) fee.getPrice();
                } else if (fee.getDescription().equals("PERCENTAGE")) {
                    return (float) (CastUtil.getFloat(amount, 0.0f) * fee.getPrice() / 100.0);
                }
            }
        } catch (NumberFormatException ignored) {

        }
        return 0;
    }

    /**
     * Positions are counted among enabled tabs only, which matches rebuildTabs, since it adds only
     * enabled tabs. Returns -1 if the title is absent. tabLayout must be set before this is
     * called.
     */
    public int indexOfTab(String title) {
        List<String> titleTabs = new ArrayList<String>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i) != null) {
                CustomTab customTab = (CustomTab) tabLayout.getTabAt(i).getTag();
                if (customTab != null && customTab.isEnabled()) {
                    titleTabs.add(customTab.getTabTitle());
                }
            }
        }
        return titleTabs.indexOf(title);
    }

    /**
     * The flags pair by position with menus, so Products, Services, Messages and Account are on
     * and Express is off. Express is the only title checked further: when merchant data exists,
     * its flag turns on, the change is reported to LoadActivityModule, and the tab is added.
     * Otherwise Express is left out.
     */
    public ArrayList<CustomTab> getVisibleTabs() {
        ArrayList<CustomTab> tabs = new ArrayList<>();
        String[] isActive = "true,true,true,true,false".split(",");
        for (int i = 0; i < menus.length; i++) {
            String tabTitle = menus[i];
            boolean isEnabled = Boolean.parseBoolean(isActive[i]);
            if (isEnabled || tabTitle.equals("Express")) {
                if (tabTitle.equals("Express")) {
                    boolean isMerchantAvailable = hasMerchantInfo();
                    if (isEnabled != isMerchantAvailable) {
                        LoadActivityModule.toggleExpressTab(hasMerchantInfo());
                        isEnabled = isMerchantAvailable;
                    }
                    if (isEnabled) {
                        tabs.add(new CustomTab(tabTitle, true, enabledIconIds.get(tabTitle), disabledIconIds.get(tabTitle), false));
                    }
                } else {
                    tabs.add(new CustomTab(tabTitle, true, enabledIconIds.get(tabTitle), disabledIconIds.get(tabTitle), false));
                }

            }
        }
        return tabs;
    }

    /**
     * Reads the fee item with id 8 and name service from the user data. Missing user data or a
     * null item gives 0.
     */
    public double getServiceFee() {
        CartItem fee = null;
        if (MainApplication.getInstance().getUserData() != null) {
            fee = MainApplication.getInstance().getUserData().findByIdAndName(8, "service");
        }
        return fee != null ? fee.getTotal() : 0;
    }

    /**
     * When isService is true it uses service_group item 2, otherwise item 1. Missing user data or
     * a null item gives 0.
     */
    public double getServiceGroupFee(boolean isService) {
        CartItem fee = null;
        if (MainApplication.getInstance().getUserData() != null) {
            if (isService) {
                fee = MainApplication.getInstance().getUserData().findByIdAndName(2, "service_group");
            } else {
                fee = MainApplication.getInstance().getUserData().findByIdAndName(1, "service_group");
            }
        }

        return fee != null ? fee.getTotal() : 0;
    }

    /**
     * Returns the account parsed from the cached settings string, or null when that string is
     * empty or fails to parse.
     */
    public CustomerAccount getCachedSettings() {
        CustomerAccount res = null;
        String value = MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().settingsKey, "");
        try {
            if (value != null && !value.isEmpty()) {
                res = new Gson().fromJson(value, CustomerAccount.class);
            }
        } catch (Exception ignored) {
        }
        return res;
    }

    /**
     * position is compared with activePosition to choose the active or inactive colours and icon.
     * The Messages tab also shows the stored unread count as a badge when it is above 0, and hides
     * the badge otherwise.
     */
    public View createTabView(final int position, CustomTab tabItem, final int activePosition) {
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.view_tab, null);
        view.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout tabLayout = (RelativeLayout) view.findViewById(R.id.tabLayout);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        ImageView imgTitle = (ImageView) view.findViewById(R.id.imgIcon);
        txtTitle.setText(tabItem.getTabTitle());
        if (tabItem.getTabTitle().equals("Messages")) {
            TextView messageCount = (TextView) view.findViewById(R.id.message_count);
            int unreadMessages = MainApplication.getAppPreferences().getInt(MainApplication.getAppPreferences().unreadMessagesCountKey, 0);
            if (unreadMessages > 0) {
                messageCount.setVisibility(View.VISIBLE);
                messageCount.setText(String.valueOf(unreadMessages));
            } else {
                messageCount.setVisibility(View.GONE);
            }
        }
        if (position == activePosition) {
            tabLayout.setBackgroundColor(GeneralUtil.getColorFromAttr(R.attr.tabActiveColor));
            txtTitle.setTextColor(GeneralUtil.getColorFromAttr(R.attr.tabActiveTextColor));
            FS.Resources_setImageResource(imgTitle, tabItem.getEnabledIcon());
        } else {
            tabLayout.setBackgroundColor(GeneralUtil.getColorFromAttr(R.attr.tabInActiveColor));
            txtTitle.setTextColor(GeneralUtil.getColorFromAttr(R.attr.tabInActiveTextColor));
            FS.Resources_setImageResource(imgTitle, tabItem.getDisabledIcon());
        }
        return view;
    }

    /**
     * Does nothing until tabLayout is assigned.
     */
    public void refreshTabsIfReady() {
        if (tabLayout != null) {
            rebuildTabs();
        }
    }

    /**
     * Returns true only when cached settings exist, the credit block flag reads as false, and the
     * fee total is above 0. The flag is turned into text first, so a null Boolean becomes "null"
     * before CastUtil.getBoolean reads it with default false.
     */
    public boolean isFeeApplicable(CartItem convFee) {
        boolean res = false;
        CustomerAccount account = getCachedSettings();
        if (account != null) {
            boolean isAccountBlocked = CastUtil.getBoolean("" + account.getIsGrowCreditBlocked(), false);
            res = !isAccountBlocked && this.getFeeAmount(convFee) > 0;
        }
        return res;
    }

    /**
     * Stores the chosen title for React under the bottom-tab code, then finishes the current
     * activity. Any exception is printed, not rethrown, including a ClassCastException when the
     * current context is not an Activity.
     */
    public void openTab(String text) {
        try {
            logTabEvent(text);
            ReactData reactData = new ReactData();
            reactData.setTitle(text);
            LoadActivityModule.setReactInfo(Constants.REACT_CODE_BOTTOM_TAB, reactData);
            ((Activity) MainApplication.getAppContext()).finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * messageView is bound only in bindViews, so a toolbar setup must run first.
     */
    public void setMessage2(String valueStr) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(valueStr);
    }

    /**
     * priceText must contain a dot. For example, "1234.50" becomes "1234." at 1.2 times the size
     * and "50" at 0.8 times. Any text after a second dot is dropped.
     */
    protected void setPriceText(TextView priceView, String priceText) {
        String[] parts = priceText.split("\\.");
        SpannableString partOne = new SpannableString(parts[0] + ".");
        SpannableString partsTwo = new SpannableString(parts[1]);
        partOne.setSpan(new RelativeSizeSpan(1.2f), 0, parts[0].length(), 0); // Larger whole
        partsTwo.setSpan(new RelativeSizeSpan(0.8f), 0, parts[1].length(), 0); // Smaller decimal
        priceView.setText(TextUtils.concat(partOne, partsTwo));
    }

    /**
     * Selects the tab by its position among enabled tabs while the listener is detached, so the
     * choice does not call openTab. It then rebuilds so the new selection gets the active styling.
     * A title that is not found leaves the selection unchanged.
     */
    public void selectTab(String title) {
        if (tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            int selectTab = indexOfTab(title);
            if (selectTab != -1 && tabLayout.getSelectedTabPosition() != selectTab) {
                if (tabLayout.getTabAt(selectTab) != null) {
                    tabLayout.getTabAt(selectTab).select();
                }
            }
            rebuildTabs();
        }
    }

    /**
     * The selected position is read before the tabs are removed. It is then used both to style the
     * new tab views and to reselect that position, which relies on the tab list keeping the same
     * order. The listener is attached again last, so none of these programmatic changes reach
     * openTab.
     */
    public void rebuildTabs() {
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        int selectTab = tabLayout.getSelectedTabPosition();
        tabLayout.removeAllTabs();
        ArrayList<CustomTab> tabs = getVisibleTabs();
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).isEnabled()) {
                TabLayout.Tab tab;
                tab = tabLayout.newTab();
                View tabView = createTabView(i, tabs.get(i), selectTab);
                tab.setTag(tabs.get(i));
                tab.setCustomView(tabView);
                tabLayout.addTab(tab);
            }
        }
        if (selectTab != -1 && tabLayout.getTabAt(selectTab) != null) {
            tabLayout.getTabAt(selectTab).select();
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * hasIcon both tints the left icon area through bindViews and, after setup, applies the dark
     * header style. The header block is always hidden here.
     */
    public void setupToolbarWithTitle(Toolbar toolbar, String title, boolean hasIcon) {
        limitFontScale(getResources().getConfiguration());
        rootView = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.top_toolbar,
                new LinearLayout(MainApplication.getAppContext()), false);
        setFullWidthLayout();
        bindViews(title, hasIcon, false);
        setupToolbar(toolbar);
        if (hasIcon) {
            applyHeaderStyle();
        }
    }

    /**
     * iconHasVisibility decides whether the header block stays visible. shouldColor only centres
     * the title and applies no tint.
     */
    public void setupCenteredToolbar(Toolbar toolbar, boolean iconHasVisibility, String title, boolean shouldColor) {
        limitFontScale(getResources().getConfiguration());
        rootView = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_toolbar_centered,
                new LinearLayout(getApplicationContext()), false);
        setFullWidthLayout();
        bindViews(title, false, iconHasVisibility);
        setupToolbar(toolbar);
        if (shouldColor) {
            if (titleView != null) {
                titleView.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * The balance comes from stored preferences, with a default of 0. The fee row is refreshed
     * only when the balance view exists in the current layout.
     */
    public void bindBalance(boolean isService, boolean isServiceFee) {
        TextView priceView = (TextView) findViewById(R.id.tvCustomerBalance);
        LinearLayout customerBalanceLayout = (LinearLayout) findViewById(R.id.rowTwo);
        if (customerBalanceLayout != null) {
            customerBalanceLayout.setOnClickListener(layoutClickListener);
        }
        if (priceView != null) {
            setPriceText(priceView, StringUtil.getFormattedPrice(MainApplication.getAppPreferences().getFloat(MainApplication.getAppPreferences().balanceKey, 0f), 2));
            updatePriceView(isService, isServiceFee);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate but before setContentView, so the inflated layout
        // uses it.
        setTheme(MainApplication.getInstance().getThemeResId());
        setContentView(R.layout.activity_toolbar_centered);
        handleNotificationIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * SHOW_IMPLICIT is only a request, and the input method may ignore it.
     */
    public void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Does nothing when no view has focus.
     */
    public void hideKeyboard() {
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Opens the React Native home screen; code goes along as the redirection code.
     */
    public void navigateToHome(int code) {
        new Navigator(this).goToMainActivity(null, code);
    }

}
