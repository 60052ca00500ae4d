package com.zalderex.screens.coupon;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Last step of a coupon redemption: shows its message (ErrorFragment, SuccessFragment).
 */
public class MessageFragment extends Fragment {
    private final String message;

    public MessageFragment() {
        this(null);
    }

    MessageFragment(String message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView messageView = new TextView(requireContext());
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(32, 32, 32, 32);
        messageView.setText(message);
        return messageView;
    }
}
