/*
 * Callback that receives the selected UserProfile together with an int viaCredit value.
 */
package com.zalderex.utils;

import com.zalderex.db.UserProfile;

public interface OnPaymentClickListener {
    void onPaymentSelected(UserProfile profile, int viaCredit);
}
