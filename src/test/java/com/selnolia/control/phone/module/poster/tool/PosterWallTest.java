package com.selnolia.control.phone.module.poster.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.DetailInfo;
import com.zalnorel.mylibrary.posterbean.MovieInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.player.PlayerStandIn;

/** The poster wall: a category through the screens' presenter, a movie's detail and playing it through PosterTool. */
@RunWith(RobolectricTestRunner.class)
public class PosterWallTest {

    private static PlayerStandIn player;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    private static ZcpDevice device() {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        return device;
    }

    /** A category screen as the presenter sees it: its @IPosterView receiver. */
    public static class Category {
        final List<String> names = new ArrayList<>();
        int type = -1;

        @IPosterView
        public void onAggregations(int type, ListResult<Aggregation> result) {
            for (Aggregation a : result.getList()) names.add(a.getName());
            this.type = type;
        }
    }

    @Test
    public void categoriesHoldTheirPosters() throws Exception {
        PosterPresenter presenter = new PosterPresenter(device());
        Category tv = new Category(), fourK = new Category();
        presenter.attach(tv);
        presenter.async().getAggregations(4, 0, -1);
        waitFor(() -> tv.type == 4);
        assertEquals(List.of("Night Shift"), tv.names);
        presenter.detach(tv);
        presenter.attach(fourK);
        presenter.async().getAggregations(6, 0, -1);
        waitFor(() -> fourK.type == 6);
        assertEquals(List.of("Glass Harbour"), fourK.names);
    }

    @Test
    public void movieDetailThenPlay() {
        PosterTool tool = new PosterTool(device());
        DetailInfo detail = tool.getDetail(101);
        Aggregation movie = detail.getAggregation();
        assertEquals("The Long Road", movie.getName());
        MovieInfo info = (MovieInfo) movie.getAggregation();
        assertEquals("2020-01-01", info.getReleaseDate());
        assertEquals("Mara Quinn", detail.getDirectors().get(0).getName());
        assertEquals("Leo Hart", detail.getActors().get(0).getName());
        assertEquals("Drama", detail.getGenres().get(0).getName());
        assertEquals("United States", detail.getDisplayCountry());

        assertTrue(tool.play(movie, false));
        assertTrue(player.videoPlaying);
        assertEquals("/storage/emulated/0/Movies/The Long Road (2020).mkv", player.videos.get(player.videoIndex).optString("path"));
    }

    @Test
    public void unknownPosterHasNoDetail() {
        assertEquals(null, new PosterTool(device()).getDetail(999));
    }
}
