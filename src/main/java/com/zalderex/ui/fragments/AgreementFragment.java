/*
 * Shows one of three steps of an explanatory screen, chosen by tabIndex: a header icon picked by a
 * feature flag, a title and subtitle, an optional list of checked items, and a row of step
 * indicators. The content is built once, in onCreateView through updateContent. Pressing the
 * advance button only increments the index and passes the new value to the listener; the fragment
 * does not redraw itself, so the next step appears only if the listener's owner acts on that
 * value.
 */
package com.zalderex.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.adapter.e_services.BooleanIconAdapter;
import com.zalderex.adapter.e_services.EServiceAdapter;
import com.zalderex.databinding.FragmentAgreementBinding;
import com.zalderex.db.e_services.ServiceInfo;
import com.zalderex.utils.RecyclerArrayAdapter;

public class AgreementFragment extends Fragment {
	private FragmentAgreementBinding binding;
	/**
	 * Receives the step index after each advance press; set only by the two-argument constructor.
	 */
	private OnCountChangeListener listener;
	/**
	 * Zero-based step index, 0 to 2 for the cases handled; it selects the header texts, the list
	 * items and the highlighted step indicator.
	 */
	private int tabIndex;

	public interface OnCountChangeListener {

		void onCountChanged(int counter);
	}

	/**
	 * Leaves tabIndex at 0 and no listener, so the view shows the first step.
	 */
	public AgreementFragment() {
	}

	public AgreementFragment(int currentCount, OnCountChangeListener listener) {
		this.tabIndex = currentCount;
		this.listener = listener;

	}

	/**
	 * Pre-increments so the listener gets the new index: from step 1 a press stores 2 and passes
	 * 2. The visible content is not rebuilt here.
	 */
	private void onAdvanceClicked(View view) {
		final int incrementedIndex = ++this.tabIndex;
		listener.onCountChanged(incrementedIndex);
	}

	private void updateContent() {

		if (MainApplication.getInstance().isFeatureEnabled()) {
			binding.headerIcon.icon.setImageResource(R.drawable.man_stylized);
		} else {
			binding.headerIcon.icon.setImageResource(R.drawable.woman_stylized);
		}


		// A fresh adapter is made on every call, so items are never appended to a list left over
		// from an earlier build.
		final RecyclerArrayAdapter<ServiceInfo, ?> recyclerArrayAdapter = new EServiceAdapter();
		binding.recyclerView.setAdapter(recyclerArrayAdapter);

		// An index outside 0 to 2 matches no case: the list stays empty with the layout's own
		// visibility, and the header texts are not set.
		switch (tabIndex) {
			case 0:
				// INVISIBLE rather than GONE keeps the list's space in the layout on the first
				// step.
				binding.recyclerView.setVisibility(View.INVISIBLE);
				setHeaderTexts(MainApplication.getAppContext().getString(R.string.ttt_eservices), MainApplication.getAppContext().getString(R.string.top_up_to_growcoins));
				break;
			case 1:
				binding.recyclerView.setVisibility(View.VISIBLE);
				recyclerArrayAdapter.add(new ServiceInfo(R.drawable.ic_check_circle, "Pag-order ng mga paninda, kahit pa ito ay Cash-on-Delivery (COD)"));
				recyclerArrayAdapter.add(new ServiceInfo(R.drawable.ic_check_circle, "Pag-gamit ng mga E-Services sa GrowCoins"));
				recyclerArrayAdapter.add(new ServiceInfo(R.drawable.ic_check_circle, "Pag-gamit ng mga E-Services gamit ang inyong natitirang E-Lista limit"));
				setHeaderTexts(MainApplication.getAppContext().getString(R.string.watch_your_elig_info), MainApplication.getAppContext().getString(R.string.after_top_up_subtitle));
				break;
			case 2:
				binding.recyclerView.setVisibility(View.VISIBLE);
				recyclerArrayAdapter.add(new ServiceInfo(R.drawable.ic_checkmark_circle, "Laging ginagamit ang inyong E-Lista para sa mga serbisyo ng StoreLink"));
				recyclerArrayAdapter.add(new ServiceInfo(R.drawable.ic_checkmark_circle, "Laging nagbabayad ng inyong bill sa due date"));
				setHeaderTexts(MainApplication.getAppContext().getString(R.string.online_service_title), MainApplication.getAppContext().getString(R.string.keepinmind));
				break;
		}


		binding.footer.advanceButton.setOnClickListener(this::onAdvanceClicked);
		// One boolean per step, true only at the current index; for tabIndex 1 the values are
		// false, true, false.
		RecyclerArrayAdapter<Boolean, ?> stepsAdapter = new BooleanIconAdapter();
		stepsAdapter.add(0 == tabIndex);
		stepsAdapter.add(1 == tabIndex);
		stepsAdapter.add(2 == tabIndex);
		binding.footer.stepsRecycler.setAdapter(stepsAdapter);
	}

	private void setHeaderTexts(String header, String subtitle) {
		binding.titleText.setText(header);
		binding.subtitleText.setText(subtitle);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without attaching to the container, since the fragment manager adds the
		// returned root itself; binding must be set before updateContent reads it.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agreement, container, false);
		updateContent();
		return binding.getRoot();
	}
}
