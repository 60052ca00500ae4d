/*
 * Contract for components that deliver a FingerprintConfig through a callback and can be reset.
 */
package com.calveria.android.repository;

import com.calveria.android.ShieldCallback;
import com.calveria.android.internal.FingerprintConfig;

import za.m_2;

public interface ConfigLoader {

    void loadConfig(@m_2 ShieldCallback<FingerprintConfig> callback);

    void reset();
}
