// Stand-in for the ApiException of the maker's base framework (com.viterbi.common), which no registry serves:
// the failure of a request as observers and callbacks get it.
package com.viterbi.common.exception;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
