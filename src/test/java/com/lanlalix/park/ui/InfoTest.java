/*
 * Follows links from the app's screens to information pages. These are the notice ticker to the
 * message list and a message's detail, a site card to its detail, the more shortcut, and feedback
 * with its character count. They also include the wallet's web page and settings to the about
 * page. next checks that a screen started the expected activity before the test opens that
 * activity with the same intent.
 */
package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.MessagBean;
import com.lanlalix.park.view.SpanTextView;

import org.junit.Test;

public class InfoTest extends AppTestCase {

    /**
     * Gives a TextView's text by id as a String, for equality checks.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // A wrong target fails the test here, before the intent is used to open anything.
        Intent intent = nextStarted(activity);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tickerOpensNotices() {
        signIn();
        MainActivity main = openMain();
        SpanTextView ticker = main.findViewById(R.id.span_list);
        waitFor(() -> ticker.getChildCount() > 0);
        // The ticker's first child opens the message list rather than a single notice.
        assertTrue(ticker.getChildAt(0).performClick());

        MessageActivity messages = open(MessageActivity.class, next(main, MessageActivity.class));
        RecyclerView list = messages.findViewById(R.id.recycler_view_layout);
        waitFor(() -> row(list, "超时费用说明") != null && row(list, "预约停车上线啦") != null);
        assertTrue(row(list, "超时费用说明").performClick());
        Intent intent = next(messages, MessageDetailActivity.class);
        // The clicked notice travels as a serialized MessagBean item under the item extra.
        assertEquals("超时费用说明", ((MessagBean.DataBeanX.DataBean) intent.getSerializableExtra("item")).getTitle());
        MessageDetailActivity detail = open(MessageDetailActivity.class, intent);
        assertEquals("超时费用说明", shown(detail, R.id.tv_ms_title));
        // The detail screen titles notices 系统公告.
        assertEquals("系统公告", shown(detail, R.id.tv_title));
    }

    @Test
    public void siteOpensItsDetail() {
        signIn();
        MainActivity main = openMain();
        RecyclerView sites = main.findViewById(R.id.rv_scenic_list);
        // The site card is looked for after scrolling to position 1, so at least two items must be
        // loaded first.
        waitFor(() -> sites.getAdapter().getItemCount() > 1);
        sites.scrollToPosition(1);
        idle();
        assertTrue(row(sites, "三里屯太古里").performClick());
        ScenicDetailActivity detail = open(ScenicDetailActivity.class, next(main, ScenicDetailActivity.class));
        assertEquals("三里屯太古里", shown(detail, R.id.tv_name));
        assertEquals("北京市朝阳区三里屯路19号", shown(detail, R.id.tv_location));
    }

    @Test
    public void moreShortcutOpensMore() {
        signIn();
        MainActivity main = openMain();
        // The shortcut is clicked only once it is shown.
        waitFor(() -> main.findViewById(R.id.rl_gengduo) != null && main.findViewById(R.id.rl_gengduo).isShown());
        assertTrue(main.findViewById(R.id.rl_gengduo).performClick());
        MoreActivity more = open(MoreActivity.class, next(main, MoreActivity.class));
        assertEquals("更多", shown(more, R.id.tv_title));
    }

    @Test
    public void feedbackIsCountedAndSent() {
        signIn();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("出口指示牌看不清");
        // The content is 8 characters long, so the counter reads 8/200.
        waitFor(() -> "8/200".equals(shown(feedback, R.id.tv_text_length)));
        ((EditText) feedback.findViewById(R.id.xedt_phone)).setText(newPhone());
        click(feedback, R.id.btn_submit);
        // Submitting finishes the screen.
        waitFor(feedback::isFinishing);
    }

    @Test
    public void walletOpensAlipayPage() {
        signIn();
        WalletActivity wallet = open(WalletActivity.class);
        click(wallet, R.id.ll_alipay_wugan);
        Intent intent = next(wallet, WebViewActivity.class);
        String url = intent.getStringExtra("url");
        assertNotNull(url);
        WebViewActivity page = open(WebViewActivity.class, intent);
        // The web view's last loaded URL equals the url extra passed to it.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void settingsOpenAbout() {
        signIn();
        SettingAcitivity settings = open(SettingAcitivity.class);
        click(settings, R.id.ll_about);
        AboutActivity about = open(AboutActivity.class, next(settings, AboutActivity.class));
        assertEquals("关于我们", shown(about, R.id.tv_title));
        // The version label shows 1.0.
        assertEquals("版本号：1.0", shown(about, R.id.tv_version));
    }
}
