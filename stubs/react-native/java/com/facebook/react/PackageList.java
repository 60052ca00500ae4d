package com.facebook.react;

import java.util.ArrayList;

/**
 * React Native stand-in (see stubs/react-native/README.md) for the list that RN autolinking generates from
 * the app's npm packages. No autolinked native package is part of this build, so the list starts empty.
 */
public class PackageList {
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
