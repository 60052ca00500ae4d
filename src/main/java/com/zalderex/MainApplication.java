/*
 * Starts the Android app: it sets up shared state, third-party SDKs, the database and the React
 * Native host, then serves as a global access point for the rest of the app. onCreate stores this
 * instance, the application context and an AppPreferences object in static fields, then runs
 * initialization steps whose order matters because later steps read those fields. Each Retrofit
 * client gets an OkHttp client whose HeaderInterceptor reads the version, token and device id on
 * every request; most clients are also rebuilt lazily by their getters. setAppContext swaps the
 * shared context, logs screen-visit analytics and rebuilds the navigator. The merchant sync writes
 * its response into the local database, then shows or hides the express tab through ecomCallback.
 */
package com.zalderex;

import config2.LogConfig;
import config2.NotificationConfig;
import config2.FcmConfig;
import campaigns.core.model.DataCenter;
import app.cart.CartItemList;
import app.cart.StoredItemRepository;
import app.preferences.AppPreferences;
import api.AuthApi;
import api.CreditApi;
import api.GatewayApi;
import api.WalletApi;
import callback.ResponseCallback;
import merchant.ApiError;
import merchant.MerchantPayload;
import initializer.SdkInitializer;
import tagging.ViewTagger;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import cl.json.ShareApplication;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactHost;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.soloader.SoLoader;
import com.fullstory.FS;
import com.fullstory.FSOnReadyListener;
import com.fullstory.FSSessionData;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalderex.custom.ToastUtil;
import com.zalderex.db.DaoProvider;
import com.zalderex.db.e_services.EService;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.expressModule.ExpressModulePackage;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.loadModule.LoadModulePackage;
import com.zalderex.mappers.ecom.MerchantListTask;
import com.zalderex.servicesModule.ServicesModulePackage;
import com.zalderex.ui.dialogs.InfoDialog;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.DateUtil;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.InternetConnectionDetector;
import com.zalderex.utils.JSONUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.StringUtil;
import com.moengage.core.MoEngage;
import com.pritanor.android.Smartech;
import com.squareup.picasso.Picasso;

import io.branch.rnbranch.RNBranchModule;
import io.evdezo.core.logger.HSLLogLevel;
import io.evdezo.react.EvdezoRn;
import io.evdezo.ujmtracker.EvdezoInternalEventsListener;
import io.evdezo.ujmtracker.EvdezoTracker;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ShareApplication supplies the file provider authority for the share library, and
 * ReactApplication exposes the React Native and ReactHost hosts.
 */
public class MainApplication extends Application implements ShareApplication, ReactApplication
{

    /**
     * Set to this in onCreate; getInstance only constructs an object itself when this is still
     * null.
     */
    private static MainApplication instance = null;
    /**
     * Starts as the application context in onCreate and is replaced by setAppContext; dialogs,
     * toasts, permission checks and screen tracking all read it.
     */
    private static Context appContext;
    /**
     * May stay null; getUserData then hands out a new empty repository instead of storing one.
     */
    public StoredItemRepository userData;
    /**
     * Filled by loadVersionName during onCreate and sent on every request by HeaderInterceptor; it
     * stays unchanged if the package lookup fails.
     */
    public static String versionName;
    /**
     * Null until onCreate runs, so every caller of getAppPreferences, including the header
     * interceptor and initApis, depends on onCreate having run first.
     */
    private static AppPreferences preferences;
    /**
     * True after a merchant sync has shown the express tab; onError reads it to decide whether to
     * hide the tab again.
     */
    private boolean expressLoaded;
    private Navigator navigator;
    /**
     * Static, unlike the other clients, so the static getGrowCreditRetrofit can build it through
     * getInstance.
     */
    private static Retrofit growCreditRetrofit;
    private Retrofit authRetrofit;
    private AuthApi authApi;
    private WalletApi adminApi;
    private Retrofit adminRetrofit;
    /**
     * A single shared dialog: showProgressDialog replaces it, so dismissProgressDialog only
     * reaches the most recently created one.
     */
    public static ProgressDialog progressDialog;
    private FirebaseAnalytics firebaseAnalytics;
    private Picasso picasso;
    private CreditApi creditApi;
    private GatewayApi gatewayApi;
    private Retrofit gatewayRetrofit;
    /**
     * Simple class name of the context last passed to the tracking methods.
     */
    private String currentScreen;
    /**
     * The screen before currentScreen; while it is null, visit events report an empty previous
     * screen.
     */
    private String previousScreen;
    /**
     * Millisecond timestamp of the last tracking call; the next call subtracts it to get the time
     * spent.
     */
    private long screenEnterTime;

