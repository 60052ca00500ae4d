/*
 * Hosts the React Native root component and turns the extras of launch and notification intents
 * into ReactData messages sent through LoadActivityModule. onCreate and onNewIntent run three
 * handlers that all read getIntent(), so the current intent is the state they share and
 * onNewIntent has to replace it before they run. onStart opens a Branch session from the intent's
 * URI, and onRestart flags that intent so the next session is forced to be new. Several lifecycle
 * callbacks register this activity as the application's context, so the application follows
 * whichever instance was created or resumed last.
 */
package com.zalderex;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.zalderex.custom.ToastUtil;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.ReactData;

import fragment.AppFragmentFactory;
import io.branch.rnbranch.RNBranchModule;
import io.evdezo.hanselsdk.Evdezo;

public class MainActivity extends ReactActivity {
   private final String simpleName=this.getClass().getSimpleName();
    /**
     * Delegate whose createRootView builds a root view with Fabric rendering switched on before
     * returning it.
     */
    public static class FabricRootViewFactory extends ReactActivityDelegate {
      public FabricRootViewFactory(ReactActivity reactActivity,String mainComponentName) {
        super(reactActivity,mainComponentName);
      }

      @Override
      protected ReactRootView createRootView() {
        ReactRootView reactRootView = new ReactRootView(this.getContext());
        reactRootView.setIsFabric(true);
        return reactRootView;
      }
    }

    @Override
    protected String getMainComponentName() {
        // React Native looks up the JavaScript component registered under this exact name.
        return "zalderex";
    }

    /**
     * Wraps the title in a bottom-tab message; any exception is printed and swallowed so a failed
     * send never reaches the caller.
     */
    public void setReactTitle(String title) {
        try {
            ReactData reactData = new ReactData();
            reactData.setTitle(title);
            LoadActivityModule.setReactInfo(Constants.REACT_CODE_BOTTOM_TAB, reactData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // DefaultNewArchitectureEntryPoint decides whether this delegate renders with Fabric.
        return new DefaultReactActivityDelegate(this, getMainComponentName(),
                DefaultNewArchitectureEntryPoint.getFabricEnabled());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The factory has to be installed before super.onCreate, because the fragment manager
        // builds fragments with whatever factory it holds at that point.
        getSupportFragmentManager().setFragmentFactory(new AppFragmentFactory());

        // Passing null instead of savedInstanceState means no saved fragment or view state is
        // restored.
        super.onCreate(null);
        MainApplication.getInstance().setAppContext(this);
        // Handlers run in this order, so the bottom-tab messages from handleTypeExtra are sent
        // after any PNS emitter call.
        handleNotificationExtra();
        handlePnsExtra();
        this.handleTypeExtra();
        // getDataString returns null when the activity was started without a URI.
        Evdezo.pairTestDevice(getIntent().getDataString());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        MainApplication.getInstance().setAppContext(this);
        // "Express" is sent first, so handleTypeExtra may then follow it with "Products" when the
        // literal "type" extra is present.
        if (getIntent().hasExtra(getString(R.string.type))) {
            setReactTitle("Express");
        }
        this.handleTypeExtra();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // React Native does not make the new intent current; the handlers below read getIntent().
        setIntent(intent);
        // Branch receives the new intent before the extra handlers run.
        RNBranchModule.onNewIntent(intent);
        handleNotificationExtra();
        handlePnsExtra();
        this.handleTypeExtra();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Intent intent = getIntent();
        setIntent(intent);
        intent.putExtras(getIntent());
        // The flag goes on the current intent, which onStart passes to Branch after a restart.
        intent.putExtra("branch_force_new_session", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Activation is logged only once the SDK reports full initialization; exceptions are
        // printed and ignored.
        if (FacebookSdk.isFullyInitialized()) {
            try {
                AppEventsLogger.activateApp(MainApplication.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MainApplication.getInstance().setAppContext(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        RNBranchModule.initSession(getIntent().getData(), this);

    }

    private void handleNotificationExtra() {
        // When the flag is present, all intent extras go to analytics under the
        // notification-opened event name.
        if (getIntent().hasExtra(getString(R.string.push_notification))) {

            AnalyticsUtil.logNotificationEvent(getString(R.string.notification_opened),
                    getIntent().getExtras(), this);
        }
    }


    private void handlePnsExtra() {
        // Example: type "offer" with id "42" sends a ReactData titled "offer" with id "42"; type
        // "deep_link" sends nothing.
        if (getIntent().hasExtra(getString(R.string.type))
                && getIntent().getStringExtra(getString(R.string.type)) != null) {
            if (!getIntent().getStringExtra(getString(R.string.type)).equals("deep_link")) {
                ReactData pnsData = new ReactData();
                pnsData.setTitle(getIntent().getStringExtra(getString(R.string.type)));
                // Each optional field is copied only when present and non-null, so absent ones
                // stay unset.
                if (getIntent().hasExtra("id")
                        && getIntent().getExtras().getString("id") != null) {
                    pnsData.setId(getIntent().getExtras().getString("id"));
                }

                if (getIntent().hasExtra("query")
                        && getIntent().getExtras().getString("query") != null) {
                    pnsData.setQuery(getIntent().getExtras().getString("query"));
                }

                if (getIntent().hasExtra("merchant_id")
                        && getIntent().getExtras().getString("merchant_id") != null) {
                    pnsData.setMerchantId(getIntent().getExtras().getString("merchant_id"));
                }
                LoadActivityModule.sendPNSEmitter(pnsData);
            }
        }
    }

    private void handleTypeExtra() {
        // Reads the literal "type" key, not the string-resource key used by handlePnsExtra.
        if (getIntent().hasExtra("type")
                && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("type") != null) {
                ReactData typeData = new ReactData();
                getIntent().getIntExtra("code", 3);

                // Any non-null type first sends "Products"; the switch may then send a second
                // message, so "Services" yields "Products" followed by "Services" with query
                // "WALLETS", and an unmatched type sends only "Products".
                typeData.setTitle("Products");
                LoadActivityModule.setReactInfo(Constants.REACT_CODE_BOTTOM_TAB, typeData);
                // The null check above matters because switching on a null String throws
                // NullPointerException.
                switch (getIntent().getExtras().getString("type")) {

                    // Sends the unauthorized code with empty data after the toast, following the
                    // "Products" update already sent above.
                    case "unauthorized":
                        ToastUtil.showToastIfNotNull("Session expired. Please login!");
                        LoadActivityModule.setReactInfo(Constants.REACT_CODE_UNAUTHORIZED, new ReactData());
                        break;
                    case "Messages":
                        ReactData messagesData = new ReactData();
                        messagesData.setTitle("Messages");
                        LoadActivityModule.setReactInfo(Constants.REACT_CODE_BOTTOM_TAB, messagesData);

                        break;
                    case "Services":
                        ReactData servicesData = new ReactData();
                        servicesData.setTitle("Services");
                        servicesData.setQuery("WALLETS");

                        LoadActivityModule.setReactInfo(Constants.REACT_CODE_BOTTOM_TAB, servicesData);
                        break;
                }
            }
        }
    }
}
