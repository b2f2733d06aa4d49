/*
 * Hosts the main music screen: a title bar with back and more buttons, a content area, and a
 * bottom bar of four tabs (home, category, search and collection). Every page goes into
 * content_layout through showFragment, which adds the first page and puts later ones on the back
 * stack. Tab pages are created once and reused; other pages are created on each call. Navigation
 * mostly arrives as AnyEventType messages on the default EventBus, dispatched by message string in
 * onEvent, and button clicks are turned into the same events. The childPage flag, set by events,
 * decides whether back pops a page or finishes the activity.
 */
package com.selnolia.tidalmusic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.model.Album;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.Track;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.dialog.ChooseArtistDialog;
import com.selnolia.tidalmusic.fragment.all.ViewAllAlbumsFragment;
import com.selnolia.tidalmusic.fragment.all.ViewAllArtistsFragment;
import com.selnolia.tidalmusic.fragment.all.ViewAllPlaylistFragment;
import com.selnolia.tidalmusic.fragment.all.ViewAllTracksFragment;
import com.selnolia.tidalmusic.fragment.detail.AlbumDeatilFragment;
import com.selnolia.tidalmusic.fragment.detail.ArtistDeatilFragment;
import com.selnolia.tidalmusic.fragment.detail.PlaylistDeatilFragment;
import com.selnolia.tidalmusic.fragment.detail.TidalCategoryMusicFragment;
import com.selnolia.tidalmusic.fragment.list.TidalCategoryFragment;
import com.selnolia.tidalmusic.fragment.list.TidalHomeFragment;
import com.selnolia.tidalmusic.fragment.list.TidalMyCollectionFragment;
import com.selnolia.tidalmusic.fragment.list.TidalSearchFragment;
import com.selnolia.tidalmusic.fragment.other.SelectPlaylistFragment;
import com.selnolia.tidalmusic.fragment.user.UserAlbumsFragment;
import com.selnolia.tidalmusic.fragment.user.UserArtistsFragment;
import com.selnolia.tidalmusic.fragment.user.UserPlayListsFragment;
import com.selnolia.tidalmusic.fragment.user.UserTracksFragment;
import com.selnolia.tidalmusic.main.HomeActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {

    /**
     * Last fragment passed to showFragment; null until the first page is shown and again after
     * logout. It decides between add and replace, and lets the tab methods skip re-showing the tab
     * already in front.
     */
    private BaseFragment currentFragment = null;

    private View rootView = null;

    /**
     * Set only by "isChild" events. When false, backLast finishes the host activity instead of
     * popping the back stack.
     */
    private boolean childPage = false;

    /**
     * Created on first use by showHomeTab and reused after that; the three fields below work the
     * same way for their tabs.
     */
    private TidalHomeFragment homeTab;

    private TidalCategoryFragment categoryTab;

    private TidalSearchFragment searchTab;

    private TidalMyCollectionFragment collectionTab;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.titleLayout)
    View titleLayout;

    @BindView(R.id.search)
    ImageView search;

    @BindView(R.id.more)
    ImageView more;

    @BindView(R.id.content_layout)
    FrameLayout contentLayout;

    @BindView(R.id.homeMenu)
    LinearLayout homeMenu;

    @BindView(R.id.categoryMenu)
    LinearLayout categoryMenu;

    @BindView(R.id.searchMenu)
    LinearLayout searchMenu;

    @BindView(R.id.collectionMenu)
    LinearLayout collectionMenu;

    @BindView(R.id.homeIcon)
    ImageView homeIcon;

    @BindView(R.id.homeText)
    TextView homeText;

    @BindView(R.id.categoryIcon)
    ImageView categoryIcon;

    @BindView(R.id.categoryText)
    TextView categoryText;

    @BindView(R.id.searchIcon)
    ImageView searchIcon;

    @BindView(R.id.searchText)
    TextView searchText;

    @BindView(R.id.collectionIcon)
    ImageView collectionIcon;

    @BindView(R.id.collectionText)
    TextView collectionText;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Index 0 to 3 stands for home, category, search and collection. The chosen tab gets its full
     * icon and tidal_text_color_4, and the rest get their gray icon and tidal_gray. For example,
     * updateTabs(2) colors only the search tab, and an index outside 0..3 grays all four.
     */
    private void updateTabs(int currentIndex){
        homeIcon.setImageResource(currentIndex == 0 ? R.drawable.icon_tidal_home : R.drawable.icon_tidal_home_gray);
        homeText.setTextColor(getResources().getColor(currentIndex == 0 ? R.color.tidal_text_color_4 : R.color.tidal_gray));
        categoryIcon.setImageResource(currentIndex == 1 ? R.drawable.icon_tidal_category : R.drawable.icon_tidal_category_gray);
        categoryText.setTextColor(getResources().getColor(currentIndex == 1 ? R.color.tidal_text_color_4 : R.color.tidal_gray));
        searchIcon.setImageResource(currentIndex == 2 ? R.drawable.icon_tidal_search : R.drawable.icon_tidal_search_gray);
        searchText.setTextColor(getResources().getColor(currentIndex == 2 ? R.color.tidal_text_color_4 : R.color.tidal_gray));
        collectionIcon.setImageResource(currentIndex == 3 ? R.drawable.icon_tidal_collection : R.drawable.icon_tidal_collection_gray);
        collectionText.setTextColor(getResources().getColor(currentIndex == 3 ? R.color.tidal_text_color_4 : R.color.tidal_gray));
    }

    private void removeCurrentFragment(){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if(currentFragment != null && childPage){
            transaction.remove(currentFragment);
        }
    }

    /**
     * Posts dismissLoading first so a pending loading indicator is cancelled before the page
     * changes; this fragment handles that message itself while it is registered.
     */
    public void showFragment(BaseFragment fragment) {
        EventBus.getDefault().post(new AnyEventType("dismissLoading"));
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The first page is added without a back stack entry, so popping never empties the content
        // area. Each later page replaces the current one and is recorded, so popBackStack brings
        // the previous page back.
        if (currentFragment == null) {
            transaction.add(R.id.content_layout, fragment);
        } else {
            transaction.replace(R.id.content_layout, fragment);
            transaction.addToBackStack(null);
        }
        transaction.commit();
        // Set right away, even though commit() runs the transaction later, so the instanceof
        // checks in the tab methods see the new page at once.
        currentFragment = fragment;
    }

    /**
     * Binding must come before showHomeTab, because updateTabs writes to the bound icon and text
     * views.
     */
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
        saveUserProfile();
        showHomeTab();
    }

    public boolean refreshing = false;

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Clears currentFragment so the next showFragment adds rather than replaces. It then asks the
     * host, which must be a HomeActivity or the cast fails, to show its login page.
     */
    public void logout() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.remove(currentFragment);
            currentFragment = null;
        }
        ((HomeActivity) activity).showLoginFragment();
    }

    public void showCategoryDetailPage(String title, String dataApiPath) {
        showFragment(TidalCategoryMusicFragment.newInstance(title, dataApiPath));
    }

    /**
     * from selects the page type and how object is cast: "Album", "Artist" or "Playlist". object
     * must be of the matching model class, or the cast throws ClassCastException.
     */
    public void showDetailPage(String from, Object object){
        BaseFragment fragment = null;
        switch (from){
            case "Album":
                fragment = AlbumDeatilFragment.newInstance((Album) object);
                break;
            case "Artist":
                fragment = ArtistDeatilFragment.newInstance((Artist) object);
                break;
            case "Playlist":
                fragment = PlaylistDeatilFragment.newInstance((Playlist) object);
                break;
        }
        showFragment(fragment);
    }

    /**
     * from is one of "Tracks", "Artists", "Albums" or "Playlists", and each maps to the matching
     * user library page.
     */
    public void showUserPage(String from){
        BaseFragment fragment = null;
        switch (from){
            case "Tracks":
                fragment = UserTracksFragment.newInstance();
                break;
            case "Artists":
                fragment = UserArtistsFragment.newInstance();
                break;
            case "Albums":
                fragment = UserAlbumsFragment.newInstance();
                break;
            case "Playlists":
                fragment = UserPlayListsFragment.newInstance();
                break;
        }
        showFragment(fragment);
    }

    /**
     * Returns at once if the search page is already in front, so tapping the active tab pushes
     * nothing. Otherwise it highlights tab 2 and shows the single search page. The other three tab
     * methods follow the same steps with their own index and page.
     */
    public void showSearchTab(){
        if(currentFragment instanceof TidalSearchFragment){
            return;
        }else{
            updateTabs(2);
            removeCurrentFragment();
            if(searchTab == null){
                searchTab = TidalSearchFragment.newInstance();
            }
            showFragment(searchTab);
        }
    }

    /**
     * jsonList and id are passed through unchanged to SelectPlaylistFragment; this class does not
     * parse them.
     */
    public void showSelectPlaylistPage(String jsonList, String id){
        showFragment(SelectPlaylistFragment.newInstance(jsonList, id));
    }

    public void showCategoryTab(){
        if(currentFragment instanceof TidalCategoryFragment){
            return;
        }else{
            updateTabs(1);
            removeCurrentFragment();
            if(categoryTab == null){
                categoryTab = TidalCategoryFragment.newInstance();
            }
            showFragment(categoryTab);
        }
    }

    public void showCollectionTab(){
        if(currentFragment instanceof TidalMyCollectionFragment){
            return;
        }else {
            updateTabs(3);
            removeCurrentFragment();
            if(collectionTab == null){
                collectionTab = TidalMyCollectionFragment.newInstance();
            }
            showFragment(collectionTab);
        }
    }

    /**
     * This is also the first page shown, from bindViews, while currentFragment is still null, so
     * the home page is added without a back stack entry.
     */
    public void showHomeTab(){
        if(currentFragment instanceof TidalHomeFragment){
            return;
        }else {
            updateTabs(0);
            removeCurrentFragment();
            if(homeTab == null){
                homeTab = TidalHomeFragment.newInstance();
            }
            showFragment(homeTab);
        }
    }

    /**
     * type picks the list page: TRACK_LIST, ARTIST_LIST, ALBUM_LIST or PLAYLIST_LIST.
     * isArtistTrack is passed on only for track lists.
     */
    public void showViewAllPage(String title, String type, String dataApiPath, boolean isArtistTrack){
        BaseFragment fragment = null;
        switch (type){
            case "TRACK_LIST":
                fragment = ViewAllTracksFragment.newInstance(title, dataApiPath, isArtistTrack);
                break;
            case "ARTIST_LIST":
                fragment = ViewAllArtistsFragment.newInstance(title, dataApiPath);
                break;
            case "ALBUM_LIST":
                fragment = ViewAllAlbumsFragment.newInstance(title, dataApiPath);
                break;
            case "PLAYLIST_LIST":
                fragment = ViewAllPlaylistFragment.newInstance(title, dataApiPath);
                break;
        }
        showFragment(fragment);
    }

    @OnClick({R.id.back, R.id.more,
            R.id.homeMenu, R.id.categoryMenu,
            R.id.searchMenu, R.id.collectionMenu})
    public void onClick(View view) {
        // Back does not navigate here; it posts backLast, so taps and events from other pages
        // share the handling in onEvent.
        if (view.getId() == R.id.back) {
            EventBus.getDefault().post(new AnyEventType("backLast"));
        } else if (view.getId() == R.id.more) {
            // clickDetailMore has no case in this class's onEvent.
            EventBus.getDefault().post(new AnyEventType("clickDetailMore"));
        } else if (view.getId() == R.id.homeMenu) {
            showHomeTab();
        } else if (view.getId() == R.id.categoryMenu) {
            showCategoryTab();
        } else if (view.getId() == R.id.searchMenu) {
            showSearchTab();
        } else if (view.getId() == R.id.collectionMenu) {
            showCollectionTab();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again when the view is re-created, so inflation,
        // binding and the initial home tab happen only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_main, container, false);
            bindViews(rootView);
        }
        // Registration runs on every onCreateView call; onHiddenChanged is where it is removed.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType anyEventType) {
        if (anyEventType.getMessage().equals("updateTitle")) {
            titleLayout.setVisibility(View.VISIBLE);
            title.setText(anyEventType.getContent());
        }

        if (anyEventType.getMessage().equals("isChild")) {
            // The flag sets the back icon and childPage together. true shows the plain back arrow
            // and lets back pop one page; false shows the home-style icon and makes back close the
            // activity.
            if (anyEventType.getFlag()) {
                back.setImageResource(R.drawable.icon_tidal_back);
                childPage = true;
            } else {
                back.setImageResource(R.drawable.icon_tidal_back_home);
                childPage = false;
            }
        }

        if (anyEventType.getMessage().equals("isDetail")) {
            if (anyEventType.getFlag()) {
                more.setVisibility(View.VISIBLE);
            } else {
                more.setVisibility(View.GONE);
            }
        }

        // content names the user page, in the form showUserPage accepts.
        if(anyEventType.getMessage().equals("goNextPage")){
            showUserPage(anyEventType.getContent());
        }

        if(anyEventType.getMessage().equals("goCategoryPage")){
            showCategoryDetailPage(anyEventType.getTitle(), anyEventType.getDataApiPath());
        }

        if(anyEventType.getMessage().equals("openDetailPage")){
            String content = anyEventType.getContent();
            // content picks which typed getter supplies the model; any other value is ignored.
            switch (content){
                case "Album":
                    showDetailPage(content, anyEventType.getAlbum());
                    break;
                case "Artist":
                    showDetailPage(content, anyEventType.getArtist());
                    break;
                case "Playlist":
                    showDetailPage(content, anyEventType.getPlaylist());
                    break;
            }
        }

        if(anyEventType.getMessage().equals("goViewAllPage")){
            showViewAllPage(anyEventType.getTitle(), anyEventType.getType(), anyEventType.getDataApiPath(), anyEventType.isArtistTrack());
        }

        if(anyEventType.getMessage().equals("backLast")){
            // On a top-level page, back finishes the activity. On a child page, it cancels loading
            // and pops the last entry that showFragment recorded.
            if(!childPage){
                activity.finish();
            }else{
                EventBus.getDefault().post(new AnyEventType("dismissLoading"));
                getChildFragmentManager().popBackStack();
            }
        }

        if (anyEventType.getMessage().equals("logoutTidal")) {
            logout();
        }

        // Both loading messages are handled by inherited BaseFragment methods; showFragment and
        // backLast post dismissLoading to reach the second one.
        if(anyEventType.getMessage().equals("showLoading")){
            scheduleProgressDisplay();
        }

        if(anyEventType.getMessage().equals("dismissLoading")){
            cancelPendingRequests();
        }

        if(anyEventType.getMessage().equals("openSelectPlaylist")){
            String name = anyEventType.getName();
            showSelectPlaylistPage(anyEventType.getContent(), name);
        }

        if(anyEventType.getMessage().equals("chooseArtist")){
            // content holds a JSON array of Track.TrackArtist. The TypeToken keeps the generic
            // element type, which Gson needs to build TrackArtist objects instead of maps.
            List<Track.TrackArtist> artists = new Gson().fromJson(anyEventType.getContent(), new TypeToken<List<Track.TrackArtist>>(){}.getType());
            ChooseArtistDialog dialog = new ChooseArtistDialog(activity, artists);
            dialog.show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unregisters when hidden, so a hidden page ignores events. Nothing here registers again
        // when the page becomes visible; that only happens in onCreateView.
        if (isHidden()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
