/*
 * Drives playback on a remote device by HTTP. Each control method hands one request to
 * TaskPoolExecutor, so the network work runs off the calling thread. getState, stop and
 * getAggregationOfFile post their result to handler, which dispatches it on its own thread to the
 * attached VideoView. attachView and detachView set and clear the view field. A result that
 * arrives while no view is attached is dropped, but a STATE result still updates playingVideo.
 */
package com.selnolia.control.old.phone.module.video.mvp;

import android.os.Handler;
import android.os.Message;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;
import com.selnolia.control.old.phone.base.BasePresenter;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.module.video.bean.AggregationOfFile;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.old.phone.module.video.utils.ParseJson;
import com.selnolia.control.old.phone.tool.Utils;

import java.net.URLEncoder;

public class VideoPresenter extends BasePresenter<VideoView> implements VideoControl {
    /**
     * Responses can arrive after detachView, so every handler branch checks this for null before
     * calling back.
     */
    private VideoView view;
    private ZcpDevice device;
    /**
     * Holds the video from the last STATE message, and is null when that status or its video was
     * missing; only handleMessage writes it.
     */
    private VideoStatus.VideoBean playingVideo;

    public VideoPresenter(ZcpDevice device) {
        this.device = device;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, and
     * messages are routed by the VideoView codes in what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VideoView.STATE:
                    VideoStatus videoStatus = (VideoStatus) msg.obj;
                    // Both a null status and a status without a video clear the cached video.
                    if (videoStatus != null && videoStatus.getVideo() != null) {
                        playingVideo = videoStatus.getVideo();
                    } else {
                        playingVideo = null;
                    }
                    if (view != null) {
                        // The view receives videoStatus even when it is null.
                        view.getState(videoStatus);
                    }
                    break;
                case VideoView.STATE_STOP:
                    String status = (String) msg.obj;
                    if (view != null) {
                        view.stop(status);
                    }
                    break;
                case VideoView.info:
                    AggregationOfFile aggregationOfFile = (AggregationOfFile) msg.obj;
                    if (view != null) {
                        view.getAggregationOfFile(aggregationOfFile);
                    }
                    break;
            }
        }
    };


    @Override
    public void getState() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                String s = Utils.connect(getSpliceUrl(device, STATE));
                VideoStatus videoStatus = ParseJson.getVideo(s);
                handler.sendMessage(handler.obtainMessage(VideoView.STATE, videoStatus));
            }
        });
    }

    /**
     * This is a blocking variant of getState: it runs the request on the caller's thread, returns
     * the parsed status, and neither updates playingVideo nor notifies the view.
     */
    public VideoStatus getPlayStatus() {
        return ParseJson.getVideo(Utils.connect(getSpliceUrl(device, STATE)));
    }

    @Override
    public void play(final int state) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // The state is appended as decimal text, so 1 yields ...changeStatus?status=1.
                Utils.connect(getSpliceUrl(device, PLAY) + Integer.toString(state));
            }
        });
    }

    @Override
    public void volumeUp() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // As with the other key commands below, the response is discarded, so the view
                // hears nothing about success or failure.
                Utils.connect(getSpliceUrl(device, VOLUME_UP));
            }
        });
    }

    @Override
    public void volumeDown() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, VOLUME_DOWN));
            }
        });
    }

    @Override
    public void back() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, MEDIA_BACKWARD));
            }
        });
    }

    @Override
    public void forward() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, MEDIA_FORWARD));
            }
        });
    }

    @Override
    public void next() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, MEDIA_NEXT));
            }
        });
    }


    @Override
    public void previous() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, MEDIA_PREV));
            }
        });
    }

    @Override
    public void info() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, INFO));
            }
        });
    }

    @Override
    public void stop() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                String s = Utils.connect(getSpliceUrl(device, MEDIA_STOP));
                // The raw response text goes to view.stop unparsed.
                handler.sendMessage(handler.obtainMessage(VideoView.STATE_STOP, s));
            }
        });
    }

    @Override
    public void mute() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, MUTE));
            }
        });
    }

    @Override
    public void seekTo(final int position) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, SEEK_TO) + position);
            }
        });
    }

    @Override
    public void getAggregationOfFile(final String path) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                try {
                    // The path is URL-encoded as UTF-8 so it stays a single query value; for
                    // example "a b/c" becomes "a+b%2Fc".
                    String code = URLEncoder.encode(path, "UTF-8");
                    String s = Utils.connect(getSpliceUrl(device, GET_AGGREGATION_OF_FILE) + code);
                    AggregationOfFile aggregationOfFile = new Gson().fromJson(s, AggregationOfFile.class);
                    handler.sendMessage(handler.obtainMessage(VideoView.info, aggregationOfFile));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void spaceSeekTo(final int type) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // The type fills the forward parameter and space is fixed at 10000; type 1 gives
                // ...spaceSeekTo?forward=1&space=10000.
                Utils.connect(getSpliceUrl(device, SPACESEEK_TO) + type
                    + "&space=" + 10000);
            }
        });
    }

    /**
     * Returns the cached result of the last getState rather than querying again, and is null
     * before the first STATE message is handled.
     */
    public VideoStatus.VideoBean getPlayingVideo() {
        return playingVideo;
    }

    @Override
    public void attachView(VideoView v) {
        view = v;
    }

    @Override
    public void detachView(VideoView v) {
        // Clears the view whatever argument is passed.
        view = null;
    }
}
