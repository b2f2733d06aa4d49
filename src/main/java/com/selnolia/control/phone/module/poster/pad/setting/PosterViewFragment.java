/*
 * Shows a scaled poster mock-up and lets the user pick one of four poster sizes and toggle the
 * title, labels and watched marks, sending each change to the device through a PosterPresenter. It
 * starts from the PosterConfig passed in the arguments under "posterConfig", keeps it as mConfig
 * and updates it alongside each request. Sizes are coded 0, -1, -2 and -3. The four size buttons
 * are kept in mSizeButtons in that order, so the negated code is the list index. The overspread
 * size (-3) swaps in a separate preview layout and hides the title.
 */
package com.selnolia.control.phone.module.poster.pad.setting;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnorel.mylibrary.base.BaseFragment;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.ActivityPosterViewBinding;
import com.selnolia.control.phone.module.poster.fragment.SettingFragment;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.phone.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class PosterViewFragment extends BaseFragment implements View.OnClickListener {
    private ActivityPosterViewBinding binding;
    private RelativeLayout previewLayout;

    private PosterPresenter mPresenter;
    private PosterConfig mConfig;
    /**
     * Filled by setupPosterSize in the order large, middle, small, overspread, so index equals
     * minus the size code; for example size -2 gives index 2, the small button.
     */
    private List<RadioButton> mSizeButtons = new ArrayList<>(4);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityPosterViewBinding.inflate(inflater,container, false);

        binding.getRoot().findViewById(R.id.title_back).setOnClickListener(this);
        previewLayout = binding.getRoot().findViewById(R.id.preview_layout);

        ((TextView)binding.getRoot().findViewById(R.id.title_text)).setText(getString(R.string.poster_view));

        mConfig = (PosterConfig) getArguments().getSerializable("posterConfig");
        int posterSize = mConfig.getPosterSize();
        setPosterViewSize(posterSize);
        // Overspread must be set up last. Each earlier non-overspread call takes the else branch
        // and makes rl_labels_title visible, which would undo the hiding that a checked overspread
        // button does.
        setupPosterSize(R.id.large_poster_size, posterSize == 0);
        setupPosterSize(R.id.middle_poster_size, posterSize == -1);
        setupPosterSize(R.id.small_poster_size, posterSize == -2);
        setupPosterSize(R.id.overspread_poster, posterSize == -3);
        setupLabel(R.id.show_title, R.id.title, mConfig.isShowTitle());
        setupLabel(R.id.show_labels, R.id.labels, mConfig.isShowLabel());
        setupLabel(R.id.show_watched, R.id.watched, mConfig.isShowWatched());

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The preview frame spans the full screen width and a fixed 300 dp height. The poster
        // itself is sized inside it by setPosterViewSize.
        ViewGroup.LayoutParams layoutParams = binding.getRoot().findViewById(R.id.preview_frame).getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = Utils.dip2px(requireContext(), 300);
        binding.getRoot().findViewById(R.id.preview_frame).setLayoutParams(layoutParams);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter exists only from onResume on. The checked-change listeners send requests
        // through it, so user changes before the first resume have nowhere to go.
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
    }

    private void setupPosterSize(int id, boolean check) {
        if (id == R.id.overspread_poster && check) {
            binding.getRoot().findViewById(R.id.preview_layout_overspread).setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.rl_labels_title).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.preview_layout).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.title).setVisibility(View.GONE);
        } else {
            binding.getRoot().findViewById(R.id.rl_labels_title).setVisibility(View.VISIBLE);
        }
        RadioButton button = binding.getRoot().findViewById(id);
        // The state is set before the listener is attached, so setting up the initial sizes sends
        // no request to the device.
        button.setChecked(check);
        button.setOnCheckedChangeListener(mSizeCheckedChangeListener);
        mSizeButtons.add(button);
    }

    private void setupLabel(int id, int labelId, boolean show) {
        CheckBox button = binding.getRoot().findViewById(id);
        if(id == R.id.show_labels) {
            // The labels switch also controls the rating and lock badges, so all three appear or
            // vanish together.
            binding.getRoot().findViewById(R.id.rating).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            binding.getRoot().findViewById(R.id.lock).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
        binding.getRoot().findViewById(labelId).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        // In overspread mode the title stays GONE whatever the show flag, matching what the size
        // listener does.
        if (labelId == R.id.title && mConfig.getPosterSize() == -3) {
            binding.getRoot().findViewById(labelId).setVisibility(View.GONE);
        }
        button.setChecked(show);
        // This method is also called from the label listener with the state the box already has.
        // setChecked then changes nothing, so the listener is not fired again.
        button.setOnCheckedChangeListener(mLabelCheckedChangeListener);
    }

    @IPosterView
    public void onError(int errorCode) {
        if (errorCode == 4003) {
            toast(R.string.operate_fail);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            remove();
        }
    }

    private CompoundButton.OnCheckedChangeListener mSizeCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton b, boolean isChecked) {
            // Unchecking is ignored. setPosterSize unchecks the previous button itself, which
            // fires this listener with false.
            if (isChecked) {
                // The normal preview is restored first, and the overspread case below then
                // reverses it. Switching from overspread back to another size therefore brings the
                // title area back.
                binding.getRoot().findViewById(R.id.rl_labels_title).setVisibility(View.VISIBLE);
                binding.getRoot().findViewById(R.id.preview_layout_overspread).setVisibility(View.GONE);
                binding.getRoot().findViewById(R.id.preview_layout).setVisibility(View.VISIBLE);
                switch (b.getId()) {
                    case R.id.large_poster_size:
                        setPosterSize(0);
                        setPosterViewSize(0);
                        binding.getRoot().findViewById(R.id.title).setVisibility(mConfig.isShowTitle() ? View.VISIBLE : View.GONE);
                        break;
                    case R.id.middle_poster_size:
                        setPosterSize(-1);
                        setPosterViewSize(-1);
                        binding.getRoot().findViewById(R.id.title).setVisibility(mConfig.isShowTitle() ? View.VISIBLE : View.GONE);
                        break;
                    case R.id.small_poster_size:
                        setPosterSize(-2);
                        setPosterViewSize(-2);
                        binding.getRoot().findViewById(R.id.title).setVisibility(mConfig.isShowTitle() ? View.VISIBLE : View.GONE);
                        break;
                    case R.id.overspread_poster:
                        setPosterSize(-3);
                        setPosterViewSize(-3);
                        binding.getRoot().findViewById(R.id.preview_layout_overspread).setVisibility(View.VISIBLE);
                        binding.getRoot().findViewById(R.id.rl_labels_title).setVisibility(View.GONE);
                        binding.getRoot().findViewById(R.id.preview_layout).setVisibility(View.GONE);
                        binding.getRoot().findViewById(R.id.title).setVisibility(View.GONE);
                        break;
                }
                SettingFragment.initData();
            }
        }
    };

    private void setPosterSize(int size) {
        // The old button is found from mConfig before mConfig is updated. For example, moving from
        // -1 to -3 unchecks index 1 (middle) and then stores -3.
        mSizeButtons.get(-mConfig.getPosterSize()).setChecked(false);
        mPresenter.async().setPosterSize(size);
        mConfig.setPosterSize(size);
    }

    private CompoundButton.OnCheckedChangeListener mLabelCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.show_labels:
                    // mConfig is updated before setupLabel because setupLabel reads mConfig's
                    // poster size to decide whether the title may show.
                    mConfig.setShowLabel(isChecked);
                    setupLabel(R.id.show_labels, R.id.labels, isChecked);
                    mPresenter.async().showPosterLabel(isChecked);
                    break;
                case R.id.show_watched:
                    mConfig.setShowWatched(isChecked);
                    setupLabel(R.id.show_watched, R.id.watched, isChecked);
                    mPresenter.async().showWatched(isChecked);
                    break;
                case R.id.show_title:
                    mConfig.setShowTitle(isChecked);
                    setupLabel(R.id.show_title, R.id.title, isChecked);
                    mPresenter.async().showPosterTitle(isChecked);
                    break;
            }
        }
    };

    private void setPosterViewSize(int viewSize) {
        // Each size keeps a 2:3 poster in dp (160x240, 128x192, 102x153, 82x123), and shrinks the
        // badges, margins and rating text with it. Codes outside 0 to -3 leave the preview
        // unchanged.
        switch (viewSize) {
            case 0:
                setViewAutoSize(160, 240, 50, 25, 20, 25);
                break;
            case -1:
                setViewAutoSize(128, 192, 40, 20, 15, 20);
                break;
            case -2:
                setViewAutoSize(102, 153, 30, 15, 10, 16);
                break;
            case -3:
                setViewAutoSize(82, 123, 25, 12, 5, 12);
                break;
            default:
                break;
        }
    }

    private void setViewAutoSize(int width, int height, int auto, int lock, int space, int textSize) {
        //设置海报大小
        ViewGroup.LayoutParams layoutParams = previewLayout.getLayoutParams();
        layoutParams.width = Utils.dip2px(requireContext(), width);
        layoutParams.height = Utils.dip2px(requireContext(), height);
        previewLayout.setLayoutParams(layoutParams);
        // The same params object is given to both previews, so the overspread layout always has
        // the normal preview's size.
        binding.getRoot().findViewById(R.id.preview_layout_overspread).setLayoutParams(layoutParams);

        //自动大小
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(binding.getRoot().findViewById(R.id.labels).getLayoutParams());
        layoutParams1.width = Utils.dip2px(requireContext(), auto);
        layoutParams1.height = Utils.dip2px(requireContext(), auto);
        // The labels badge is a square of the auto size in dp, pinned to the right edge of the
        // poster.
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        binding.getRoot().findViewById(R.id.labels).setLayoutParams(layoutParams1);
        //锁住大小
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(binding.getRoot().findViewById(R.id.lock).getLayoutParams());
        layoutParams2.width = Utils.dip2px(requireContext(), lock);
        layoutParams2.height = Utils.dip2px(requireContext(), lock);
        // The lock badge sits in the bottom-left corner, inset by space on the left and bottom.
        // The watched badge below mirrors it in the bottom-right corner, using the same size.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.setMargins(Utils.dip2px(requireContext(), space), 0, 0, Utils.dip2px(requireContext(), space));
        binding.getRoot().findViewById(R.id.lock).setLayoutParams(layoutParams2);
        //观看大小和位置
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(binding.getRoot().findViewById(R.id.watched).getLayoutParams());
        layoutParams3.width = Utils.dip2px(requireContext(), lock);
        layoutParams3.height = Utils.dip2px(requireContext(), lock);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams3.setMargins(0, 0, Utils.dip2px(requireContext(), space), Utils.dip2px(requireContext(), space));
        binding.getRoot().findViewById(R.id.watched).setLayoutParams(layoutParams3);
        //评分
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(binding.getRoot().findViewById(R.id.rating).getLayoutParams());
        // The rating is inset by space from the top-left corner. setTextSize with a plain number
        // takes scaled pixels, so textSize 25 means 25 sp.
        layoutParams4.setMargins(Utils.dip2px(requireContext(), space), Utils.dip2px(requireContext(), space), 0, 0);
        ((TextView)binding.getRoot().findViewById(R.id.rating)).setLayoutParams(layoutParams4);
        ((TextView)binding.getRoot().findViewById(R.id.rating)).setTextSize(textSize);

    }

}
