/*
 * Pairs a numeric code with a message; isError treats any nonzero code as an error, so 0 means no
 * error and 404 gives true.
 */
package com.jalvevex.wegapapplication.data.remote.response;

public class ApiError {

    int code;
    String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isError() {
        return code != 0;
    }
}
