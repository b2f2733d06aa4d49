/*
 * Shows an artist's biography HTML in a WebView. setArtist wraps the given markup in a page with a
 * fixed stylesheet and loads it. The WebView is looked up in initView, so setArtist only works
 * after the view has been built. The presenter is linked in initPresenter, but every RPIView
 * result callback here is empty; only error messages are acted on, shown as toasts.
 */
package com.selnolia.control.phone.online.rp.fragment;

import android.webkit.WebView;

import com.zalnorel.mylibrary.base.RPBaseFragment;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.bean.RPCommentBean;
import com.selnolia.control.phone.online.bean.RPHistoryBean;
import com.selnolia.control.phone.online.bean.RPHomeBean;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.selnolia.control.phone.online.bean.RPRatingBean;
import com.selnolia.control.phone.online.bean.RPSongInfo;
import com.selnolia.control.phone.online.bean.RPUpDownCommentBean;
import com.selnolia.control.phone.online.bean.RPUserBean;
import com.selnolia.control.phone.online.rp.mvp.RPContract;
import com.selnolia.control.phone.online.rp.mvp.RPModel;
import com.selnolia.control.phone.online.rp.mvp.RPPresenter;

public class RPMusicArtistFragment extends RPBaseFragment<RPPresenter, RPModel> implements RPContract.RPIView {

    public static RPMusicArtistFragment newInstance() {
        RPMusicArtistFragment fragment = new RPMusicArtistFragment();
        return fragment;
    }

    private WebView wv_artist;
    /**
     * Holds the last markup passed to setArtist.
     */
    private String htmlArtist;

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rb_song_artist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        wv_artist = mView.findViewById(R.id.wv_artist);
    }

    public void setArtist(String htmlArtist) {
        this.htmlArtist = htmlArtist;
        // The stylesheet centres the artist title and images, hides the wiki website, more-link
        // and attribution blocks, and draws the body as light grey text on a dark rounded
        // background with side padding and a 24px line height.
        String html = "<html><head><style>" +
                ".wiki_artist_title {text-align: center;margin-top:20px;margin-bottom:20px;}" +
                ".wiki_website  {display: none;}" +
                ".wiki_more_link  {display: none;}" +
                ".wiki_attribution  {display: none;}" +
                "img  {display: block; margin: 0 auto;}" +
                "body { border-radius: 20px; background-color: #30302F; color: #B2B2B2;padding-left:8px;padding-right:8px;line-height:24px;}" +
                "</style></head><body>" + htmlArtist + "</body></html>";

        // The page is loaded from the string as UTF-8 HTML with no base URL, so relative links in
        // the markup have no site to resolve against.
        wv_artist.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Results this view receives but does not use are left as empty handlers.
     */
    @Override
    public void onGetRPDefaultAuth(RPUserBean bean) {

    }

    @Override
    public void onGetRPHistoryList(RPHistoryBean bean) {

    }

    @Override
    public void onGetRPHomeList(RPHomeBean bean) {

    }

    @Override
    public void onGetRPSongComments(RPCommentBean bean) {

    }

    @Override
    public void onGetRPSongInfo(RPSongInfo bean) {

    }

    @Override
    public void onInsertRPComment(BaseRespose bean) {

    }

    @Override
    public void onLoginRP(RPLoginBean bean) {

    }

    @Override
    public void onLogoutRP(RPLoginBean bean) {

    }

    @Override
    public void onRatingRP(RPRatingBean bean) {

    }

    @Override
    public void onRegisterRP(RPLoginBean bean) {

    }

    @Override
    public void playRPStation(BaseRespose bean) {

    }

    @Override
    public void onUpRPComment(RPUpDownCommentBean bean) {

    }

    @Override
    public void onUserValidRP(BaseRespose bean) {

    }

    @Override
    public void showErrorTip(String msg) {
        // Presenter errors are the only kind of result this view reacts to.
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
