/*
 * Fetches shop statistics from getDataCentre and writes each figure into its own text view. A
 * StatusSwitch over layoutUnexpectedDisplay switches to loading before each request. It is hidden
 * on success and shows the error text on failure. Its operation listener reruns the same fetch, so
 * a retry follows exactly the path of the first load.
 */
package code.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityDataCenterBinding;

import code.common.StatusSwitch;
import code.model.response.BaseRes;
import code.model.response.DataCentreRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;

import java.util.Map;

import retrofit2.Call;

public class DataCenterActivity extends BindingActivity<ActivityDataCenterBinding> {
    /**
     * The status overlay is created in onCreate before the first request, so both callbacks can
     * rely on it being set.
     */
    private StatusSwitch mStatusSwitch;

    public static void startAc(Context context) {
        Intent intent = new Intent(context, DataCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_data_center;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance finishes instead of fetching again.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        getBinding().titleBar.title.setText("数据中心");
        getBinding().titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mStatusSwitch = new StatusSwitch(getBinding().layoutUnexpectedDisplay);
        mStatusSwitch.setOperationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry puts the overlay back into loading before refetching, the same order
                // onCreate uses for the first load.
                mStatusSwitch.setLoadStatus();
                getDataCentre();
            }
        });
        mStatusSwitch.setLoadStatus();
        getDataCentre();
    }

    private void getDataCentre() {
        Map<String, String> map = NetUtils.getBaseParamMap();
        NetClient.Builder.getMainService().getDataCentre(map)
                .enqueue(new Net1CallBack<BaseRes<DataCentreRes>>() {
                    @Override
                    public void onSuccess(Call<BaseRes<DataCentreRes>> call, BaseRes<DataCentreRes> hResponse) {
                        // Responses that arrive after the activity starts finishing are ignored,
                        // so no views are touched.
                        if (isFinishing()) {
                            return;
                        }
                        // The overlay is hidden before the null checks. A response with no data
                        // therefore leaves every text view at its layout value, and no error is
                        // shown.
                        mStatusSwitch.setHideStatus();
                        DataCentreRes body = hResponse.getData();
                        if (body == null || body.getData() == null) {
                            return;
                        }
                        DataCentreRes.Data data = body.getData();
                        getBinding().todayTransactionAmount.setText(data.getTodayTurnover());
                        getBinding().todayMakeOrder.setText(data.getTodayOrderCount());
                        getBinding().yesterdayTransactionAmount.setText(data.getYesterdayTurnover());
                        getBinding().yesterdayMakeOrder.setText(data.getYesterdayOrderCount());
                        getBinding().waitSendOrder.setText(data.getWaitSendOrder());
                        getBinding().inSellingGoods.setText(data.getInSellingGoods());
                        // The prepaid views take the completed-order count and the total turnover
                        // from the response.
                        getBinding().prepaidOrder.setText(data.getCompleteOrder());
                        getBinding().prepaidMoney.setText(data.getTotalTurnover());
                    }

                    @Override
                    public void onFailing(Call<BaseRes<DataCentreRes>> call, Throwable t) {
                        if (isFinishing()) {
                            return;
                        }
                        // When getErrorMsg yields null, the overlay is left as it was, still
                        // showing loading, and no message appears.
                        String errorMsg = DisposeUtils.getErrorMsg(getActivity(), call, t);
                        if (errorMsg != null) {
                            mStatusSwitch.setErrorStatus(errorMsg);
                        }
                    }
                });
    }
}
