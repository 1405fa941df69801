package com.library.middle;

/**
 * Stand-in for the data-binding mapper of the com.library.middle library, which no registry serves. The parts
 * of it that this app uses bind no layouts, so it maps none, like the common library's.
 */
public class DataBinderMapperImpl extends com.viterbi.common.DataBinderMapperImpl {
}
