/*
 * Payment screen for an order: it takes the order id, type and fee from the intent and pays by
 * WeChat or Alipay. Each choice asks the server to create a payment order. Alipay's result is read
 * right away, and success or failure opens a result screen and closes this one. The WeChat path
 * only sends the pay request. This screen also finishes when a "pay_result" MessageEvent arrives
 * on the EventBus. The EventBus subscription spans onCreate to onDestroy.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.MessageEvent;
import com.lanlalix.park.bean.PayOrderBean;
import com.lanlalix.park.bean.PayResult;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.view.DialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectePayActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.ll_weixin)
    View llWeixin;
    @BindView(R.id.ll_zhifubao)
    View llZhifubao;
    /**
     * orderId, orderType and orderFee come from intent extras in main and are sent with the pay
     * requests and passed to the result screens.
     */
    private String  orderId;
    private IWXAPI api;
    /**
     * OVERTIME is not read anywhere in this class.
     */
    public static final String OVERTIME="overtime";
    private String orderType;

    @Override
    protected int getContentView() {
        return R.layout.activity_selecte_pay;
    }

    /**
     * initView only wires the click streams. The extras are read right after it, before any tap
     * can reach getWXOrder or getAlyOrder.
     */
    @Override
    protected void main()  {
        initView();
        orderType = getIntent().getStringExtra("orderType");
        orderId = getIntent().getStringExtra("orderId");

        orderFee = getIntent().getStringExtra("orderFee");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        tvCost.setText("¥"+orderFee);
    }

    private void initView()  {
        tvTitle.setText("选择支付方式");

        // throttleFirst passes the first tap and drops any other tap on the same option for 3
        // seconds, so a double tap creates one server order, not two.
        RxView.clicks(llWeixin)
                .throttleFirst( 3, TimeUnit.SECONDS)
                .subscribe(o -> {
                    getWXOrder();
                });
        RxView.clicks(llZhifubao)
                .throttleFirst( 3, TimeUnit.SECONDS)
                .subscribe(o -> {
                    getAlyOrder();
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent only gets events while this
        // activity exists.
        EventBus.getDefault().register(this);
    }


    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_title_left) {
            showPP();
        }
    }

    /**
     * Runs on the main thread. Only "pay_result" is handled, and its extra must be non-null,
     * because toString is called on it. "paySuccess", "payFail" and "payCancle" each open their
     * result screen. Any other extra opens nothing, but the screen still finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String message = event.getMessage();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (message.equals("pay_result")) {

            String result = event.getExtra().toString();

            if (result.equals("paySuccess")) {
                showPayScuccessActivity();
            } else if (result.equals("payFail")){
                showPayFailActivity(PAYFAIL);
            } else if (result.equals("payCancle")){
                showPayFailActivity(PAYCANCLE);
            }
            finish();
        }
    }

    private void showPayScuccessActivity() {
        startActivity(new Intent(this, BookingSuccessActivity.class)
                .putExtra("orderId",""+orderId)
                .putExtra("orderType",orderType)
                );
    }

    /**
     * PAYFAIL and PAYCANCLE are passed as the "type" extra, so BookingFailActivity gets failure
     * and cancel apart.
     */
    private String PAYFAIL="支付失败";
    private String PAYCANCLE="支付取消";
    private void showPayFailActivity(String type) {
        startActivity(new Intent(this, BookingFailActivity.class)
                .putExtra("orderId",""+orderId)
                .putExtra("type",type)
                .putExtra("orderType",orderType));
    }

    /**
     * 支付宝支付
     */
    private void getAlyOrder() {
        //向后台注册订单 获取支付宝支付数据
        if (orderId==null||TextUtils.isEmpty(orderType)){
            // Without an order id or type no server order is created.
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("relationId", "" + orderId);
        paramsMap.put("orderType", orderType);
        paramsMap.put("payWay", "alipayApp");
        paramsMap.put("userId", "" + UserHelper.getInstance().getUserInfo().getId());
        // Two map steps run on the io scheduler. HttpResultFuct unwraps the server's pay string,
        // and payV2 then runs the Alipay flow with it. payV2 blocks until that flow returns, so it
        // runs off the main thread. Only the result map reaches next on the main thread.
        RetrofitHelper.setParamsCompleteGetAPI(paramsMap)
                .aliunifiedorder(paramsMap)
                .map(new RetrofitHelper.HttpResultFuct<String>())
                .map(
                        new Function<String, Map<String, String>>() {
                            @Override
                            public Map<String, String> apply(String payInfo) throws Exception {
                                PayTask alipay = new PayTask(SelectePayActivity.this);
                                Map<String, String> result = alipay.payV2(payInfo, true);
                                Log.i("msp", result.toString());
                                return result;
                            }
                        }
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<Map<String,String>>(this) {
                    @Override
                    protected void next(Map<String, String> map) {
                        PayResult payResult = new PayResult(map);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            showPayScuccessActivity();
                        } else if ("6001".equals(resultStatus)) {
                            showPayFailActivity(PAYCANCLE);
                        } else {
                            showPayFailActivity(PAYFAIL);
                        }
                        finish();
                    }
                });
    }

    /**
     * 微信支付
     */
    private void getWXOrder() {
        //向后台注册订单 获取wx签名支付数据
        if (orderId==null||TextUtils.isEmpty(orderType)){
            // The same guard as the Alipay path.
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("relationId", "" + orderId);
        paramsMap.put("orderType", orderType);
        paramsMap.put("payWay", "weChatApp");
        paramsMap.put("userId", "" + UserHelper.getInstance().getUserInfo().getId());
        // The server returns the prepay data to sign the WeChat request. On success this path only
        // hands that data to wxpay and neither opens a result screen nor finishes.
        RetrofitHelper.setParamsCompleteGetAPI(paramsMap)
                .wxunifiedorder(paramsMap)
                .map(new RetrofitHelper.HttpResultFuct<PayOrderBean.WxPayBean.DataBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<PayOrderBean.WxPayBean.DataBean>(this) {
                    @Override
                    protected void next(PayOrderBean.WxPayBean.DataBean dataBean) {
                        wxpay(dataBean);
                    }
                });
    }

    /**
     * Copies the server's prepay fields into a PayReq and sends it through the IWXAPI created in
     * main. The outcome is not returned here.
     */
    private void wxpay(PayOrderBean.WxPayBean.DataBean dataBean) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = dataBean.getPartnerid();
        req.prepayId = dataBean.getPrepayid();
        req.nonceStr = dataBean.getNoncestr();
        req.timeStamp = dataBean.getTimestamp();
        req.packageValue = dataBean.getPackageX();
        req.sign = dataBean.getPaySign();
        api.sendReq(req);
    }
    private String orderFee;
    /**显示弹窗*/
    private void showPP() {
        // Asks before leaving the payment. The second listener finishes the screen, and the first
        // only shows a toast.
        DialogUtil.showSimpleDialog2(
                this,
                "确认要退出支付？",
                "",
                "确认离开",
                "继续支付",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.showShort("pay");
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );

    }
    /**
     * Unregisters after super.onDestroy, which pairs with the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
