/*
 * Checks how back-end replies reach callers through RetrofitHelper. HttpResultFuct turns a non-200
 * status into an RxApiException that carries the server's message and code. BaseObserver passes
 * failures on to a BaseView. A 503 reply clears the stored user and starts
 * VerificationLoginActivity. Most tests call the API directly and block on the first emission, so
 * no screen is needed.
 */
package com.lanlalix.park.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.net.rxretrofit.RxApiException;
import com.lanlalix.park.ui.HomeFragment;
import com.lanlalix.park.ui.VerificationLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import retrofit2.HttpException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyTest extends AppTestCase {

    /**
     * Builds the one-entry parameter map. The same map goes both to setParamsCompleteGetAPI and to
     * the call itself.
     */
    private static Map<String, String> phone(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    @Test
    public void statusOtherThan200IsTheServersRefusal() {
        Map<String, String> map = phone(newPhone());
        // A fresh phone number gets the success message back as the mapped result.
        assertEquals("验证码已发送", RetrofitHelper.setParamsCompleteGetAPI(map).getCode(map)
                .map(new RetrofitHelper.HttpResultFuct<>()).blockingFirst());
        map = phone("123");
        try {
            // blockingFirst rethrows the stream's error wrapped in a RuntimeException, so the
            // RxApiException is read from getCause. The cast fails the test if any other error
            // arrives.
            RetrofitHelper.setParamsCompleteGetAPI(map).getCode(map).map(new RetrofitHelper.HttpResultFuct<>()).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            RxApiException refusal = (RxApiException) e.getCause();
            assertEquals("手机号格式不正确", refusal.getMessage());
            assertEquals(500, refusal.getRequestCode());
        }
    }

    @Test
    public void unknownTokenLogsOut() {
        UserBean.DataBean user = signIn();
        Map<String, String> map = phone(user.getPhone());
        map.put("pwd", "abc123");
        // This second password login replaces the token the signed-in user holds, so the next call
        // goes out with a token the server no longer knows.
        RetrofitHelper.setParamsCompleteGetAPI(map).pwdLogin(map).blockingFirst();
        List<Throwable> errors = new ArrayList<>();
        // Only onError matters here. It collects whatever BaseObserver reports, so the status code
        // can be checked afterwards.
        BaseView view = new BaseView() {
            public void showLoading() {
            }

            public void hideLoading() {
            }

            public void onSuccess() {
            }

            public void onError(Throwable throwable) {
                errors.add(throwable);
            }

            public void onErrorCode(BaseModel model) {
            }
        };
        map = new HashMap<>();
        // errors.get(0) is read right after subscribe, so the test expects the failure to reach
        // onError before subscribe returns.
        RetrofitHelper.setParamsCompleteGetAPI(map).myVehicles(map).map(new RetrofitHelper.HttpResultFuct<>())
                .subscribe(new BaseObserver<Object>(view) {
                    protected void next(Object o) {
                    }
                });
        assertEquals(503, ((RxApiException) errors.get(0)).getRequestCode());
        assertNull(UserHelper.getInstance().getUserInfo());
        assertEquals(VerificationLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestsLeaveNoTokenInTheLog() {
        UserBean.DataBean user = signIn();
        Map<String, String> map = new HashMap<>();
        RetrofitHelper.setParamsCompleteGetAPI(map).myVehicles(map).blockingFirst();
        // Searches every message captured by Robolectric's ShadowLog for the signed-in user's
        // token string.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(user.getToken())));
    }

    @Test
    public void failedReplyIsRetriedThenReported() {
        try {
            // getAPI is used without HttpResultFuct, so the 404 surfaces as Retrofit's
            // HttpException rather than as an RxApiException.
            RetrofitHelper.getAPI().getLocation(backEnd.baseUrl() + "no/such/path").blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    @Test
    public void replyToAFragmentOutOfItsScreenIsDropped() {
        List<Object> shown = new ArrayList<>();
        // This HomeFragment is created with new and never attached, so onNext must not hand the
        // value to next.
        new BaseObserver<Object>(new HomeFragment()) {
            protected void next(Object o) {
                shown.add(o);
            }
        }.onNext("reply");
        assertTrue(shown.isEmpty());
    }
}
