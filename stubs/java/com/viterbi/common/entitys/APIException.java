/* Stand-in for the com.viterbi.common library: a failed network request. */
package com.viterbi.common.entitys;

public class APIException extends Exception {
    /** HTTP status of the failed response, or -1 when no response arrived. */
    private final int code;

    public APIException(int code, String message) {
        super(message);
        this.code = code;
    }

    public APIException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
