// Stand-in for the PermissionUtils of the maker's base framework (com.viterbi.common.util), which no registry
// serves: the same as com.viterbi.common.utils.PermissionUtils.
package com.viterbi.common.util;

public class PermissionUtils extends com.viterbi.common.utils.PermissionUtils {
}
