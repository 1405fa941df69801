package com.viterbi.common.base;

/**
 * Stand-in for the common library's presenter type (no registry serves that library): the
 * bound of every screen's presenter; screens without one use it as is.
 */
public interface BasePresenter {
}
