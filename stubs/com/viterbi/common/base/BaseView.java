// Stand-in for the BaseView of the maker's base framework (com.viterbi.common), which no registry serves: the
// same view contract as IBaseView.
package com.viterbi.common.base;

public interface BaseView extends IBaseView {
}
