/*
 * Lets the user choose a poster size and toggle the title, label and watched marks, with a preview
 * card that mirrors each choice. The starting PosterConfig arrives in the launching intent's
 * "posterConfig" extra. onCreate sizes the preview, checks the matching radio buttons and check
 * boxes, and then attaches a PosterPresenter for the current device. Each change updates mConfig
 * locally, resizes or hides preview views, sends the value to the presenter in the background and
 * refreshes SettingFragment. Sizes are coded 0, -1, -2 and -3, and the negated code doubles as an
 * index into mSizeButtons.
 */
package com.selnolia.control.old.phone.module.poster.setting;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.poster.bean.PosterConfig;
import com.selnolia.control.old.phone.module.poster.fragment.SettingFragment;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.old.phone.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class PosterViewActivity extends BaseActivity implements View.OnClickListener {
    private PosterConfig mConfig;
    /**
     * Indices 0–3 line up with sizes 0, -1, -2 and -3 because onCreate calls setupPosterSize in
     * that order; changing that order breaks setPosterSize.
     */
    private List<RadioButton> mSizeButtons = new ArrayList<>(4);
    private PosterPresenter mPresenter;
    private RelativeLayout previewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_poster_view);
        findViewById(R.id.title_back).setOnClickListener(this);
        previewLayout = (RelativeLayout) findViewById(R.id.preview_layout);
        ((TextView) findViewById(R.id.title_text)).setText(getString(R.string.old_app_poster_view));
        // If the extra is missing, mConfig is null and the getPosterSize call on the next line
        // throws.
        mConfig = (PosterConfig) getIntent().getSerializableExtra("posterConfig");
        int size = mConfig.getPosterSize();
        setPosterViewSize(size);
        // Overspread is set up last, so when the size is -3 its hiding of rl_labels_title is not
        // undone by the earlier calls, each of which makes that row visible.
        setupPosterSize(R.id.large_poster_size, size == 0);
        setupPosterSize(R.id.middle_poster_size, size == -1);
        setupPosterSize(R.id.small_poster_size, size == -2);
        setupPosterSize(R.id.overspread_poster, size == -3);
        setupLabel(R.id.show_title, R.id.title, mConfig.isShowTitle());
        setupLabel(R.id.show_labels, R.id.labels, mConfig.isShowLabel());
        setupLabel(R.id.show_watched, R.id.watched, mConfig.isShowWatched());


        // The preview frame spans the full screen width and is 300 dp tall, while the card inside
        // it is sized per poster size.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.preview_frame).getLayoutParams();
        layoutParams.width = metrics.widthPixels;
        layoutParams.height = Utils.dip2px(this, 300);
        findViewById(R.id.preview_frame).setLayoutParams(layoutParams);


        // The presenter is created only after the listeners are attached, which is safe because
        // they were attached after the initial setChecked calls and so have not fired.
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
    }

    private void setupPosterSize(int resId, boolean check) {
        if (resId == R.id.overspread_poster && check){
            findViewById(R.id.preview_layout_overspread).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_labels_title).setVisibility(View.GONE);
            findViewById(R.id.preview_layout).setVisibility(View.GONE);
            findViewById(R.id.title).setVisibility(View.GONE);
        }else {
            findViewById(R.id.rl_labels_title).setVisibility(View.VISIBLE);
        }
        // The checked state is set before the listener is attached, so restoring the saved size
        // does not send it back to the presenter.
        RadioButton button = (RadioButton) findViewById(resId);
        button.setChecked(check);
        button.setOnCheckedChangeListener(mSizeCheckedChangeListener);
        mSizeButtons.add(button);
    }

    private CompoundButton.OnCheckedChangeListener mSizeCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked events are ignored, including the one raised when setPosterSize clears the
            // previous button, so only the newly selected size is handled.
            if (isChecked) {
                // The non-overspread layout is restored first; the overspread branch below hides
                // it again.
                findViewById(R.id.rl_labels_title).setVisibility(View.VISIBLE);

                findViewById(R.id.preview_layout_overspread).setVisibility(View.GONE);
                findViewById(R.id.preview_layout).setVisibility(View.VISIBLE);
                int id = buttonView.getId();
                if (id == R.id.large_poster_size) {
                    setPosterSize(0);
                    setPosterViewSize(0);

                    // The title's visibility is restored from the config because overspread mode
                    // may have hidden it.
                    findViewById(R.id.title).setVisibility(mConfig.isShowTitle() ? View.VISIBLE : View.GONE);
                } else if (id == R.id.middle_poster_size) {
                    setPosterSize(-1);
                    setPosterViewSize(-1);

                    findViewById(R.id.title).setVisibility(mConfig.isShowTitle() ? View.VISIBLE : View.GONE);
                } else if (id == R.id.small_poster_size) {
                    setPosterSize(-2);
                    setPosterViewSize(-2);

                    findViewById(R.id.title).setVisibility(mConfig.isShowTitle() ? View.VISIBLE : View.GONE);
                } else if (id == R.id.overspread_poster) {
                    setPosterSize(-3);
                    setPosterViewSize(-3);

                    findViewById(R.id.preview_layout_overspread).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_labels_title).setVisibility(View.GONE);
                    findViewById(R.id.preview_layout).setVisibility(View.GONE);
                    findViewById(R.id.title).setVisibility(View.GONE);
                }
                SettingFragment.initData();
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener mLabelCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each toggle updates mConfig first, so setupLabel and later size changes read the new
            // value, and then sends it to the presenter.
            int id = buttonView.getId();
            if (id == R.id.show_title) {
                mConfig.setShowTitle(isChecked);
                setupLabel(R.id.show_title, R.id.title, isChecked);
                mPresenter.async().showPosterTitle(isChecked);
            } else if (id == R.id.show_labels) {
                mConfig.setShowLabel(isChecked);
                setupLabel(R.id.show_labels, R.id.labels, isChecked);
                mPresenter.async().showPosterLabel(isChecked);
            } else if (id == R.id.show_watched) {
                mConfig.setShowWatched(isChecked);
                setupLabel(R.id.show_watched, R.id.watched, isChecked);
                mPresenter.async().showWatched(isChecked);
            }
        }
    };

    /**
     * INVISIBLE keeps the mark's space in the preview, so the card layout does not shift. The
     * labels toggle also controls the rating and lock views.
     */
    private void setupLabel(int checkId, int viewId, boolean showLabel) {
        CheckBox box = (CheckBox) findViewById(checkId);
        if (checkId == R.id.show_labels) {
            findViewById(R.id.rating).setVisibility(showLabel ? View.VISIBLE : View.INVISIBLE);
            findViewById(R.id.lock).setVisibility(showLabel ? View.VISIBLE : View.INVISIBLE);
        }
        findViewById(viewId).setVisibility(showLabel ? View.VISIBLE : View.INVISIBLE);
        // The title is forced to GONE in overspread size (-3), whatever the checkbox says. The
        // check reads mConfig, so it reflects the size already stored.
        if (viewId == R.id.title && mConfig.getPosterSize() == -3) {
            findViewById(viewId).setVisibility(View.GONE);
        }
        box.setChecked(showLabel);
        box.setOnCheckedChangeListener(mLabelCheckedChangeListener);
    }

    @IPosterView
    public void onError(int code) {
        // Only 4003 is reported; other codes are ignored.
        switch (code) {
            case 4003:
                toast(R.string.old_app_operate_fail);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }

    private void setPosterSize(int size) {
        // buttons were added in order 0, -1, -2, -3, so the negated size is the index
        mSizeButtons.get(-mConfig.getPosterSize()).setChecked(false);
        mPresenter.async().setPosterSize(size);
        mConfig.setPosterSize(size);
    }

    /**
     * Arguments in dp: card width, card height, label size, lock and watched size, margin, and
     * rating text size. Large gives a 160×240 dp card; any code other than 0 to -3 leaves the
     * preview unchanged.
     */
    private void setPosterViewSize(int size) {
        switch (size) {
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
        }
    }

    private void setViewAutoSize(int width, int height, int labels_size, int lock_size, int margin, int text_size) {
        ViewGroup.LayoutParams layoutParams = previewLayout.getLayoutParams();
        layoutParams.width = Utils.dip2px(this, width);
        layoutParams.height = Utils.dip2px(this, height);
        previewLayout.setLayoutParams(layoutParams);
        // The same LayoutParams object is given to the overspread preview, so both previews share
        // one size.
        findViewById(R.id.preview_layout_overspread).setLayoutParams(layoutParams);

        // Each marker copies its existing params and adds a parent rule: labels go top-right, lock
        // bottom-left, watched bottom-right, and rating keeps its place with top and left margins.
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(findViewById(R.id.labels).getLayoutParams());
        labelParams.width = Utils.dip2px(this, labels_size);
        labelParams.height = Utils.dip2px(this, labels_size);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        findViewById(R.id.labels).setLayoutParams(labelParams);

        RelativeLayout.LayoutParams lockParams = new RelativeLayout.LayoutParams(findViewById(R.id.lock).getLayoutParams());
        lockParams.width = Utils.dip2px(this, lock_size);
        lockParams.height = Utils.dip2px(this, lock_size);
        lockParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lockParams.setMargins(Utils.dip2px(this, margin), 0, 0, Utils.dip2px(this, margin));
        findViewById(R.id.lock).setLayoutParams(lockParams);

        RelativeLayout.LayoutParams watchedParams = new RelativeLayout.LayoutParams(findViewById(R.id.watched).getLayoutParams());
        watchedParams.width = Utils.dip2px(this, lock_size);
        watchedParams.height = Utils.dip2px(this, lock_size);
        watchedParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        watchedParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        watchedParams.setMargins(0, 0, Utils.dip2px(this, margin), Utils.dip2px(this, margin));
        findViewById(R.id.watched).setLayoutParams(watchedParams);

        RelativeLayout.LayoutParams ratingParams = new RelativeLayout.LayoutParams(findViewById(R.id.rating).getLayoutParams());
        ratingParams.setMargins(Utils.dip2px(this, margin), Utils.dip2px(this, margin), 0, 0);
        ((TextView) findViewById(R.id.rating)).setLayoutParams(ratingParams);
        ((TextView) findViewById(R.id.rating)).setTextSize(text_size);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            // Back simply finishes with no result, because every change has already been sent to
            // the presenter.
            finish();
        }
    }
}
