package com.zalderex.screens.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zalderex.utils.PostCouponRedemptionScreenListener;

/**
 * Scans a coupon's QR code with the camera; the scanned text goes to the listener to confirm.
 */
public class QrScannerFragment extends Fragment {
    private PostCouponRedemptionScreenListener listener;
    private DecoratedBarcodeView barcodeView;

    public QrScannerFragment() {
    }

    public QrScannerFragment(PostCouponRedemptionScreenListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        barcodeView = new DecoratedBarcodeView(requireContext());
        barcodeView.decodeSingle(result -> {
            if (listener != null && result.getText() != null) listener.OnConfirm(result.getText());
        });
        return barcodeView;
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    public void onPause() {
        barcodeView.pause();
        super.onPause();
    }
}
