/*
 * Shows one track's details as label-plus-value text lines and hides every line whose value is
 * empty. onDetail stores the detail in mDetail before touching any view, and onCreateView replays
 * a stored detail, so a detail given before or between view builds still appears. reset forgets
 * the detail and hides the lines; onState fills the separate current-output line from the play
 * state.
 */
package com.selnolia.control.old.phone.module.music.fragment.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicbean.MusicDetail;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.tool.Utils;

public class InfoFragment extends BaseFragment {

  private View mContentView;
  private TextView mGenre, mAlbum, mChannels, mSamplingRate, mBitRate, mFileSize, mPublishTime,
      mRecordCompany, mAlias, mBirthday, mNationality, mConstellation, mSummary, mFilePath,mCurrentOutput;
  private View mArtistLayout, mPathLayout;
  /**
   * Last detail passed to onDetail, or null after reset or a null detail; onCreateView replays it.
   */
  private MusicDetail mDetail = null;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Views are looked up once; later calls reuse them and only replay mDetail.
    if (mContentView == null) {
      mContentView = inflater.inflate(R.layout.old_app_fragment_info2, container, false);
      mGenre = mContentView.findViewById(R.id.genre);
      mAlbum = mContentView.findViewById(R.id.album);
      mBitRate = mContentView.findViewById(R.id.bit_rate);
      mChannels = mContentView.findViewById(R.id.channels);
      mFileSize = mContentView.findViewById(R.id.file_size);
      mFilePath = mContentView.findViewById(R.id.file_path);
      mCurrentOutput = mContentView.findViewById(R.id.current_output);
      mPublishTime = mContentView.findViewById(R.id.publish_time);
      mSamplingRate = mContentView.findViewById(R.id.sampling_rate);
      mRecordCompany = mContentView.findViewById(R.id.record_company);
      mArtistLayout = mContentView.findViewById(R.id.artist_layout);
      mPathLayout = mContentView.findViewById(R.id.path_layout);
      mAlias = mContentView.findViewById(R.id.foreign_name);
      mSummary = mContentView.findViewById(R.id.summary);
      mBirthday = mContentView.findViewById(R.id.birthday);
      mNationality = mContentView.findViewById(R.id.nationality);
      mConstellation = mContentView.findViewById(R.id.constellation);
    }
    if (mDetail != null) {
      onDetail(mDetail);
    }
    return mContentView;
  }

  public void onDetail(MusicDetail musicDetail) {
    try {
      mDetail = musicDetail;
      if (musicDetail == null) {
        // A null detail is remembered as null but leaves the shown lines unchanged.
        return;
      }
      spliceInfo(mGenre, R.string.old_app_music_genre, musicDetail.getGenre());
      spliceInfo(mPublishTime, R.string.old_app_music_publish_time, musicDetail.getPublishTime());
      spliceInfo(mRecordCompany, R.string.old_app_music_record_company,
          musicDetail.getRecordCompany());
      spliceInfo(mAlbum, R.string.old_app_music_album, musicDetail.getAlbum());
      spliceInfo(mChannels, R.string.old_app_music_channels, musicDetail.getNumberOfChannels());
      spliceInfo(mSamplingRate, R.string.old_app_music_sampling_rate,
          musicDetail.getSamplingRate());
      spliceInfo(mBitRate, R.string.old_app_music_bit_rate, musicDetail.getBitRate());
      spliceInfo(mFileSize, R.string.old_app_music_file_size, musicDetail.getFileSize());
      // The file path has its own layout, shown or hidden by setupPath apart from the artist
      // block.
      setupPath(musicDetail.getFilePath());
      ArtistInfo artist = musicDetail.getArtist();
      if (artist != null) {
        mArtistLayout.setVisibility(View.VISIBLE);
        spliceInfo(mAlias, R.string.old_app_music_alias, artist.getAlias());
        spliceInfo(mBirthday, R.string.old_app_music_birthday, artist.getBirthday());
        spliceInfo(mNationality, R.string.old_app_music_nationality, artist.getNationality());
        spliceInfo(mConstellation, R.string.old_app_music_constellation, artist.getConstellation());
        // The summary is set as given with no hiding of its own; only the artist layout controls
        // whether it shows.
        mSummary.setText(artist.getSummary());
      } else {
        mArtistLayout.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      // Any exception, including one from a view that is not built yet, ends the update early and
      // is only printed; mDetail is already saved by then.
      e.printStackTrace();
    }
  }

  public void reset() {
    // clearData touches views that exist only after onCreateView, so a reset before then only
    // forgets the saved detail.
    mDetail = null;
    if (mContentView == null) {
      return;
    }
    clearData();
  }

  private void spliceInfo(TextView textView, int resId, String message) {
    // Null or empty values hide the line. Otherwise the label resource and the value are joined
    // with no separator: a label reading "Album:" and the value "X" give "Album:X".
    if (TextUtils.isEmpty(message)) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setVisibility(View.VISIBLE);
      textView.setText(getString(resId) + message);
    }
  }

  private void setupPath(String filePath) {
    if (TextUtils.isEmpty(filePath)) {
      mPathLayout.setVisibility(View.GONE);
    } else {
      mPathLayout.setVisibility(View.VISIBLE);
      mFilePath.setText(filePath);
    }
  }

  /**
   * Hides the eight detail lines and the artist block; the path and current-output lines keep
   * their state, and mDetail is untouched.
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

  public void onState(MusicState mState) {
    // -2 shows the DSD-native text. Any other value is formatted by Utils.formatSampleRate with
    // two leading spaces, but 0 or below passes an empty value, so spliceInfo hides the line: -1
    // hides it, and a positive rate shows it.
    if (mState.getCurrentOutput() == -2) {
      spliceInfo(mCurrentOutput, R.string.old_app_current_output, "  " + getString(R.string.old_app_room_dsd_native_semicolon));
    } else {
      String rate = "  " + Utils.formatSampleRate(mState.getCurrentOutput());
      spliceInfo(mCurrentOutput, R.string.old_app_current_output, mState.getCurrentOutput() <= 0 ? "" : rate);
    }
  }
}
