package com.zalderex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalderex.R;

/**
 * Views of the express order status dialog (layout express_status_dialog). No variables, so
 * there is nothing to bind; the dialog code sets the texts itself.
 */
public class ExpressStatusDialogBinding extends PlainBinding {

    public final TextView textViewOrderIdLabel;
    public final TextView textViewOrderId;
    public final TextView textViewStatusesLabel;
    public final TextView textViewStatuses;
    public final TextView textViewEtaLabel;
    public final TextView textViewEta;
    public final TextView textViewEtaWaiting;
    public final TextView buttonOkay;
    public final TextView buttonCancelOrder;

    public ExpressStatusDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textViewOrderIdLabel = root.findViewById(R.id.textViewOrderIdLabel);
        textViewOrderId = root.findViewById(R.id.textViewOrderId);
        textViewStatusesLabel = root.findViewById(R.id.textViewStatusesLabel);
        textViewStatuses = root.findViewById(R.id.textViewStatuses);
        textViewEtaLabel = root.findViewById(R.id.textViewEtaLabel);
        textViewEta = root.findViewById(R.id.textViewEta);
        textViewEtaWaiting = root.findViewById(R.id.textViewEtaWaiting);
        buttonOkay = root.findViewById(R.id.okay_btn);
        buttonCancelOrder = root.findViewById(R.id.buttonCancelOrder);
    }
}
