/*
 * Shows the signed-in user's name and picture and routes taps on the collection entries. initView
 * fills the name and, when stored user-info JSON is present, parses it with Gson to load the
 * picture into headPic. onClick maps each of the four library entries to a goNextPage event naming
 * the section, and the logout entry calls logoutTidal. onCreateView builds the view once and posts
 * the title and mode events on every call.
 */
package com.selnolia.tidalmusic.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.UserInfo;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.UserUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class TidalMyCollectionFragment extends BaseFragment {
    @BindView(R2.id.headPic)
    RoundedImageView headPic;
    @BindView(R2.id.userName)
    TextView userName;
    private View rootView = null;

    public static TidalMyCollectionFragment newInstance() {
        return new TidalMyCollectionFragment();
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
        userName.setText(UserUtils.getUserName(activity));
        String json = UserUtils.getUserInfoJson(activity);
        // The picture is loaded only when stored JSON is not empty; otherwise headPic keeps what
        // the layout gives it.
        if (StringUtils.isNotEmpty(json)) {
            Gson gson = new Gson();
            UserInfo userInfo = gson.fromJson(json, UserInfo.class);
            ImageLoader.display(activity, userInfo.getPicUrl(), 0, headPic);
        }
    }

    /**
     * The annotation uses R2 ids because annotation values must be compile-time constants, while
     * the comparisons below use R ids at runtime; each pair names the same view.
     */
    @OnClick({R2.id.userPlaylists, R2.id.userAlbums, R2.id.userTracks, R2.id.userArtists, R2.id.logout})
    public void onClick(View view) {
        // Ids not listed here fall through with no action.
        int id = view.getId();
        if (id == R.id.userPlaylists) {
            EventBus.getDefault().post(new AnyEventType("goNextPage", "Playlists"));
        } else if (id == R.id.userAlbums) {
            EventBus.getDefault().post(new AnyEventType("goNextPage", "Albums"));
        } else if (id == R.id.userTracks) {
            EventBus.getDefault().post(new AnyEventType("goNextPage", "Tracks"));
        } else if (id == R.id.userArtists) {
            EventBus.getDefault().post(new AnyEventType("goNextPage", "Artists"));
        } else if (id == R.id.logout) {
            logoutTidal();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_my_collection, container, false);
            initView(rootView);
        }
        EventBus.getDefault().post(new AnyEventType("updateTitle", getString(R.string.tidal_menu_my_collection)));
        EventBus.getDefault().post(new AnyEventType("isChild", false));
        EventBus.getDefault().post(new AnyEventType("isDetail", false));
        return rootView;
    }
}
