// Stand-in for the LogUtil of the maker's base framework (com.viterbi.common.util), which no registry serves:
// the same as com.viterbi.common.utils.LogUtil.
package com.viterbi.common.util;

public class LogUtil extends com.viterbi.common.utils.LogUtil {
}
