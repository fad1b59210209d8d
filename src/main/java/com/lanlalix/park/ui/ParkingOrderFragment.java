/*
 * Shows a paged list of the current user's parking orders for one status value, and opens a detail
 * screen when a row is tapped. main sets up a quick adapter that draws each order row and attaches
 * it to the Xrecyclview. It also gives that view a page loader, which builds each request from
 * status, the user id and a fixed page size. onResume asks the list to refresh, so loading is tied
 * to the fragment coming back into view.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseFragment;
import com.lanlalix.park.bean.ParkOrderBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.utils.TimeUtil;
import com.lanlalix.park.view.recyclview.Xrecyclview;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

/**
 * Lists parking orders for one status. setStatus must run before the first load, because every page
 * request reads status.
 */
public class ParkingOrderFragment extends BaseFragment {

    @BindView(R.id.oder_list)
    Xrecyclview oderList;
    /**
     * Read each time a page request is built, not captured once; it stays 0 until setStatus is
     * called.
     */
    private int status;
    @Override
    protected void main() {
        oderList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows whose status is neither 1 nor 2 get only the park name and date set here, so their
        // status, money and time views keep whatever the reused holder last showed.
        BaseQuickAdapter parkAdapter = new BaseQuickAdapter<ParkOrderBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.parking_order_item) {
            @Override
            protected void convert(BaseViewHolder helper, ParkOrderBean.DataBeanX.DataBean item) {
                //1停车中  2已完成
                if (item.getStatus()==1) {
                    helper.setText(R.id.tv_status,"停车中");
                    helper.setText(R.id.tv_money,"停车中");
                }else if (item.getStatus()==2){
                    helper.setText(R.id.tv_status,"已完成");
                    helper.setText(R.id.tv_money,"¥"+item.getSsMoney());
                }

                // For an ongoing order the time is elapsed from entry to now, e.g. entry 10:00 and
                // now 11:30 gives 5,400,000 ms; for a finished one it is exit minus entry. An
                // exception while parsing or formatting is printed and leaves tv_time unset for
                // this bind.
                try {
                    if (item.getStatus()==1) {
                        long inTime = TimeUtils.string2Millis(item.getInTime());
                        long cTime = System.currentTimeMillis();
                        helper.setText(R.id.tv_time, TimeUtil.getDurationTime(cTime - inTime));
                    } else if (item.getStatus()==2) {
                        long inTime = TimeUtils.string2Millis(item.getInTime());
                        long outTime = TimeUtils.string2Millis(item.getOutTime());
                        helper.setText(R.id.tv_time, TimeUtil.getDurationTime(outTime - inTime));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }


                helper.setText(R.id.tv_park_name,item.getParkName());
                // The raw entry-time string doubles as the date; concatenating with an empty
                // string turns a null into the text null instead of throwing.
                helper.setText(R.id.tv_date,""+item.getInTime());

            }
        };

        parkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The whole order object is forwarded under the key order for the detail screen to
                // read.
                ParkOrderBean.DataBeanX.DataBean item = (ParkOrderBean.DataBeanX.DataBean) parkAdapter.getItem(position);
                startActivity(new Intent(getContext(),ParkingOrderDetailActivity.class)
                        .putExtra("order",item)
                );
            }
        });

        // The adapter shows this layout when the loaded list has no rows.
        parkAdapter.setEmptyView( View.inflate(getContext(),R.layout.order_empty_layout,null));

        oderList.setAdapter(parkAdapter);
        // Called with the page number the list asks for; pageNum carries that number and pageSize
        // is fixed at 20.
        oderList.setLoadPramas(new Xrecyclview.loadDataApiService<List>() {
            @Override
            public Observable<List> getObsservable(int page) {

                HashMap<String,String> params = new HashMap<>();
                params.put("pageNum",page+"");
                // getUserInfo is dereferenced directly, so user info must be present before any
                // page is requested.
                params.put("userId",UserHelper.getInstance().getUserInfo().getId()+"");
                params.put("status",status+"");//状态： 1停车中  2已完成
                params.put("pageSize","20");
                return RetrofitHelper
                        .setParamsCompleteGetAPI(params)
                        .parkingList(params)
                        .map(new RetrofitHelper.HttpResultFuct<ParkOrderBean.DataBeanX>())
                        .map(new Function<ParkOrderBean.DataBeanX, List>() {
                            @Override
                            public List apply(ParkOrderBean.DataBeanX dataBeanX) throws Exception {
                                return dataBeanX.getData();
                            }
                        });
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, including the return from the detail screen, so status must
        // be set before the fragment first resumes.
        oderList.autoRefrensh();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragmet_parking_order;
    }

    /**
     * Only stores the value; it affects the next page request, not rows already shown.
     */
    public void setStatus(int status) {
        this.status=status;
    }
}
