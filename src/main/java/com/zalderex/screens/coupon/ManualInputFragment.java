package com.zalderex.screens.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalderex.utils.PostCouponRedemptionScreenListener;

/**
 * Coupon code typed in by hand; a non-empty code goes to the listener to confirm.
 */
public class ManualInputFragment extends Fragment {
    private final PostCouponRedemptionScreenListener listener;

    public ManualInputFragment() {
        this(null);
    }

    public ManualInputFragment(PostCouponRedemptionScreenListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        final EditText codeInput = new EditText(requireContext());
        codeInput.setHint("Coupon code");
        Button confirm = new Button(requireContext());
        confirm.setText("Confirm");
        confirm.setOnClickListener(v -> {
            String code = codeInput.getText().toString().trim();
            if (code.isEmpty()) {
                codeInput.setError("Coupon code");
            } else {
                listener.OnConfirm(code);
            }
        });
        layout.addView(codeInput);
        layout.addView(confirm);
        return layout;
    }
}
