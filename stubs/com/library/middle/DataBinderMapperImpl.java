// Stand-in for the data-binding mapper of the maker's com.library.middle library; no layout of this app comes
// from it.
package com.library.middle;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
