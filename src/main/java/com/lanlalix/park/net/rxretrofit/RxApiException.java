package com.lanlalix.park.net.rxretrofit;

/**
 * A reply whose status is not 200: the message is the server's, the request code its status
 * (503 = the token is no longer valid).
 */
public class RxApiException extends Exception {

    private final int requestCode;

    public RxApiException(String message, int requestCode) {
        super(message);
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
