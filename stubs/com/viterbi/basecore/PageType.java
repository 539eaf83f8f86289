// Stand-in for com.viterbi.basecore.PageType (the maker's ad services, not served): the pages that report
// themselves to AppInitializer.
package com.viterbi.basecore;

public enum PageType {
    ONE_MAIN, THREE_MAIN, MY_MAIN
}
