// Stand-in for the data-binding mapper of the maker's com.viterbi.board library; no layout of this app comes
// from it.
package com.viterbi.board;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
