// Stand-in for the page types of the maker's ad services that the app names com.viterbi.basecore.ObjectTable
// (not served): more pages for AppInitializer, beside PageType.
package com.viterbi.basecore;

public enum ObjectTable {
    TOOLS_PAGE, HOME_PAGE
}
