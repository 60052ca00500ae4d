package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.ShareLinkContent;

/** Stand-in for the Facebook share dialog (see README): this host has no Facebook app, so nothing can be shown. */
public class ShareDialog extends FacebookDialogBase<ShareLinkContent> {

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<? extends ShareLinkContent> contentType) {
        return false;
    }

    @Override
    public void show(ShareLinkContent content) {
    }
}
