// Stand-in for a dialog helper of the maker's base framework (com.viterbi.common) that the app names
// ObjectRegistry; no registry serves it. It is DialogUtil.
package com.viterbi.common.widget.dialog;

public class ObjectRegistry extends DialogUtil {
}
