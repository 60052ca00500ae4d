package com.facebook.internal;

/** Stand-in for the Facebook SDK's dialog base (see README). */
public abstract class FacebookDialogBase<CONTENT> {

    public abstract void show(CONTENT content);
}
