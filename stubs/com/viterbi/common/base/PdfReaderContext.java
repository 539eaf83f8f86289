// Stand-in for a presenter base of the maker's base framework (com.viterbi.common) that the app names
// PdfReaderContext; no registry serves it. The screens name it only as their presenter type: a BasePresenter.
package com.viterbi.common.base;

public class PdfReaderContext<V> extends BasePresenter<V> {
    public PdfReaderContext(V view) {
        super(view);
    }
}
