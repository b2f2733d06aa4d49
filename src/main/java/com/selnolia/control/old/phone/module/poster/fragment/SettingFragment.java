/*
 * Poster settings screen: a list of entries, each opening a settings activity or, for the children
 * lock, a password dialog. onCreate creates and attaches a static presenter, and initData asks it
 * for the poster config and the wallpaper mode. The answers come back through the annotated
 * callbacks, which fill the summary TextViews. Clicks are refused with a toast until a config has
 * arrived, because the settings activities receive that config as an extra. The background entry
 * returns its chosen mode through onActivityResult.
 */
package com.selnolia.control.old.phone.module.poster.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.selnolia.control.old.phone.module.poster.bean.GetWallpaperBean;
import com.selnolia.control.old.phone.module.poster.bean.PosterConfig;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.old.phone.module.poster.setting.BackgroundActivity;
import com.selnolia.control.old.phone.module.poster.setting.ChildrenLockActivity;
import com.selnolia.control.old.phone.module.poster.setting.DatabaseActivity;
import com.selnolia.control.old.phone.module.poster.setting.PosterDirectoryActivity;
import com.selnolia.control.old.phone.module.poster.setting.PosterViewActivity;
import com.selnolia.control.old.phone.module.poster.setting.PreferenceActivity;

public class SettingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null until onPosterConfig runs; while it is null, onClick refuses every entry.
     */
    private PosterConfig mConfig = null;
    /**
     * Kept so that onIdentify can close the password dialog after a correct password.
     */
    private Dialog childrenLockEditDialog;
    /**
     * Request code for the background activity, matched again in onActivityResult.
     */
    private final int START_BACKGROUNDACTIVITY = 888;
    private TextView language, protection, setDirectoryText, setPosterText;
    private TextView  setWallpaperText;
    /**
     * Static, so all instances share it: each onCreate replaces it with a new presenter attached
     * to that fragment, and the static initData uses whichever one was stored last.
     */
    public static PosterPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(SettingFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_app_fragment_poster_setting, container, false);

        view.findViewById(R.id.set_children_lock).setOnClickListener(this);
        view.findViewById(R.id.set_poster_view).setOnClickListener(this);
        view.findViewById(R.id.set_poster_directory).setOnClickListener(this);
        view.findViewById(R.id.set_poster_preference).setOnClickListener(this);
        view.findViewById(R.id.set_poster_database).setOnClickListener(this);
        view.findViewById(R.id.set_poster_background).setOnClickListener(this);
        setPosterText = view.findViewById(R.id.set_poster_text);
        language = view.findViewById(R.id.language);
        setDirectoryText = view.findViewById(R.id.set_directory_text);
        setWallpaperText = view.findViewById(R.id.set_wallpaper_text);
        protection = view.findViewById(R.id.protection);
        // Requested only after the TextViews are found, because the config and wallpaper callbacks
        // write into them.
        initData();
        return view;
    }

    public static void initData() {
        mPresenter.async().loadPosterConfig();
        mPresenter.async().getWallpaper();
    }

    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        mConfig = config;
        language.setText(config.getLanguageDisplayName());
        protection.setText(getString(config.isProtection() ? R.string.old_app_open : R.string.old_app_closed));
        // Load mode 0 to 3 selects close, spare, priority or special; any other value shows an
        // empty text.
        setDirectoryText.setText(config.getPosterLoadMode() == 0 ? getString(R.string.old_app_close) : config.getPosterLoadMode() == 1 ? getString(R.string.old_app_spare) : config.getPosterLoadMode() == 2 ? getString(R.string.old_app_priority) : config.getPosterLoadMode() == 3 ? getString(R.string.old_app_special) : "");
        // Poster size counts down from 0: 0 is large, -1 middle, -2 small, -3 overspread. Any
        // other value shows an empty text.
        setPosterText.setText(config.getPosterSize() == 0 ? getString(R.string.old_app_poster_size_large) : config.getPosterSize() == -1 ? getString(R.string.old_app_poster_size_middle) : config.getPosterSize() == -2 ? getString(R.string.old_app_poster_size_small) : config.getPosterSize() == -3 ? getString(R.string.old_app_poster_size_overspread) : "");

    }

    @IPosterView
    public void onWallpaper(GetWallpaperBean getWallpaperBean) {
        setWalpaper(getWallpaperBean.getMode());
    }

    private void setWalpaper(int i) {
        // Modes 0, 1 and 2 map to default, system and custom; any other mode leaves the text as it
        // was.
        switch (i) {
            case 0:
                setWallpaperText.setText(R.string.old_app_def);
                break;
            case 1:
                setWallpaperText.setText(R.string.old_app_syst);
                break;
            case 2:
                setWallpaperText.setText(R.string.old_app_custom);
                break;
        }
    }

    @IPosterView
    public void onError(int code) {
        // Code 4001 gets the config-failure message; every other code gets the generic failure
        // toast.
        if (code == 4001) {
            toast(R.string.old_app_msg_get_poster_config_fail);
        } else {
            toast(R.string.old_app_operate_fail);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the attach made in onCreate.
        mPresenter.detach(SettingFragment.this);
    }

    @IPosterView
    public void onIdentify(boolean result) {
        // A correct result opens the children-lock settings and closes the dialog. A wrong one
        // only shows a toast and leaves the dialog alone.
        if (result) {
            startActivity(new Intent(getContext(), ChildrenLockActivity.class));
            if (childrenLockEditDialog != null) {
                childrenLockEditDialog.dismiss();
            }
        } else {
            toast(R.string.old_app_password_not_correct);
        }
    }

    @Override
    public void onClick(View v) {
        // The config gates every entry, including the children lock and background, even though
        // only enterSetting passes it on.
        if (mConfig == null) {
            toast(R.string.old_app_msg_get_poster_config_fail);
            return;
        }
        int id = v.getId();
        if (id == R.id.set_children_lock) {//设置儿童锁
            childrenLockEditDialog = new EditDialog<>(requireActivity())
                    .setTitleRes(R.string.old_app_children_lock)
                    .setHint(R.string.old_app_hit_password)
                    .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                        @Override
                        public boolean onEdit(Object o, String text) {
                            // Empty text, or text over 15 characters, gets a toast and false: 15
                            // characters pass, 16 do not. Accepted text goes to the presenter's
                            // async identify, and true is returned.
                            if(text.isEmpty()){
                                toast(R.string.old_app_msg_children_lock_empty);
                                return false;
                            }
                            if(text.length()>15){
                                toast(R.string.old_app_hit_password);
                                return false;
                            }
                            mPresenter.async().identify(text);
                            return true;
                        }
                    });
            childrenLockEditDialog.show();
        }
        if (id == R.id.set_poster_view) {//设置海报墙
            enterSetting(PosterViewActivity.class);
            return;
        }
        if (id == R.id.set_poster_directory) {//设置目录
            enterSetting(PosterDirectoryActivity.class);
            return;
        }
        if (id == R.id.set_poster_preference) {//设置首选项目
            enterSetting(PreferenceActivity.class);
            return;
        }
        if (id == R.id.set_poster_database) {//设置数据库
            enterSetting(DatabaseActivity.class);
            return;
        }
        if (id == R.id.set_poster_background) {//设置背景
            startActivityForResult(new Intent(getContext(), BackgroundActivity.class), START_BACKGROUNDACTIVITY);
        }
    }

    private void enterSetting(Class targetClass) {
        Intent intent = new Intent(getActivity(), targetClass);
        // The target activity reads the current config under the key posterConfig.
        intent.putExtra("posterConfig", mConfig);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return that carries data updates the text. A missing
        // WALLPAPER_MODE extra reads as 0, the default mode.
        if (requestCode==START_BACKGROUNDACTIVITY&&data!=null){
            setWalpaper(data.getIntExtra("WALLPAPER_MODE",0));
        }
    }
}
