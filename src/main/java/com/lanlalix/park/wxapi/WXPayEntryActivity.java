/*
 * Hands the intent it was started with, and any later one, to the WeChat API. On a pay response it
 * maps the error code to one of three result strings and posts it on EventBus as a pay_result
 * MessageEvent. Every response, pay or not, then closes the activity.
 */
package com.lanlalix.park.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanlalix.park.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's pay response and passes it on as the "pay_result" event that
 * SelectePayActivity waits for.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same app id as SelectePayActivity's.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when an existing instance is reused, before the new intent is
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String result;
            // 0 means paid and -2 means the user cancelled; any other code, such as -1, is
            // reported as payFail.
            if (resp.errCode == 0) {
                result = "paySuccess";
            } else if (resp.errCode == -2) {
                result = "payCancle";
            } else {
                result = "payFail";
            }
            EventBus.getDefault().post(new MessageEvent("pay_result", result));
        }
        // Finishing after the post means this activity only relays the result and leaves no screen
        // behind.
        finish();
    }
}
