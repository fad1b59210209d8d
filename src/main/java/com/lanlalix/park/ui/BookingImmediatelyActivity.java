/*
 * Lets the user book a slot at the car park passed in the intent, then hands the new order to the
 * payment screen. main() shows the park's name and rate and proposes a rounded entry time, and it
 * sets the bounds the entry picker uses. Chosen times are kept as epoch millis in the tags of
 * tvIntoTime and tvOutTime. setDuration and booking() read those tags back, and the exit picker
 * starts one hour after the entry tag. The car list is fetched on the first plate tap and then
 * cached in carList, and booking() sends the times, the user, the park and the chosen plate.
 */
package com.lanlalix.park.ui;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.BookingOrderBean;
import com.lanlalix.park.bean.BookingPlaceBean;
import com.lanlalix.park.bean.CarManagementListBean;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.utils.PickerViewUtils;
import com.lanlalix.park.utils.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BookingImmediatelyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_booking_immediately;
    }

    @Override
    protected void main() {
        tvTitle.setText("预约");
        // Every other method reads the park through this field, so it must be set before any click
        // is handled.
        parkInof = (BookingPlaceBean.DataBean) getIntent().getSerializableExtra("parkInfo");
        tvParkName.setText(parkInof.getName());
        String make_rate = parkInof.getMake_rate();//预约费率
        String regular_unit = parkInof.getRegular_unit();
        // Shows the rate per regular_unit minutes; for example, rate "5" and unit "30" give
        // "¥5/30分钟".
        tvPrice.setText("¥" + make_rate + "/" + regular_unit + "分钟");

        try {
            // The park's bookable start time, as epoch millis, is the earliest entry time unless
            // it has already passed.
            startTime = PickerViewUtils.hours2TimeLong(parkInof.getMake_start_time());
            long nowMills = TimeUtils.getNowMills();
            if (startTime < nowMills) {
                startTime = nowMills;
            }
            // Moves the time up to the next quarter-hour boundary by adding 15 minutes and then
            // flooring. 10:07 becomes 10:22 and floors to 10:15, while an exact 10:15 moves on to
            // 10:30.
            startTime = (startTime + 15 * 60 * 1000) / (15 * 60 * 1000) * (15 * 60 * 1000);
            try {
                int range = Integer.parseInt(parkInof.getMake_range());
                // The range in minutes plus 59 minutes, in millis; a range of 60 gives (3600 +
                // 3540) * 1000 = 7,140,000 ms, which is 119 minutes.
                long rangeMills = (range * 60 + 60 * 59) * 1000;
                long endMills = PickerViewUtils.hours2TimeLong(parkInof.getMake_end_time());
                //入场时间上限取结束时间与可预约范围中较早者
                intoEndTime = endMills;
                if ((startTime + rangeMills) < endMills)
                    intoEndTime = startTime + rangeMills;
            } catch (Exception e) {
                // If make_range or the end time fails to parse, intoEndTime keeps its previous
                // value, which is 0 on the first run, so the entry picker then shows the no_time
                // toast instead of opening.
                e.printStackTrace();
            }

            Date date = TimeUtils.millis2Date(startTime);
            tvIntoTime.setText(TimeUtil.format(date));
            // The tag holds the millis that setDuration and booking() read; a null tag counts as
            // "not selected".
            tvIntoTime.setTag(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single handler for the five views that the binding class wires to this method.
     */
    @OnClick({R.id.iv_title_left, R.id.ll_into_time, R.id.ll_out_time, R.id.tv_selecte_num, R.id.btn_to_booking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_into_time:
                // The entry picker is bounded by the start and limit computed in main().
                showTimePickView(tvIntoTime, startTime, intoEndTime);
                selectedTimeTextView = tvIntoTime;
                break;
            case R.id.ll_out_time:
                String out_start_time = parkInof.getMake_start_time();
                String out_end_time = parkInof.getMake_end_time();
                long startMills = PickerViewUtils.hours2TimeLong(out_start_time);
                // Once an entry time exists, the earliest exit is one hour after it; entry 10:15
                // allows exits from 11:15 up to the park's end time.
                if (tvIntoTime.getTag() != null) {
                    long intoTime = (long) tvIntoTime.getTag();
                    //小于最小预约时间60分钟 剔除
                    startMills = intoTime + 60 * 60 * 1000;
                }
                showTimePickView(tvOutTime, startMills, PickerViewUtils.hours2TimeLong(out_end_time));
                selectedTimeTextView = tvOutTime;
                break;
            case R.id.tv_selecte_num:
                // The first tap only loads the list; getCar opens the picker itself once the
                // response arrives.
                if (carList == null) {
                    getCar();
                } else {
                    showSelecteCarPP();
                }
                break;
            case R.id.btn_to_booking:
                booking();
                break;
        }
    }

    //预约停车场
    private void booking() {
        HashMap<String, String> parms = new HashMap<>();
        try {
            UserBean.DataBean userInfo = UserHelper.getInstance().getUserInfo();
            String userId = userInfo.getId() + "";
            // All four checks must pass before the request is built: entry time, exit time, user
            // id and plate.
            if (tvIntoTime.getTag() == null) {
                ToastUtils.showShort(R.string.selecte_into_time);
                return;
            }
            if (tvOutTime.getTag() == null) {
                ToastUtils.showShort(R.string.selecte_out_time);
                return;
            }
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (selectedCarNoInfo == null) {
                ToastUtils.showShort(R.string.selecte_car_num);
                return;
            }
            long appoInTime = (long) tvIntoTime.getTag();
            long appoOutTime = (long) tvOutTime.getTag();
            // The tagged millis are sent as "yyyy-MM-dd HH:mm:ss" strings.
            String inTime = TimeUtils.millis2String(appoInTime, "yyyy-MM-dd HH:mm:ss");
            String outTime = TimeUtils.millis2String(appoOutTime, "yyyy-MM-dd HH:mm:ss");
            parms.put("carParkId", parkInof.getId() + "");
            parms.put("userId", userId);
            parms.put("vehicleNo", selectedCarNoInfo.getVehicle_no());
            parms.put("appointmentInTime", inTime);
            parms.put("appointmentOutTime", outTime);
        } catch (Exception e) {
            // Without the user or a whole set of parameters nothing is booked.
            return;
        }
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // next() can start an activity directly.
        RetrofitHelper.setParamsCompleteGetAPI(parms)
                .subscribe(parms)
                .map(new RetrofitHelper.HttpResultFuct<BookingOrderBean.DataBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<BookingOrderBean.DataBean>(this) {
                    @Override
                    protected void next(BookingOrderBean.DataBean dataBean) {
                        // The payment screen gets the order type "subscribe" plus the order id and
                        // fee as strings.
                        startActivity(new Intent(BookingImmediatelyActivity.this, SelectePayActivity.class)
                                .putExtra("orderType", "subscribe")
                                .putExtra("orderId", dataBean.getId() + "")
                                .putExtra("orderFee", "" + dataBean.getAppointmentFee()));
                    }
                });
    }

    /**
     * Loads the user's vehicles. An empty or null reply leaves carList unchanged, so
     * showSelecteCarPP sends the user to add a car, and the next tap fetches again.
     */
    private void getCar() {
        HashMap<String, String> parms = new HashMap<>();
        RetrofitHelper.setParamsCompleteGetAPI(parms)
                .myVehicles(parms)
                .map(new RetrofitHelper.HttpResultFuct<List<CarManagementListBean.DataBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<List<CarManagementListBean.DataBean>>(this) {
                    @Override
                    protected void next(List<CarManagementListBean.DataBean> dataBeans) {
                        if (dataBeans != null && dataBeans.size() > 0) {
                            carList = dataBeans;
                        }
                        showSelecteCarPP();
                    }
                });
    }

    /**
     * With no cars it opens CarManagementActivity instead of the picker; otherwise the picked
     * plate is stored for booking().
     */
    private void showSelecteCarPP() {
        if (carList == null || carList.size() == 0) {
            ToastUtils.showShort(R.string.please_bind_car);
            startActivity(new Intent(BookingImmediatelyActivity.this, CarManagementActivity.class));
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(BookingImmediatelyActivity.this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (carList == null || carList.size() == 0) {
                        } else {
                            // options1 indexes carList directly, because the picker was filled
                            // with that same list.
                            selectedCarNoInfo = carList.get(options1);
                            String carName = selectedCarNoInfo.getVehicle_no();
                            tvSelecte.setText(carName);
                        }
                    }
                })
                .setTitleText("请选择车牌号")
                .setContentTextSize(20)
                .setSelectOptions(0, 1)//设置默认选中项
                .build();
        pvOptions.setPicker(carList);
        pvOptions.show();
    }

    //选择时间的pickerView
    private void showTimePickView(TextView tvTime, long requestedStartTime, long endTimeLong) {
        long nowMills = TimeUtils.getNowMills();
        long startTimeLong = requestedStartTime;
        if (requestedStartTime < nowMills) {
            startTimeLong = nowMills;
        }
        if (endTimeLong < nowMills) {
            ToastUtils.showShort(R.string.no_time);
            return;
        }
        PickerViewUtils.timePickerLong(new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    String formatDate = TimeUtil.format(date);
                    tvTime.setText(formatDate);
                    // The tag is written before setDuration, because setDuration reads both tags.
                    tvTime.setTag(date.getTime());
                    //预计时长
                    setDuration(tvTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, startTimeLong, endTimeLong);
    }

    //更新设置总时间
    private void setDuration(TextView tvTime) {
        if (tvIntoTime.getTag() == null) {
            return;
        }
        if (tvOutTime.getTag() == null) {
            return;
        }
        long appoInTime = (long) tvIntoTime.getTag();
        long appoOutTime = (long) tvOutTime.getTag();
        long duration = appoOutTime - appoInTime;
        if (duration < 0) {
            tvTime.setText("请选择");
            tvTime.setTag(null);
            ToastUtils.showShort("入场时间要早于出长时间");
            return;
        } else if (duration < 1000 * 60 * 60) {
            tvTime.setText("请选择");
            tvTime.setTag(null);
            ToastUtils.showShort("预约最短停车时间为60分钟");
            return;
        } else if (duration > 1000 * 60 * 60 * 5) {
            tvTime.setText("请选择");
            tvTime.setTag(null);
            ToastUtils.showShort("预约最长停车时间为300分钟");
            return;
        } else {
            // Example: 95 minutes with a 30-minute unit gives floor(95 / 30) = 3, and the
            // remainder of 5 adds one more unit. At a rate of 5 that is 4 * 5, shown as "¥20.0".
            long minutes = duration / (1000 * 60);
            double unitMinutes = Double.parseDouble(parkInof.getRegular_unit());
            // 不足一个计费单位按一个单位计
            double units = Math.floor(minutes / unitMinutes);
            if (minutes % unitMinutes != 0) {
                units = units + 1;
            }
            double parkPrice = Double.parseDouble(parkInof.getMake_rate());
            double cost = units * parkPrice;
            tvCost.setText("¥" + cost);
            tvDuration.setText(TimeUtil.getDurationTime(duration));
        }
    }

    /**
     * Earliest entry time in millis, rounded in main().
     */
    long startTime;
    /**
     * Latest entry time that the entry picker allows, in millis.
     */
    long intoEndTime;
    private TextView selectedTimeTextView;
    private CarManagementListBean.DataBean selectedCarNoInfo;
    /**
     * Null until the vehicles have loaded with at least one entry.
     */
    List<CarManagementListBean.DataBean> carList;
    @BindView(R.id.tv_into_time)
    TextView tvIntoTime;
    private TimePickerDialog timePickerDialog;

    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_selecte_num)
    TextView tvSelecte;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private BookingPlaceBean.DataBean parkInof;
}
