// Stand-in for the data-binding mapper of the maker's com.viterbi.common library; no layout of this app comes
// from it.
package com.viterbi.common;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
