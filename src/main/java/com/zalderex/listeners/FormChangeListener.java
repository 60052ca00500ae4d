package com.zalderex.listeners;

/**
 * Told whenever an answer of the sign-up form changes.
 */
public interface FormChangeListener {
    void onFormChanged();
}
