/*
 * Shows a track's details and its artist's details as labelled text lines, and hides each line
 * whose value is empty. A caller pushes a MusicDetail through onDetail and a MusicState through
 * onState. onDetail keeps the last detail so initView can show it once the views are bound, but
 * onState keeps nothing, so a state that arrives earlier is dropped. spliceInfo puts a string
 * resource label in front of each value, and reset and clearData hide the detail lines again.
 */
package com.selnolia.control.phone.module.music.fragment.details;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicbean.MusicDetail;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.tool.Utils;

public class InfoFragment extends OnlineBaseFragment {
    private TextView mGenre,mAlbum,mChannels,mSamplingRate,mBitRate,mFileSize,mPublishTime,mRecordCompany,mCurrentOutput,mFilePath;
    private TextView mAlias,mBirthday,mNationality,mConstellation,mSummary;
    private View mArtistLayout,mPathLayout;
    /**
     * Last detail passed to onDetail, or null after reset; initView reads it once the views are
     * found.
     */
    private MusicDetail mDetail = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info2;
    }

    @Override
    public void initView() {
        mGenre = mView.findViewById(R.id.genre);
        mAlbum = mView.findViewById(R.id.album);
        mBitRate = mView.findViewById(R.id.bit_rate);
        mChannels = mView.findViewById(R.id.channels);
        mFileSize = mView.findViewById(R.id.file_size);
        mFilePath = mView.findViewById(R.id.file_path);
        mCurrentOutput = mView.findViewById(R.id.current_output);
        mPublishTime = mView.findViewById(R.id.publish_time);
        mSamplingRate = mView.findViewById(R.id.sampling_rate);
        mRecordCompany = mView.findViewById(R.id.record_company);
        mArtistLayout = mView.findViewById(R.id.artist_layout);
        mPathLayout = mView.findViewById(R.id.path_layout);
        mAlias = mView.findViewById(R.id.foreign_name);
        mSummary = mView.findViewById(R.id.summary);
        mBirthday = mView.findViewById(R.id.birthday);
        mNationality =  mView.findViewById(R.id.nationality);
        mConstellation = mView.findViewById(R.id.constellation);
        // A detail delivered before the layout was inflated is shown here; without this the screen
        // stays empty until the next onDetail call.
        if (mDetail != null) {
            onDetail(mDetail);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showErrorTip(String error) {

    }

    public void onDetail(MusicDetail detail) {
        try {
            // Stored before the view check, so initView replays a detail that arrived before the
            // view existed. A null detail clears the cached one but leaves the shown text unchanged.
            this.mDetail = detail;
            // mArtistLayout still being null is the sign that initView has not run yet.
            if(mArtistLayout == null){
                return;
            }
            if(detail == null){
                return;
            }
            spliceInfo(mGenre,R.string.music_genre,detail.getGenre());
            spliceInfo(mPublishTime,R.string.music_publish_time, detail.getPublishTime());
            spliceInfo(mRecordCompany,R.string.music_record_company,detail.getRecordCompany());
            spliceInfo(mAlbum,R.string.music_album,detail.getAlbum());
            spliceInfo(mChannels,R.string.music_channels,detail.getNumberOfChannels());
            spliceInfo(mSamplingRate,R.string.music_sampling_rate,detail.getSamplingRate());
            spliceInfo(mBitRate,R.string.music_bit_rate,detail.getBitRate());
            spliceInfo(mFileSize,R.string.music_file_size,detail.getFileSize());
            setupPath(detail.getFilePath());

            // A detail without an artist hides the whole artist section, so an earlier artist's
            // alias, birthday and summary do not stay visible for the new track.
            ArtistInfo artist = detail.getArtist();
            if (artist != null) {
                mArtistLayout.setVisibility(View.VISIBLE);
                spliceInfo(mAlias,R.string.music_alias, artist.getAlias());
                spliceInfo(mBirthday,R.string.music_birthday,artist.getBirthday());
                spliceInfo(mNationality,R.string.music_nationality,artist.getNationality());
                spliceInfo(mConstellation,R.string.music_constellation,artist.getConstellation());

                // The summary gets no label and no visibility change, so an empty summary leaves
                // an empty but visible view.
                mSummary.setText(artist.getSummary());
            }else{
                mArtistLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dropping the cache means a later initView shows nothing; the mView check matters because
     * clearData dereferences the view fields directly.
     */
    public void reset() {
        mDetail = null;
        if (mView == null) {
            return;
        }
        clearData();
    }

    /**
     * The label text and the value are joined with no separator added here; a null or empty value
     * hides the line instead of showing a bare label.
     */
    private void spliceInfo(TextView textView, int res, String info) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(info)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getString(res) + info);
        }
    }

    private void setupPath(String path) {
        if (mPathLayout == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            mPathLayout.setVisibility(View.GONE);
        } else {
            mPathLayout.setVisibility(View.VISIBLE);
            mFilePath.setText(path);
        }
    }

    /**
     * Hides the eight labelled detail lines and the artist section; the current output line, the
     * path layout and the summary text keep their last state.
     */
    public void clearData() {
        mGenre.setVisibility(View.GONE);
        mPublishTime.setVisibility(View.GONE);
        mRecordCompany.setVisibility(View.GONE);
        mAlbum.setVisibility(View.GONE);
        mChannels.setVisibility(View.GONE);
        mSamplingRate.setVisibility(View.GONE);
        mBitRate.setVisibility(View.GONE);
        mFileSize.setVisibility(View.GONE);
        mArtistLayout.setVisibility(View.GONE);
    }



    /**
     * mGenre is null until initView runs, and the state is then ignored, not cached.
     */
    public void onState(MusicState mState) {
        if (mGenre == null) {
            return;
        }
        // A current output of -2 shows the dsd_native string resource. Other values of zero or
        // below give an empty value, which hides the line. Positive values are formatted by
        // Utils.formatSampleRate and shown after two spaces.
        if(mState.getCurrentOutput() == -2){
            spliceInfo(mCurrentOutput,R.string.current_output,"  "+getString(R.string.room_dsd_native_semicolon));
        }else{
            String outputstatus = Utils.formatSampleRate(mState.getCurrentOutput());
            spliceInfo(mCurrentOutput,R.string.current_output,mState.getCurrentOutput()<=0?"":"  "+outputstatus);
        }
    }
}
