/*
 * Checks the booking order list and detail, and the parking order list. detail opens a booking's
 * detail and waits until the given status row and the cancel control both show. Two tests make a
 * booking with BookingTest.book and cancel it, one unpaid and one paid through the WeChat order
 * call and a paid notice from the back end, comparing the stored status before and after. The
 * third signs in twice, a car entering a different park each time, and expects only the current
 * user's stay.
 */
package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** A tall screen: a booking's detail runs longer than the default one. */
@Config(qualifiers = "h1000dp")
public class OrdersTest extends AppTestCase {

    /** The booking's detail, once it shows this status and the way to cancel. */
    private static BookingOrderDetailActivity detail(Intent intent, String status) {
        BookingOrderDetailActivity detail = open(BookingOrderDetailActivity.class, intent);
        RecyclerView rows = detail.findViewById(R.id.rv_item_list);
        // isShown is true only when the control and all its ancestors are visible, so the wait
        // also covers a layout still hiding it.
        waitFor(() -> row(rows, status) != null && detail.findViewById(R.id.tv_cancle).isShown());
        return detail;
    }

    @Test
    public void unpaidBookingIsCancelledAtOnce() {
        signIn();
        // A car is added first because the booking is made for its plate.
        String id = BookingTest.book(addCar("津"));
        BookingOrderActivity orders = open(BookingOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view_layout);
        waitFor(() -> row(list, "预约未支付") != null);
        // text searches inside the row, so the park name must sit in the same row as the status.
        assertNotNull(text(row(list, "预约未支付"), "三里屯太古里北区停车场"));
        row(list, "预约未支付").performClick();
        Intent next = nextStarted(orders);
        assertEquals(id, next.getStringExtra("orderId"));

        BookingOrderDetailActivity detail = detail(next, "预约未支付");
        click(detail, R.id.tv_cancle);
        RecyclerView rows = detail.findViewById(R.id.rv_item_list);
        waitFor(() -> row(rows, "预约取消") != null);
        // Both cancel tests expect the stored status to be 10 afterwards.
        assertEquals(10, BookingTest.booking(id).getStatus());
    }

    @Test
    public void paidBookingIsCancelledOnceConfirmed() {
        signIn();
        String id = BookingTest.book(addCar("津"));
        Map<String, String> map = new HashMap<>();
        map.put("relationId", id);
        map.put("orderType", "subscribe");
        map.put("payWay", "weChatApp");
        // blockingFirst makes the order call finish before the paid notice is sent.
        RetrofitHelper.setParamsCompleteGetAPI(map).wxunifiedorder(map).blockingFirst();
        backEnd.notifyPaid("subscribe", id);

        BookingOrderDetailActivity detail = detail(new Intent(RuntimeEnvironment.getApplication(),
                BookingOrderDetailActivity.class).putExtra("orderId", id), "已支付未入场");
        click(detail, R.id.tv_cancle);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The status is still 1 while the dialog shows, so asking alone cancels nothing.
        assertEquals(1, BookingTest.booking(id).getStatus());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView rows = detail.findViewById(R.id.rv_item_list);
        waitFor(() -> row(rows, "预约取消") != null);
        assertEquals(10, BookingTest.booking(id).getStatus());
    }

    @Test
    public void parkingOrdersAreMyOwnStays() {
        signIn();
        backEnd.carEnters("P0101", addCar("沪"));
        signIn();
        // The first signIn's car enters P0101 and the second's P0301; the list must then show
        // exactly one stay, the current user's.
        backEnd.carEnters("P0301", addCar("沪"));
        ParkingOrderActivity orders = open(ParkingOrderActivity.class);
        // The list sits in the first fragment's view, not in the activity's own layout.
        RecyclerView list = orders.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recycler_view_layout);
        waitFor(() -> row(list, "奥林匹克公园P1停车场") != null);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        row(list, "奥林匹克公园P1停车场").performClick();
        Intent next = nextStarted(orders);
        assertNotNull(next.getSerializableExtra("order"));
        ParkingOrderDetailActivity detail = open(ParkingOrderDetailActivity.class, next);
        RecyclerView rows = detail.findViewById(R.id.rv_item_list);
        assertNotNull(row(rows, "奥林匹克公园P1停车场"));
        assertNotNull(row(rows, "停车中"));
    }
}
