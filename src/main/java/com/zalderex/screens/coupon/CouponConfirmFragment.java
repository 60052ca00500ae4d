package com.zalderex.screens.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalderex.MainApplication;
import com.zalderex.models.promo.Promo;
import com.zalderex.services.AccountApi;
import com.zalderex.utils.PostCouponRedemptionScreenListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the promo with the code to redeem; Redeem sends it and reports success or the error to
 * the listener.
 */
public class CouponConfirmFragment extends Fragment {
    private final Promo promo;
    private final PostCouponRedemptionScreenListener listener;

    /**
     * Used when the system recreates the screen; CouponRedemptionActivity then restarts the flow
     * at the scanner, so this empty promo is never redeemed.
     */
    public CouponConfirmFragment() {
        this(new Promo(), null);
    }

    public CouponConfirmFragment(Promo promo, PostCouponRedemptionScreenListener listener) {
        this.promo = promo;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView title = new TextView(requireContext());
        title.setText(promo.getTitle());
        TextView description = new TextView(requireContext());
        description.setText(promo.getDescription());
        TextView code = new TextView(requireContext());
        code.setText(promo.getCode());
        Button redeem = new Button(requireContext());
        redeem.setText("Redeem");
        redeem.setOnClickListener(v -> redeem());
        layout.addView(title);
        layout.addView(description);
        layout.addView(code);
        layout.addView(redeem);
        return layout;
    }

    private void redeem() {
        Map<String, Object> body = new HashMap<>();
        body.put("promo_id", promo.getId());
        body.put("code", promo.getCode());
        MainApplication.showProgressDialog("Redeeming coupon", false);
        AccountApi.get().redeemPromo(body).enqueue(new Callback<AccountApi.Result<Object>>() {
            @Override
            public void onResponse(Call<AccountApi.Result<Object>> call, Response<AccountApi.Result<Object>> response) {
                MainApplication.dismissProgressDialog();
                AccountApi.Result<Object> result = response.body();
                if (response.isSuccessful() && result != null && result.isSuccess()) {
                    listener.OnSuccess(result.getMessage() != null ? result.getMessage() : "Coupon redeemed");
                } else if (response.isSuccessful()) {
                    listener.OnError(result != null && result.getMessage() != null ? result.getMessage() : response.message());
                } else {
                    listener.OnError(AccountApi.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<AccountApi.Result<Object>> call, Throwable t) {
                MainApplication.dismissProgressDialog();
                listener.OnError(t.getMessage());
            }
        });
    }
}
