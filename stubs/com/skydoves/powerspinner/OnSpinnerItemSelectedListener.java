package com.skydoves.powerspinner;

/**
 * Stand-in for PowerSpinner's {@code OnSpinnerItemSelectedListener}: told the position and the
 * item the user picked in a {@link PowerSpinnerView}.
 */
public interface OnSpinnerItemSelectedListener<T> {
    void onItemSelected(int position, T item);
}
