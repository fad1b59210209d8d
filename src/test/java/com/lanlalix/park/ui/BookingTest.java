package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.ParkOrderDetail;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class BookingTest extends AppTestCase {

    /** Books an hour at 三里屯 (park 201) two days ahead through the API; returns the booking id. */
    static String book(String vehicleNo) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long in = System.currentTimeMillis() + 2 * 24 * 3600 * 1000L;
        Map<String, String> map = new HashMap<>();
        map.put("carParkId", "201");
        map.put("vehicleNo", vehicleNo);
        map.put("appointmentInTime", format.format(in));
        map.put("appointmentOutTime", format.format(in + 3600 * 1000L));
        return RetrofitHelper.setParamsCompleteGetAPI(map).subscribe(map)
                .map(new RetrofitHelper.HttpResultFuct<>()).blockingFirst().getId() + "";
    }

    /** The booking as the back end holds it. */
    static ParkOrderDetail.DataBean booking(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("subscribeId", id);
        return RetrofitHelper.setParamsCompleteGetAPI(map).subscribeInfo(map)
                .map(new RetrofitHelper.HttpResultFuct<>()).blockingFirst();
    }

    @Test
    public void bookingOpensThePaymentOfTheOrder() {
        TimeZone zone = TimeZone.getDefault();
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.HOUR_OF_DAY) >= 22) {
            // the parks take no more bookings for today: move the local clock back to ten o'clock
            TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(now.getTimeInMillis())
                    - (now.get(Calendar.HOUR_OF_DAY) - 10) * 3600 * 1000, "day"));
        }
        try {
            signIn();
            String car = addCar("京");
            BookingPlaceActivity place = SpacesTest.openFor(BookingPlaceActivity.class, 2);
            RecyclerView parks = place.findViewById(R.id.park_list);
            waitFor(() -> row(parks, "三里屯太古里北区停车场") != null);
            row(parks, "三里屯太古里北区停车场").findViewById(R.id.btn_to_booking).performClick();
            BookingRuleActivity rule = open(BookingRuleActivity.class, nextStarted(place));
            click(rule, R.id.btn_to_booking);
            assertNull(shadowOf(rule).getNextStartedActivity());
            ((CheckBox) rule.findViewById(R.id.rbtn_check)).setChecked(true);
            click(rule, R.id.btn_to_booking);
            BookingImmediatelyActivity booking = open(BookingImmediatelyActivity.class, nextStarted(rule));

            click(booking, R.id.tv_selecte_num);
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog cars = ShadowDialog.getLatestDialog();
            text(cars.getWindow().getDecorView(), "确定").performClick();
            assertEquals(car, shown(booking.findViewById(R.id.tv_selecte_num)));
            click(booking, R.id.ll_out_time);
            ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
            assertEquals("1小时", shown(booking.findViewById(R.id.tv_duration)));
            assertEquals("¥5.0", shown(booking.findViewById(R.id.tv_cost)));

            click(booking, R.id.btn_to_booking);
            Intent pay = nextStarted(booking);
            assertEquals(SelectePayActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals("subscribe", pay.getStringExtra("orderType"));
            assertEquals("5.0", pay.getStringExtra("orderFee"));
            ParkOrderDetail.DataBean held = booking(pay.getStringExtra("orderId"));
            assertEquals(0, held.getStatus());
            assertEquals(car, held.getVehicle_no());
            assertEquals(shown(booking.findViewById(R.id.tv_into_time)) + ":00", held.getAppointment_in_time());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
