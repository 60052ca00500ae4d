package com.facebook.react.module.model;

/** React Native stand-in (see stubs/react-native/README.md): what a package declares about one of its modules. */
public class ReactModuleInfo {
    private final String mName;
    private final String mClassName;
    private final boolean mCanOverrideExistingModule;
    private final boolean mNeedsEagerInit;
    private final boolean mIsCxxModule;
    private final boolean mIsTurboModule;

    public ReactModuleInfo(String name, String className, boolean canOverrideExistingModule,
            boolean needsEagerInit, boolean isCxxModule, boolean isTurboModule) {
        mName = name;
        mClassName = className;
        mCanOverrideExistingModule = canOverrideExistingModule;
        mNeedsEagerInit = needsEagerInit;
        mIsCxxModule = isCxxModule;
        mIsTurboModule = isTurboModule;
    }

    public String name() {
        return mName;
    }
}
