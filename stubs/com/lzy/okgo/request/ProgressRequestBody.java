// Stand-in for OkGo 2.x: a request body that reports its upload progress to AbsCallback.upProgress on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

class ProgressRequestBody extends RequestBody {
    private static final long INTERVAL_MS = 200;
    private final RequestBody body;
    private final AbsCallback<?> callback;

    ProgressRequestBody(RequestBody body, AbsCallback<?> callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;
            private long lastTime = System.currentTimeMillis();
            private long lastWritten;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                long now = System.currentTimeMillis();
                if (now - lastTime >= INTERVAL_MS || written == total) {
                    final long current = written;
                    final long speed = (written - lastWritten) * 1000 / Math.max(1, now - lastTime);
                    final float progress = total > 0 ? current * 1f / total : 0f;
                    lastTime = now;
                    lastWritten = written;
                    BaseRequest.post(() -> callback.upProgress(current, total, progress, speed));
                }
            }
        });
        body.writeTo(counting);
        counting.flush();
    }
}
