/*
 * Checks the payment picker for a booking: cancelled Alipay and WeChat payments lead to the
 * failure screen, a completed WeChat payment leads to the booking success screen, and backing out
 * asks first. pay builds the extras the booking screen passes, always with a fee of 5.0.
 * assertFailure checks both the failure intent's type extra and the text the opened screen shows.
 * WeChat results are fed back by opening WXPayEntryActivity, either with the intent the picker
 * started or with a hand-built success response.
 */
package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PayTest extends AppTestCase {

    /** The payment screen of a booking, as the booking screen opens it. */
    private static SelectePayActivity pay(String orderId) {
        return open(SelectePayActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectePayActivity.class)
                .putExtra("orderType", "subscribe").putExtra("orderId", orderId).putExtra("orderFee", "5.0"));
    }

    private static void assertFailure(String type, Intent failure) {
        assertEquals(BookingFailActivity.class.getName(), failure.getComponent().getClassName());
        assertEquals(type, failure.getStringExtra("type"));
        BookingFailActivity screen = open(BookingFailActivity.class, failure);
        assertEquals(type, ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void cancelledAlipayShowsTheFailure() {
        signIn();
        SelectePayActivity pay = pay(BookingTest.book(addCar("川")));
        click(pay, R.id.ll_zhifubao);
        assertFailure("支付取消", nextStarted(pay));
        // The failure screen is started from the picker itself, which then finishes.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void cancelledWeChatPayShowsTheFailure() {
        signIn();
        SelectePayActivity pay = pay(BookingTest.book(addCar("川")));
        click(pay, R.id.ll_weixin);
        Intent answer = nextStarted(pay);
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The entry screen opened with the picker's own intent carries no success code, and the
        // picker must report the payment as cancelled.
        open(WXPayEntryActivity.class, answer);
        assertFailure("支付取消", nextStarted(pay));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void paidWeChatPayShowsTheBooking() {
        signIn();
        String car = addCar("川");
        String id = BookingTest.book(car);
        SelectePayActivity pay = pay(id);
        click(pay, R.id.ll_weixin);
        // The intent started for WeChat is discarded; the response below is built by hand.
        nextStarted(pay);
        assertTrue(backEnd.notifyPaid("subscribe", id));
        open(WXPayEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX).putExtra("_wxapi_baseresp_errcode", 0));
        Intent success = nextStarted(pay);
        assertEquals(BookingSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(id, success.getStringExtra("orderId"));
        BookingSuccessActivity screen = open(BookingSuccessActivity.class, success);
        RecyclerView rows = screen.findViewById(R.id.rv_item_list);
        waitFor(() -> row(rows, car) != null);
        // Status 1 is the same value OrdersTest sees for a paid booking before it is cancelled.
        assertEquals(1, BookingTest.booking(id).getStatus());
    }

    @Test
    public void backingOutAsksFirst() {
        // Nobody is signed in and no booking exists; only the back-out dialog is exercised.
        SelectePayActivity pay = pay("1");
        click(pay, R.id.iv_title_left);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("继续支付", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle lets the button's click handling run before the screen is checked; the positive
        // button must keep the picker open and the negative one must close it.
        idle();
        assertFalse(pay.isFinishing());
        click(pay, R.id.iv_title_left);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认离开", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(pay.isFinishing());
    }
}