    /**
     * One React Native host kept for the app's lifetime; getReactNativeHost returns it and
     * getReactHost builds on it.
     */
    private final ReactNativeHost reactNativeHost =
        new DefaultReactNativeHost(this) {

        @Override
        public boolean getUseDeveloperSupport() {
            // Developer support is off, so no development server or dev menu is used.
            return false;
        }

        @Override
        protected Boolean isHermesEnabled() {
            return true;
        }

        @Override
        protected String getJSMainModuleName() {
            // Name of the JavaScript entry module the bundle starts from.
            return "index";
        }

        @Override
        protected List<ReactPackage> getPackages() {
            @SuppressWarnings("UnnecessaryLocalVariable")
            List<ReactPackage> packages = new PackageList(this).getPackages();

            // The three app packages are added after the autolinked ones.
            packages.add(new LoadModulePackage());
            packages.add(new ExpressModulePackage());
            packages.add(new ServicesModulePackage());

            return packages;
        }

        @Override
        protected boolean isNewArchEnabled() {
            // New architecture is on, matching DefaultNewArchitectureEntryPoint.load at the end of
            // onCreate.
            return true;
        }
    };

    /**
     * Registered in onCreate as the FS ready listener.
     */
    private static class ReadyListener implements FSOnReadyListener {
        @Override
        public void onReady(FSSessionData info) {
            info.getCurrentSessionURL();
        }
    }

