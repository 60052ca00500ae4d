package com.zalderex;

import androidx.databinding.e_2;

@e_2
@SuppressWarnings("unused")
public class DataBindingModel {

    public DataBindingModel() {
    }
}
