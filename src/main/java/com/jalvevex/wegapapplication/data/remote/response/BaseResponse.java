/*
 * Abstract base for API responses: subclasses supply getStatus, while the message key is read as
 * any JSON value and returned only when it is a string.
 */
package com.jalvevex.wegapapplication.data.remote.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class BaseResponse implements Serializable{

    @SerializedName("message") Object message;

    public abstract Integer getStatus();

    public String getMessage() {
        // Gson maps a JSON string to String but numbers or objects to other types, so those give
        // null.
        if (message instanceof String) {
            return (String) message;
        }
        return null;
    }
}
