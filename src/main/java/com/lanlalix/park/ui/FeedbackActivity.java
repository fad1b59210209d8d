/*
 * Collects a phone number and feedback text and sends them to the server. main() sets the title
 * and subscribes to edits of the content box. The subscription updates a length counter once
 * typing pauses for 300 ms, and its Disposable is kept in textChanges until onDestroy. On submit,
 * the phone is checked and then the content. Only when both are non-empty are they posted through
 * feedback, and the screen closes on success.
 */
package com.lanlalix.park.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.xw.repo.XEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.xedt_phone)
    XEditText xedtPhone;

    @BindView(R.id.tv_text_length)
    TextView tvTextLength;

    @BindView(R.id.edt_content)
    EditText edtContent;

    @Override
    protected void main() {
        tvTitle.setText("意见反馈");
        //监听EditText改变每当改变输入文字的时候回调
        //RxTextView 是一个工具类 他是基于RxBinding库的
        textChanges = RxTextView.textChangeEvents(edtContent)
                .debounce(300, TimeUnit.MILLISECONDS)  //这个是防抖动 我设置300毫秒
                .observeOn(AndroidSchedulers.mainThread())  //通知主线程
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        // The untrimmed length is shown against 200, e.g. 57 characters give
                        // "57/200".
                        tvTextLength.setText(edtContent.getText().toString().length() + "/200");
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @OnClick({R.id.iv_title_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * 提交信息
     */
    private void submit() {
        // After trimming, the phone is only tested for emptiness here, so an input of spaces
        // counts as empty.
        String phone = xedtPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.input_phone);
            return;
        }

        String content = edtContent.getText().toString().trim();

        // Checks run in order, so only the first missing field is reported.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.add_content);
            return;
        }


        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("content", content);
        // The request runs on the io scheduler, and its result comes back on the main thread.
        // ProgressObserver gets the activity, and the screen finishes only when next receives a
        // result.
        RetrofitHelper.setParamsCompleteGetAPI(params).feedback(params).map(new RetrofitHelper.HttpResultFuct<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(FeedbackActivity.this) {
                    @Override
                    protected void next(String s) {
                        finish();
                    }
                });

    }

    /** The typing subscription, disposed when the screen goes. */
    private Disposable textChanges;

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops any pending debounced event from writing to
        // tvTextLength once the activity is torn down.
        textChanges.dispose();
        super.onDestroy();
    }
}
