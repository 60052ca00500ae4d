/*
 * Abstract view manager base; every concrete subclass must return a non-null ManagerDelegate.
 */
package app.react;

import com.facebook.react.uimanager.S_2;

import delegates.ManagerDelegate;

import annotations.NotNull;

public abstract class BaseViewManager2 extends S_2 {
    @NotNull
    public abstract ManagerDelegate getDelegate();
}
