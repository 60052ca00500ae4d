/*
 * Obtains a CallInvokerHolderImpl by reflection, first by calling getJSCallInvokerHolder on the
 * context itself and, if that lookup, call or cast throws anything, through the context's catalyst
 * instance instead. Only the second path reports failure, as a RuntimeException wrapping the
 * cause.
 */
package com.swmansion.worklets;

import androidx.annotation.OptIn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.turbomodule.core.CallInvokerHolderImpl;

import java.lang.reflect.Method;

import optin.OptInMarker;

public class CallInvokerUtils {

    @OptIn(markerClass = OptInMarker.class)
    public static CallInvokerHolderImpl getCallInvokerHolder(ReactApplicationContext context) {
        Object catalystInstance;
        try {
            // getMethod finds only public methods, inherited ones included, here with no
            // parameters.
            Method method = context.getClass().getMethod("getJSCallInvokerHolder");
            catalystInstance = context;
            return (CallInvokerHolderImpl) method.invoke(catalystInstance);
        } catch (Exception ignored) {}

        // Falls back to the catalyst instance when the context has no such method.
        try {
            Method method = context.getClass().getMethod("getCatalystInstance");
            catalystInstance = method.invoke(context);

            Method method2 = catalystInstance.getClass().getMethod("getJSCallInvokerHolder");
            return (CallInvokerHolderImpl) method2.invoke(catalystInstance);
        } catch (Exception e) {
            throw new RuntimeException("Failed to get JSCallInvokerHolder", e);
        }
    }
}
