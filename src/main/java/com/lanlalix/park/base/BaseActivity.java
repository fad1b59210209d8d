/*
 * Fixes the startup order for each screen: onCreate calls setBar, sets the layout id from
 * getContentView, binds Butter Knife views, then calls main, so main can already use the bound
 * views. onDestroy releases that binding.
 */
package com.lanlalix.park.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏
        setBar();
        setContentView(getContentView());
        //butterknife绑定
        bindView();
        //初始化主要操作
        main();
    }


    /**
     * return 布局Layout Id
     *
     * @return layout
     */
    protected abstract int getContentView();


    protected abstract void main();


    /**
     * 设置状态栏
     */
    protected void setBar() {

    }

    /**
     * Butter Knife 绑定
     */
    protected void bindView() {
        bind = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Activity销毁，取消Butter Knife绑定
        unBindView();

    }

    /**
     * 取消Butter Knife绑定
     */
    protected void unBindView() {
        // bind stays null if a subclass overrides bindView without calling this version, so the
        // check keeps unbind from failing.
        if (bind != null) {
            bind.unbind();
        }
    }


    /**
     * 设置文本
     *
     * @param view
     * @param msg
     */
    protected void setText(TextView view, Object msg) {
        // Null shows as empty text, since toString on null would throw.
        view.setText(msg == null ? "" : msg.toString());
    }

}
