/*
 * Adapts Retrofit's two callbacks into onSuccess and onFailing, treating a reply as a success only
 * when HTTP succeeded, a body was parsed and its result equals SUCCESS.
 */
package code.net.callback;

import code.model.response.BaseRes;
import code.net.NetException;
import code.net.NetManage;

import retrofit2.Call;
import retrofit2.Response;

public abstract class Net1CallBack<T extends BaseRes> extends NetCallBack<T> {

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // A non-2xx status or missing body becomes code -1001, which DisposeUtils shows as the
        // abnormal-returns text.
        if (!response.isSuccessful() || body == null) {
            onFailing(call, new NetException(NetManage.NET_ERR_CODE_ABNORMAL_RETURNS, ""));
            return;
        }
        if (NetManage.SUCCESS == body.getResult()) {
            onSuccess(call, response.body());
        } else {
            onFailing(call, new NetException(body.getResult(), body.getMsg()));
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable e) {
        onFailing(call, e);
    }
}
