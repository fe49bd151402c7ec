package com.quavilia.cabtifydriver.model;

/**
 * The error body the server sends with a 4xx or 5xx status.
 */
public class ApiError {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
