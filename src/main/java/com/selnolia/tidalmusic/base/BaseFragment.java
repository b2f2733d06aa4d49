/*
 * Base fragment that turns music-service requests made through TidalApi into overridable callbacks
 * for its subclasses. onAttach caches the activity and the account id, access token and country
 * code from UserUtils, and most request methods send those cached values along with their own
 * arguments. Each request builds an anonymous ProgressSubscriber whose onNext hands the result,
 * usually after a null check, to an empty protected hook, and many requests also post an
 * AnyEventType "finishLoad" from both onCompleted and onError. Library add and remove results
 * share one hook per item kind with a boolean direction, while loadFavorites refreshes the four
 * favorite id lists. A delayed loading HUD is driven by handler and progressRunnable and torn down
 * by cancelPendingRequests, which onDestroyView calls.
 */
package com.selnolia.tidalmusic.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.model.FavoriteResult;
import com.selnolia.tidalmusic.bean.LoginResult;
import com.selnolia.tidalmusic.bean.AccountInfo;
import com.selnolia.tidalmusic.bean.PlayState;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.UserInfo;
import com.selnolia.tidalmusic.model.response.AlbumListResponse;
import com.selnolia.tidalmusic.model.response.ArtistListResponse;
import com.selnolia.tidalmusic.model.response.PlaylistDetail;
import com.selnolia.tidalmusic.model.response.PlaylistPageData;
import com.selnolia.tidalmusic.model.response.ArtistAlbums;
import com.selnolia.tidalmusic.model.response.CategoryListResponse;
import com.selnolia.tidalmusic.model.response.TrackPage;
import com.selnolia.tidalmusic.net.ProgressSubscriber;
import com.selnolia.tidalmusic.net.TidalApi;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.UserUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.dialog.AlbumMenuDialog;
import com.selnolia.tidalmusic.dialog.ArtistMenuDialog;
import com.selnolia.tidalmusic.dialog.PlaylistMenuDialog;
import com.selnolia.tidalmusic.dialog.TrackMenuDialog;
import com.selnolia.tidalmusic.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class BaseFragment extends Fragment {
    /**
     * Set from getActivity() in onAttach; every toast, HUD and subscriber in this class uses it,
     * so anything called before attach sees null here.
     */
    protected Activity activity;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; it only ever carries progressRunnable.
     */
    private Handler handler = new Handler();
    /**
     * The HUD currently shown, or null when none is up; progressRunnable creates it and
     * cancelPendingRequests dismisses and clears it.
     */
    private KProgressHUD progressDialog;
    /**
     * These three values are read from UserUtils only in loadCredentials during onAttach;
     * loginTidal and logoutTidal write new values to UserUtils but not to these fields, so they
     * change here only on the next attach.
     */
    private String countryCode;
    private String accountId;
    private String accessToken;
    /**
     * Favorite ids, empty until loadFavorites succeeds; that call replaces these references with
     * the lists from the result rather than filling them, so a subclass holding an old list
     * reference will not see the update.
     */
    protected List<String> playlists = new ArrayList<>();
    protected List<String> artists = new ArrayList<>();
    protected List<String> albums = new ArrayList<>();
    protected List<String> tracks = new ArrayList<>();

    /**
     * Writes static ClassicsFooter fields, so the loading and finished texts apply to every
     * classic footer in the process, not only to this fragment's footers.
     */
    private void initFooterText() {
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.tidal_refresh_is_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.tidal_refresh_loading_completed);
    }

    /**
     * Needs activity to be set already, which onAttach does just before calling this.
     */
    private void loadCredentials() {
        accountId = UserUtils.getAccountId(activity);
        accessToken = UserUtils.getAccessToken(activity);
        countryCode = UserUtils.getCountryCode(activity);
    }

    // Replaces any visible loading HUD with a fresh, non-cancellable one
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // A HUD left from an earlier run is dismissed first; cancelPendingRequests also
            // removes any still-queued copies of this runnable, so several quick
            // scheduleProgressDisplay calls end with exactly one HUD on screen.
            if (progressDialog != null) {
                cancelPendingRequests();
            }
            progressDialog = KProgressHUD.create(activity);
            progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            // Not cancellable and not auto-dismissed, so the HUD stays up until
            // cancelPendingRequests dismisses it.
            progressDialog.setCancellable(false);
            progressDialog.setWindowColor(getResources().getColor(R.color.tidal_transparent));
            progressDialog.setAutoDismiss(false);
            progressDialog.show();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity must be assigned before loadCredentials, which reads UserUtils through it.
        activity = getActivity();
        loadCredentials();
        initFooterText();
        // initStatusBar is protected, so a subclass override runs here during attach.
        initStatusBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from the default EventBus and then drops any scheduled or
        // visible HUD, so no HUD appears after the view is gone.
        EventBus.getDefault().unregister(this);
        cancelPendingRequests();
    }

    /**
     * The HUD appears only after 500 ms, so if cancelPendingRequests runs within that window it
     * never shows; each call queues another copy of progressRunnable.
     */
    public void scheduleProgressDisplay() {
        handler.postDelayed(progressRunnable, 500);
    }

    /**
     * Takes a string resource id, not text, and shows it against the cached activity.
     */
    public void toast(int message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes the layout fit system windows with tidal_bg_color_1 behind the status bar and light
     * status text; subclasses may override this for other screens.
     */
    protected void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.tidal_bg_color_1);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    /**
     * Sends the credentials through TidalApi and, on success, stores the returned token, country
     * code and account id plus the typed username in UserUtils before broadcasting "loginTidal",
     * so listeners can read the new values from UserUtils when the event arrives.
     */
    public void loginTidal(String username, String password, String otp) {
        ProgressSubscriber<LoginResult> subscriber = new ProgressSubscriber<LoginResult>(activity, true) {
            @Override
            public void onNext(LoginResult loginResult) {
                UserUtils.setAccessToken(activity, loginResult.getAccessToken());
                UserUtils.setCountryCode(activity, loginResult.getCountryCode());
                UserUtils.setAccountId(activity, loginResult.getAccountId());
                UserUtils.setUsername(activity, username);
                EventBus.getDefault().post(new AnyEventType("loginTidal"));
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so ProgressSubscriber's own error handling happens
                // before the login-failure toast.
                super.onError(e);
                toast(R.string.tidal_login_error);
            }
        };
        TidalApi.getInstance().login(subscriber, username, password, otp);
    }

    /**
     * Sends the cached token and country code; the stored session is cleared only when the reply
     * string is empty, so a non-empty reply leaves every stored value untouched and posts nothing.
     */
    public void logoutTidal() {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String o) {
                if (StringUtils.isEmpty(o)) {
                    // Each stored value, including the saved user-info JSON, is reset to "" before
                    // "logoutTidal" is posted, so screens reacting to the event already see the
                    // cleared data.
                    UserUtils.setAccountId(activity, "");
                    UserUtils.setCountryCode(activity, "");
                    UserUtils.setAccessToken(activity, "");
                    UserUtils.setUsername(activity, "");
                    UserUtils.setUserInfo(activity, "");
                    EventBus.getDefault().post(new AnyEventType("logoutTidal"));
                }
            }
        };
        TidalApi.getInstance().logout(subscriber, accessToken, countryCode);
    }

    /**
     * onNext ignores the value, so any effect of this call comes from TidalApi.refreshToken
     * itself; nothing is toasted or posted here.
     */
    public void refreshSession() {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, false) {
            @Override
            public void onNext(String s) {

            }
        };
        TidalApi.getInstance().refreshToken(subscriber);
    }

    /**
     * As with refreshSession, the returned value is discarded and only TidalApi.prefetch does
     * work.
     */
    public void prefetchData() {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, false) {
            @Override
            public void onNext(String o) {

            }
        };
        TidalApi.getInstance().prefetch(subscriber);
    }

    /**
     * Both arguments go to TidalApi unchanged together with the cached token and country code; the
     * result is ignored, and the only visible effect here is the toast raised from onStart.
     */
    public void playTrack(String position, String audioId) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {

            }

            @Override
            public void onStart() {
                super.onStart();
                toast(R.string.tidal_prepare_play);
            }
        };
        TidalApi.getInstance().playTrack(subscriber, position, audioId, accessToken, countryCode);
    }

    // The event name selects the list type, the content carries the item id
    public void onRemoveListEvent(AnyEventType event) {
        // A name outside the four cases does nothing, and a null name makes the string switch
        // throw NullPointerException. Example: name "ALBUM_LIST" with content "123" calls
        // removeAlbumFromLibrary("123").
        String eventName = event.getName();
        String type = event.getContent();
        switch (eventName) {
            case "PLAYLIST_LIST":
                removePlaylistFromLibrary(type);
                break;
            case "ALBUM_LIST":
                removeAlbumFromLibrary(type);
                break;
            case "ARTIST_LIST":
                removeArtistFromLibrary(type);
                break;
            case "TRACK_LIST":
                removeTrackFromLibrary(type);
                break;
        }
    }

    // The event name selects the list type, the content carries the item id
    public void onAddListEvent(AnyEventType event) {
        // Same routing as onRemoveListEvent but to the add calls; name "TRACK_LIST" with content
        // "42" ends in addTrackToLibrary("42") and, on success, onTrackLibraryChanged("42", true).
        String eventName = event.getName();
        String type = event.getContent();
        switch (eventName) {
            case "PLAYLIST_LIST":
                addPlaylistToLibrary(type);
                break;
            case "ALBUM_LIST":
                addAlbumToLibrary(type);
                break;
            case "ARTIST_LIST":
                addArtistToLibrary(type);
                break;
            case "TRACK_LIST":
                addTrackToLibrary(type);
                break;
        }
    }

    /**
     * The four arguments are forwarded in order with the cached token and country code. Success
     * toasts and posts "addTrackPlaylistSuc"; failure runs super.onError before the failure toast,
     * and no event is posted.
     */
    public void addTrackToPlaylist(String name, String describe, String id, String uuid) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {
                toast(R.string.tidal_msg_add_playlist_suc);
                EventBus.getDefault().post(new AnyEventType("addTrackPlaylistSuc"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast(R.string.tidal_msg_add_playlist_fail);
            }
        };
        TidalApi.getInstance().addTrackToPlaylist(subscriber, name, describe, id, uuid, accessToken, countryCode);
    }

    /**
     * Unlike the add and remove handlers, this switches on the event content, and the matching
     * event getter supplies the item for the dialog. Dialogs are shown on the child fragment
     * manager, so they belong to this fragment; any other content shows nothing.
     */
    public void showMenuDialog(AnyEventType event) {
        switch (event.getContent()) {
            case "ALBUM_LIST":
                AlbumMenuDialog.newInstance(event.getAlbum()).show(getChildFragmentManager(), "Album");
                break;
            case "PLAYLIST_LIST":
                PlaylistMenuDialog.newInstance(event.getPlaylist()).show(getChildFragmentManager(), "Playlist");
                break;
            case "ARTIST_LIST":
                ArtistMenuDialog.newInstance(event.getArtist()).show(getChildFragmentManager(), "Artist");
                break;
            case "TRACK_LIST":
                TrackMenuDialog.newInstance(event.getTrack()).show(getChildFragmentManager(), "Track");
                break;
        }
    }

    // Reads the ETag from the response headers before adding the track
    public void loadCoverWithEtag(String path, String name, String id) {
        // The whole Response<ResponseBody> is requested because only its headers are used; the
        // body is never read. The constants 5 and 0 are passed to getCover as they are.
        ProgressSubscriber subscriber = new ProgressSubscriber<Response<ResponseBody>>(activity, false) {
            @Override
            public void onNext(Response<ResponseBody> bodyResponse) {
                // OkHttp header lookup ignores case and returns null when the header is absent, in
                // which case addTrackToPlaylist receives null as its describe value.
                String etag = bodyResponse.headers().get("etag");
                // Arguments are rearranged: path becomes name, the ETag becomes describe, id stays
                // id, and this method's name becomes uuid.
                addTrackToPlaylist(path, etag, id, name);
            }
        };
        TidalApi.getInstance().getCover(subscriber, path, accessToken, countryCode, 5, 0);
    }

    /**
     * Only a non-null response reaches onAlbumInfoLoaded, and no "finishLoad" event is posted for
     * this request.
     */
    public void loadAlbumInfo(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<CategoryListResponse>(activity, true) {
            @Override
            public void onNext(CategoryListResponse categoryListResponse) {
                if (categoryListResponse != null) {
                    onAlbumInfoLoaded(categoryListResponse);
                }
            }
        };
        TidalApi.getInstance().getAlbumInfo(subscriber, id, accessToken, countryCode);
    }

    public void loadArtistInfo(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<CategoryListResponse>(activity, true) {
            @Override
            public void onNext(CategoryListResponse categoryListResponse) {
                if (categoryListResponse != null) {
                    onArtistInfoLoaded(categoryListResponse);
                }
            }

            // "finishLoad" is posted from both onCompleted and onError, so whichever terminal
            // callback arrives, listeners can end their loading state.
            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().getArtistInfo(subscriber, accessToken, countryCode, id);
    }

    /**
     * cache is passed straight through as ProgressSubscriber's boolean flag. A non-null result
     * replaces all four id lists before onFavoritesLoaded runs, so the hook already sees the new
     * lists in the fields.
     */
    public void loadFavorites(boolean cache) {
        ProgressSubscriber subscriber = new ProgressSubscriber<FavoriteResult>(activity, cache) {
            @Override
            public void onNext(FavoriteResult result) {
                if (result != null) {
                    playlists = result.getPlaylists();
                    albums = result.getAlbums();
                    artists = result.getArtists();
                    tracks = result.getTracks();
                    onFavoritesLoaded(result);
                }
            }
        };
        TidalApi.getInstance().getFavorites(subscriber, accountId, accessToken, countryCode);
    }

    /**
     * Empty hook; override to react to a favorites result, which by now is also reflected in the
     * id list fields.
     */
    protected void onFavoritesLoaded(FavoriteResult result) {
    }

    /**
     * offset and limit go to getAlbumTracks; mob is not sent and only travels back with the page
     * to onAlbumTracksLoaded.
     */
    public void loadAlbumTracks(String id, int offset, int limit, String mob) {
        ProgressSubscriber subscriber = new ProgressSubscriber<TrackPage>(activity, true) {
            @Override
            public void onNext(TrackPage trackPage) {
                if (trackPage != null) {
                    onAlbumTracksLoaded(trackPage, mob);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().getAlbumTracks(subscriber, id, accessToken, countryCode, offset, limit);
    }

    /**
     * accountId, id and uuid are sent with the token; no "finishLoad" event is posted, so
     * listeners waiting on that event get none from this call.
     */
    public void loadRecommendations(String id, String uuid) {
        ProgressSubscriber subscriber = new ProgressSubscriber<Playlist>(activity, true) {
            @Override
            public void onNext(Playlist trackPage) {
                if (trackPage != null) {
                    onRecommendationsLoaded(trackPage);
                }
            }
        };
        TidalApi.getInstance().getRecommendations(subscriber, accountId, id, uuid, accessToken, countryCode);
    }

    /**
     * Sends no credentials. onNext forwards the state without a null check, and "getPlayStateInfo"
     * is posted from both terminal callbacks, so on success it follows onPlayStateLoaded.
     */
    public void loadPlayState() {
        ProgressSubscriber subscriber = new ProgressSubscriber<PlayState>(activity, false) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("getPlayStateInfo"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("getPlayStateInfo"));
            }

            @Override
            public void onNext(PlayState playState) {
                onPlayStateLoaded(playState);
            }
        };
        TidalApi.getInstance().getPlayState(subscriber);
    }

    /**
     * Empty hook; it may receive null because loadPlayState does not check the value.
     */
    protected void onPlayStateLoaded(PlayState playState) {
    }

    protected void onAlbumTracksLoaded(TrackPage trackPage, String mob) {
    }

    protected void onRecommendationsLoaded(Playlist trackPage) {
    }

    protected void onAlbumInfoLoaded(CategoryListResponse categoryListResponse) {
    }

    /**
     * Passes false as ProgressSubscriber's flag, unlike most loaders here, and posts "finishLoad"
     * on either outcome.
     */
    public void loadArtistAlbums(String id, int offset, int limit) {
        ProgressSubscriber subscriber = new ProgressSubscriber<ArtistAlbums>(activity, false) {
            @Override
            public void onNext(ArtistAlbums artistPage) {
                if (artistPage != null) {
                    onArtistAlbumsLoaded(artistPage);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().getArtistAlbums(subscriber, id, accessToken, countryCode, offset, limit);
    }

    protected void onArtistAlbumsLoaded(ArtistAlbums artistPage) {
    }

    /**
     * Sends only the token and country code; a non-null result goes to onUserPlaylistsLoaded and
     * "finishLoad" follows either outcome.
     */
    public void loadUserPlaylists() {
        ProgressSubscriber subscriber = new ProgressSubscriber<CategoryListResponse>(activity, true) {
            @Override
            public void onNext(CategoryListResponse playlistResponse) {
                if (playlistResponse != null) {
                    onUserPlaylistsLoaded(playlistResponse);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().getUserPlaylists(subscriber, accessToken, countryCode);
    }

    protected void onArtistInfoLoaded(CategoryListResponse categoryListResponse) {
    }

    protected void onUserPlaylistsLoaded(CategoryListResponse playlistResponse) {

    }

    /**
     * Stores the profile instead of calling a hook: a non-null UserInfo is serialized to JSON with
     * Gson and saved through UserUtils.setUserInfo, the same value logoutTidal later resets to "".
     */
    public void saveUserProfile() {
        ProgressSubscriber subscriber = new ProgressSubscriber<UserInfo>(activity, false) {
            @Override
            public void onNext(UserInfo myselfResponse) {
                if (myselfResponse != null) {
                    Gson gson = new Gson();
                    String myselfResponseStr = gson.toJson(myselfResponse);
                    UserUtils.setUserInfo(activity, myselfResponseStr);
                }
            }
        };
        TidalApi.getInstance().getUserInfo(subscriber, accountId, accessToken, countryCode);
    }

    /**
     * No "finishLoad" event is posted; a null detail is dropped without calling
     * onPlaylistDetailLoaded.
     */
    public void loadPlaylistDetail(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<PlaylistDetail>(activity, true) {
            @Override
            public void onNext(PlaylistDetail playlist) {
                if (playlist != null) {
                    onPlaylistDetailLoaded(playlist);
                }
            }
        };
        TidalApi.getInstance().getPlaylistDetail(subscriber, accountId, accessToken, countryCode, id);
    }

    /**
     * offset and limit go to getAlbumDetail along with accountId; "finishLoad" follows either
     * outcome.
     */
    public void loadAlbumDetail(String id, int offset, int limit) {
        ProgressSubscriber subscriber = new ProgressSubscriber<AlbumListResponse>(activity, true) {
            @Override
            public void onNext(AlbumListResponse albumListResponse) {
                if (albumListResponse != null) {
                    onAlbumDetailLoaded(albumListResponse);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().getAlbumDetail(subscriber, accountId, accessToken, countryCode, id, offset, limit);
    }

    /**
     * Reports through onArtistTracksPage, a different hook from the onArtistTracksLoaded used by
     * loadArtistTopTracks, even though both receive ArtistListResponse.
     */
    public void loadArtistTracks2(String id, int offset, int limit) {
        ProgressSubscriber subscriber = new ProgressSubscriber<ArtistListResponse>(activity, true) {
            @Override
            public void onNext(ArtistListResponse artistListResponse) {
                if (artistListResponse != null) {
                    onArtistTracksPage(artistListResponse);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().getArtistTracks(subscriber, accountId, accessToken, countryCode, id, offset, limit);
    }

    /**
     * Returns PlaylistPageData to onPlaylistSongsLoaded; loadPlaylistSongsPage calls a different
     * TidalApi method that yields TrackPage.
     */
    public void loadPlaylistSongs(String id, int offset, int limit) {
        ProgressSubscriber subscriber = new ProgressSubscriber<PlaylistPageData>(activity, true) {
            @Override
            public void onNext(PlaylistPageData o) {
                if (o != null) {
                    onPlaylistSongsLoaded(o);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().getPlaylistSongs(subscriber, accountId, accessToken, countryCode, id, offset, limit);
    }

    /**
     * mob is not sent to TidalApi; it is handed back with the page to onPlaylistSongsPageLoaded.
     */
    public void loadPlaylistSongsPage(String id, int offset, int limit, String mob) {
        ProgressSubscriber subscriber = new ProgressSubscriber<TrackPage>(activity, true) {
            @Override
            public void onNext(TrackPage trackPage) {
                if (trackPage != null) {
                    onPlaylistSongsPageLoaded(trackPage, mob);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().getPlaylistSongsPage(subscriber, accountId, accessToken, countryCode, id, offset, limit);
    }

    protected void onArtistTracksPage(ArtistListResponse artistListResponse) {

    }

    protected void onAlbumDetailLoaded(AlbumListResponse albumListResponse) {

    }

    protected void onPlaylistDetailLoaded(PlaylistDetail playlist) {

    }

    protected void onPlaylistSongsLoaded(PlaylistPageData o) {

    }

    protected void onPlaylistSongsPageLoaded(TrackPage trackPage, String mob) {

    }

    /**
     * id and the paging values go to TidalApi.searchAlbums; a non-null result reaches
     * onSearchResultLoaded and "finishLoad" follows either outcome.
     */
    public void searchAlbums(String id, int offset, int limit) {
        ProgressSubscriber subscriber = new ProgressSubscriber<AlbumListResponse>(activity, true) {
            @Override
            public void onNext(AlbumListResponse albumListResponse) {
                if (albumListResponse != null) {
                    onSearchResultLoaded(albumListResponse);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().searchAlbums(subscriber, id, accessToken, countryCode, offset, limit);
    }


    /**
     * Same shape as loadArtistTracks2 but calls getArtistTopTracks without accountId and reports
     * to onArtistTracksLoaded.
     */
    public void loadArtistTopTracks(String id, int offset, int limit) {
        ProgressSubscriber subscriber = new ProgressSubscriber<ArtistListResponse>(activity, true) {
            @Override
            public void onNext(ArtistListResponse artistListResponse) {
                if (artistListResponse != null) {
                    onArtistTracksLoaded(artistListResponse);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().getArtistTopTracks(subscriber, id, accessToken, countryCode, offset, limit);
    }

    /**
     * Results go to onPlaylistSongsResult, not onPlaylistSongsLoaded, so a subclass can handle
     * search pages and playlist pages in separate hooks.
     */
    public void loadSearchTracks(String id, int offset, int limit) {
        ProgressSubscriber subscriber = new ProgressSubscriber<PlaylistPageData>(activity, true) {
            @Override
            public void onNext(PlaylistPageData o) {
                if (o != null) {
                    onPlaylistSongsResult(o);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().searchTracks(subscriber, id, accessToken, countryCode, offset, limit);
    }

    protected void onArtistTracksLoaded(ArtistListResponse o) {

    }

    protected void onPlaylistSongsResult(PlaylistPageData o) {

    }

    protected void onSearchResultLoaded(AlbumListResponse o) {

    }

    /**
     * id is both sent to getTrackDetail and passed back to onItemsLoaded, while mob is only passed
     * back.
     */
    public void loadTrackInfo(String id, int offset, int limit, String mob) {
        ProgressSubscriber subscriber = new ProgressSubscriber<TrackPage>(activity, true) {
            @Override
            public void onNext(TrackPage o) {
                if (o != null) {
                    onItemsLoaded(o, id, mob);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new AnyEventType("finishLoad"));
            }
        };
        TidalApi.getInstance().getTrackDetail(subscriber, id, accessToken, countryCode, offset, limit);
    }

    protected void onItemsLoaded(TrackPage o, String id, String mob) {

    }

    /**
     * getAccountInfo receives no id or credentials; id and mob only ride along to onLikeResult,
     * which gets the account info without a null check.
     */
    public void checkTrackLiked(String id, String mob) {
        ProgressSubscriber subscriber = new ProgressSubscriber<AccountInfo>(activity, false) {
            @Override
            public void onNext(AccountInfo o) {
                onLikeResult(o, id, mob);
            }
        };
        TidalApi.getInstance().getAccountInfo(subscriber);
    }

    protected void onLikeResult(AccountInfo o, String id, String mob) {

    }

    public void loadPlaylistInfo(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<CategoryListResponse>(activity, true) {
            @Override
            public void onNext(CategoryListResponse categoryListResponse) {
                if (categoryListResponse != null) {
                    onPlaylistInfoLoaded(categoryListResponse);
                }
            }
        };
        TidalApi.getInstance().getPlaylistInfo(subscriber, id, accessToken, countryCode);
    }

    /**
     * Passes the constants 100 and 0 to getPlaylistTracks; onTrackListLoaded receives the page
     * without a null check, with mob passed back.
     */
    public void loadPlaylistTracks(String mob, String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<TrackPage>(activity, true) {
            @Override
            public void onNext(TrackPage trackPage) {
                onTrackListLoaded(trackPage, mob);
            }
        };
        TidalApi.getInstance().getPlaylistTracks(subscriber, id, accessToken, countryCode, 100, 0);
    }

    protected void onPlaylistInfoLoaded(CategoryListResponse categoryListResponse) {

    }

    protected void onTrackListLoaded(TrackPage trackPage, String mob) {

    }

    /**
     * On success this toasts and calls onAlbumLibraryChanged with add set to false; failures are
     * left to ProgressSubscriber's own onError.
     */
    public void removeAlbumFromLibrary(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {
                toast(R.string.tidal_remove_album_suc);
                onAlbumLibraryChanged(id, false);
            }
        };
        TidalApi.getInstance().removeAlbum(subscriber, id, accountId, accessToken, countryCode);
    }

    /**
     * One hook for both directions: add is true when called from addAlbumToLibrary and false from
     * removeAlbumFromLibrary.
     */
    protected void onAlbumLibraryChanged(String id, boolean add) {

    }

    /**
     * Same flow as removeAlbumFromLibrary, ending in onArtistLibraryChanged(id, false).
     */
    public void removeArtistFromLibrary(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {
                toast(R.string.tidal_remove_artist_suc);
                onArtistLibraryChanged(id, false);
            }
        };
        TidalApi.getInstance().removeArtist(subscriber, id, accountId, accessToken, countryCode);
    }

    protected void onArtistLibraryChanged(String id, boolean add) {

    }

    /**
     * Same flow as removeAlbumFromLibrary, ending in onPlaylistLibraryChanged(id, false).
     */
    public void removePlaylistFromLibrary(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {
                toast(R.string.tidal_remove_playlist_suc);
                onPlaylistLibraryChanged(id, false);
            }
        };
        TidalApi.getInstance().removePlaylist(subscriber, id, accountId, accessToken, countryCode);
    }

    protected void onPlaylistLibraryChanged(String id, boolean add) {

    }

    /**
     * Same flow as removeAlbumFromLibrary, ending in onTrackLibraryChanged(id, false).
     */
    public void removeTrackFromLibrary(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {
                toast(R.string.tidal_remove_track_suc);
                onTrackLibraryChanged(id, false);
            }
        };
        TidalApi.getInstance().removeTrack(subscriber, id, accountId, accessToken, countryCode);
    }

    protected void onTrackLibraryChanged(String id, boolean add) {

    }

    /**
     * Sends only the token and country code, without accountId, then toasts and calls
     * onPlaylistDeleted with the same id.
     */
    public void deletePlaylist(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {
                toast(R.string.tidal_delete_playlist_suc);
                onPlaylistDeleted(id);
            }
        };
        TidalApi.getInstance().deletePlaylist(subscriber, id, accessToken, countryCode);
    }

    protected void onPlaylistDeleted(String id) {

    }

    /**
     * The hook gets back exactly the three arguments that were sent, so a subclass can update its
     * local entry; no toast is shown.
     */
    public void updatePlaylistEntry(String id, String etag, String uuid) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {
                onPlaylistEntryUpdated(id, etag, uuid);
            }
        };
        TidalApi.getInstance().updatePlaylistEntry(subscriber, id, etag, uuid, accessToken, countryCode);
    }

    protected void onPlaylistEntryUpdated(String id, String etag, String uuid) {

    }

    /**
     * Each add call mirrors its remove counterpart, with its own success toast and add set to true
     * in the shared hook.
     */
    public void addAlbumToLibrary(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {
                toast(R.string.tidal_add_album_suc);
                onAlbumLibraryChanged(id, true);
            }
        };
        TidalApi.getInstance().addAlbum(subscriber, id, accountId, accessToken, countryCode);
    }

    public void addArtistToLibrary(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {
                toast(R.string.tidal_add_artist_suc);
                onArtistLibraryChanged(id, true);
            }
        };
        TidalApi.getInstance().addArtist(subscriber, id, accountId, accessToken, countryCode);
    }

    public void addPlaylistToLibrary(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {
                toast(R.string.tidal_add_playlist_suc);
                onPlaylistLibraryChanged(id, true);
            }
        };
        TidalApi.getInstance().addPlaylist(subscriber, id, accountId, accessToken, countryCode);
    }

    public void addTrackToLibrary(String id) {
        ProgressSubscriber subscriber = new ProgressSubscriber<String>(activity, true) {
            @Override
            public void onNext(String s) {
                toast(R.string.tidal_add_track_suc);
                onTrackLibraryChanged(id, true);
            }
        };
        TidalApi.getInstance().addTrack(subscriber, id, accountId, accessToken, countryCode);
    }

    /**
     * Plain cast of getParentFragment(): it returns null when there is no parent and throws
     * ClassCastException when the parent is another fragment type.
     */
    protected HomeFragment getHomeFragment() {
        return (HomeFragment) getParentFragment();
    }

    /**
     * Only touches the HUD: it removes any delayed progressRunnable and dismisses and clears the
     * current HUD; it does not reach TidalApi or any subscriber.
     */
    public void cancelPendingRequests() {
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field lets the next progressRunnable run skip the dismiss step.
            progressDialog = null;
        }
    }
}
