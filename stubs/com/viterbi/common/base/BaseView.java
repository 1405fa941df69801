package com.viterbi.common.base;

/**
 * Stand-in for the common library's view type: what a presenter may ask of its screen.
 */
public interface BaseView {
    void showLoadingDialog();

    void hideLoading();

    void networkstateChange(boolean status);
}
