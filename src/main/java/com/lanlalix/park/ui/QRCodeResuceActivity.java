/*
 * Lets the user pick or type a licence plate and send it with a car park number to request leaving
 * that car park. On start it reads the province list and the car park number from the launching
 * intent, builds the vehicle list, then loads the user's vehicles into it. Tapping a vehicle
 * splits its plate at the dash into the province spinner and the number field. Submitting joins
 * them back as province-dash-number and, on success, opens the order screen with the returned
 * data.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.CarManagementListBean;
import com.lanlalix.park.bean.LeaveBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QRCodeResuceActivity extends BaseActivity {

    /**
     * Province entries from R.array.provinces; the index of a plate's first character in this
     * array is passed straight to the spinner as its selection position.
     */
    String[] provincesArray;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.edt_car_num)
    EditText edtCarNum;
    @BindView(R.id.car_list)
    RecyclerView carList;
    private BaseQuickAdapter carListAdapter;
    /**
     * Car park number read from the intent's "result" extra and sent as carParkNo with each leave
     * request.
     */
    private String carParkNo;

    @Override
    protected void main() {
        provincesArray = getResources().getStringArray(R.array.provinces);
        // It is null when the extra is absent.
        carParkNo = getIntent().getStringExtra("result");
        // The adapter must exist before getCarList runs, because that request's callback fills it.
        initView();

        getCarList();
    }

    private void initView() {
        tvTitle.setText("输入车牌号");
        // Each row shows only the vehicle_no string.
        carListAdapter = new BaseQuickAdapter<CarManagementListBean.DataBean, BaseViewHolder>(R.layout.qr_code_car_list_item) {

            @Override
            protected void convert(BaseViewHolder helper, CarManagementListBean.DataBean item) {
                helper.setText(R.id.tv_plate_number, item.getVehicle_no());
            }
        };
        carListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                try {
                    CarManagementListBean.DataBean dataBean = (CarManagementListBean.DataBean) adapter.getItem(position);
                    // For a vehicle_no such as "P-AB123" this yields "AB123" for the edit field
                    // and "P" as the province key, the inverse of how submit builds the plate.
                    String plateNum = dataBean.getVehicle_no().split("-")[1];
                    String provinces = dataBean.getVehicle_no().substring(0, 1);
                    edtCarNum.setText(plateNum);
                    // indexOf returns -1 when no entry matches.
                    int positionProvinces = Arrays.asList(provincesArray).indexOf(provinces);
                    spinner.setSelection(positionProvinces);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        carList.setAdapter(carListAdapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_qr_code_resurce;
    }

    @OnClick({R.id.iv_title_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The back arrow closes the screen; the submit button sends the leave request.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        Object province = spinner.getSelectedItem();
        String carNumber = edtCarNum.getText().toString().trim();
        // Only the typed number is checked, and an empty or whitespace-only entry stops here with
        // a toast.
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtils.showShort(R.string.please_select_car);
            return;
        }
        // The same province-dash-number shape the list click parses, e.g. "P" and "AB123" give
        // "P-AB123".
        String vehicleNo = province + "-" + carNumber;

        Map<String, String> map = new HashMap<>();
        map.put("vehicleNo", vehicleNo);
        map.put("carParkNo", carParkNo);

        // The response is unwrapped by HttpResultFuct, requested on the IO scheduler and delivered
        // on the main thread. On success the returned data goes to the order screen as the "order"
        // extra, and this screen stays open behind it.
        RetrofitHelper.setParamsCompleteGetAPI(map).carParkLeave(map)
                .map(new RetrofitHelper.HttpResultFuct<>()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver<LeaveBean.DataBean>(this) {
            @Override
            protected void next(LeaveBean.DataBean bean) {
                startActivity(new Intent(QRCodeResuceActivity.this, QRCodeGenerateOrderActivity.class)
                        .putExtra("order", bean));
            }
        });
    }

    /**
     * 获取用户的车辆信息
     */
    private void getCarList() {
        // The request carries no parameters of its own; an empty map is passed through
        // setParamsCompleteGetAPI.
        Map<String, String> map = new HashMap<>();
        RetrofitHelper.setParamsCompleteGetAPI(map).myVehicles(map)
                .map(new RetrofitHelper.HttpResultFuct<>()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver<List<CarManagementListBean.DataBean>>(this) {
            @Override
            protected void next(List<CarManagementListBean.DataBean> dataBeans) {
                // Replaces whatever the adapter held with the returned list.
                carListAdapter.setNewInstance(dataBeans);
            }
        });
    }
}
