package com.zalderex.forms.views;

/**
 * A view of one sign-up question.
 */
public interface FormFieldView {
    /**
     * Marks the question as an error when it is required and has no answer.
     */
    void showErrorIfEmpty();
}
