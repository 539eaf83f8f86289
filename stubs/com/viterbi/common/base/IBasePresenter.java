// Stand-in for the IBasePresenter of the maker's base framework (com.viterbi.common), which no registry serves:
// the type that every presenter of a screen has.
package com.viterbi.common.base;

public interface IBasePresenter {
}
