/*
 * Looks up the fragment's views in the given source view when constructed and undoes this in
 * unbind. Each row's listener passes on the tapped view, because onViewClicked tells the rows
 * apart by its id. Each row view is kept in its own field so that unbind can remove that listener.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;

/**
 * Binds MyFragment's nickname and phone, and routes the eight entry rows to onViewClicked.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each row has one field holding the view that received a listener, for unbind to clear.
   */
  private View viewLlNick;

  private View viewLlCarManagement;

  private View viewLlWallet;

  private View viewLlFeedback;

  private View viewLlUpdataPwd;

  private View viewLlSettingPwd;

  private View viewLlUpdataPhone;

  private View viewLlSetting;

  /**
   * Takes the view to search as an argument. There is no constructor that finds it from the
   * target.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw when the id is absent or the view is not a TextView.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The view variable is reused for every row, so each value is stored in its field before the
    // next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onViewClicked'");
    viewLlNick = view;
    // Each listener ignores a second tap that arrives before the first has been handled, so a row
    // does not open its screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_management, "method 'onViewClicked'");
    viewLlCarManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    viewLlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updata_pwd, "method 'onViewClicked'");
    viewLlUpdataPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_pwd, "method 'onViewClicked'");
    viewLlSettingPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updata_phone, "method 'onViewClicked'");
    viewLlUpdataPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    viewLlSetting = view;
    // Like every other row, the last one passes the view on unchanged, so the id switch in
    // onViewClicked can see which row was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the text fields lets the fragment let go of those views before the rows are released
    // one by one.
    target.tvNickname = null;
    target.tvPhone = null;

    // Each listener is removed before its field is cleared, so no row keeps a reference back to
    // the fragment.
    viewLlNick.setOnClickListener(null);
    viewLlNick = null;
    viewLlCarManagement.setOnClickListener(null);
    viewLlCarManagement = null;
    viewLlWallet.setOnClickListener(null);
    viewLlWallet = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewLlUpdataPwd.setOnClickListener(null);
    viewLlUpdataPwd = null;
    viewLlSettingPwd.setOnClickListener(null);
    viewLlSettingPwd = null;
    viewLlUpdataPhone.setOnClickListener(null);
    viewLlUpdataPhone = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
  }
}
