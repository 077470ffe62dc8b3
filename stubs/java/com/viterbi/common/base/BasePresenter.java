/* Stand-in for the com.viterbi.common library: marker type of every presenter. */
package com.viterbi.common.base;

public interface BasePresenter {
}
