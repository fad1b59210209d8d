/*
 * Suggests parking regions as the user types and hands a chosen name on to SearchSurceActivity
 * under the "search" extra, then closes this screen. Each 300 ms pause in typing runs searchPark,
 * which sends the text and current location to the regionFind API and replaces the list with the
 * answer. Only one search is in flight at a time: the previous request's disposable is disposed
 * before a new request, and onSubscribe records the new one. Picking a row, or pressing the
 * keyboard's search key with non-empty text, both navigate on.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.lanlalix.park.App;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.SearchParkBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.xw.repo.XEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索停车场地
 */
public class SearchParkActivity extends BaseActivity {

    @BindView(R.id.edt_search_input)
    XEditText edtSearchInput;
    @BindView(R.id.rv_search_surce_list)
    RecyclerView rvSearchSurceList;
    /**
     * Each row shows a region's name and address from search_park_list_item.
     */
    private BaseQuickAdapter<SearchParkBean.DataBean, BaseViewHolder> searchAdapter;
    /** The typing subscription and the search in flight, both disposed when the screen goes. */
    private Disposable textChanges;
    private Disposable searching;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_park;
    }

    @Override
    protected void main() {
        rvSearchSurceList.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new BaseQuickAdapter<SearchParkBean.DataBean, BaseViewHolder>(R.layout.search_park_list_item) {
            @Override
            protected void convert(BaseViewHolder holder, SearchParkBean.DataBean item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_location, item.getAddress());
            }
        };
        rvSearchSurceList.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SearchParkBean.DataBean item = searchAdapter.getItem(position);
                startActivity(new Intent(SearchParkActivity.this, SearchSurceActivity.class).putExtra("search", item.getName()));
                // Finishing after startActivity means that going back from the next screen does
                // not return here.
                finish();
            }
        });
        edtSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String searchName = edtSearchInput.getText().toString();
                        // Empty text does nothing, and false is returned either way, leaving the
                        // event unconsumed.
                        if (!TextUtils.isEmpty(searchName)) {
                            startActivity(new Intent(SearchParkActivity.this, SearchSurceActivity.class).putExtra("search", searchName));
                            finish();
                        }
                        break;
                }
                return false;
            }
        });

        // debounce delivers on a background scheduler, so observeOn returns each event to the main
        // thread before searchPark reads the edit text.
        textChanges = RxTextView.textChangeEvents(edtSearchInput)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textChangeEvent) throws Exception {
                        searchPark();
                    }
                });

    }

    private void searchPark() {
        // The text is sent untrimmed, and an empty box still sends a request with an empty name.
        String name = edtSearchInput.getText().toString();
        AMapLocation location = App.getInstance().getLocation();
        // Without a known location no request is made, and the list keeps its current rows.
        if (location == null) return;
        // A newer search replaces the one in flight, so an older answer cannot overwrite the list.
        if (searching != null) searching.dispose();
        HashMap<String, String> params = new HashMap<>();
        params.put("longitude", "" + location.getLongitude());
        params.put("latitude", "" + location.getLatitude());
        params.put("name", name);
        RetrofitHelper.setParamsCompleteGetAPI(params).regionFind(params)
                .map(new RetrofitHelper.HttpResultFuct<List<SearchParkBean.DataBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<List<SearchParkBean.DataBean>>(SearchParkActivity.this) {
                    @Override
                    protected void next(List<SearchParkBean.DataBean> dataBeans) {
                        // Each answer replaces the whole list.
                        searchAdapter.setNewInstance(dataBeans);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super runs first; the disposable is then kept so that the next
                        // searchPark or onDestroy can cancel this request.
                        super.onSubscribe(d);
                        searching = d;
                    }

                    // no progress dialog while typing
                    @Override
                    public void showDialog() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        textChanges.dispose();
        // searching is null if no request was ever made, for example when no location was known.
        if (searching != null) searching.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }
}
