package com.zalderex.ui.agreement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.ui.fragments.AgreementFragment;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.ReactData;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts the agreement as steps 0 to 2, each an AgreementFragment in the same container. Any higher
 * step opens the terms acceptance screen with REQUEST_CODE_WALLET_TERMS.
 */
public class EListaAgreementActivity extends GrowSariBaseActivity {

    private FragmentTransaction mTransaction;
    private int step;
    private long startTime;

    /**
     * Fragments report the step to move to through this listener, which goes straight to showStep.
     */
    private final AgreementFragment.OnCountChangeListener stepListener = mCount -> showStep(mCount);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.getInstance().setAppContext(this);
        setContentView(R.layout.fragment_content);
        // This runs before startTime is set, so the logged duration starts after step 0 is already
        // on screen.
        setupInitialState();

        // Start time for the duration analytics parameter
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MainApplication.getInstance().setAppContext(this);
    }

    private void setupInitialState() {
        // getActionBar() returns null when the theme has no framework action bar. The catch makes
        // sure step 0 is still shown.
        try {
            getSupportActionBar().hide();
            getActionBar().hide();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        showStep(0);
    }

    private void finishWithResult() {
        // The request_code extra picks who gets the result. Codes 10 and 1001 hand an "Accepted"
        // ReactData to LoadActivityModule and return early (1001, the native callers' code, also
        // sets RESULT_OK). Anything else, including no extra, falls through to RESULT_OK.
        if (getIntent().hasExtra("request_code") && getIntent().getIntExtra("request_code",0) == 10) {
            try {
                ReactData data = new ReactData();
                data.setTitle("Accepted");

                LoadActivityModule.setReactInfo(Constants.REACT_CODE_GROWCREDIT_TERMS, data);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        } else if (getIntent().hasExtra("request_code") && getIntent().getIntExtra("request_code",0) == Constants.REQUEST_CODE_WALLET_TERMS) {
            try {
                ReactData data = new ReactData();
                data.setTitle("Accepted");

                LoadActivityModule.setReactInfo(1001, data);
                setResult(Activity.RESULT_OK);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Replaces fragment with the step fragment to visit
     * @param stepNumber Step number to visit
     */
    private void showStep(int stepNumber) {
        // The step is stored even for the hand-off case, because onBackPressed reads it to choose
        // the way back.
        step = stepNumber;
        mTransaction = getSupportFragmentManager().beginTransaction();

        switch (stepNumber) {
            case 0:
                mTransaction.replace(R.id.fragment_content, new AgreementFragment(0, stepListener));
                break;
            case 1:
                mTransaction.replace(R.id.fragment_content, new AgreementFragment(1, stepListener));
                break;
            case 2:
                mTransaction.replace(R.id.fragment_content, new AgreementFragment(2, stepListener));
                break;
            // No fragment is placed here, so the last step stays under the launched terms screen.
            default:
                MainApplication.getInstance().getNavigator().goToEListaTermsAcceptanceActivity(Constants.REQUEST_CODE_WALLET_TERMS);
                break;
        }

        mTransaction.commit();
    }

    /**
     * Handles onActivityResult from wallet terms
     * @param requestCode General code
     * @param resultCode Code from the activity that was returned from
     * @param data Any extras or bundles from the returning activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        // Only a successful return from the terms screen logs and finishes. A cancelled return
        // leaves the user on the current step. The duration is milliseconds since onCreate:
        // startTime 1000 and now 61000 logs "60000".
        if (requestCode == Constants.REQUEST_CODE_WALLET_TERMS && resultCode == Activity.RESULT_OK) {
            Map<String, String> params = new HashMap<>();
            params.put(getString(R.string.param_duration), "" + (System.currentTimeMillis() - startTime));
            params.put(getString(R.string.param_service_type), "wallets");

            AnalyticsUtil.logEvent(getString(R.string.ge_order_summary), params,
                    getIntent().getStringExtra("screen"));

            finishWithResult();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back from step 0 closes the screen. From 1 or 2 it goes back one step. From any higher
        // step it goes back two, so 3 becomes 1.
        switch (step) {
            case 0:
                finish();
                break;
            default:
                switch (step) {
                    case 1:
                    case 2:
                        showStep(step - 1);
                        break;
                    default:
                        showStep(step -  2);
                        break;
                }

                break;
        }
    }
}
