/*
 * main builds the grid and an empty adapter, and the types are fetched only in lazyLoad. The
 * answer replaces the adapter's list. Tapping a type starts SearchNearbyActivity2 with that type's
 * id, and tapping the search bar starts SearchNearbyActivity with no extra.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.base.LazyLoadFragment;
import com.lanlalix.park.bean.NearbyTypeBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 附近: the place types; a type opens its nearby list, the search bar the place search.
 */
public class NearbyFragment extends LazyLoadFragment {

    @BindView(R.id.rv_nearby_type)
    RecyclerView rvNearbyType;

    /**
     * Created in main and filled by getTypes. The click listener reads items back from it.
     */
    private BaseQuickAdapter<NearbyTypeBean.DataBean, BaseViewHolder> typeAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void main() {
        // Shows four types per row.
        rvNearbyType.setLayoutManager(new GridLayoutManager(mContext, 4));
        typeAdapter = new BaseQuickAdapter<NearbyTypeBean.DataBean, BaseViewHolder>(R.layout.nearby_type_item) {
            @Override
            protected void convert(BaseViewHolder helper, NearbyTypeBean.DataBean item) {
                helper.setText(R.id.tv_type_name, item.getName());
            }
        };
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // SearchNearbyActivity2 sends "search" as the typeId of its requests.
                NearbyTypeBean.DataBean item = typeAdapter.getItem(position);
                // The numeric id is turned into text, so 7 becomes "7".
                startActivity(new Intent(getActivity(), SearchNearbyActivity2.class)
                        .putExtra("search", String.valueOf(item.getId())));
            }
        });
        rvNearbyType.setAdapter(typeAdapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The types are requested here, not in main, so the request waits for lazyLoad.
        getTypes();
    }

    private void getTypes() {
        // The request starts from an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        // Runs the request on the io scheduler and applies the answer on the main thread.
        RetrofitHelper.setParamsCompleteGetAPI(map)
                .nearbyTypeGetTypes(map)
                .map(new RetrofitHelper.HttpResultFuct<List<NearbyTypeBean.DataBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<List<NearbyTypeBean.DataBean>>(getActivity()) {
                    @Override
                    protected void next(List<NearbyTypeBean.DataBean> dataBeans) {
                        // Replaces the whole list with the answer.
                        typeAdapter.setNewInstance(dataBeans);
                    }
                });
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        // Opens the search screen with no type extra.
        startActivity(new Intent(getActivity(), SearchNearbyActivity.class));
    }
}
