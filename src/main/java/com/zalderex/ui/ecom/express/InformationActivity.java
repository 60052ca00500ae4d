/*
 * Collects the four inputs of an express delivery order on one list screen and sends them on for
 * confirmation. onCreate reads the merchant and price item from the intent, then fills the adapter
 * with four questions in a fixed order: quotation at position 0, sender at 1, receiver at 2 and
 * parcel at 3. Tapping a question opens the matching screen with a Bundle keyed by the question's
 * type. Results that come back through onActivityResult write the answer into the question at the
 * fixed position for that type. The title text acts as the submit button and is enabled once every
 * question reports filled.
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
import com.zalderex.adapter.ItemListAdapter;
import com.zalderex.custom.ToastUtil;
import com.zalderex.databinding.RecyclerLayoutBinding;
import com.zalderex.db.Question;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.StringUtil;

import java.util.ArrayList;

public class InformationActivity extends GrowSariBaseActivity {

    private RecyclerLayoutBinding binding;
    private ItemListAdapter adapter;
    /**
     * Read from the intent in setupViews. populateItems and the click handlers dereference it
     * without a null check, so the screen requires a "merchant" extra.
     */
    private Merchant merchant;
    /**
     * Current price item: it starts from the "quotation" extra and is replaced when a quotation or
     * receiver result returns a new one, so later bundles carry the latest value.
     */
    private PriceItem quotation;
    /**
     * Routes a tapped question by its type string, which must match one of the four types set in
     * populateItems; any other type does nothing. Each branch packs the merchant and the
     * question's current answer object so the next screen can prefill.
     */
    private final ItemListAdapter.ItemClickListener itemClickListener = new ItemListAdapter.ItemClickListener() {
        @Override
        public void onItemClick(Question question) {
            switch (question.getType()) {
                case "quotation":
                    Bundle bundle = new Bundle();
                    bundle.putString("type", question.getType());
                    bundle.putSerializable("quotation", quotation);
                    bundle.putSerializable("merchant", merchant);
                    bundle.putBoolean("send_result", true);
                    MainApplication.getInstance().getNavigator().goToGenerateQuotationActivity(bundle, true);
                    break;
                case "parcel_details":
                    AnalyticsUtil.logExpressEvents(getString(R.string.message_btn_add_address), null, merchant.getId());
                    Bundle parcelBundle = new Bundle();
                    parcelBundle.putString("type", question.getType());
                    parcelBundle.putSerializable("merchant", merchant);
                    // The cast holds while position 3 only receives Location answers; a
                    // still-empty question passes null, which ParcelDetailsActivity skips when
                    // prefilling.
                    parcelBundle.putSerializable("data", (Location) question.getAnswerObject());
                    new Navigator(MainApplication.getAppContext()).goToParcelDetailsActivity(parcelBundle);
                    break;
                case "receiver_info":
                    AnalyticsUtil.logExpressEvents(getString(R.string.message_edit_recipient_details), null, merchant.getId());
                    Bundle personBundle = new Bundle();
                    personBundle.putString("type", question.getType());
                    personBundle.putString("screen", "Receiver Details");
                    personBundle.putSerializable("data", (PersonInfo) question.getAnswerObject());
                    personBundle.putSerializable("merchant", merchant);
                    personBundle.putSerializable("quotation", quotation);
                    new Navigator(MainApplication.getAppContext()).goToDetailsECommerceActivity(personBundle);
                    break;
                case "sender_info":
                    AnalyticsUtil.logExpressEvents(getString(R.string.message_edit_sender_details), null, merchant.getId());
                    Bundle senderBundle = new Bundle();
                    senderBundle.putString("type", question.getType());
                    senderBundle.putString("screen", "Sender Details");
                    senderBundle.putSerializable("data", (PersonInfo) question.getAnswerObject());
                    // Takes the merchant from the intent rather than the field; both hold the same
                    // extra once setupViews has run.
                    senderBundle.putSerializable("merchant", getIntent().getSerializableExtra("merchant"));
                    senderBundle.putSerializable("quotation", quotation);
                    new Navigator(MainApplication.getAppContext()).goToDetailsECommerceActivity(senderBundle);
                    break;
            }
        }
    };

    /**
     * Only ever turns submit on: it returns at the first unfilled question and leaves the button
     * as it was. For example, with positions 0 to 2 filled but the parcel at 3 not, the loop stops
     * at position 3 and submit stays disabled from setupViews.
     */
    private void enableSubmitIfComplete() {
        for (Question question : adapter.getItems()) {
            if (!question.isFilled()) return;
        }
        setSubmitEnabled(true);
    }

    /**
     * Must run before populateItems, which needs the adapter, merchant and quotation set here.
     */
    private void setupViews() {
        if (getIntent().hasExtra("merchant")) {
            merchant = (Merchant) getIntent().getSerializableExtra("merchant");
        }
        if (getIntent().hasExtra("quotation")) {
            quotation = (PriceItem) getIntent().getSerializableExtra("quotation");
        }
        adapter = new ItemListAdapter(itemClickListener);
        binding.titleText.setOnClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        setSubmitEnabled(false);
    }

    /**
     * Adapter order is the contract onActivityResult relies on, since it updates positions 0 to 3
     * by index; reordering or inserting questions here must be matched there. Requires a non-null
     * quotation, because its describe, name and price are read directly.
     */
    private void populateItems() {
        if (merchant.getName() != null) {
            GeneralUtil.setSpannableTitle(getString(R.string.label_express), "QuickShop Express - "
                    + merchant.getName(), titleView);
        }
        Question quotationQuestion = new Question(R.drawable.drawable_shipping_24px, getString(R.string.title_express_delivery),
                quotation.describe(),
                getString(R.string.button_change),
                true,
                "quotation");
        // The initial answer joins the name and formatted price with " - ". Results that later
        // replace the quotation switch the answer to describe() instead.
        quotationQuestion.setAnswer(quotation.getName() + " - " +
                StringUtil.getFormattedStringPrice(quotation.getPrice(), false, true, false));
        quotationQuestion.setAnswerObject(quotation);
        adapter.add(quotationQuestion);

        Question senderQuestion = new Question(R.drawable.drawable_person_white_24px, getString(R.string.title_sender_name),
                "Pangalan ng Magpapadala, Mobile No.", getString(R.string.button_add), false, "sender_info");
        adapter.add(senderQuestion);

        Question receiverQuestion = new Question(R.drawable.drawable_person_24px, getString(R.string.title_receiver_name), "Pangalan ng Padadalhan, Mobile No.",
                getString(R.string.button_add), false, "receiver_info");
        adapter.add(receiverQuestion);

        Question parcelQuestion = new Question(R.drawable.drawable_deliver_24px, getString(R.string.title_parcel_details),
                "Postal Code, Probinsya, Parcel Description", getString(R.string.button_add), false, "parcel_details");
        adapter.add(parcelQuestion);
    }

    private void setupToolbar() {
        setupToolbarWithTitle((Toolbar) findViewById(R.id.toolbar), getString(R.string.label_express), false);
        bindBalance(true, false);
    }

    /**
     * Submit is the title text view. Enabling swaps to the rounded flat background, while
     * disabling shows light gray and blocks clicks.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            binding.titleText.setBackgroundResource(R.drawable.drawable_round_bg_flat);
        } else {
            binding.titleText.setBackgroundResource(R.drawable.drawable_light_gray);
        }
        binding.titleText.setEnabled(enabled);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for REQUEST_CODE_INFO that carry data are handled. Switching on a
        // null String throws, so every result must include a "type" extra.
        if (resultCode == RESULT_OK && data != null && requestCode == Constants.REQUEST_CODE_INFO) {
            switch (data.getStringExtra("type")) {
                case "receiver_info":
                    if (data.hasExtra("data")) {
                        // The receiver lives at position 2. The returned PersonInfo becomes the
                        // answer object and its address the visible answer.
                        Question receiver = adapter.getItem(2);
                        receiver.setAnswerObject(data.getSerializableExtra("data"));
                        receiver.setAnswer(((PersonInfo) data.getSerializableExtra("data")).getAddress());
                        receiver.setHint("Edit");
                        receiver.setFilled(true);
                        adapter.update(2, receiver);
                        // A receiver result may also carry a recalculated price item. That item
                        // always replaces the field, but the quotation row is only redrawn, and
                        // the toast only shown, when the new item is taxable.
                        if (data.getSerializableExtra("quotation") != null) {
                            quotation = (PriceItem) data.getSerializableExtra("quotation");
                            if (quotation.isTaxable()) {
                                Question quotationQuestion = adapter.getItem(0);
                                quotationQuestion.setAnswerObject(quotation);
                                quotationQuestion.setAnswer(quotation.describe());
                                adapter.update(0, quotationQuestion);
                                ToastUtil.showToast("Delivery charges have been updated!");
                            }
                        }
                    }
                    break;
                case "sender_info":
                    if (data.hasExtra("data")) {
                        // Same update as the receiver, at position 1.
                        Question sender = adapter.getItem(1);
                        sender.setAnswerObject(data.getSerializableExtra("data"));
                        sender.setAnswer(((PersonInfo) data.getSerializableExtra("data")).getAddress());
                        sender.setHint("Edit");
                        sender.setFilled(true);
                        adapter.update(1, sender);
                    }
                    break;
                case "quotation":
                    // A quotation result marks position 0 filled, unlike the receiver-driven price
                    // update above, which only changes its answer.
                    if (data.hasExtra("quotation")) {
                        quotation = (PriceItem) data.getSerializableExtra("quotation");
                        Question quotationQuestion = adapter.getItem(0);
                        quotationQuestion.setAnswerObject(data.getSerializableExtra("quotation"));
                        quotationQuestion.setAnswer(quotation.describe());
                        quotationQuestion.setHint("Change");
                        quotationQuestion.setFilled(true);
                        adapter.update(0, quotationQuestion);
                    }
                    break;
                case "parcel_details":
                    if (data.hasExtra("data")) {
                        // The parcel location lives at position 3 and shows its display text.
                        Question location = adapter.getItem(3);
                        location.setAnswerObject(data.getSerializableExtra("data"));
                        location.setAnswer(((Location) data.getSerializableExtra("data")).getDisplayText());
                        location.setFilled(true);
                        location.setHint("Edit");
                        adapter.update(3, location);
                    }
                    break;
                default:
                    // Any other type carries the whole list of answered items
                    ArrayList<Question> questions = (ArrayList<Question>) data.getSerializableExtra("data");
                    if (questions != null) {
                        for (int i = 0; i < questions.size(); i++) {
                            Object object = questions.get(i).getAnswerObject();
                            Question question = adapter.getItem(i);
                            question.setAnswerObject(object);
                            question.setFilled(true);
                            question.setHint("Edit");
                            if (object instanceof PriceItem) {
                                question.setAnswer(((PriceItem) object).describe());
                            } else if (object instanceof PersonInfo) {
                                question.setAnswer(((PersonInfo) object).getAddress());
                            } else if (object instanceof Location) {
                                question.setAnswer(((Location) object).getDisplayText());
                            }
                        }
                        // Any position may have changed here, so one full refresh replaces the
                        // per-position updates.
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
            // Runs after every handled result, so the last missing answer, whatever its type,
            // turns submit on.
            enableSubmitIfComplete();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.titleText) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("merchant", merchant);
            // The items are wrapped in an ArrayList so the list can go into the bundle as a
            // Serializable.
            bundle.putSerializable("data", new ArrayList<>(adapter.getItems()));
            MainApplication.getInstance().getNavigator().goToConfirmParcelDetailsActivity(bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().setAppContext(this);
        // Order matters: the binding must exist before setupViews touches its views, and
        // setupViews must set the adapter, merchant and quotation before populateItems uses them.
        binding = DataBindingUtil.setContentView(this, R.layout.recycler_layout);
        setupToolbar();
        setupViews();
        populateItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers this activity as the app context when it returns to the front, so the
        // Navigator instances that the click handler builds from getAppContext() start screens
        // from here.
        MainApplication.getInstance().setAppContext(this);
    }
}
