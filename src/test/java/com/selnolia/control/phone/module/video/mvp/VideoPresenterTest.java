package com.selnolia.control.phone.module.video.mvp;

import static org.junit.Assert.assertEquals;
import static com.selnolia.testing.MainLooperWait.waitFor;

import com.selnolia.control.phone.module.video.bean.AggregationOfFile;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.player.PlayerStandIn;

/** The video remote's presenter (Video2Activity) against the player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoPresenterTest {

    private static PlayerStandIn player;
    private VideoStatus status;
    private boolean stateCalled;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    private VideoPresenter presenter() {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        VideoPresenter presenter = new VideoPresenter(device);
        presenter.attachView(new VideoView() {
            @Override
            public void stop(String result) {
            }

            @Override
            public void getState(VideoStatus video) {
                status = video;
                stateCalled = true;
            }

            @Override
            public void getAggregationOfFile(AggregationOfFile file) {
            }

            @Override
            public void onMessage(int msg) {
            }
        });
        return presenter;
    }

    private VideoStatus.VideoBean poll(VideoPresenter presenter) {
        stateCalled = false;
        presenter.getState();
        waitFor(() -> stateCalled);
        return status.getVideo();
    }

    @Test
    public void showsStatusPausesResumesAndSeeks() throws Exception {
        synchronized (player) {
            player.videos.clear();
            player.videos.add(new JSONObject().put("title", "Glass Harbour").put("path", "/storage/emulated/0/Movies/Glass Harbour (2022).mkv")
                    .put("duration", 104 * 60000));
            player.videoIndex = 0;
            player.videoPlaying = true;
            player.videoPosition = 0;
            player.videoPositionAt = System.currentTimeMillis();
        }
        VideoPresenter presenter = presenter();
        VideoStatus.VideoBean video = poll(presenter);
        assertEquals("Glass Harbour", video.getTitle());
        assertEquals(1, video.getStatus());
        assertEquals(104 * 60000, video.getDuration());
        assertEquals("Glass Harbour", presenter.getPlayingVideo().getTitle());

        presenter.play(0);
        waitFor(() -> !player.videoPlaying);
        assertEquals(0, poll(presenter).getStatus());
        presenter.seekTo(30 * 60000);
        waitFor(() -> player.videoPosition == 30 * 60000);
        assertEquals(30 * 60000, poll(presenter).getCurrentPosition());
        presenter.play(1);
        waitFor(() -> player.videoPlaying);
    }
}
