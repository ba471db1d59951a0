/*
 * Unchecked exception that sorts a failed API call into NETWORK, HTTP, SERVER or UNEXPECTED.
 * Outside code can build it through the public ApiError constructor or the four static factories.
 * Each factory stores what its kind has: the ApiError for server errors, the Retrofit Response for
 * HTTP errors, or the cause for network and unexpected ones. getMessage chooses the text by kind.
 */
package com.jalvevex.wegapapplication.data.remote.response;

import retrofit2.Response;

public class ApiException extends RuntimeException {

    public enum ErrorType {
        NETWORK, HTTP, SERVER, UNEXPECTED
    }

    private ErrorType type;
    /**
     * Set only by the HTTP constructor; it stays null for every other kind.
     */
    private Response response;
    private ApiError apiError;

    public ApiException(ErrorType errorType, ApiError apiError) {
        type = errorType;
        this.apiError = apiError;
    }

    private ApiException(ErrorType errorType, Response response) {
        type = errorType;
        this.response = response;
    }

    private ApiException(ErrorType errorType, Throwable cause) {
        // Copies the cause's message as this exception's own and keeps the cause for stack traces.
        super(cause.getMessage(), cause);
        type = errorType;
    }

    public static ApiException serverError(ApiError apiError) {
        return new ApiException(ErrorType.SERVER, apiError);
    }

    public static ApiException httpError(Response response) {
        return new ApiException(ErrorType.HTTP, response);
    }

    public static ApiException networkError(Throwable cause) {
        return new ApiException(ErrorType.NETWORK, cause);
    }

    public static ApiException unexpectedError(Throwable cause) {
        return new ApiException(ErrorType.UNEXPECTED, cause);
    }

    // Server errors report the server's message when one is present
    @Override
    public String getMessage() {
        // HTTP exceptions are built without a message, so they return null here; network and
        // unexpected ones return their cause's message.
        switch (type) {
            case SERVER:
                return apiError != null ? apiError.getMessage() : super.getMessage();
            default:
                return super.getMessage();
        }
    }
}
