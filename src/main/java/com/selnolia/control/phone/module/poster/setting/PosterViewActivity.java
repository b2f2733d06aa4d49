/*
 * Previews and edits how posters are drawn: one of four sizes, plus whether the title, labels and
 * watched mark are shown. The config arrives as a serializable "posterConfig" intent extra, and
 * onCreate sizes the preview and sets each control from it, attaching each listener only after
 * that control's state is set. Each later change updates the local PosterConfig, the preview views
 * and, through the presenter's async calls, the device, and asks SettingFragment to reload its
 * data, which also happens when the screen finishes. Sizes are stored as 0, -1, -2 and -3, and the
 * negated value doubles as an index into mSizeButtons.
 */
package com.selnolia.control.phone.module.poster.setting;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.fragment.SettingFragment;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.phone.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class PosterViewActivity extends BaseActivity implements View.OnClickListener {
    private PosterPresenter mPresenter;
    /**
     * Copy received from the intent and edited in place; it is the source for the current size and
     * label flags throughout.
     */
    private PosterConfig mConfig;
    private RelativeLayout previewLayout;
    /**
     * Filled by setupPosterSize in the order large, middle, small, overspread, so the button for
     * size s sits at index -s.
     */
    private List<RadioButton> mSizeButtons = new ArrayList<>(4);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_view);
        findViewById(R.id.title_back).setOnClickListener(this);
        previewLayout = (RelativeLayout) findViewById(R.id.preview_layout);
        ((TextView) findViewById(R.id.title_text)).setText(getString(R.string.poster_view));
        // The caller must supply the "posterConfig" extra, since its poster size is read right
        // away.
        mConfig = (PosterConfig) getIntent().getSerializableExtra("posterConfig");
        int posterSize = mConfig.getPosterSize();
        setPosterViewSize(posterSize);
        // The button matching the stored size is checked. The else branch in setupPosterSize makes
        // the labels-and-title row visible on every call except a checked overspread; because
        // overspread is set up last, it decides the final state.
        setupPosterSize(R.id.large_poster_size, posterSize == 0);
        setupPosterSize(R.id.middle_poster_size, posterSize == -1);
        setupPosterSize(R.id.small_poster_size, posterSize == -2);
        setupPosterSize(R.id.overspread_poster, posterSize == -3);
        setupLabel(R.id.show_title, R.id.title, mConfig.isShowTitle());
        setupLabel(R.id.show_labels, R.id.labels , mConfig.isShowLabel());
        setupLabel(R.id.show_watched, R.id.watched, mConfig.isShowWatched());

        // The preview frame spans the full screen width at a fixed 300dp height, whatever poster
        // size is shown.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams param = findViewById(R.id.preview_frame).getLayoutParams();
        param.width = dm.widthPixels;
        param.height = Utils.dip2px(this, 300);
        findViewById(R.id.preview_frame).setLayoutParams(param);

        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
    }

    /**
     * Checking the button before its listener is attached keeps this initial state from being sent
     * to the device as a change.
     */
    private void setupPosterSize(int resId, boolean checked) {
        // Overspread shows its own preview and hides the normal preview, the title and the
        // labels-and-title row.
        if(resId == R.id.overspread_poster && checked){
            findViewById(R.id.preview_layout_overspread).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_labels_title).setVisibility(View.GONE);
            findViewById(R.id.preview_layout).setVisibility(View.GONE);
            findViewById(R.id.title).setVisibility(View.GONE);
        }else {
            findViewById(R.id.rl_labels_title).setVisibility(View.VISIBLE);
        }
        RadioButton button = findViewById(resId);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(mSizeCheckedChangeListener);
        mSizeButtons.add(button);
    }

    /**
     * Used both at start and on each checkbox change. INVISIBLE keeps the hidden view's space so
     * the preview does not shift, and the labels option also drives the rating text and the lock
     * icon.
     */
    private void setupLabel(int resId, int target, boolean checked) {
        CheckBox checkBox = findViewById(resId);
        if (resId == R.id.show_labels) {
            findViewById(R.id.rating).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
            findViewById(R.id.lock).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
        findViewById(target).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        // In overspread mode the title stays GONE whatever the flag says.
        if (target == R.id.title && mConfig.getPosterSize() == -3) {
            findViewById(target).setVisibility(View.GONE);
        }
        // Setting an unchanged checked state does not fire the listener, so calling this from
        // inside the listener does not loop.
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(mLabelCheckedChangeListener);
    }

    /**
     * Only code 4003 is shown to the user, as the generic failure message.
     */
    @IPosterView
    public void onError(int errorCode){
        switch (errorCode) {
            case 4003:
                toast(R.string.operate_fail);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Both the back button and the title back button end here, so SettingFragment reloads after
     * any edits made on this screen.
     */
    @Override
    public void finish() {
        super.finish();
        SettingFragment.initData();
    }

    /**
     * Unchecks the old size button by index; for example, a stored size of -2 clears index 2, the
     * small button. It then sends the new size and stores it locally so the next change clears the
     * right button. Unchecking fires the size listener with false, which does nothing.
     */
    private void setPosterSize(int size) {
        mSizeButtons.get(-mConfig.getPosterSize()).setChecked(false);
        mPresenter.async().setPosterSize(size);
        mConfig.setPosterSize(size);
    }

    /**
     * Each size has its own preview dimensions in dp, all at a 2:3 width-to-height ratio: 160 by
     * 240 for large down to 82 by 123 for overspread. Any other value leaves the preview as it is.
     */
    private void setPosterViewSize(int posterSize) {
        switch (posterSize) {
            case 0:
                setViewAutoSize(160, 240,
                        50,
                        25,
                        20,
                        25);
                break;
            case -1:
                setViewAutoSize(128, 192,
                        40,
                        20,
                        15,
                        20);
                break;
            case -2:
                setViewAutoSize(102, 153,
                        30,
                        15,
                        10,
                        16);
                break;
            case -3:
                setViewAutoSize(82, 123,
                        25,
                        12,
                        5,
                        12);
                break;
        }
    }

    /**
     * Lays out the preview: the poster box at width and height, a square labels badge of
     * labelWidth at the top right, lock and watched squares of lockWidth in the bottom corners
     * inset by margin, and the rating text inset by margin from the top left. Every size except
     * fontSize goes through dip2px; fontSize is passed to setTextSize as scaled pixels.
     */
    private void setViewAutoSize(int width, int height, int labelWidth, int lockWidth, int margin, int fontSize) {
        ViewGroup.LayoutParams param = previewLayout.getLayoutParams();
        param.width = Utils.dip2px(this, width);
        param.height = Utils.dip2px(this, height);
        previewLayout.setLayoutParams(param);

        // The overspread preview shares the same params object, so both previews always have the
        // same size.
        findViewById(R.id.preview_layout_overspread).setLayoutParams(param);

        // New RelativeLayout params are built from the view's current ones, and the alignment
        // rules are added here explicitly on each call.
        RelativeLayout.LayoutParams labelLayout = new RelativeLayout.LayoutParams(findViewById(R.id.labels).getLayoutParams());
        labelLayout.width = Utils.dip2px(this, labelWidth);
        labelLayout.height = Utils.dip2px(this, labelWidth);
        labelLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        findViewById(R.id.labels).setLayoutParams(labelLayout);

        RelativeLayout.LayoutParams lockLayout = new RelativeLayout.LayoutParams(findViewById(R.id.lock).getLayoutParams());
        lockLayout.width = Utils.dip2px(this, lockWidth);
        lockLayout.height = Utils.dip2px(this, lockWidth);
        lockLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lockLayout.setMargins(Utils.dip2px(this, margin), 0, 0, Utils.dip2px(this, margin));
        findViewById(R.id.lock).setLayoutParams(lockLayout);

        RelativeLayout.LayoutParams watchedLayout = new RelativeLayout.LayoutParams(findViewById(R.id.watched).getLayoutParams());
        watchedLayout.width = Utils.dip2px(this, lockWidth);
        watchedLayout.height = Utils.dip2px(this, lockWidth);
        watchedLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        watchedLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        watchedLayout.setMargins(0, 0, Utils.dip2px(this, margin), Utils.dip2px(this, margin));
        findViewById(R.id.watched).setLayoutParams(watchedLayout);

        RelativeLayout.LayoutParams ratingLayout = new RelativeLayout.LayoutParams(findViewById(R.id.rating).getLayoutParams());
        ratingLayout.setMargins(Utils.dip2px(this, margin), Utils.dip2px(this, margin), 0, 0);
        ((TextView)findViewById(R.id.rating)).setLayoutParams(ratingLayout);
        ((TextView)findViewById(R.id.rating)).setTextSize(fontSize);
    }

    /**
     * Acts only when a size becomes checked. It first restores the normal preview and its
     * labels-and-title row, then applies the chosen size; overspread switches back to its own
     * preview and hides the rest. For the normal sizes the title follows the showTitle flag using
     * GONE, unlike the INVISIBLE used by setupLabel.
     */
    private CompoundButton.OnCheckedChangeListener mSizeCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                findViewById(R.id.rl_labels_title).setVisibility(View.VISIBLE);
                findViewById(R.id.preview_layout_overspread).setVisibility(View.GONE);
                findViewById(R.id.preview_layout).setVisibility(View.VISIBLE);
                switch (compoundButton.getId()) {
                    case R.id.large_poster_size:
                        setPosterSize(0);
                        setPosterViewSize(0);
                        findViewById(R.id.title).setVisibility(mConfig.isShowTitle() ? View.VISIBLE : View.GONE);
                        break;
                    case R.id.middle_poster_size:
                        setPosterSize(-1);
                        setPosterViewSize(-1);
                        findViewById(R.id.title).setVisibility(mConfig.isShowTitle() ? View.VISIBLE : View.GONE);
                        break;
                    case R.id.small_poster_size:
                        setPosterSize(-2);
                        setPosterViewSize(-2);
                        findViewById(R.id.title).setVisibility(mConfig.isShowTitle() ? View.VISIBLE : View.GONE);
                        break;
                    case R.id.overspread_poster:
                        setPosterSize(-3);
                        setPosterViewSize(-3);
                        findViewById(R.id.preview_layout_overspread).setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_labels_title).setVisibility(View.GONE);
                        findViewById(R.id.preview_layout).setVisibility(View.GONE);
                        findViewById(R.id.title).setVisibility(View.GONE);
                        break;
                }
                SettingFragment.initData();
            }
        }
    };

    /**
     * Each checkbox updates its config flag, redraws its preview element through setupLabel and
     * sends the new flag to the device.
     */
    private CompoundButton.OnCheckedChangeListener mLabelCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            switch (compoundButton.getId()) {
                case R.id.show_title:
                    mConfig.setShowTitle(b);
                    setupLabel(R.id.show_title, R.id.title, b);
                    mPresenter.async().showPosterTitle(b);
                    break;
                case R.id.show_labels:
                    mConfig.setShowLabel(b);
                    setupLabel(R.id.show_labels, R.id.labels, b);
                    mPresenter.async().showPosterLabel(b);
                    break;
                case R.id.show_watched:
                    mConfig.setShowWatched(b);
                    setupLabel(R.id.show_watched, R.id.watched, b);
                    mPresenter.async().showWatched(b);
                    break;
            }
        }
    };
}
