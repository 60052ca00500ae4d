package com.zalderex.ui;

import static com.zalderex.ui.account.SignUpActivityTest.await;
import static com.zalderex.ui.account.SignUpActivityTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.material.tabs.TabLayout;
import com.riktamtech.salespersondemo.R;
import com.zalderex.BackendApp;
import com.zalderex.MainApplication;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.ui.account.DeliveryCompleteActivity;
import com.zalderex.ui.e_services.PurchaseCouponStatusActivity;
import com.zalderex.ui.wallet.TopUpKayShipperActivity;
import com.zalderex.utils.ConfirmAppInstallDialog;
import com.zalderex.utils.CustomTab;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The base screen's toolbar, balance header and tab strip; the small screens and the notice dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class BaseScreenAndDialogsTest {

    @Test
    public void balanceHeaderTabsAndBackButton() throws Exception {
        ReactContext react = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        MainApplication.getAppPreferences().setFloat(MainApplication.getAppPreferences().balanceKey, 2500.5f);
        MainApplication.getAppPreferences().setInt(MainApplication.getAppPreferences().unreadMessagesCountKey, 3);
        await(() -> ServiceHelper.loadByServiceName("merchants") != null);
        PurchaseCouponStatusActivity a = Robolectric.setupActivity(PurchaseCouponStatusActivity.class);
        assertEquals("2,500.50", ((TextView) a.findViewById(R.id.tvCustomerBalance)).getText().toString());
        assertEquals(a.getString(R.string.service_group_fee), ((TextView) a.findViewById(R.id.headerPriceLabelTV)).getText().toString());

        // A screen with a tab strip: the main tabs, Express while a promotable merchant is cached, the unread badge
        a.tabLayout = new TabLayout(a);
        a.rebuildTabs();
        assertEquals(5, a.tabLayout.getTabCount());
        assertEquals("Express", ((CustomTab) a.tabLayout.getTabAt(4).getTag()).getTabTitle());
        TextView badge = a.tabLayout.getTabAt(2).getCustomView().findViewById(R.id.message_count);
        assertEquals("3", badge.getText().toString());
        a.tabLayout.getTabAt(2).select();
        List<ReactContext.JSCall> calls = react.getJSCalls();
        ReadableMap event = (ReadableMap) calls.get(calls.size() - 1).args[1];
        assertEquals(3, event.getInt("code"));
        assertEquals("Messages", event.getMap("data").getString("title"));
        assertTrue(a.isFinishing());

        TopUpKayShipperActivity topUp = Robolectric.setupActivity(TopUpKayShipperActivity.class);
        assertEquals(topUp.getString(R.string.pay_bill), topUp.titleView.getText().toString());
        topUp.backButtonLayout.performClick();
        assertTrue(topUp.isFinishing());
    }

    @Test
    public void deliveryCompleteAndNoticeDialogs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryCompleteActivity.class).putExtra("points", "120");
        DeliveryCompleteActivity done = Robolectric.buildActivity(DeliveryCompleteActivity.class, intent).setup().get();
        assertEquals("120", ((TextView) done.findViewById(R.id.delivery_complete_earned_points_text_view)).getText().toString());

        MainApplication.getInstance().showCustomDialog();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(done.getString(R.string.note_message), ((TextView) info.findViewById(R.id.bodyText)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.actionCancel).getVisibility());
        info.findViewById(R.id.titleText).performClick();
        assertFalse(info.isShowing());

        // Install with no app to open the link says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ConfirmAppInstallDialog install = new ConfirmAppInstallDialog(done, "Partner app");
        install.show();
        install.findViewById(R.id.dialog1_proceed_text_view).performClick();
        assertEquals("No supported apps found", dialogText());
        assertFalse(install.isShowing());

        done.findViewById(R.id.delivery_complete_start_next_order_text_view).performClick();
        assertTrue(done.isFinishing());
    }
}
