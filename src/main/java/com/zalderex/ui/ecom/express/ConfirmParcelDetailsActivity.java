/*
 * Shows a review screen for a parcel delivery, built from a merchant and a list of question
 * answers passed in the intent. Tapping the sender, receiver or parcel section opens an edit
 * screen with the current answer. Results come back through onActivityResult, which writes the new
 * answer into the matching slot and refreshes its text. The quotation travels with sender and
 * receiver edits and can be replaced by a receiver result. Back returns the whole edited list to
 * the caller, and checkout hands it to the payment options screen.
 */
package com.zalderex.ui.ecom.express;

import app.model.Location;
import app.model.PersonInfo;
import app.model.PriceItem;

import merchant.Merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.custom.ToastUtil;
import com.zalderex.databinding.ProductItemBinding;
import com.zalderex.db.Question;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.Navigator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Review screen for a parcel delivery. The items list is indexed by position: 0 holds the
 * quotation (PriceItem), 1 the sender (PersonInfo), 2 the receiver (PersonInfo), and 3 the parcel
 * (Location).
 */
public class ConfirmParcelDetailsActivity extends GrowSariBaseActivity{

    /**
     * Read from the intent; used for the logo, the titles and analytics, and passed on to the edit
     * and payment screens.
     */
    private Merchant merchant;
    private ArrayList<Question> items;
    private ProductItemBinding binding;

    /**
     * Both extras are optional. Listeners are registered here, so this needs the binding created
     * in onCreate.
     */
    private void readIntentData(){
        if (getIntent().hasExtra("merchant"))
            merchant = (Merchant) getIntent().getSerializableExtra("merchant");
        if (getIntent().hasExtra("data"))
            items = (ArrayList) getIntent().getSerializableExtra("data");
        // These views route to onClick. titleText matches no branch there, so a tap on it reaches
        // only the base class's handling.
        binding.footerContainer.setOnClickListener(this);
        binding.actionContainer.setOnClickListener(this);
        binding.priceContainer.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
    }

    private void populateViews(){
        // The logo is loaded only when its URL is non-empty.
        if (merchant.getLogoUrl() != null && !merchant.getLogoUrl().isEmpty())
            Picasso.get().load(merchant.getLogoUrl()).into(binding.icon);
        if (merchant != null && merchant.getLabel() != null){
            // The title combines the delivery options string with text built from the merchant
            // label, written into the base activity's titleView.
            GeneralUtil.setSpannableTitle(getString(R.string.delivery_options), String.format("Supersari Padala - %s", merchant.getLabel()), titleView);
            if (merchant.getLabel() != null && !merchant.getLabel().isEmpty())
                binding.reviewText.setText(String.format("%s Padala", merchant.getName()));
        }
        // Needs at least four entries so that indices 1 to 3 exist; the quotation in slot 0 is not
        // displayed here.
        if (items != null && items.size() > 3){
            setSenderName((PersonInfo) items.get(1).getAnswerObject());
            setReceiverName((PersonInfo) items.get(2).getAnswerObject());
            setParcelInfo((Location) items.get(3).getAnswerObject());
        }
    }

    private void setParcelInfo(Location parcel){
        binding.subtitleText.setText(parcel.getDisplayText());
    }

    private void setReceiverName(PersonInfo receiver){
        // Fills detailText with the receiver's address.
        binding.detailText.setText(receiver.getAddress());
    }

    private void setSenderName(PersonInfo sender){
        // Fills footerSubtext with the sender's address.
        binding.footerSubtext.setText(sender.getAddress());
    }

