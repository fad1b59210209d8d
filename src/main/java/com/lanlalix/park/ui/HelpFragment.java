/*
 * Shows a list of help phone numbers grouped under titles and dials a number when its row is
 * tapped. main() only builds the RecyclerView and adapter, and the list is fetched later on lazy
 * load, so initView must run before a response reaches setData. The response's first map is
 * flattened into header rows, each followed by its entries. Tapping a row with a phone number
 * requests the call permission and places the call only once the permission is held.
 */
package com.lanlalix.park.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanlalix.park.R;
import com.lanlalix.park.adapter.HelpFragmentAdapter;
import com.lanlalix.park.base.LazyLoadFragment;
import com.lanlalix.park.bean.HelperDataBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpFragment extends LazyLoadFragment {
    @BindView(R.id.rv_help_phone_list)
    RecyclerView rvHelpPhoneList;
    private HelpFragmentAdapter helpAdapter;

    @Override
    protected void main() {
        initView();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The request carries an empty parameter map. It runs on the io scheduler and delivers on
        // the main thread, so setData can update the adapter directly.
        getData();
    }

    private void getData() {
        //请求获取数据
        HashMap<String, String> params = new HashMap<>();
        RetrofitHelper.setParamsCompleteGetAPI(params)
                .rescueCall(params)
                .map(new RetrofitHelper.HttpResultFuct<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<List<Map<String, List<HelperDataBean.DataBean>>>>(getActivity()) {
                    @Override
                    protected void next(List<Map<String, List<HelperDataBean.DataBean>>> helperDataBean) {
                        setData(helperDataBean);
                    }
                });
    }


    private void setData(List<Map<String, List<HelperDataBean.DataBean>>> helperDataBean) {
        List<HelperDataBean.DataBean> newList = new ArrayList<>();
        // Only the first element of the response list is read, and an empty list throws here.
        // Groups appear in the map's iteration order.
        for (Map.Entry<String, List<HelperDataBean.DataBean>> entry : helperDataBean.get(0).entrySet()) {
            String title = entry.getKey();
            // Each header row is built from the title and two empty strings. For example, a group
            // "A" with entries x and y becomes the rows A-header, x, y.
            newList.add(new HelperDataBean.DataBean(title, "", ""));
            newList.addAll(entry.getValue());
        }
        helpAdapter.setNewInstance(newList);
    }

    private void initView() {
        rvHelpPhoneList.setLayoutManager(new LinearLayoutManager(getActivity()));
        helpAdapter = new HelpFragmentAdapter();
        rvHelpPhoneList.setAdapter(helpAdapter);
        helpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem(position) reads the flattened list built in setData, so positions count
                // header rows too.
                String phone = helpAdapter.getItem(position).getPhone();
                Call(phone);
            }
        });
    }


    private void Call(final String phone) {
        // Rows without a phone number do nothing, and no permission prompt is shown.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        requestPermissions(phone);
    }

    /**
     * 申请运行时权限
     */
    private void requestPermissions(final String phone) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // The granted flag is ignored and the permission is re-checked directly; a denied
                // request ends silently.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                PhoneUtils.call(phone);
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fragmet_help;
    }

}
