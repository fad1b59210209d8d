/*
 * Bundles a SmartRefreshLayout and a RecyclerView into one paging list view. Pull-to-refresh
 * resets the page to 1, and load-more keeps the current page; both then call loadData. loadData
 * asks the supplied loadDataApiService for that page on the io scheduler and handles the result on
 * the main thread. Page 1 replaces the adapter data, while later pages are appended. setAdapter
 * and setLoadPramas must be called before any refresh or load-more, because loadData uses both
 * fields.
 */
package com.lanlalix.park.view.recyclview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.MessagBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class Xrecyclview extends FrameLayout implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout smartrefreshLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    /**
     * The next page to request; it starts at 1 and goes up by one only after a successful load.
     */
    public int page=1;

    public Xrecyclview(Context context) {
        super(context);
        initView(context);
    }

    public Xrecyclview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Xrecyclview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent and then attached by addView, so the inflated layout becomes
        // this FrameLayout's single child.
        View content = inflate(context, R.layout.xrecyclview_layout,null);
        smartrefreshLayout = content.findViewById(R.id.smartrefresh_layout);
        recyclerView = content.findViewById(R.id.recycler_view_layout);
        smartrefreshLayout.setOnRefreshLoadMoreListener(this);
        addView(content);
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting here makes the next result go through setNewInstance and replace the old list.
        page =1;
        loadData();
    }
    public void autoRefrensh(){
        smartrefreshLayout.autoRefresh();
    }
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager){
        recyclerView.setLayoutManager(layoutManager);
    }
    public void setAdapter(BaseQuickAdapter adapter){
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }
    public void setLoadPramas( loadDataApiService apiService ){
       this.apiService = apiService;
    }

    /**
     * Stays null until setLoadPramas is called.
     */
    private loadDataApiService apiService;
    private void loadData(){
        Observable<List> observable = apiService.getObsservable(page);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<List>(getContext()) {
                    @Override
                    protected void next(List items) {
                        // Each success first uses the page number, then increments it. For
                        // example, a refresh loads page 1 and sets page to 2, so the next
                        // load-more requests page 2 and appends.
                        if (page==1){
                           adapter.setNewInstance(items);
                        }else {
                            adapter.addData(items);
                        }
                        page++;
                        // Both indicators are finished, because the same handler serves both
                        // refresh and load-more.
                        smartrefreshLayout.finishRefresh();
                        smartrefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the page is left unchanged, so the next load-more retries the
                        // same page.
                        smartrefreshLayout.finishRefresh();
                        smartrefreshLayout.finishLoadMore();
                    }
                });
    }
    private Observable<List> getMap(HashMap<String, String> prams){
        return RetrofitHelper.setParamsCompleteGetAPI(
                prams)
                .getNoticList(prams)
                .map(new RetrofitHelper.HttpResultFuct<MessagBean.DataBeanX>())
                .map(new Function<MessagBean.DataBeanX, List>() {
                    @Override
                    public List apply(MessagBean.DataBeanX dataBeanX) throws Exception {
                        return null;
                    }
                });
    }


    /**
     * Maps a page number to an Observable of items; loadData uses it through a raw type and hands
     * each emitted value to the adapter as a List.
     */
    public interface  loadDataApiService< T> {

        public Observable<T> getObsservable(int page);
    }
}
