package com.sollevik.edit;

/**
 * Stand-in for the data-binding mapper of the com.sollevik.edit library, which no registry serves. The parts
 * of it that this app uses bind no layouts, so it maps none, like the common library's.
 */
public class DataBinderMapperImpl extends com.viterbi.common.DataBinderMapperImpl {
}
