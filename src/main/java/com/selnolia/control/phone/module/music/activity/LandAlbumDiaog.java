package com.selnolia.control.phone.module.music.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.phone.module.music.fragment.sub.AlbumMusicFragment;

/**
 * The dialog shows album or artist details in the same layout as AlbumActivity. Each constructor
 * that takes an info sets exactly one of the two; the empty one is for the framework's recreation.
 */
public class LandAlbumDiaog extends DialogFragment {
    private AlbumInfo albumInfo;
    private ArtistInfo artistInfo;
    private Context context;


    public LandAlbumDiaog(){
    }
    public LandAlbumDiaog(Context context, AlbumInfo albumInfo){
        // The context is kept only so initData can read the stored device.
        this.context = context;
        this.albumInfo = albumInfo;
    }
    public LandAlbumDiaog(Context context, ArtistInfo artistInfo){
        this.context = context;
        this.artistInfo = artistInfo;
    }

    @Override  // 准备操作 -- 在onCreatview()之前执行
    public void onCreate( Bundle savedInstanceState) {
        super. onCreate(savedInstanceState) ;
    }

    // 创建View视图
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // 去除Title
        getDialog().requestWindowFeature(Window. FEATURE_NO_TITLE) ;
        // 将已有的布局文件，生成View --- 载入布局
        return inflater.inflate(R.layout.activity_album, container, false) ;
    }
    // 进一步 修改View
    @Override    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super. onViewCreated(view, savedInstanceState) ;

        // 窗口属性
        // 调整显示的对话框的大小
        Window window = getDialog().getWindow() ;// 获取对话框的窗口
        if(window != null){
            // 去掉背景框
            window.setBackgroundDrawable( null) ;
            // 设置窗口
            WindowManager.LayoutParams attributes = window.getAttributes() ;
            // 宽度为屏幕宽度的一半
            attributes.width = ScreenUtils.getScreenWidth(getContext())/2 ;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT ; // 高度自适应
            // 屏幕中央显示
            attributes.gravity = Gravity. CENTER ;
            // 将属性设置给窗体
            window.setAttributes(attributes) ;
        }

        // When albumInfo is null, the artist path runs. A dialog the framework recreated holds
        // neither; the album or artist page it showed comes back by itself.
        if (albumInfo!=null){
            initData(albumInfo);
        }else if (artistInfo!=null){
            initData(artistInfo);
        }
    }

    protected void initData(AlbumInfo albumInfo) {
        // The music manager is reset to the stored device before the child fragment is added.
        MusicManager.reset(SPUtil.getDevice(context));
        // The fragment receives this dialog instead of the ids and flags AlbumActivity passes.
        AlbumMusicFragment musicFragment = AlbumMusicFragment.newInstance(albumInfo, this);
        // The child fragment manager places the fragment inside the dialog's own layout, so it
        // goes away together with the dialog.
        getChildFragmentManager().beginTransaction().add(R.id.fl_album, musicFragment, "album").commitAllowingStateLoss();
    }
    protected void initData(ArtistInfo artistInfo) {
        MusicManager.reset(SPUtil.getDevice(context));
        ArtistDetailFragment musicFragment = ArtistDetailFragment.newInstance(artistInfo,this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_album, musicFragment, "artist").commitAllowingStateLoss();
    }
}
