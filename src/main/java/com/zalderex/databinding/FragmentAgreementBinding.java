package com.zalderex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.R;

/**
 * Views of one agreement step (layout fragment_agreement): the header image, the texts, the list
 * and the footer with the advance button and the step dots. The header and footer are included
 * layouts with bindings of their own.
 */
public class FragmentAgreementBinding extends PlainBinding {

    public final Header headerIcon;
    public final Footer footer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView recyclerView;

    public FragmentAgreementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerIcon = new Header(bindingComponent, root.findViewById(R.id.agreementHeader));
        footer = new Footer(bindingComponent, root.findViewById(R.id.agreementFooter));
        titleText = root.findViewById(R.id.agreementTitle);
        subtitleText = root.findViewById(R.id.agreementSubtitle);
        recyclerView = root.findViewById(R.id.agreementList);
        setContainedBinding(headerIcon);
        setContainedBinding(footer);
    }

    /** Layout agreement_header: the step's image. */
    public static class Header extends PlainBinding {
        public final ImageView icon;

        Header(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root);
            icon = root.findViewById(R.id.agreementIcon);
        }
    }

    /** Layout agreement_footer: the advance button and the step dots. */
    public static class Footer extends PlainBinding {
        public final View advanceButton;
        public final RecyclerView stepsRecycler;

        Footer(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root);
            advanceButton = root.findViewById(R.id.advanceButton);
            stepsRecycler = root.findViewById(R.id.stepsRecycler);
        }
    }
}
