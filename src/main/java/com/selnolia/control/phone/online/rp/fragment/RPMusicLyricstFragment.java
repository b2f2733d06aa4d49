/*
 * Displays a block of HTML text, passed to setLyrics, inside a WebView styled as a dark rounded
 * card. The fragment plugs into the RPBaseFragment presenter/model setup: initPresenter binds this
 * view and the model to the presenter, and initView looks up the WebView from mView. Of the
 * RPIView callbacks it implements, only showErrorTip does anything, showing the message as a
 * toast; the data callbacks have empty bodies.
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

public class RPMusicLyricstFragment extends RPBaseFragment<RPPresenter, RPModel> implements RPContract.RPIView {

    private WebView wv_artist;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rb_song_artist;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view and mModel as its model, so presenter
        // results arrive through the callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // setLyrics writes into this WebView, so it may only be called after initView has run.
        wv_artist = mView.findViewById(R.id.wv_artist);
    }

    public static RPMusicLyricstFragment newInstance() {
        return new RPMusicLyricstFragment();
    }

    public void setLyrics(String lyrics) {
        // The text goes into the body as raw HTML, not escaped. The stylesheet hides elements with
        // the wiki_website, wiki_more_link and wiki_attribution classes, centres the
        // wiki_artist_title heading and images, and gives the body a dark rounded background with
        // grey text. A null argument becomes the literal text null through string concatenation.
        String htmlCode = "<html><head><style>" +
                ".wiki_artist_title {text-align: center;margin-top:20px;margin-bottom:20px;}" +
                ".wiki_website  {display: none;}" +
                ".wiki_more_link  {display: none;}" +
                ".wiki_attribution  {display: none;}" +
                "img  {display: block; margin: 0 auto;}" +
                "body { border-radius: 20px; background-color: #30302F; color: #B2B2B2;padding-left:8px;padding-right:8px;line-height:24px;}" +
                "</style></head><body>" +
                lyrics + "</body></html>";
        // With a null base URL, relative links or image paths in the text are not resolved against
        // any site.
        wv_artist.loadDataWithBaseURL(null, htmlCode, "text/html", "UTF-8", null);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoginRP(RPLoginBean bean) {

    }

    @Override
    public void onGetRPHomeList(RPHomeBean bean) {

    }

    @Override
    public void playRPStation(BaseRespose bean) {

    }

    @Override
    public void onGetRPHistoryList(RPHistoryBean bean) {

    }

    @Override
    public void onGetRPSongInfo(RPSongInfo bean) {

    }

    @Override
    public void onRatingRP(RPRatingBean bean) {

    }

    @Override
    public void onGetRPDefaultAuth(RPUserBean bean) {

    }

    @Override
    public void onUserValidRP(BaseRespose bean) {

    }

    @Override
    public void onGetRPSongComments(RPCommentBean bean) {

    }

    @Override
    public void onUpRPComment(RPUpDownCommentBean bean) {

    }

    @Override
    public void onInsertRPComment(BaseRespose bean) {

    }

    @Override
    public void onRegisterRP(RPLoginBean bean) {

    }

    @Override
    public void onLogoutRP(RPLoginBean bean) {

    }

    @Override
    public void showErrorTip(String error) {
        // The only callback that acts: presenter errors are shown as a toast using the inherited
        // mContext.
        ToastUtil.showToast(mContext, error);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
