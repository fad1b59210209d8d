/*
 * Shows the stored user's nickname and phone and opens the account screens. showUser reads
 * UserHelper on start and on every resume. The nickname row is opened for a result, and updateNick
 * sends the returned nickname to the server. On success it writes the nickname into the stored
 * user and redraws the texts.
 */
package com.lanlalix.park.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseFragment;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 我的: the signed-in user's nickname and phone, and the way into the account screens.
 */
public class MyFragment extends BaseFragment {

    /**
     * Matches the nickname screen's result in onActivityResult. Results with other request codes
     * are ignored.
     */
    private static final int REQUEST_NICK = 1002;

    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int setContentView() {
        return R.layout.fragment_my;
    }

    @Override
    protected void main() {
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The phone or nickname may have been changed on another screen.
        showUser();
    }

    private void showUser() {
        UserBean.DataBean userInfo = UserHelper.getInstance().getUserInfo();
        // Without a stored user, the texts are left as they were.
        if (userInfo == null) {
            return;
        }
        // An empty or null nickname shows a placeholder, and a null phone shows as empty text.
        tvNickname.setText(TextUtils.isEmpty(userInfo.getNickname()) ? "未设置昵称" : userInfo.getNickname());
        tvPhone.setText(userInfo.getPhone() == null ? "" : userInfo.getPhone());
    }

    @OnClick({R.id.ll_nick, R.id.ll_car_management, R.id.ll_wallet, R.id.ll_feedback,
            R.id.ll_updata_pwd, R.id.ll_setting_pwd, R.id.ll_updata_phone, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_nick:
                // Opened for a result so that the new nickname comes back through
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), UpdataNickActivity.class), REQUEST_NICK);
                break;
            case R.id.ll_car_management:
                startActivity(new Intent(getActivity(), CarManagementActivity.class));
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.ll_updata_pwd:
                startActivity(new Intent(getActivity(), UpdataPasswordActivity.class));
                break;
            case R.id.ll_setting_pwd:
                startActivity(new Intent(getActivity(), SettingLoginPwdActivity.class));
                break;
            case R.id.ll_updata_phone:
                startActivity(new Intent(getActivity(), UpdataPhoneActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), SettingAcitivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries an intent counts, so a cancelled screen changes nothing.
        if (requestCode == REQUEST_NICK && resultCode == Activity.RESULT_OK && data != null) {
            String nick = data.getStringExtra("nick");
            // A null or empty "nick" extra is dropped. Any other value is trimmed before it is
            // sent.
            if (TextUtils.isEmpty(nick)) {
                return;
            }
            updateNick(nick.trim());
        }
    }

    private void updateNick(String nick) {
        HashMap<String, String> map = new HashMap<>();
        map.put("nickname", nick);
        // The request runs on the io scheduler, and its result is handled on the main thread,
        // where views can be touched.
        RetrofitHelper.setParamsCompleteGetAPI(map)
                .update(map)
                .map(new RetrofitHelper.HttpResultFuct<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(getActivity()) {
                    @Override
                    protected void next(String s) {
                        // The stored user changes only after the server accepts the nickname, so a
                        // failed request leaves both the stored user and the screen as they were.
                        UserBean.DataBean userInfo = UserHelper.getInstance().getUserInfo();
                        if (userInfo != null) {
                            userInfo.setNickname(nick);
                            UserHelper.getInstance().setUserInfo(userInfo);
                        }
                        ToastUtils.showShort("修改成功");
                        // Redraws from the stored user, which now holds the new nickname.
                        showUser();
                    }
                });
    }
}
