package com.lanlalix.park.mvp;

/**
 * The server's reply envelope: {"status":200,"message":"...","data":...,"isEmpty":false}.
 * A status other than 200 is a refusal whose message is shown to the user.
 */
public class BaseModel<T> {

    private int status;
    private String message;
    private T data;
    private boolean isEmpty;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
