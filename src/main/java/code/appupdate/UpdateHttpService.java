/*
 * Supplies XUpdate's network layer. asyncPost sends the check parameters through the app's
 * Retrofit main service and returns the response's data to XUpdate as a Gson JSON string. download
 * fetches the file with okdownload and merges its per-block callbacks into a single progress
 * fraction, using running byte counts kept in the listener.
 */
package code.appupdate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import code.model.response.BaseRes;
import code.net.NetClient;
import code.net.callback.Net1CallBack;
import code.utils.CommonUtils;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;

public class UpdateHttpService implements IUpdateHttpService {
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callBack) {

    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, final @NonNull Callback callBack) {
        // The params map from XUpdate is passed to appUpdate as it is.
        NetClient
                .Builder
                .getMainService()
                .appUpdate(params)
                .enqueue(new Net1CallBack<BaseRes<CustomResult>>() {
                    @Override
                    public void onSuccess(Call<BaseRes<CustomResult>> call, BaseRes<CustomResult> response) {
                        // Only the data part of the BaseRes wrapper is serialized, so the parser
                        // receives the CustomResult fields as JSON.
                        callBack.onSuccess(CommonUtils.getGson().toJson(response.getData()));
                    }

                    @Override
                    public void onFailing(Call<BaseRes<CustomResult>> call, Throwable t) {
                        // Network failures reach XUpdate through its error callback.
                        callBack.onError(t);
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final DownloadCallback callback) {
        // Progress callbacks come at most about every 30 ms. setPassIfAlreadyCompleted(false)
        // makes okdownload download a file again even if it has already been completed.
        new DownloadTask.Builder(url, path, fileName)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .build().enqueue(new DownloadListener() {
            // total is the sum of the content lengths of the blocks that have started fetching,
            // and curTotal is the sum of bytes received across all blocks.
            long total = 0;
            long curTotal = 0;

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                callback.onStart();
            }

            @Override
            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                // Content lengths are added as each block starts. For blocks of 600 and 400 bytes,
                // total is 600 until the second block begins and 1000 after that.
                total += contentLength;
                callback.onProgress(1f * curTotal / total, total);
            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                // Example: 250 bytes received out of a total of 1000 reports progress 0.25.
                curTotal += increaseBytes;
                callback.onProgress(1f * curTotal / total, total);
            }

            @Override
            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                // Reports the fraction once more as each block ends; curTotal is not changed here.
                callback.onProgress(1f * curTotal / total, total);
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                // Any end cause other than COMPLETED, such as an error or a cancel, goes to
                // onError with realCause, which may be null.
                if (cause == EndCause.COMPLETED) {
                    callback.onSuccess(task.getFile());
                } else {
                    callback.onError(realCause);
                }
            }

            @Override
            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

            }

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {

    }


    /**
     * 将参数全部转化为字符串类型
     *
     * @param params 参数
     * @return transform之后的参数
     */
    private Map<String, String> transform(Map<String, Object> params) {
        // TreeMap returns the parameters sorted by key.
        Map<String, String> map = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Every value must be non-null, because toString is called on each one.
            map.put(entry.getKey(), entry.getValue().toString());
        }
        return map;
    }

}
