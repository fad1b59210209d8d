package com.lanlalix.park.bean;

/**
 * An EventBus message: "refenshLocation" with a region, or "pay_result" with "paySuccess",
 * "payFail" or "payCancle".
 */
public class MessageEvent {

    private String message;
    private Object extra;

    public MessageEvent(String message, Object extra) {
        this.message = message;
        this.extra = extra;
    }

    public String getMessage() {
        return message;
    }

    public Object getExtra() {
        return extra;
    }
}
