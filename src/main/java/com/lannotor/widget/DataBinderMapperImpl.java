package com.lannotor.widget;

/**
 * The widget module binds none of its layouts yet.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
