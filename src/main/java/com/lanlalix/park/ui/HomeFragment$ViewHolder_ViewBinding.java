/*
 * Connects the header's views to a HomeFragment.ViewHolder and routes their clicks to its
 * onViewClicked method, then undoes all of it on request. The constructor looks up each view by id
 * in the given source view. It stores views into the holder's fields, casting where a specific
 * widget type is needed. For every clickable view it keeps a reference in one of the view fields
 * and attaches a click listener. unbind later uses those references to remove the listeners and
 * clear every field it filled, so the holder and the binding stop referring to the header views.
 */
package com.lanlalix.park.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlalix.park.R;
import com.lanlalix.park.view.SpanTextView;
import com.youth.banner.Banner;

public class HomeFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings were
   * already released.
   */
  private HomeFragment.ViewHolder target;

  /**
   * Each view field holds a view that received a click listener, so unbind can detach it without
   * another id lookup.
   */
  private View view7f0902ce;

  private View view7f090127;

  private View view7f090116;

  private View view7f090212;

  private View view7f090216;

  private View view7f09021a;

  private View view7f090213;

  private View view7f090217;

  private View view7f09021b;

  /**
   * Throws at the first required id that source does not contain, naming the field or method in
   * the message, so a layout missing any listed id fails here rather than later with a null field.
   */
  public HomeFragment$ViewHolder_ViewBinding(HomeFragment.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The same lookup result feeds both the field assignment and the click listener, so the view
    // is searched for once per id.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view7f0902ce = view;
    // The debouncing listener drops a click that comes in before the previous click has reset, so
    // a fast double tap opens one screen, not two; every click on these views goes to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seach, "field 'ivSeach' and method 'onViewClicked'");
    target.ivSeach = Utils.castView(view, R.id.iv_seach, "field 'ivSeach'", ImageView.class);
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only assigned, so unbind clears their fields but has no
    // listener to detach.
    target.titleLayout = Utils.findRequiredView(source, R.id.ll_title_layout, "field 'titleLayout'");
    target.ivHomebg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivHomebg'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_cheweiyuyue, "field 'rlCheweiyuyue' and method 'onViewClicked'");
    target.rlCheweiyuyue = Utils.castView(view, R.id.rl_cheweiyuyue, "field 'rlCheweiyuyue'", LinearLayout.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kongxianchewei, "field 'rlKongxianchewei' and method 'onViewClicked'");
    target.rlKongxianchewei = Utils.castView(view, R.id.rl_kongxianchewei, "field 'rlKongxianchewei'", LinearLayout.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_woyaozhaoche, "field 'rlWoyaozhaoche' and method 'onViewClicked'");
    target.rlWoyaozhaoche = Utils.castView(view, R.id.rl_woyaozhaoche, "field 'rlWoyaozhaoche'", LinearLayout.class);
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chongdianzhuangchaxun, "field 'rlChongdianzhuangchaxun' and method 'onViewClicked'");
    target.rlChongdianzhuangchaxun = Utils.castView(view, R.id.rl_chongdianzhuangchaxun, "field 'rlChongdianzhuangchaxun'", LinearLayout.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spanList = Utils.findRequiredViewAsType(source, R.id.span_list, "field 'spanList'", SpanTextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.itemBanner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'itemBanner'", Banner.class);
    target.iv_msg_linshi = Utils.findRequiredView(source, R.id.iv_msg_linshi, "field 'iv_msg_linshi'");
    target.iv_msg_yuyue = Utils.findRequiredView(source, R.id.iv_msg_yuyue, "field 'iv_msg_yuyue'");
    // The two order layouts get a listener but no holder field, so the view fields are the only
    // references unbind has to them.
    view = Utils.findRequiredView(source, R.id.rl_linshi_layout, "method 'onViewClicked'");
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yuyue_layout, "method 'onViewClicked'");
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException, because target is already null after
   * the first call.
   */
  @Override
  public void unbind() {
    HomeFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.tvLocation = null;
    target.ivSeach = null;
    target.ivCode = null;
    target.titleLayout = null;
    target.ivHomebg = null;
    target.rlCheweiyuyue = null;
    target.rlKongxianchewei = null;
    target.rlWoyaozhaoche = null;
    target.rlChongdianzhuangchaxun = null;
    target.spanList = null;
    target.tvWeather = null;
    target.ivWeather = null;
    target.itemBanner = null;
    target.iv_msg_linshi = null;
    target.iv_msg_yuyue = null;

    // Removing each listener breaks the link from the view back to the holder through the
    // anonymous listener, which the view would otherwise keep.
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
  }
}
