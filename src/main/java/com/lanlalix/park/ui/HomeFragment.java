/*
 * Home screen that shows a header and a paged list of sites, loaded through a presenter that calls
 * back into the HomeView methods. A pull to refresh resets page to 1 and asks for the home data of
 * the app's current region. onGetHomeSuccess stores that data in homeDataBean and updates the
 * notices, title and banner. It then asks for the first site page and the weather and fetches
 * pending order counts that toggle two header markers. Site pages land in onSiteListSuccess, which
 * replaces or appends list items and advances page. A "refenshLocation" event on the EventBus sets
 * a new region and starts the same refresh. Header navigation waits for homeDataBean, because most
 * target screens need its region.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlalix.park.App;
import com.lanlalix.park.R;
import com.lanlalix.park.adapter.BannerItemAdapter;
import com.lanlalix.park.adapter.HomeAdapter;
import com.lanlalix.park.adapter.ImageAdapter;
import com.lanlalix.park.base.MvpLazyLoadFragment;
import com.lanlalix.park.bean.HomeDataBean;
import com.lanlalix.park.bean.MessageEvent;
import com.lanlalix.park.bean.NewOrderMsgBean;
import com.lanlalix.park.bean.SiteListBean;
import com.lanlalix.park.bean.WeatherBean;
import com.lanlalix.park.iview.HomeView;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.presenter.HomeFragmentPresenter;
import com.lanlalix.park.utils.AssetsUtils;
import com.lanlalix.park.view.SpanTextView;
import com.lanlalix.park.view.recyclview.ScrollBindRecycleView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MvpLazyLoadFragment<HomeFragmentPresenter> implements HomeView, View.OnClickListener {

    @BindView(R.id.rv_scenic_list)
    ScrollBindRecycleView rvScenicList;
    @BindView(R.id.smartrefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The header view and its holder are created once in initView; onResume, onPause and every
     * data callback use headerViewHolder, so they rely on initView having run.
     */
    private View homeHeaderView;
    private ViewHolder headerViewHolder;
    private BaseQuickAdapter<SiteListBean.DataBeanX.DataBean, BaseViewHolder> homeAdapter;

    /**
     * Null until the first onGetHomeSuccess, and the load-more and navigation paths check it
     * before using the region.
     */
    public HomeDataBean.DataBean homeDataBean;
    /**
     * Passed with the QR code screen launch so that screen's result can be told apart.
     */
    private int REQUEST_CODE = 1001;

    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events are delivered for the fragment's whole
        // created lifetime.
        EventBus.getDefault().register(this);


    }

    /**
     * Next page to request, starting at 1; onRefresh resets it and onSiteListSuccess increments it
     * after each page arrives.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Runs on the main thread, so the refresh call below can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {

        String eventText = message.getMessage();
        if (TextUtils.isEmpty(eventText)) {
            return;
        }
        // Only this exact text is handled; an empty or other message is ignored.
        if (eventText.equals("refenshLocation")) {
            try {
                // The extra is cast to a region, so a different extra type throws
                // ClassCastException, which the catch only prints, and no refresh starts.
                App.getInstance().setRegion((HomeDataBean.DataBean.RegionBean) message.getExtra());
                smartRefreshLayout.autoRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void main() {
        initView();
    }

    private void initView() {
        // Inflated without a parent; the adapter attaches it as the list header below.
        homeHeaderView = View.inflate(mContext, R.layout.home_header_layout, null);
        headerViewHolder = new ViewHolder(homeHeaderView);
        homeAdapter = new HomeAdapter(R.layout.home_scenic_item_view);
        rvScenicList.setLayoutManager(new LinearLayoutManager(mContext));
        rvScenicList.setAdapter(homeAdapter);
        homeAdapter.setHeaderView(homeHeaderView);
        // position is passed straight to getItem; the try block keeps a failed lookup or launch
        // from crashing the tap handler.
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                try {
                    SiteListBean.DataBeanX.DataBean dataBean = homeAdapter.getItem(position);
                    startActivity(new Intent(getActivity(), ScenicDetailActivity.class).putExtra("item", dataBean));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each notice row shows its title trimmed; a null title throws inside convert.
        SpanTextView.FruitAdapter<HomeDataBean.DataBean.NoticeBean> fruitAdapter = new SpanTextView.FruitAdapter<HomeDataBean.DataBean.NoticeBean>(R.layout.news_item) {
            @Override
            public void convert(BaseViewHolder holder, int position, HomeDataBean.DataBean.NoticeBean item) {
                holder.setText(R.id.tv_news_text, item.getTitle().trim());
            }
        };
        fruitAdapter.setOnItemClickListener(new SpanTextView.OnItemClickListener<HomeDataBean.DataBean.NoticeBean>() {
            @Override
            public void onItemClick(View view, int position, HomeDataBean.DataBean.NoticeBean item) {
                // Every notice opens the same message screen regardless of which item was tapped.
                startActivity(new Intent(getActivity(), MessageActivity.class));

            }
        });
        headerViewHolder.spanList.setAdapter(fruitAdapter);

        // The item banner gets a fixed list of two strings, and this fragment receives its item
        // clicks through onClick.
        List<String> imglist = new ArrayList<>();
        imglist.add("0");
        imglist.add("1");
        BannerItemAdapter bannerItemAdapter = new BannerItemAdapter(getActivity(), imglist);
        bannerItemAdapter.setItemClickListener(this);
        headerViewHolder.itemBanner.setAdapter(bannerItemAdapter);
        headerViewHolder.itemBanner.addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no home data there is no region id to page on, so the load-more spinner is
                // stopped right away.
                if (homeDataBean == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                mPresenter.getSiteList(homeDataBean.getRegion().getId(),
                        page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page must be back at 1 before the home data reply triggers getSiteList, so
                // onSiteListSuccess replaces the list instead of appending to it.
                page = 1;
                mPresenter.getHomeData(App.getInstance().getRegionId());

            }
        });

    }

    @Override
    protected int setContentView() {
        return R.layout.fragmet_home;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolling of the notice list runs only while the fragment is resumed and is stopped
        // again in onPause.
        headerViewHolder.spanList.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        headerViewHolder.spanList.stop();

    }

    @Override
    public void onGetHomeSuccess(HomeDataBean.DataBean data) {
        try {
            // The region is stored in App before anything else, so it is kept even if a later step
            // in this block throws.
            App.getInstance().setRegion(data.getRegion());
            homeDataBean = data;

            List<HomeDataBean.DataBean.NoticeBean> notices = new ArrayList<>();
            // The notices are copied into a new list before being handed to the view; a null
            // notice list throws here and skips the remaining steps of the block.
            notices.addAll(data.getNotice());
            headerViewHolder.spanList.setNewData(notices);

            setTitle(homeDataBean);
            // The site list uses page as it stands; after onRefresh that is 1, so the list
            // restarts.
            mPresenter.getSiteList(homeDataBean.getRegion().getId(),
                    page, pageSize);
            mPresenter.getWeather();


            List<String> imgUrllist = new ArrayList<>();
            // Banner images come from each entry's cover, in the order of the banner list.
            for (HomeDataBean.DataBean.BannerListBean bannerListBean : data.getBannerList()) {
                imgUrllist.add(bannerListBean.getCover());
            }
            headerViewHolder.ivHomebg.setAdapter(new ImageAdapter(getActivity(), imgUrllist));
            headerViewHolder.ivHomebg.addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Runs outside the try block, so the order markers update even when handling the home data
        // failed.
        getOrderMsg();
    }

    /**
     * Sends an empty parameter map, does the request on an IO thread and handles the reply on the
     * main thread. Each marker is shown only when its count is above zero, for example a subscribe
     * count of 2 with a temporary count of 0 shows iv_msg_yuyue and hides iv_msg_linshi.
     */
    private void getOrderMsg() {
        HashMap<String, String> map = new HashMap<>();
        RetrofitHelper.setParamsCompleteGetAPI(map).
                pendingCount(map).
                map(new RetrofitHelper.HttpResultFuct<NewOrderMsgBean.DataBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<NewOrderMsgBean.DataBean>(getContext()) {


                    @Override
                    protected void next(NewOrderMsgBean.DataBean data) {
                        try {
                            if (data.getSubscribe_num() > 0) {
                                headerViewHolder.iv_msg_yuyue.setVisibility(View.VISIBLE);
                            } else {
                                headerViewHolder.iv_msg_yuyue.setVisibility(View.GONE);
                            }

                            if (data.getTemporary_num() > 0) {
                                headerViewHolder.iv_msg_linshi.setVisibility(View.VISIBLE);
                            } else {
                                headerViewHolder.iv_msg_linshi.setVisibility(View.GONE);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * The location text shows the region name; a missing region throws, which the caller's try
     * block catches.
     */
    private void setTitle(HomeDataBean.DataBean data) {
        headerViewHolder.tvLocation.setText(data.getRegion().getName());


    }

    @Override
    public void onSiteListSuccess(SiteListBean.DataBeanX data) {

        // Page 1 replaces the whole list, so a refresh drops old items; later pages are added to
        // the end.
        if (page == 1) {
            homeAdapter.setNewInstance(data.getData());
        } else {
            homeAdapter.addData(data.getData());
        }
        // page advances on every successful reply, even one with no items.
        page++;


        // A short page marks the end: with pageSize 20, a reply of 13 items sets no-more-data,
        // while exactly 20 leaves load-more enabled.
        if (data.getData().size() < pageSize) {
            smartRefreshLayout.setNoMoreData(true);

        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

    }


    @Override
    public void onWeatherSuccess(WeatherBean.DataBeanX data) {
        try {

            // Condition and temperature are joined with no space, so "Sunny" with 25 shows
            // "Sunny25℃".
            headerViewHolder.tvWeather.setText(data.getCondition().getCondition() + data.getCondition().getTemp() + "℃");
            String weather_icon = data.getCondition().getIcon();

            // The icon value is used as a file name inside the app's assets.
            Bitmap weatherbitmap = AssetsUtils.getImageFromAssetsFile(getContext(), weather_icon);

            headerViewHolder.ivWeather.setImageBitmap(weatherbitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDataFail() {
        // Both spinners are stopped because a failure can follow either a refresh or a load-more
        // request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

    }

    public void refrenshHomeData() {
        // Starts the refresh animation, which calls onRefresh, so the result matches a manual
        // pull.
        smartRefreshLayout.autoRefresh();

    }

    /**
     * Item clicks from the item banner land here and are dispatched by view id; nothing happens
     * before home data has arrived, because most targets need its region.
     */
    @Override
    public void onClick(View v) {
        if (homeDataBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_cheweiyuyue:
                startActivity(new Intent(getContext(), BookingPlaceActivity.class).putExtra("loaction", homeDataBean.getRegion()));

                break;
            case R.id.rl_chongdianzhuangchaxun:
                startActivity(new Intent(getContext(), ChongDianZhuangActivity.class).putExtra("loaction", homeDataBean.getRegion()));

                break;
            // Of the ids handled here, this is the one ViewHolder does not handle.
            case R.id.rl_gengduo:
                startActivity(new Intent(getContext(), MoreActivity.class));

                break;
            case R.id.rl_kongxianchewei:
                startActivity(new Intent(getContext(), KongxianCheWeiActivity.class).putExtra("loaction", homeDataBean.getRegion()));

                break;
            case R.id.rl_woyaozhaoche:
                startActivity(new Intent(getContext(), SearchCarActivity.class));
                break;
        }
    }

    /**
     * Holds the header's views, which the binding class fills in from the header view.
     */
    class ViewHolder {
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.iv_seach)
        ImageView ivSeach;
        @BindView(R.id.iv_code)
        ImageView ivCode;
        @BindView(R.id.ll_title_layout)
        View titleLayout;
        @BindView(R.id.iv_home_bg)
        Banner ivHomebg;
        @BindView(R.id.rl_cheweiyuyue)
        LinearLayout rlCheweiyuyue;
        @BindView(R.id.rl_kongxianchewei)
        LinearLayout rlKongxianchewei;
        @BindView(R.id.rl_woyaozhaoche)
        LinearLayout rlWoyaozhaoche;
        @BindView(R.id.rl_chongdianzhuangchaxun)
        LinearLayout rlChongdianzhuangchaxun;

        @BindView(R.id.span_list)
        SpanTextView spanList;
        @BindView(R.id.tv_weather)
        TextView tvWeather;
        @BindView(R.id.iv_weather)
        ImageView ivWeather;
        @BindView(R.id.item_banner)
        Banner itemBanner;
        @BindView(R.id.iv_msg_linshi)
        View iv_msg_linshi;
        @BindView(R.id.iv_msg_yuyue)
        View iv_msg_yuyue;


        /**
         * Binding happens in the constructor, so every field is set once the holder exists, or the
         * constructor throws if an id is missing.
         */
        ViewHolder(View headerView) {
            ButterKnife.bind(this, headerView);
        }

        @OnClick({R.id.tv_location, R.id.iv_seach, R.id.iv_code, R.id.rl_cheweiyuyue,
                R.id.rl_kongxianchewei, R.id.rl_woyaozhaoche,
                R.id.rl_chongdianzhuangchaxun,
                R.id.rl_linshi_layout,
                R.id.rl_yuyue_layout})
        public void onViewClicked(View view) {
            // Location and search open the same screen; the four region-based entries return early
            // until homeDataBean is set, while the two order entries work at any time.
            switch (view.getId()) {
                case R.id.tv_location:
                    startActivity(new Intent(getActivity(), SearchParkActivity.class));

                    break;
                case R.id.iv_seach:
                    startActivity(new Intent(getActivity(), SearchParkActivity.class));
                    break;
                case R.id.iv_code:
                    // Started for a result using REQUEST_CODE, unlike the other targets, which are
                    // plain launches.
                    startActivityForResult(new Intent(getActivity(), QRCodeActivity.class), REQUEST_CODE);
                    break;
                case R.id.rl_cheweiyuyue:
                    if (homeDataBean == null) {
                        return;
                    }
                    startActivity(new Intent(getContext(), BookingPlaceActivity.class).putExtra("loaction", homeDataBean.getRegion()));
                    break;
                case R.id.rl_kongxianchewei:
                    if (homeDataBean == null) {
                        return;
                    }
                    startActivity(new Intent(getContext(), KongxianCheWeiActivity.class).putExtra("loaction", homeDataBean.getRegion()));
                    break;
                case R.id.rl_woyaozhaoche:
                    if (homeDataBean == null) {
                        return;
                    }
                    startActivity(new Intent(getContext(), SearchCarActivity.class));
                    break;
                case R.id.rl_chongdianzhuangchaxun:
                    if (homeDataBean == null) {
                        return;
                    }
                    startActivity(new Intent(getContext(), ChongDianZhuangActivity.class).putExtra("loaction", homeDataBean.getRegion()));
                    break;
                // No region is needed for the order screens, so these cases skip the homeDataBean
                // check.
                case R.id.rl_linshi_layout:
                    startActivity(new Intent(getContext(), ParkingOrderActivity.class));
                    break;
                case R.id.rl_yuyue_layout:
                    startActivity(new Intent(getContext(), BookingOrderActivity.class));
                    break;
            }
        }
    }
}
