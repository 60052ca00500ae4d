/*
 * Declares an empty public class carrying the data binding build annotation, with only a
 * no-argument constructor.
 */
package com.zalderex;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
@SuppressWarnings("unused")
public class DataBindingModel {

    public DataBindingModel() {
    }
}
