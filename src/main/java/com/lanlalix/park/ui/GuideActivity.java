/*
 * Shows a swipeable onboarding banner of four full-screen images and sends the user onward when
 * they leave it. main() fills mDatas, wires the exit view and hands the same list to ImageAdapter.
 * The list's size also drives the page listener, so the exit layout appears only on the final
 * page. Leaving stores the "isfirst" preference, opens the main screen when a saved user has a
 * non-empty token and the login screen otherwise, then closes the guide.
 */
package com.lanlalix.park.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.utils.PreferenceUtil;
import com.lanlalix.park.utils.glide.GlideUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.guide_rl)
    RelativeLayout guideRl;
    @BindView(R.id.v_go_main)
    View vGoMain;
    @BindView(R.id.ll_go_main)
    LinearLayout llGoMain;

    /**
     * Drawable resource ids, one per banner page, in display order. The adapter and the last-page
     * check share this list, so both agree on the page count only while the list is filled before
     * setAdapter.
     */
    ArrayList<Integer> mDatas = new ArrayList<>();

    @Override
    protected void setBar() {
        super.setBar();
        ImmersionBar.with(this).init();
    }

    @Override
    protected void main() {
        mDatas.add(R.mipmap.guide_1);
        mDatas.add(R.mipmap.guide_2);
        mDatas.add(R.mipmap.guide_3);
        mDatas.add(R.mipmap.guide_4);
        vGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide is marked as seen before navigating, so the flag is written whichever
                // screen is chosen next.
                PreferenceUtil.put("isfirst", "1");
                UserBean.DataBean userInfo = UserHelper.getInstance().getUserInfo();
                // A null user and a null or empty token both count as logged out.
                if (userInfo != null &&
                        !TextUtils.isEmpty(userInfo.getToken())) {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(GuideActivity.this, VerificationLoginActivity.class));
                }
                // Finishing removes the guide from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        });
        banner.setAdapter(new ImageAdapter(GuideActivity.this, mDatas)).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(GuideActivity.this));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four images the exit layout shows only at position 3; every other page
                // hides it with GONE.
                if (position == (mDatas.size() - 1)) {
                    llGoMain.setVisibility(View.VISIBLE);
                } else {
                    llGoMain.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_guide;
    }


    public class ImageAdapter extends BannerAdapter<Object, ImageAdapter.BannerViewHolder> {

        private final Context context;

        public ImageAdapter(Context context, List datas) {
            super(datas);
            this.context = context;
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches each image to the banner's full size without keeping its aspect
            // ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, Object data, int position, int size) {
            // data is one of the Integer resource ids from mDatas, passed unchanged to the image
            // loader.
            GlideUtil.loadImage(context, holder.imageView, data);
        }

    }
}
