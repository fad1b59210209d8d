/*
 * Covers booking a parking place and the time picker used for it. The helpers book and booking are
 * shared with other tests: book reserves an hour two days ahead through the API and returns the
 * id, and booking reads a booking back. The main test walks from the park list through the rules
 * and booking form to the payment screen. It then compares the order the back end holds with what
 * the form showed. The picker test checks which minutes the wheel offers at each end of a range.
 */
package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.ParkOrderDetail;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.utils.PickerViewUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class BookingTest extends AppTestCase {

    /** Books an hour at 三里屯 (park 201) two days ahead through the API; returns the booking id. */
    static String book(String vehicleNo) {
        // Times are sent as local date-time text in this pattern, so they follow the default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 2 * 24 * 3600 * 1000L is 172800000 ms, which is two days from now.
        long in = System.currentTimeMillis() + 2 * 24 * 3600 * 1000L;
        Map<String, String> map = new HashMap<>();
        map.put("carParkId", "201");
        map.put("vehicleNo", vehicleNo);
        map.put("appointmentInTime", format.format(in));
        map.put("appointmentOutTime", format.format(in + 3600 * 1000L));
        // The id is returned as text because subscribeInfo takes it as a string parameter.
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
        // From 22:00 on, the zone offset is cut by the hours past ten. For example, at 23:30 with
        // offset +8h the new offset is 8h - 13h = -5h, so local time reads 10:30.
        if (now.get(Calendar.HOUR_OF_DAY) >= 22) {
            // the parks take no more bookings for today: move the local clock back to ten o'clock
            TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(now.getTimeInMillis())
                    - (now.get(Calendar.HOUR_OF_DAY) - 10) * 3600 * 1000, "day"));
        }
        // The finally restores the original zone even when an assertion fails, so later tests see
        // the real local time.
        try {
            UserBean.DataBean user = signIn();
            String car = addCar("京");
            BookingPlaceActivity place = SpacesTest.openFor(BookingPlaceActivity.class, 2);
            RecyclerView parks = place.findViewById(R.id.park_list);
            waitFor(() -> row(parks, "三里屯太古里北区停车场") != null);
            row(parks, "三里屯太古里北区停车场").findViewById(R.id.btn_to_booking).performClick();
            BookingRuleActivity rule = open(BookingRuleActivity.class, nextStarted(place));
            // With the rules checkbox unticked, the button starts nothing.
            click(rule, R.id.btn_to_booking);
            assertNull(shadowOf(rule).getNextStartedActivity());
            ((CheckBox) rule.findViewById(R.id.rbtn_check)).setChecked(true);
            click(rule, R.id.btn_to_booking);
            BookingImmediatelyActivity booking = open(BookingImmediatelyActivity.class, nextStarted(rule));
            // with the user gone (signed out elsewhere), 预约 books nothing
            UserHelper.getInstance().logout();
            click(booking, R.id.btn_to_booking);
            // There is no reply to wait for, so half a second is allowed to pass before checking
            // that nothing was started.
            long tapped = System.currentTimeMillis();
            waitFor(() -> System.currentTimeMillis() - tapped > 500);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The same user object is put back, so the rest of the flow runs signed in.
            UserHelper.getInstance().setUserInfo(user);

            click(booking, R.id.tv_selecte_num);
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog cars = ShadowDialog.getLatestDialog();
            // Confirming the car dialog must leave the car from addCar shown as the selection.
            text(cars.getWindow().getDecorView(), "确定").performClick();
            assertEquals(car, shown(booking.findViewById(R.id.tv_selecte_num)));
            click(booking, R.id.ll_out_time);
            // Accepting the picker's preset leave time gives a one-hour stay, priced at ¥5.0.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
            assertEquals("1小时", shown(booking.findViewById(R.id.tv_duration)));
            assertEquals("¥5.0", shown(booking.findViewById(R.id.tv_cost)));

            // Signed in again, the same button now creates the order and opens payment with its
            // type, fee and id.
            click(booking, R.id.btn_to_booking);
            Intent pay = nextStarted(booking);
            assertEquals(SelectePayActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals("subscribe", pay.getStringExtra("orderType"));
            assertEquals("5.0", pay.getStringExtra("orderFee"));
            ParkOrderDetail.DataBean held = booking(pay.getStringExtra("orderId"));
            // The order the back end holds starts with status 0 and carries the chosen car.
            assertEquals(0, held.getStatus());
            assertEquals(car, held.getVehicle_no());
            // The screen shows the entry time to the minute, while the back end keeps seconds,
            // hence the appended :00.
            assertEquals(shown(booking.findViewById(R.id.tv_into_time)) + ":00", held.getAppointment_in_time());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void timePickerKeepsToItsRange() {
        // An activity is opened before the picker dialog is shown.
        open(AboutActivity.class);
        Calendar start = Calendar.getInstance();
        // The range runs from 22:20 today to 08:10 tomorrow. Both ends fall between quarter-hour
        // steps.
        start.set(Calendar.HOUR_OF_DAY, 22);
        start.set(Calendar.MINUTE, 20);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        end.set(Calendar.HOUR_OF_DAY, 8);
        end.set(Calendar.MINUTE, 10);
        List<Date> picked = new ArrayList<>();
        PickerViewUtils.timePickerLong((date, v) -> picked.add(date), start.getTimeInMillis(), end.getTimeInMillis());
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView minutes = picker.findViewById(R.id.min);
        // today from 22:20: 22:30 and 22:45
        assertEquals(2, minutes.getItemsCount());
        assertEquals(30, minutes.getAdapter().getItem(0));
        // tomorrow up to 08:10: 08:00 only
        ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.day)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, minutes.getItemsCount());
        picker.findViewById(R.id.btnSubmit).performClick();
        // The submitted date must not lie after 08:10 of the next day.
        assertFalse(picked.get(0).after(end.getTime()));
    }
}
