/*
 * Runs a two-screen agreement flow that swaps whole layouts in one activity. It starts on a web
 * view showing a bundled HTML agreement, and the title button is enabled once the page finishes
 * loading. Tapping that button swaps in a summary screen listing two service notes and the stored
 * phone number. From the summary, one view opens the signature screen, whose returned file path is
 * shown as an image, and another asks for confirmation, stores terms acceptance in preferences and
 * finishes with RESULT_OK.
 */
package com.zalderex.ui.agreement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.adapter.e_services.EServiceAdapter;
import com.zalderex.databinding.FragmentOrderListBinding;
import com.zalderex.databinding.WebContentBinding;
import com.zalderex.db.e_services.ServiceInfo;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.DialogUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.RecyclerArrayAdapter;

import java.io.File;

public class EListaAgreementTermsActivity extends GrowSariBaseActivity implements View.OnClickListener {

    private FragmentOrderListBinding summaryBinding;
    private WebContentBinding termsBinding;
    /**
     * True while the summary layout is shown and false on the web view; goBack() reads it to
     * choose between swapping back to the web view and finishing.
     */
    private boolean termsMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.getInstance().setAppContext(this);
        switchLayout(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MainApplication.getInstance().setAppContext(this);
    }

    private void goBack() {
        if (termsMode) switchLayout(false);
        else finish();
    }

    private void setupSummary() {
        GrowSariBaseActivity.styleToggleButton(false, summaryBinding.headerText);
        summaryBinding.actionText.setText(getString(R.string.proceed_to_merchant));
        // Two fixed notes fill the summary list; a new adapter is made each time the summary
        // layout is inflated, so the notes are not added twice.
        RecyclerArrayAdapter detailAdapter = new EServiceAdapter();
        summaryBinding.recyclerView.setAdapter(detailAdapter);
        detailAdapter.add(new ServiceInfo(R.drawable.star, "Pagkablock sa mga services ng Tindahub pag hindi nakapagbayad, maliban nalang kung nabayaran ang extension fee"));
        detailAdapter.add(new ServiceInfo(R.drawable.star, "Paggamit ng Tindahub ng anumang legal na pamamaraan para kolektahin ang balanse ng tindahan"));

        // Falls back to an empty string when no phone number is stored, so the description is
        // still formatted; both the number and the full text go to getSpannableString.
        String phoneNo = MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().phoneNumberKey, "");
        String subtitle = getString(R.string.remittance_terms_description, phoneNo);
        summaryBinding.footerText.setText(GeneralUtil.getSpannableString(phoneNo, subtitle, false));
        summaryBinding.contentLayout.setOnClickListener(this);
        summaryBinding.headerText.setOnClickListener(this);
    }

    private void showSignatureImage(String url) {
        // An empty path, which the signature screen returns when storage permission is refused,
        // leaves the subtitle visible and shows no image.
        if (!url.isEmpty()) {
            Bitmap bitmap = BitmapFactory.decodeFile(new File(url).getAbsolutePath());

            summaryBinding.subtitleText.setVisibility(View.GONE);
            summaryBinding.icon.setVisibility(View.VISIBLE);
            summaryBinding.icon.setImageBitmap(bitmap);
        }
    }

    private void setupTerms() {
        termsBinding.subtitleText.setText(getString(R.string.wallet_terms_description));

        // The light asset is loaded when the feature flag is on or the user is a key account; both
        // branches register the web view with FS before loading.
        if (MainApplication.getInstance().isFeatureEnabled() || GeneralUtil.isKeyAccount()) {
            FS.trackWebView(termsBinding.webView);
            termsBinding.webView.loadUrl("file:///android_asset/e-lista-agreement-light.html");
        } else {
            FS.trackWebView(termsBinding.webView);
            termsBinding.webView.loadUrl("file:///android_asset/e-lista-agreement.html");
        }

        // The title button starts styled as disabled and is restyled as enabled only by
        // AgreementWebViewClient once the page finishes, while its click listener is attached
        // right away.
        GrowSariBaseActivity.styleToggleButton(false, termsBinding.titleText);
        FS.setWebViewClient(termsBinding.webView, new AgreementWebViewClient());
        termsBinding.titleText.setOnClickListener(this);
    }

    private void switchLayout(boolean showSummary) {
        termsMode = showSummary;

        // Each switch inflates a fresh layout and replaces the matching binding, so views and
        // listeners are set up again every time; the other binding field keeps its views from the
        // earlier layout.
        if (showSummary) {
            summaryBinding = DataBindingUtil.setContentView(this, R.layout.fragment_order_list);
            setupSummary();
        } else {
            termsBinding = DataBindingUtil.setContentView(this, R.layout.web_content);
            setupTerms();
        }

        // The toolbar belongs to the newly set layout, so it is looked up and wired again after
        // every swap.
        setupToolbar();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, getString(R.string.title_e_lista), false);
        backButtonLayout.setOnClickListener(this);
    }

    /**
     * Handles onActivityResult from when the user signs
     * @param requestCode General Code
     * @param resultCode Result code returned by the signature screen
     * @param data Intent carrying the saved signature path
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The signature screen's result: "image_url" holds the saved file path.
        if (requestCode == Constants.ACTIVITY_RESULT_SIGNATURE_CODE && resultCode == Activity.RESULT_OK && data.hasExtra("image_url")) {
            // findViewById returns null when the current layout has no such view, and the restyle
            // is then skipped.
            TextView textView = findViewById(R.id.headerText_a11);
            if (textView != null) GrowSariBaseActivity.styleToggleButton(true, textView);

            showSignatureImage(data.getStringExtra("image_url"));
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.title_text:
                switchLayout(true);
                break;
            case R.id.headerText_a11:
                // Acceptance is recorded only from the dialog's positive button; the negative
                // handler does nothing, leaving the user on the summary.
                DialogUtil.showTermsAcceptedDialog(new DialogUtil.OnSimpleDialogShownListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, View view) {
                        MainApplication.getAppPreferences().setBoolean(MainApplication.getAppPreferences().termsAcceptedKey, true);

                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog, View view) {}
                });
                break;
            case R.id.contentLayout_9dd:
                MainApplication.getInstance().getNavigator().goToSignatureActivity(true);
                break;
            case R.id.backButtonLayout:
                goBack();
                break;
        }
    }

    private class AgreementWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Uses the current termsBinding, so it acts on whichever web content layout is showing
            // when loading ends.
            termsBinding.webView.setVisibility(View.VISIBLE);
            GrowSariBaseActivity.styleToggleButton(true, termsBinding.titleText);
        }
    }
}