    /**
     * An inner class because it calls the instance methods getVersionCode and getAndroidId. It
     * reads the token from preferences on each request, so a newly saved token applies to the next
     * call without rebuilding any client.
     */
    private class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            // addHeader appends rather than replaces, so a request that already has one of these
            // headers sends both values. An empty stored token yields the value "Bearer ".
            Request request = original.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("x-growsari-version", versionName)
                    .addHeader("x-growsari-version-code", "" + getVersionCode())
                    .addHeader("x-growsari-app", "store")
                    .addHeader("Authorization", "Bearer " + MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().jwtTokenKey, ""))
                    .addHeader("uuid", getAndroidId())
                    .build();

            // Continues the chain with the rewritten request, so later interceptors and the server
            // see the added headers.
            return chain.proceed(request);
        }
    }

    /**
     * The four client factories differ only in the read and write timeouts: medium 150/15,
     * fast 25/15, long read 120/15, short write 150/5. Any exception while building makes the
     * factory return null.
     */
    private OkHttpClient createHttpClientMedium() {
        // Interceptors run in the order they are added: FS's first, then the header interceptor,
        // then logging. The logged request therefore already carries the added headers, with
        // Authorization redacted.
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            FS.okhttp_addInterceptors(builder);

            builder.readTimeout(150, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS);

            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(createLoggingInterceptor());
            builder = configureBuilder(builder);

            return builder.build();

        } catch (Exception e) {

            e.printStackTrace();

            return null;
        }
    }

    /**
     * Builds the client the admin Retrofit uses; apart from the timeouts, it is set up the same
     * way as the medium client.
     */
    private OkHttpClient createHttpClientFast(boolean ignoreInterceptors) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            FS.okhttp_addInterceptors(builder);

            builder.readTimeout(25, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS);

            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(createLoggingInterceptor());
            builder = configureBuilder(builder);

            return builder.build();

        } catch (Exception e) {

            e.printStackTrace();

            return null;
        }
    }

    /**
     * Builds the client the credit Retrofit uses, with the longer read limit.
     */
    private OkHttpClient createHttpClientLongRead() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            FS.okhttp_addInterceptors(builder);

            builder.readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS);

            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(createLoggingInterceptor());
            builder = configureBuilder(builder);

            return builder.build();

        } catch (Exception e) {

            e.printStackTrace();

            return null;
        }
    }

    /**
     * Builds the client the gateway Retrofit uses, with the shorter write limit.
     */
    private OkHttpClient createHttpClientShortWrite() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            FS.okhttp_addInterceptors(builder);

            builder.readTimeout(150, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS);

            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(createLoggingInterceptor());
            builder = configureBuilder(builder);

            return builder.build();

        } catch (Exception e) {

            e.printStackTrace();

            return null;
        }
    }

    /**
     * Returns the same builder without adding anything, so each factory's result depends only on
     * its own settings.
     */
    private static OkHttpClient.Builder configureBuilder(OkHttpClient.Builder builder) {
        return builder;
    }

    /**
     * Gives a new logging interceptor to each client. It logs full bodies only when the app was
     * built debuggable.
     */
    private HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // FLAG_DEBUGGABLE is set in debuggable builds; there the level is BODY, and in any other
        // build it is NONE, which logs nothing.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Keep the bearer token out of the request logs
        interceptor.redactHeader("Authorization");

        return interceptor;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two objects. After onCreate it
     * returns the running application.
     */
    public static synchronized MainApplication getInstance() {
        if (instance == null) {
            instance = new MainApplication();
        }
        return instance;
    }

    /**
     * Returns 0 when the package cannot be found. Both the request header and the version check in
     * initApis then see 0.
     */
    public int getVersionCode() {
        int pCode = 0;
        try {
            pCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pCode;
    }

    @Override
    public String getFileProviderAuthority() {
        // The share library uses this authority for its FileProvider content URIs, so it must
        // equal the provider authority declared in the manifest.
        return "com.riktamtech.salespersondemo.provider";
    }

    public static AppPreferences getAppPreferences() {
        return preferences;
    }

    /**
     * Draws each character uniformly from 26 capital letters and 10 digits. A length of 0 or less
     * yields an empty string. The initial capacity of 20 only sizes the buffer, so longer codes
     * still work.
     */
    public static String generateRandomCode(int length) {
        char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".toCharArray();
        StringBuilder sb = new StringBuilder(20);
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }

        return sb.toString();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // FS is initialized with the base context before it is attached. MultiDex.install runs
        // after super, because it needs the attached context.
        FS.init(this, base);
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Static entry point that builds the credit client on the running instance the first time it
     * is needed.
     */
    public static Retrofit getGrowCreditRetrofit() {
        if (growCreditRetrofit == null) {
            getInstance().initGrowCreditApi();
        }

        return growCreditRetrofit;
    }

    /**
     * Needs adminRetrofit to be built already; initAdminRetrofit calls it right after building it.
     */
    private void createAdminApiService() {
        adminApi = adminRetrofit.create(WalletApi.class);
    }

    /**
     * initApis does not build the admin client, so the first call here builds it.
     */
    public WalletApi getAdminApi() {
        if (adminApi == null) {
            initAdminRetrofit();
        }

        return adminApi;
    }
    /**
     * Only calls initAuthApi if no client exists, such as when onCreate has not run yet.
     */
    public AuthApi getAuthApi() {
        if (authApi == null) {
            initAuthApi();
        }

        return authApi;
    }

    /**
     * Shares its setup with getGrowCreditRetrofit: initGrowCreditApi fills both creditApi and
     * growCreditRetrofit.
     */
    public CreditApi getCreditApi() {
        if (creditApi == null) {
            initGrowCreditApi();
        }

        return creditApi;
    }

    public GatewayApi getGatewayApi() {
        if (gatewayApi == null) {
            initGatewayApi();
        }

        return gatewayApi;
    }

    /**
     * Each call builds a new OkHttp client and Retrofit, replacing the earlier ones. Lenient Gson
     * accepts loosely formed JSON, such as unquoted names.
     */
    public void initAuthApi() {
        Gson gson = new GsonBuilder().setLenient().create();

        authRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl("https://ecom.shop.example/user/v1/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createHttpClientMedium())
                .build();
        authApi = authRetrofit.create(AuthApi.class);
    }

    /**
     * With the system property backend.url set (e.g. http://127.0.0.1:8085), the url's scheme and host are replaced by
     * it, the host's first label kept as the first path segment: https://ecom.x/user/v1/ -> backend.url/ecom/user/v1/.
     */
    static String baseUrl(String url) {
        String backend = System.getProperty("backend.url", "");
        HttpUrl parsed = HttpUrl.get(url);
        return backend.isEmpty() ? url : backend.replaceAll("/+$", "") + "/" + parsed.host().split("\\.")[0] + parsed.encodedPath();
    }

    /**
     * Builds the gateway Retrofit and its API interface, replacing any earlier ones.
     */
    public void initGatewayApi() {
        Gson gson = new GsonBuilder().setLenient().create();

        gatewayRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl("https://gateway.shop.example/prod/api/v1/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createHttpClientShortWrite())
                .build();
        gatewayApi = gatewayRetrofit.create(GatewayApi.class);
    }

    /**
     * Builds the admin Retrofit, then derives adminApi from it; the order matters because
     * createAdminApiService reads adminRetrofit.
     */
    public void initAdminRetrofit() {
        Gson gson = new GsonBuilder().setLenient().create();
        adminRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl("https://admin.shop.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createHttpClientFast(false))
                .build();
        createAdminApiService();
    }

    /**
     * Builds the credit Retrofit into the static field and derives creditApi from it, so both
     * getters see the same client.
     */
    public void initGrowCreditApi() {
        Gson gson = new GsonBuilder().setLenient().create();
        growCreditRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl("https://credit.shop.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createHttpClientLongRead())
                .build();
        creditApi = growCreditRetrofit.create(CreditApi.class);
    }

    /**
     * Builds the auth, gateway and credit clients eagerly during onCreate; the admin client is
     * left to its getter.
     */
    public void initApis() {
        initAuthApi();
        initGatewayApi();
        initGrowCreditApi();

        // Nothing here sets the transition flag. While it stays false, every start syncs merchant
        // data and clears the credit terms acceptance.
        if (!getAppPreferences().getBoolean(getAppPreferences().storeAppTransitionKey, false)) {
            syncIfLoggedIn();
            getAppPreferences().setBoolean(getAppPreferences().growCreditTermsAcceptedKey, false);
        }

        // Clears the bill payments terms acceptance for version codes below 67. A failed package
        // lookup returns 0, so it also lands here.
        if (getVersionCode() < 67) {
            getAppPreferences().setBoolean(getAppPreferences().billPaymentsTermsAcceptedKey, false);
        }
    }

    /**
     * appContext is set before trackScreenChange because tracking reads its class name. The
     * navigator is then rebuilt around the new context.
     */
    public void setAppContext(Context mAppContext) {
        appContext = mAppContext;
        trackScreenChange();
        navigator = new Navigator(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The current screen set through setAppContext, when it is an Activity; null otherwise.
     */
    public static Activity getCurrentActivity() {
        return appContext instanceof Activity ? (Activity) appContext : null;
    }

    /**
     * The account backend's Retrofit (the auth client), built on first use.
     */
    public static Retrofit getRetrofit() {
        if (getInstance().authRetrofit == null) {
            getInstance().initAuthApi();
        }

        return getInstance().authRetrofit;
    }

    public static MainApplication getAppComponent() {
        return getInstance();
    }

    /**
     * The screens passed here have no injected members.
     */
    public void inject(Activity activity) {
    }

    public String getAppName() {
        return getString(R.string.app_name);
    }

    public String getAppVersion() {
        return versionName;
    }

    /**
     * Uses the shared context for the string and toast, so it needs onCreate or setAppContext to
     * have run.
     */
    public static void showNoInternetMessage() {
        ToastUtil.showToast(getAppContext().getString(R.string.no_internet_connection));
    }

    /**
     * True only when both location permissions are granted.
     */
    public static boolean isLocationPermissionGranted() {
        return getInstance().hasPermissions(LOCATION_PERMISSIONS);
    }

    /**
     * Asks the current screen for the location permissions, with the request code MarkLocation
     * uses (20001).
     */
    public static void requestLocationPermission() {
        // The result is discarded. With no current Activity, the request call throws inside
        // requestPermissionsIfNeeded, which returns false, so nothing is asked.
        getInstance().requestPermissionsIfNeeded(getCurrentActivity(), LOCATION_PERMISSIONS, 20001);
    }

    /**
     * Fine and coarse location are checked and requested together as one set.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * If setAppContext has never run, this falls back to a navigator built on the application
     * itself.
     */
    public Navigator getNavigator() {
        if (navigator == null) {
            navigator = new Navigator(this);
        }

        return navigator;
    }

    /**
     * All three log levels are enabled before the SDK is initialized, so the initialization itself
     * is logged. A weak reference to the application context is passed to getInstance.
     */
    private void initSmartech() {
        HSLLogLevel.all.setEnabled(true);
        HSLLogLevel.mid.setEnabled(true);
        HSLLogLevel.debug.setEnabled(true);
        Smartech smartech = Smartech.getInstance(new WeakReference<>(getApplicationContext()));
        smartech.initializeSdk(this);
        smartech.setDebugLevel(1);
    }

    /**
     * Only these two Evdezo events are forwarded, each under its own analytics event name. Any
     * other event name is ignored.
     */
    private void initEvdezoTracker() {
        // Both names are resolved once, at registration. The listener compares incoming names
        // against them with equals, so a null name matches neither.
        String evdezoNudgeEvent = getString(R.string.clm_evdezo_retained);
        String evdezoNudgeShowEvent = getString(R.string.evdezo_nudge_shown);

        EvdezoTracker.registerListener(new EvdezoInternalEventsListener() {
            @Override
            public void onEvent(String name, HashMap eventInfo) {
                String firebaseEventName = null;

                if (evdezoNudgeEvent.equals(name)) {
                    firebaseEventName = getString(R.string.view_EXIT_view);
                } else if (evdezoNudgeShowEvent.equals(name)) {
                    firebaseEventName = getString(R.string.show_EVDEZO_EXIT_view);
                }

                if (firebaseEventName != null) {
                    try {
                        // Logging failures are swallowed, so the listener never throws back into
                        // the tracker.
                        AnalyticsUtil.logEvent(firebaseEventName, eventInfo, null);
                    } catch (Exception ignored) {
                    }
                }

            }
        });
    }

    /**
     * Expects a view tag of the form "id#anything#index". "banner#x#2" gives id "banner" with
     * index 2, while "banner" or "banner#x" gives index 0. split drops trailing empty parts, so
     * "banner#x#" also gives 0.
     */
    private void initEvdezoDynamicViews() {
        Set<String> views = new HashSet<>();
        views.add("evdezo_dynamic_view");
        ViewTagger.register(new ViewTagger.Listener() {
            @Override
            public void onViewTagged(View view, String viewId) {
                // Views tagged with any other id, and views without a tag, are ignored.
                if (view == null || viewId == null || !viewId.equals("evdezo_dynamic_view")) {
                    return;
                }
                if (view.getTag() == null) {
                    return;
                }
                String[] parts = view.getTag().toString().split("#");
                // A tag of "#" splits into no parts and is skipped. An empty tag gives one empty
                // part, so the id passed on is "".
                if (parts.length > 0) {
                    int targetIndex = 0;
                    if (parts.length >= 3) {
                        if (!parts[2].isEmpty()) {
                            // An empty third part keeps index 0. A non-numeric one, like "a#b#c",
                            // throws NumberFormatException out of the listener.
                            targetIndex = Integer.parseInt(parts[2]);
                        }
                    }
                    EvdezoRn.setDynamicEvdezoIndex(view, parts[0], targetIndex);
                }
            }
        }, views);
    }

    /**
     * The builder receives a LogConfig, a NotificationConfig and an FcmConfig before
     * SdkInitializer starts it. Both notification icons come from a drawable looked up by name;
     * getIdentifier returns 0 if no such drawable exists.
     */
    private void initMoEngage() {
        MoEngage.Builder builder = new MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID", DataCenter.DATA_CENTER_1)
                .f(
                        new LogConfig(0, false)
                )
                .i(new NotificationConfig(
                        getResources().getIdentifier("growsari_icon", "drawable", getPackageName()),
                        getResources().getIdentifier("growsari_icon", "drawable", getPackageName()),
                        R.color.notification_color, true, false, true))
                .d(new FcmConfig(false));

        SdkInitializer.INSTANCE.initialize(getApplicationContext(), builder);
        // Logs an analytics event once the SDK has been initialized.
        AnalyticsUtil.logEvent(getString(R.string.view_MOENGAGE_view), null, null);
    }

    /**
     * Logging is enabled before the Branch instance is created, so its setup is logged too.
     */
    private void initBranch() {
        RNBranchModule.enableLogging();
        RNBranchModule.getAutoInstance(this);

    }

    /**
     * Merchant data is loaded only when the token, user id and store id are all non-empty. When
     * offline, a toast is shown instead, which includes the startup call from initApis.
     */
    public void syncIfLoggedIn() {
        if (isInternetConnected()) {
            if (!getAppPreferences().getString(getAppPreferences().jwtTokenKey, "").isEmpty()
                    && !getAppPreferences().getString(getAppPreferences().userIdKey, "").isEmpty()
                    && !getAppPreferences().getString(getAppPreferences().storeIdKey, "").isEmpty()) {
                loadEcomData();
            }
        } else {
            ToastUtil.showToast(getString(R.string.no_internet_connection));
        }
    }

    /**
     * Builds a new detector on the shared context on every call, so it needs appContext to be set.
     */
    public static boolean isInternetConnected() {
        return new InternetConnectionDetector(getAppContext()).isConnectingToInternet();
    }

    /**
     * Once a permission is missing, the flag stays false for the rest of the loop. For example,
     * fine granted and coarse denied gives false, and an empty array gives true.
     */
    public boolean hasPermissions(String[] permissions) {
        boolean hasPermission = true;
        for (String p : permissions) {
            if (!hasPermission || ContextCompat.checkSelfPermission(getAppContext(), p) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    /**
     * Returns false when a request was issued; the answer arrives in the activity's
     * onRequestPermissionsResult with requestCode. Any exception makes this return false.
     */
    public boolean requestPermissionsIfNeeded(Activity activity, String[] permissions, int requestCode) {
        try {
            if (!hasPermissions(permissions)) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }

        return true;
    }

    /**
     * If the lookup fails, versionName keeps its earlier value (null on first start), and that
     * value is still written to preferences.
     */
    private void loadVersionName() {
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        getAppPreferences().setString(getAppPreferences().versionNameKey, versionName);
    }

    /**
     * The install runs asynchronously, so onCreate is not blocked; the listener reports the
     * outcome later. A failure shows the Play services error notification for its error code.
     */
    private void installSecurityProvider() {
        try {
            ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
                @Override
                public void onProviderInstalled() {
                    FS.log_e("SSL", "New security provider installed.");
                }

                @Override
                public void onProviderInstallFailed(int i, Intent intent) {
                    GooglePlayServicesUtil.showErrorNotification(i, MainApplication.this);
                    FS.log_e("SSL", "New security provider install failed.");
                }
            });
        } catch (Exception ex) {
            FS.log_e("SSL", "Unknown issue trying to install a new security provider", ex);
        }
    }

    /**
     * Opens the DAO layer on the named SQLite file; saveJsonToDb writes into it.
     */
    private void initDatabase() {
        DaoProvider.init(this, "market_place.sqlite");
    }

    /**
     * False until the first merchant sync error; onError uses it to hide the tab only once while
     * the tab was never shown.
     */
    private boolean expressTabOpen = false;

    private final ResponseCallback<MerchantPayload, ApiError> ecomCallback = new ResponseCallback<MerchantPayload, ApiError>() {

        @Override
        public void onSuccess(MerchantPayload response) {
            // Stores the whole response as JSON under the key "merchants", stamped with the
            // current UTC time, before any tab decision.
            saveJsonToDb("merchants", JSONUtil.toJson(response));

            boolean isValidExpressCart = isExpressCartValid(response);
            boolean isExpressEnabled = getAppPreferences().getBoolean(getAppPreferences().expressEnabledKey, false);
            // The tab is toggled only when the stored express flag differs from the cart result.
            // For example, flag false with promotable items calls toggleExpressTab(true), while
            // flag true with promotable items changes nothing.
            if(isExpressEnabled != isExpressCartValid(response)) {
                LoadActivityModule.toggleExpressTab(isValidExpressCart);
                expressLoaded = isValidExpressCart;
            }
        }

        @Override
        public void onError(ApiError error) {
            // The first error hides the tab and sets expressTabOpen. A later error repeats this
            // only if a success has set expressLoaded again.
            if(expressLoaded || !expressTabOpen) {
                LoadActivityModule.toggleExpressTab(false);
                expressLoaded = false;
                expressTabOpen = true;
            }
        }
    };

    /**
     * Runs the merchant list task; its result reaches ecomCallback, which stores it and updates
     * the express tab.
     */
    public void loadEcomData() {
        new MerchantListTask(ecomCallback).execute();
    }

    /**
     * True only when the payload and its data exist and the CartItemList built from them has a
     * non-empty promotable list.
     */
    private boolean isExpressCartValid(final MerchantPayload merchantListModel) {

        if (merchantListModel == null || merchantListModel.getData() == null) {
            return false;
        } else {
            CartItemList cart = new CartItemList(merchantListModel.getData());
            return cart.getPromotable() != null && !cart.getPromotable().isEmpty();
        }
    }

    /**
     * Each save wraps the key, the JSON and the current UTC timestamp in a new EService record.
     */
    public void saveJsonToDb(final String key, final String json) {
        final EService service = new EService(null, key, json, DateUtil.convertToUTCFormat(new Date()));
        ServiceHelper.save(service);
    }

    /**
     * Joins "GS", the current time in milliseconds and five random capital letters or digits.
     */
    public String generateGuestId() {
        return  "GS" + System.currentTimeMillis() + generateRandomCode(5);
    }

    /**
     * Always false, so getThemeResId never returns AppTheme_New.
     */
    public boolean isFeatureEnabled() {
        return false;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * A key account takes priority. Otherwise isFeatureEnabled picks the theme, and since it
     * returns false, that is AppTheme.
     */
    public int getThemeResId() {
        if (GeneralUtil.isKeyAccount()) {
            return R.style.AppTheme_Key;
        }

        if (getInstance().isFeatureEnabled()) {
            return R.style.AppTheme_New;
        } else {
            return R.style.AppTheme;
        }
    }

    /**
     * When nothing has been set, each call returns a new empty repository. Changes to it are lost
     * unless it is passed to setUserData.
     */
    public StoredItemRepository getUserData() {
        return userData == null ? new StoredItemRepository() : userData;
    }

    public void setUserData(StoredItemRepository userData) {
        this.userData = userData;
    }


    /**
     * Returns 0 when no points value has been saved.
     */
    public float getSavedFloat() {
        return getAppPreferences().getFloat(getAppPreferences().pointsKey, 0);
    }

    /**
     * Exceptions from dismissing, such as when the dialog's window is gone, are printed rather
     * than thrown.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from show are printed, so a dialog on a finished screen does not crash the
     * caller.
     */
    public void showDialog(Dialog dialog){
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A dialog needs an Activity context. If the shared context is the application, show throws
     * and the exception is silently ignored.
     */
    public static void showProgressDialog(String message, boolean cancellable) {
        try {
            progressDialog = new ProgressDialog(getAppContext(), R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(cancellable);

            if (progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
        } catch (Exception ignored) {

        }
    }

    public static void showErrorToast() {
        Toast.makeText(getAppContext(), getAppContext().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
    }

    /**
     * Same tracking as trackScreenChange, with extra added to the payload. screenEnterTime resets
     * even when the screen is unchanged, so a screen checked at 0 s and 5 s, then left at 8 s,
     * reports 3000 ms.
     */
    public void trackScreenChangeWithExtra(String extra) {
        Map<String, String> payload = new HashMap<>();
        if(previousScreen == null) {
            if(currentScreen == null) {
                // The very first call only records the screen; no event is logged.
                currentScreen = appContext.getClass().getSimpleName();
            } else {
                if(!currentScreen.equals(appContext.getClass().getSimpleName())) {
                    // The time since the last tracking call is stored under the key named by
                    // purchase_id_parameter. The event is filed under the screen being left.
                    payload.put(getString(R.string.purchase_id_parameter), StringUtil.getIntStr(System.currentTimeMillis() - screenEnterTime));
                    payload.put(getString(R.string.previous_screen_parameter), "");
                    payload.put(getString(R.string.extra_parameter), extra);
                    payload.put(getAppContext().getString(R.string.current_screen_parameter), getAppContext().getClass().getSimpleName());
                    AnalyticsUtil.logEvent(getString(R.string.screen_visit_event), payload, currentScreen);
                }
            }

        } else {
            if(!currentScreen.equals(appContext.getClass().getSimpleName())) {
                payload.put(getString(R.string.purchase_id_parameter), StringUtil.getIntStr(System.currentTimeMillis() - screenEnterTime));
                payload.put(getString(R.string.previous_screen_parameter), previousScreen);
                payload.put(getString(R.string.extra_parameter), extra);
                payload.put(getAppContext().getString(R.string.current_screen_parameter), getAppContext().getClass().getSimpleName());
                AnalyticsUtil.logEvent(getString(R.string.screen_visit_event), payload, currentScreen);
            }
        }

        // Only a real change shifts the current screen into previousScreen. For example, going
        // from A to B sets previous A and current B.
        if(!currentScreen.equals(appContext.getClass().getSimpleName())) {
            previousScreen = currentScreen;
            currentScreen = appContext.getClass().getSimpleName();
        }

        screenEnterTime = System.currentTimeMillis();
    }

    /**
     * Called from setAppContext on every context change. It logs a visit event for the screen
     * being left, with its duration and the previous and new screen names, then records the new
     * screen.
     */
    private void trackScreenChange() {
        Map<String, String> payload = new HashMap<>();
        if(previousScreen == null) {
            if(currentScreen == null) {
                currentScreen = appContext.getClass().getSimpleName();
            } else {
                // A second distinct screen while previousScreen is still null reports an empty
                // previous screen.
                if(!currentScreen.equals(appContext.getClass().getSimpleName())) {
                    payload.put(getString(R.string.purchase_id_parameter), StringUtil.getIntStr(System.currentTimeMillis() - screenEnterTime));
                    payload.put(getString(R.string.previous_screen_parameter), "");
                    payload.put(getAppContext().getString(R.string.current_screen_parameter), getAppContext().getClass().getSimpleName());
                    AnalyticsUtil.logEvent(getString(R.string.screen_visit_event), payload, currentScreen);
                }
            }

        } else {
            if(!currentScreen.equals(appContext.getClass().getSimpleName())) {
                payload.put(getString(R.string.purchase_id_parameter), StringUtil.getIntStr(System.currentTimeMillis() - screenEnterTime));
                payload.put(getString(R.string.previous_screen_parameter), previousScreen);
                payload.put(getAppContext().getString(R.string.current_screen_parameter), getAppContext().getClass().getSimpleName());
                AnalyticsUtil.logEvent(getString(R.string.screen_visit_event), payload, currentScreen);
            }
        }

        if(!currentScreen.equals(appContext.getClass().getSimpleName())) {
            previousScreen = currentScreen;
            currentScreen = appContext.getClass().getSimpleName();
        }

        screenEnterTime = System.currentTimeMillis();
    }

    /**
     * Skips silently when there is no shared context.
     */
    public void showCustomDialog() {
        if (getAppContext() != null) {
            InfoDialog infoDialog = new InfoDialog(getAppContext());
            MainApplication.getInstance().showDialog(infoDialog);
        }
    }

    /**
     * Not called in onCreate; getFirebaseAnalytics calls it on first use, by which time the shared
     * context is set.
     */
    private void initFirebaseAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(getAppContext());
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null) {
            initFirebaseAnalytics();
        }

        return firebaseAnalytics;
    }

    /**
     * Null if building Picasso failed in initPicasso.
     */
    public Picasso getPicasso() {
        return picasso;
    }

    /**
     * A NullPointerException while building is logged through FS instead of crashing startup.
     */
    private void initPicasso() {
        try {
            picasso = new Picasso.Builder(getAppContext()).build();
        } catch (NullPointerException ex) {
            FS.log_e("Picasso error", ex.getMessage());
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance, appContext and preferences are set before any initialization step, because
        // those steps call getInstance, getAppPreferences and getAppContext.
        instance =  this;
        appContext = getApplicationContext();
        preferences = new AppPreferences(getApplicationContext());

        initMoEngage();
        // Runs after preferences exist because it writes the version into them, and before
        // initApis, whose requests send it.
        loadVersionName();
        installSecurityProvider();
        initBranch();
        // The database opens before initApis, whose merchant sync stores its answer there.
        initDatabase();
        initApis();
        initPicasso();
        initSmartech();
        initEvdezoTracker();
        initEvdezoDynamicViews();

        // Registered after the other SDKs have started.
        FS.setReadyListener(new ReadyListener());

        try {
            // A failure to load native libraries is rethrown unchecked, so startup stops.
            SoLoader.init(this, OpenSourceMergedSoMapping.INSTANCE);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Loaded after SoLoader has been initialized, since the new architecture loads its native
        // code through it.
        DefaultNewArchitectureEntryPoint.load();

    }

    @Override
    public ReactHost getReactHost() {
        // Builds the ReactHost from the application context and the shared ReactNativeHost,
        // passing null as the third argument.
        return DefaultReactHost.getDefaultReactHost(getApplicationContext(), getReactNativeHost(), null);

    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }
}
