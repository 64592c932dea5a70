/*
 * Retrofit callback whose subclasses report each request's outcome through onSuccess or onFailing.
 */
package code.net.callback;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class NetCallBack<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, T t);

    public abstract void onFailing(Call<T> call, Throwable t);
}
