package com.viterbi.common.entitys;

/**
 * Stand-in for the common library's request failure: the HTTP status, or -1, and its message.
 */
public class APIException extends RuntimeException {
    private final int code;

    public APIException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
