/*
 * React Native package for the map components: it supplies view managers, resolves native modules
 * by name and declares module metadata. createViewManagers builds all twelve view managers at once
 * for the given context. getModule maps each of ten known names to a fresh instance and returns
 * null for any other name. getReactModuleInfoProvider advertises a single module entry.
 */
package com.solmevio.maps;

import androidx.annotation.O_2;

import com.facebook.react.N_2;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.uimanager.ViewManager;
import com.solmevio.fabric.CalloutManager;
import com.solmevio.fabric.CircleManager;
import com.solmevio.fabric.MapViewManager;
import com.solmevio.fabric.MarkerManager;
import com.solmevio.fabric.NativeAirMapsModule;
import com.solmevio.fabric.OverlayManager;
import com.solmevio.fabric.PolygonManager;
import com.solmevio.fabric.PolylineManager;
import com.solmevio.fabric.UrlTileManager;
import com.solmevio.fabric.WMSTileManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapsPackage extends com.facebook.react.a_2 implements N_2 {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Every call builds new manager instances. MapGradientPolylineManager, MapLocalTileManager
        // and MapHeatmapManager appear here but have no name in getModule, and MapHeatmapManager
        // is built without the context.
        return androidx.camera.core.d0_2.a(new ViewManager[]{
                new MapViewManager(reactApplicationContext),
                new MarkerManager(reactApplicationContext),
                new CalloutManager(reactApplicationContext),
                new PolygonManager(reactApplicationContext),
                new PolylineManager(reactApplicationContext),
                new CircleManager(reactApplicationContext),
                new OverlayManager(reactApplicationContext),
                new UrlTileManager(reactApplicationContext),
                new WMSTileManager(reactApplicationContext),
                new MapGradientPolylineManager(reactApplicationContext),
                new MapLocalTileManager(reactApplicationContext),
                new MapHeatmapManager()
        });
    }

    @Override
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {

        // The literal is compared with equals on the name, so matching is exact and
        // case-sensitive, and a null name falls through to null instead of throwing. Each match
        // returns a new instance, so two lookups of one name give two distinct objects.
        if ("SolmeVioOverlay".equals(name)) {
            return new OverlayManager(reactContext);
        } else if ("SolmeVioCircle".equals(name)) {
            return new CircleManager(reactContext);
        } else if ("SolmeVioPolyline".equals(name)) {
            return new PolylineManager(reactContext);
        } else if ("SolmeVioGooglePolygon".equals(name)) {
            // The polygon entry is keyed "SolmeVioGooglePolygon", not "SolmeVioPolygon", so
            // lookups must use that exact string.
            return new PolygonManager(reactContext);
        } else if ("SolmeVioCallout".equals(name)) {
            return new CalloutManager(reactContext);
        } else if ("SolmeVioMarker".equals(name)) {
            return new MarkerManager(reactContext);
        } else if ("SolmeVioMapView".equals(name)) {
            return new MapViewManager(reactContext);
        } else if ("SolmeVioUrlTile".equals(name)) {
            return new UrlTileManager(reactContext);
        } else if ("SolmeVioWMSTile".equals(name)) {
            return new WMSTileManager(reactContext);
        } else if ("SolmeVioAirModule".equals(name)) {
            // SolmeVioAirModule is the one name here that getReactModuleInfoProvider also lists.
            return new NativeAirMapsModule(reactContext);
        } else {
            return null;
        }
    }

    @Override
    public d3.a_2 getReactModuleInfoProvider() {
        // Only SolmeVioAirModule is declared, as a TurboModule that is created lazily
        // (needsEagerInit false). View managers are not listed in this map.
        return new d3.a_2() {
            @O_2
            @Override
            public Map<String, ReactModuleInfo> a() {
                // A new map with exactly one entry is built on every call to a().
                Map<String, ReactModuleInfo> map = new HashMap<>();

                map.put(
                        "SolmeVioAirModule",
                        new ReactModuleInfo(
                                "SolmeVioAirModule", // name
                                "SolmeVioAirModule", // className
                                false, // canOverrideExistingModule
                                false, // needsEagerInit
                                false, // isCxxModule
                                true // isTurboModule
                        ));
                return map;
            }
        };
    }
}
