/*
 * Shows the single channel passed in the "channel" extra: its title, its description, a blurred
 * background and a cover taken from its square art, and a like button. Whether play is allowed is
 * decided once in initView from the VIP flag and the channel's free list, and liking is allowed
 * only for VIP users. The favorite state is fetched from the server when the screen opens and kept
 * in isFavorite. favoriteOrCancelChannel flips that state, and its toasts read the flag to pick
 * the success or failure text.
 */
package com.selnolia.calmradio.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.base.CalmRadioBaseAcitivity;
import com.selnolia.calmradio.databinding.CalmradioActivityChannelDetailBinding;
import com.selnolia.calmradio.utils.BackgroundUtil;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioBaseBean;
import com.selnolia.calmradioapi.bean.CalmRadioChannel;
import com.selnolia.calmradioapi.bean.CalmRadioFree;
import com.selnolia.calmradioapi.config.CalmRadioConfig;

import java.util.List;

import org.garrotec.tool.others.SelnoliaToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalmRadioChannelDetailActivity extends CalmRadioBaseAcitivity implements View.OnClickListener {
    private CalmradioActivityChannelDetailBinding mBinding;

    private CalmRadioChannel channel;

    /**
     * Starts true and is cleared only for a non-VIP user whose channel has no free entries. With a
     * null channel it stays true.
     */
    private boolean isAllowPlay = true;
    /**
     * Channel id as text, used by the favorite query and by the play and favorite requests. It
     * stays null when no channel extra is given.
     */
    private String channelId;
    private boolean isFavorite = false;
    /**
     * Read once in initView. It gates the like button on its own, and gates playback together with
     * the free list.
     */
    private boolean isVip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CalmradioActivityChannelDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // A failed cast of the extra is caught here, which leaves the views unfilled.
        try {
            channel = (CalmRadioChannel) getIntent().getSerializableExtra("channel");
            initView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {

        if (channel != null){
            channelId = channel.getId() + "";
            mBinding.tvName.setText(channel.getTitle());
            // The same square art URL feeds both the blurred background and the cover. Glide shows
            // the placeholder while loading and on error.
            BackgroundUtil.loadVagueBg(this,
                    CalmRadioApi.getImageUrl(channel.getSquareArtUrl()),mBinding.ivBg);
            Glide.with(this).load(CalmRadioApi.getImageUrl(channel.getSquareArtUrl()))
                    .placeholder(R.drawable.calm_placeholder)
                    .error(R.drawable.calm_placeholder).into(mBinding.ivCover);
            mBinding.ivLike.setVisibility(View.VISIBLE);
            mBinding.tvContent.setText(channel.getDescription());
            isVip = CalmRadioConfig.isCalmRadioVip(this);
            // Without VIP only channels that offer free content can be played
            if (!isVip){
                List<CalmRadioFree> freeList = channel.getFree();
                // A null list and an empty list are treated alike: no free content, so the play
                // label becomes the pay tip.
                if (freeList == null || freeList.size() == 0){
                    isAllowPlay = false;
                    mBinding.tvPlay.setText(R.string.calmradio_pay_tip);
                }
            }
        }
        mBinding.ivBack.setOnClickListener(this);
        mBinding.llPlay.setOnClickListener(this);
        mBinding.ivLike.setOnClickListener(this);
        // Runs on every open, after the listeners are set, so the like icon shows the server state
        // once the reply arrives. A null body or a failure leaves it unselected.
        isFavorite();
    }

    private void isFavorite(){
        CalmRadioApi.getInstance(this).isCalmRadioFavoriteChannel(channelId)
                .enqueue(new Callback<CalmRadioBaseBean>() {
                    @Override
                    public void onResponse(Call<CalmRadioBaseBean> call, Response<CalmRadioBaseBean> response) {
                        CalmRadioBaseBean bean = response.body();
                        // The like icon's selected state always mirrors isFavorite.
                        if (bean != null){
                            isFavorite = bean.isFavorite();
                            mBinding.ivLike.setSelected(isFavorite);
                        }
                    }

                    @Override
                    public void onFailure(Call<CalmRadioBaseBean> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back){
            finish();
        }else if (id == R.id.ll_play){
            // A non-VIP user on a channel without free content gets a toast instead of a play
            // request.
            if (isAllowPlay){
                play();
            }else {
                new SelnoliaToast.Build(this).setMessage(R.string.calm_no_vip_tip)
                        .setTextSize(16).show();
            }
        }else if (id == R.id.iv_like){
            // Liking needs VIP whatever the free content, so a non-VIP user on a free channel can
            // play but cannot like.
            if (isVip) {
                favoriteOrCancelChannel();
            }else {
                new SelnoliaToast.Build(this).setMessage(R.string.calm_no_vip_tip)
                        .setTextSize(16).show();
            }
        }
    }

    private void play(){
        // The request is sent but its reply is not read, since both callbacks are empty.
        CalmRadioApi.getInstance(this).playCalmRadio(channelId)
                .enqueue(new Callback<CalmRadioBaseBean>() {
                    @Override
                    public void onResponse(Call<CalmRadioBaseBean> call, Response<CalmRadioBaseBean> response) {

                    }

                    @Override
                    public void onFailure(Call<CalmRadioBaseBean> call, Throwable t) {

                    }
                });
    }

    private void favoriteOrCancelChannel(){
        // Requests the opposite of the current state. The local flag takes the requested state
        // only when a body comes back.
        final boolean target = !isFavorite;
        CalmRadioApi.getInstance(this).favoriteCalmRadioChannel(channelId,target)
                .enqueue(new Callback<CalmRadioBaseBean>() {
                    @Override
                    public void onResponse(Call<CalmRadioBaseBean> call, Response<CalmRadioBaseBean> response) {
                        CalmRadioBaseBean bean = response.body();
                        if (bean != null){
                            isFavorite =  target;
                            mBinding.ivLike.setSelected(isFavorite);
                            if (isFavorite)
                                SelnoliaToast.toast(CalmRadioChannelDetailActivity.this, getString(R.string.calm_collect_success));
                            else
                                SelnoliaToast.toast(CalmRadioChannelDetailActivity.this, getString(R.string.calm_cancel_collect_success));
                        }else {
                            // isFavorite still holds the old state here. True means a cancel was
                            // attempted and failed, and false means adding a favorite failed.
                            if (isFavorite)
                                SelnoliaToast.toast(CalmRadioChannelDetailActivity.this, getString(R.string.calm_cancel_collect_fail));
                            else
                                SelnoliaToast.toast(CalmRadioChannelDetailActivity.this, getString(R.string.calm_collect_fail));
                        }
                    }

                    @Override
                    public void onFailure(Call<CalmRadioBaseBean> call, Throwable t) {
                        // As with a null body, the flag is unchanged, so it still tells which
                        // action failed.
                        if (isFavorite)
                            SelnoliaToast.toast(CalmRadioChannelDetailActivity.this, getString(R.string.calm_cancel_collect_fail));
                        else
                            SelnoliaToast.toast(CalmRadioChannelDetailActivity.this, getString(R.string.calm_collect_fail));
                    }
                });
    }
}
