package com.zalderex.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.zalderex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DataBindingUtil (the runtime stand-in) gives a project layout's own binding class with its bound views. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void inflateGivesTheProjectBindingWithItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);

        ItemLoadingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_loading, parent, true);

        assertTrue(binding instanceof FrameContainerBindingImpl);
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertSame(binding.getRoot(), binding.rootLayout);
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }
}
