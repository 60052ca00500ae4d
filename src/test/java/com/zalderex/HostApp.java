package com.zalderex;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.shadows.ShadowContentResolver;

import static org.robolectric.Shadows.shadowOf;

/**
 * MainApplication started as a device starts it (see README): with its install-time permissions, without Google Play
 * services, and first the content providers that the manifest declares (Robolectric creates none), among them the
 * Firebase and Facebook init providers, then onCreate. The tests' application (robolectric.properties), and the base
 * of the other test applications.
 */
public class HostApp extends MainApplication {

    @Override
    public void onCreate() {
        startAsDevice();
        super.onCreate();
    }

    private void startAsDevice() {
        Application app = this;
        // Install-time permissions of the manifest, granted on a device with the app.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // No Google Play services here, so a device could not bind to their advertising-id service (Robolectric would).
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(app, info);
                ShadowContentResolver.registerProviderInternal(info.authority, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
