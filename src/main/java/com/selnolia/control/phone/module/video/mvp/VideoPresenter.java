/*
 * Runs the video remote commands for one device: each request is sent on TaskPoolExecutor. For
 * status, stop and file-details requests, the result is posted back through a Handler that passes
 * it to the attached VideoView. attachView sets the view and detachView clears it; while no view
 * is attached, the handler drops every message. The handler also caches the current video from
 * each status reply, so getPlayingVideo can return it without a new request. All other commands
 * send the request and ignore the reply.
 */
package com.selnolia.control.phone.module.video.mvp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;
import com.selnolia.control.phone.base.BasePresenter;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.module.video.bean.AggregationOfFile;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.phone.module.video.utils.ParseJson;
import com.selnolia.control.phone.tool.Utils;

import java.net.URLEncoder;

public class VideoPresenter extends BasePresenter<VideoView> implements VideoControl {

    private VideoView view;
    private ZcpDevice device;

    /**
     * Last video from a status reply delivered through the handler; null before any reply, after a
     * reply without a video, or when parsing gave null.
     */
    private VideoStatus.VideoBean playingVideo;

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the presenter, not on the worker threads that send them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Tasks that are still running can send results after detachView has removed pending
            // messages, so those late results are discarded here.
            if (view == null) return;
            switch (msg.what) {

                case VideoView.STATE:
                    VideoStatus video = (VideoStatus) msg.obj;
                    // playingVideo is updated before the view is told, so a view calling
                    // getPlayingVideo from getState sees the new value.
                    if (video != null && video.getVideo() != null) {
                        playingVideo = video.getVideo();
                    } else {
                        playingVideo = null;
                    }
                    view.getState(video);
                    break;
                case VideoView.STATE_STOP:
                    String message = (String) msg.obj;
                    view.stop(message);
                    break;
                case VideoView.info:
                    AggregationOfFile file = (AggregationOfFile) msg.obj;
                    view.getAggregationOfFile(file);
                    break;
            }
        }
    };

    /**
     * The device is fixed for the presenter's lifetime and is passed to getSpliceUrl on every
     * request.
     */
    public VideoPresenter(ZcpDevice device) {
        this.device = device;
    }


    @Override
    public void getState() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                String resultStr = Utils.connect(getSpliceUrl(device, VideoControl.STATE));
                VideoStatus video = ParseJson.getVideo(resultStr);
                Message message = handler.obtainMessage();
                message.what = VideoView.STATE;
                message.obj = video;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Synchronous form of getState: it blocks the calling thread on the network call, and it
     * neither uses the handler nor updates playingVideo.
     */
    public VideoStatus getPlayStatus() {
        String resultStr = Utils.connect(getSpliceUrl(device, VideoControl.STATE));
        VideoStatus video = ParseJson.getVideo(resultStr);
        return video;
    }


    @Override
    public void spaceSeekTo(int type) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, VideoControl.SPACESEEK_TO) + type
                        + "&space=10000");
            }
        });
    }

    @Override
    public void play(int state) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, VideoControl.PLAY) + Integer.toString(state));
            }
        });
    }

    @Override
    public void volumeUp() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, VideoControl.VOLUME_UP));
            }
        });
    }

    @Override
    public void volumeDown() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, VideoControl.VOLUME_DOWN));
            }
        });
    }

    @Override
    public void back() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, VideoControl.MEDIA_BACKWARD));
            }
        });
    }

    @Override
    public void forward() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, VideoControl.MEDIA_FORWARD));
            }
        });
    }

    @Override
    public void next() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, VideoControl.MEDIA_NEXT));
            }
        });
    }

    @Override
    public void previous() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, VideoControl.MEDIA_PREV));
            }
        });
    }

    @Override
    public void info() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                String result = Utils.connect(getSpliceUrl(device, VideoControl.INFO));
                // The reply is only logged; nothing is sent to the view.
                Log.d("23331", "run:info " + result);
            }
        });
    }

    @Override
    public void stop() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // Unlike the other key commands, the raw reply text goes to view.stop, so the view
                // learns when the stop request has finished.
                String result = Utils.connect(getSpliceUrl(device, VideoControl.MEDIA_STOP));
                Message message = handler.obtainMessage();
                message.what = VideoView.STATE_STOP;
                message.obj = result;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void mute() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, VideoControl.MUTE));
            }
        });
    }

    @Override
    public void seekTo(int position) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, VideoControl.SEEK_TO) + position);
            }
        });
    }

    @Override
    public void getAggregationOfFile(String path) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                try {
                    // Encoding turns a path such as /a b into %2Fa+b, so slashes and spaces cannot
                    // break the query string.
                    String encodedPath = URLEncoder.encode(path, "UTF-8");
                    String url = getSpliceUrl(device, VideoControl.GET_AGGREGATION_OF_FILE) + encodedPath;
                    String result = Utils.connect(url);
                    Gson gson = new Gson();
                    AggregationOfFile aggregationOfFile = gson.fromJson(result, AggregationOfFile.class);
                    Message message = handler.obtainMessage();
                    message.what = VideoView.info;
                    message.obj = aggregationOfFile;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public VideoStatus.VideoBean getPlayingVideo() {
        return playingVideo;
    }

    @Override
    public void attachView(VideoView view) {
        this.view = view;
    }

    @Override
    public void detachView(VideoView view) {
        // Clearing the queue first keeps pending results from reaching the next view attached to
        // this presenter.
        handler.removeCallbacksAndMessages(null);
        this.view = null;
    }
}