    private void setupToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, getString(R.string.delivery_options), false);
        bindBalance(true, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only OK results for REQUEST_CODE_INFO. The "type" extra chooses which slot is
        // updated.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == Constants.REQUEST_CODE_INFO) {
                // The "type" extra names the edited section; types that match no case leave the
                // list unchanged.
                switch (data.getStringExtra("type")) {
                    // The slot takes the returned Location as its answer object and its display
                    // text as its answer, is marked filled, and its hint becomes "Edit".
                    case "parcel_details":
                        if (data.hasExtra("data")) {
                            Question qn = items.get(3);
                            qn.setAnswerObject(data.getSerializableExtra("data"));
                            qn.setAnswer(((Location) data.getSerializableExtra("data")).getDisplayText());
                            qn.setFilled(true);
                            qn.setHint("Edit");
                        }
                        setParcelInfo((Location) data.getSerializableExtra("data"));
                        break;
                    case "receiver_info":
                        if (data.hasExtra("data")) {
                            Question qn = items.get(2);
                            qn.setAnswerObject(data.getSerializableExtra("data"));
                            qn.setAnswer(((PersonInfo) data.getSerializableExtra("data")).getAddress());
                            qn.setHint("Edit");
                            qn.setFilled(true);
                            // A receiver result may carry a new quotation. It replaces slot 0's
                            // answer object only when isTaxable is true, and a toast tells the
                            // user.
                            if (data.getSerializableExtra("quotation") != null) {
                                PriceItem item = (PriceItem) data.getSerializableExtra("quotation");
                                if (item.isTaxable()) {
                                    items.get(0).setAnswerObject(item);
                                    ToastUtil.showToast("Delivery charges have been updated!");
                                }
                            }
                            setReceiverName((PersonInfo) data.getSerializableExtra("data"));
                        }
                        break;
                    case "sender_info":
                        if (data.hasExtra("data")) {
                            Question qn = items.get(1);
                            qn.setAnswerObject(data.getSerializableExtra("data"));
                            qn.setAnswer(((PersonInfo) data.getSerializableExtra("data")).getAddress());
                            qn.setHint("Edit");
                            qn.setFilled(true);
                            setSenderName((PersonInfo) data.getSerializableExtra("data"));
                        }
                        break;
                    case "quotation":
                        if (data.hasExtra("quotation")) {
                            // Slot 0's answer text comes from describe() and its hint becomes
                            // "Change".
                            Question qn = items.get(0);
                            qn.setAnswerObject(data.getSerializableExtra("quotation"));
                            qn.setAnswer(((PriceItem) data.getSerializableExtra("quotation")).describe());
                            qn.setHint("Change");
                            qn.setFilled(true);
                            ((PriceItem) data.getSerializableExtra("quotation")).setTaxable(true);
                            ToastUtil.showToast("Delivery charges have been updated!");
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result carries the whole list, and "type" is an empty string rather than one of the
        // edit types.
        Intent data = new Intent();
        data.putExtra("data", items);
        data.putExtra("type", "");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.actionContainer) {
            // Each branch logs an analytics event with the merchant name before navigating.
            AnalyticsUtil.logExpressEvents(getString(R.string.event_product_category_dest), null, merchant.getName());
            Bundle b = new Bundle();
            b.putString("type", "receiver_info");
            b.putString("screen", "Receiver Details");
            // The receiver edit gets the current receiver, the merchant and the quotation. A
            // quotation returned with the receiver result is handled in onActivityResult.
            b.putSerializable("data", (PersonInfo) items.get(2).getAnswerObject());
            b.putSerializable("merchant", merchant);
            b.putSerializable("quotation", (PriceItem) items.get(0).getAnswerObject());
            // Navigates through a new Navigator built on the context held by MainApplication,
            // which onCreate and onResume set to this activity.
            new Navigator(MainApplication.getAppContext()).goToDetailsECommerceActivity(b);
        }  else if (v.getId() == R.id.footerContainer) {
            AnalyticsUtil.logExpressEvents(getString(R.string.event_product_category_origin), null, merchant.getName());
            Bundle b = new Bundle();
            b.putString("type", "sender_info");
            b.putString("screen", "Sender Details");
            b.putSerializable("data", (PersonInfo) items.get(1).getAnswerObject());
            // This branch reads the merchant again from the intent instead of using the field.
            b.putSerializable("merchant", getIntent().getSerializableExtra("merchant"));
            b.putSerializable("quotation", (PriceItem) items.get(0).getAnswerObject());
            new Navigator(MainApplication.getAppContext()).goToDetailsECommerceActivity(b);
        }  else if (v.getId() == R.id.priceContainer) {
            AnalyticsUtil.logExpressEvents(getString(R.string.event_ship_weight_and_size), null, merchant.getName());
            Bundle b = new Bundle();
            b.putString("type", "parcel_details");
            b.putSerializable("merchant", merchant);
            // The parcel edit gets the current Location and the merchant but no quotation.
            b.putSerializable("data", (Location) items.get(3).getAnswerObject());
            new Navigator(MainApplication.getAppContext()).goToParcelDetailsActivity(b);
        }  else if (v.getId() == R.id.checkoutButton) {
            AnalyticsUtil.logExpressEvents(getString(R.string.event_cart_checkout), null, merchant.getName());
            Bundle b = new Bundle();
            b.putSerializable("merchant", merchant);
            // Checkout passes the full answer list and a service type marker.
            b.putSerializable("data", items);
            b.putString("service_type", "service_type_supersari");
            MainApplication.getInstance().getNavigator().goToPaymentOptionsActivity(b);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().setAppContext(this);
        // The binding must exist before readIntentData registers listeners on its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_item);
        readIntentData();
        setupToolbar();
        // Runs after readIntentData because it reads merchant and items.
        populateViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity as MainApplication's context again, since another screen may
        // have replaced it meanwhile.
        MainApplication.getInstance().setAppContext(this);
    }
}
