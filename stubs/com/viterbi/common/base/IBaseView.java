// Stand-in for the IBaseView of the maker's base framework (com.viterbi.common), which no registry serves:
// written from how the app's views and presenters use it.
package com.viterbi.common.base;

public interface IBaseView {
    void showLoadingDialog();

    void hideLoading();
}
