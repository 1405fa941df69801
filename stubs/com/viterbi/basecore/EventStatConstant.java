package com.viterbi.basecore;

/**
 * Stand-in for the statistics library's page names.
 */
public class EventStatConstant {
    public static final String PAGE_TAB1 = "tab1";
    public static final String PAGE_TAB2 = "tab2";
}
