package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * React Native stand-in (see stubs/react-native/README.md): the context of a running React instance. It holds the native modules by name, and every call
 * native code makes on a JS module (such as RCTDeviceEventEmitter.emit) is kept in getJSCalls(), as no JS
 * runs here to receive it.
 */
public class ReactContext extends ContextWrapper {
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final List<JSCall> mJSCalls = Collections.synchronizedList(new ArrayList<>());

    public ReactContext(Context base) {
        super(base);
    }

    public void addNativeModule(NativeModule module) {
        mNativeModules.put(module.getName(), module);
    }

    public Collection<NativeModule> getNativeModules() {
        return mNativeModules.values();
    }

    public NativeModule getNativeModule(String moduleName) {
        return mNativeModules.get(moduleName);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    mJSCalls.add(new JSCall(jsInterface, method.getName(), args == null ? new Object[0] : args));
                    return null;
                }));
    }

    /** The calls made on JS modules so far, oldest first. */
    public List<JSCall> getJSCalls() {
        synchronized (mJSCalls) {
            return new ArrayList<>(mJSCalls);
        }
    }

    /** One call on a JS module: the module interface, the method name and its arguments. */
    public static final class JSCall {
        public final Class<?> module;
        public final String method;
        public final Object[] args;

        JSCall(Class<?> module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args;
        }
    }
}
