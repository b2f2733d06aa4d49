/*
 * Shows one channel passed in the "channel" argument: title, description, a blurred background and
 * a cover image, plus play and favorite controls. Setup reads the argument and uses VIP status and
 * the channel's free list to decide whether playing is allowed. It then asks the server whether
 * the channel is a favorite, to set the like icon. Clicks route through one listener: back removes
 * the fragment, play either sends a play request or shows a VIP tip, and like toggles the favorite
 * state only for VIP users.
 */
package com.selnolia.calmradio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.base.CalmRadioBaseFragment;
import com.selnolia.calmradio.databinding.CalmradioFragmentChannelDetailBinding;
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

public class CalmRadioChannelDetailFragment extends CalmRadioBaseFragment implements View.OnClickListener{
    private CalmradioFragmentChannelDetailBinding mBinding;
    private CalmRadioChannel channel;
    private String channelId;
    /**
     * Starts true and is cleared only for a non-VIP user when the channel has no free entries.
     */
    private boolean isAllowPlay = true;
    private boolean isFavorite = false;
    private boolean isVip = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CalmradioFragmentChannelDetailBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    public void initView() {
        try {
            // A missing argument bundle or a non-channel value is caught here, leaving channel
            // null; the views then keep their layout defaults, but the listeners and the favorite
            // query below still run.
            channel = (CalmRadioChannel) getArguments().getSerializable("channel");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != channel) {
            channelId = channel.getId()+"";
            mBinding.tvName.setText(channel.getTitle());
            // The same square art URL feeds both the blurred background and the cover, with the
            // placeholder shown while loading and on error.
            BackgroundUtil.loadVagueBg(requireContext(), CalmRadioApi.getImageUrl(channel.getSquareArtUrl()),mBinding.ivBg);
            Glide.with(this)
                    .load(CalmRadioApi.getImageUrl(channel.getSquareArtUrl()))
                    .placeholder(R.drawable.calm_placeholder)
                    .error(R.drawable.calm_placeholder)
                    .into(mBinding.ivCover);
            mBinding.ivLike.setVisibility(View.VISIBLE);
            mBinding.tvContent.setText(channel.getDescription());
            isVip = CalmRadioConfig.isCalmRadioVip(requireContext());
            // Example: a non-VIP user opening a channel whose free list is null or empty gets
            // isAllowPlay false and the pay tip on the play button; a free list with at least one
            // entry keeps playback allowed.
            if(!isVip){
                List<CalmRadioFree> free = channel.getFree();
                if(null == free || free.size() == 0){
                    isAllowPlay = false;
                    mBinding.tvPlay.setText(R.string.calmradio_pay_tip);
                }
            }
        }
        mBinding.ivBack.setOnClickListener(this);
        mBinding.llPlay.setOnClickListener(this);
        mBinding.ivLike.setOnClickListener(this);
        isFavorite();
    }

    /**
     * Only reads the server state; a null body or a failed call leaves isFavorite false and the
     * icon unselected.
     */
    private void isFavorite() {
            CalmRadioApi.getInstance(requireContext()).isCalmRadioFavoriteChannel(channelId).enqueue(new Callback<CalmRadioBaseBean>() {
                @Override
                public void onResponse(Call<CalmRadioBaseBean> call, Response<CalmRadioBaseBean> response) {
                    CalmRadioBaseBean bean = response.body();
                    if(null != bean){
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
        if (id == R.id.iv_back) {
            remove();
        } else if (id == R.id.ll_play) {
            // Playback gate set in initView; when blocked, the same VIP tip as the like button is
            // shown.
            if(isAllowPlay){
                play();
            }else {
                new SelnoliaToast.Build(requireContext()).setMessage(R.string.calm_no_vip_tip).setTextSize(16).show();
            }
        } else if (id == R.id.iv_like) {
            if(isVip){
                favoriteOrCancelChannel();
            }else {
                new SelnoliaToast.Build(requireContext()).setMessage(R.string.calm_no_vip_tip).setTextSize(16).show();
            }
        }
    }

    private void play() {
        CalmRadioApi.getInstance(requireContext()).playCalmRadio(channelId).enqueue(new Callback<CalmRadioBaseBean>(){
            @Override
            public void onResponse(Call<CalmRadioBaseBean> call, Response<CalmRadioBaseBean> response) {
            }

            @Override
            public void onFailure(Call<CalmRadioBaseBean> call, Throwable t) {
            }
        });
    }

    private void favoriteOrCancelChannel() {
        // Sends the wanted new state (!isFavorite). The local flag takes that state only after a
        // non-null body arrives.
        final boolean target = !isFavorite;
        CalmRadioApi.getInstance(requireContext()).favoriteCalmRadioChannel(channelId,target).enqueue(new Callback<CalmRadioBaseBean>(){
            @Override
            public void onResponse(Call<CalmRadioBaseBean> call, Response<CalmRadioBaseBean> response) {
                // getContext() is null once the fragment is detached; returning here keeps
                // requireContext() and getString() from throwing when the reply arrives late.
                if (getContext() == null) return;
                CalmRadioBaseBean bean = response.body();
                if(null != bean){
                    isFavorite = target;
                    mBinding.ivLike.setSelected(isFavorite);
                    if(isFavorite){
                        SelnoliaToast.toast(requireContext(), getString(R.string.calm_collect_success));
                    }else {
                        SelnoliaToast.toast(requireContext(), getString(R.string.calm_cancel_collect_success));
                    }
                }else {
                    // isFavorite still holds the old state here, so true means a cancel was
                    // attempted and the cancel-failure message is shown.
                    if(isFavorite){
                        SelnoliaToast.toast(requireContext(), getString(R.string.calm_cancel_collect_fail));
                    }else {
                        SelnoliaToast.toast(requireContext(), getString(R.string.calm_collect_fail));
                    }
                }
            }

            @Override
            public void onFailure(Call<CalmRadioBaseBean> call, Throwable t) {
                if (getContext() == null) return;
                // As in the null-body branch, the message is picked from the unchanged flag: true
                // means a cancel failed, false means adding failed.
                if(isFavorite){
                    SelnoliaToast.toast(requireContext(), getString(R.string.calm_cancel_collect_fail));
                }else {
                    SelnoliaToast.toast(requireContext(), getString(R.string.calm_collect_fail));
                }
            }
        });
    }
}
