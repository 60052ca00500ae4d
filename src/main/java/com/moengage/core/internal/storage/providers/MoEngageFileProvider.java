/*
 * FileProvider subclass, kept by @Keep, whose no-argument constructor passes the base class a
 * fixed resource id.
 */
package com.moengage.core.internal.storage.providers;

import campaigns.core.model.ResourceIdHolder;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public final class MoEngageFileProvider extends FileProvider {
    public MoEngageFileProvider() {
        super(ResourceIdHolder.StyleIds.STYLE_5);
    }
}
