/*
 * Shows the review state of submitted shop info from a MyInfoStatusRes argument. The apply status
 * picks the status image, the text and whether resubmitting is offered. The submitted name,
 * description and images are shown, and submit sends the same object to
 * MyInfoActivity.goEditFragment.
 */
package code.page.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.FragmentMyInfoStatusBinding;

import code.common.OnClickListenerPreventFast;
import code.model.response.MyInfoStatusRes;
import code.page.activity.MyInfoActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MyInfoStatusFragment extends BindingFragment<FragmentMyInfoStatusBinding> {

    public static MyInfoStatusFragment newInstance(MyInfoStatusRes res) {
        Bundle args = new Bundle();
        args.putSerializable("data", res);
        MyInfoStatusFragment fragment = new MyInfoStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_my_info_status;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Read back with the same "data" key that newInstance writes.
        MyInfoStatusRes myInfoStatusRes = (MyInfoStatusRes) getArguments().getSerializable("data");

        // Only "0" and "2" are handled. Any other status leaves the status image, text, cause and
        // submit visibility as the layout defines them.
        if (TextUtils.equals("0", myInfoStatusRes.getApplyStatus())) {
            //审核中
            getBinding().statusImg.setImageResource(R.drawable.my_info_check_in);
            getBinding().statusTxt.setText("您的店铺信息正在审核中...");
            getBinding().cause.setText("");
            getBinding().submit.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", myInfoStatusRes.getApplyStatus())) {
            //未通过
            getBinding().statusImg.setImageResource(R.drawable.my_info_check_fail);
            getBinding().statusTxt.setText("抱歉，您的店铺信息审核未通过！");
            String remark = myInfoStatusRes.getRemark();
            // Java string concatenation would print a null remark as "null", so it is replaced by
            // "" first.
            if (remark == null) {
                remark = "";
            }
            getBinding().cause.setText("审核未通过原因：" + remark);
            getBinding().submit.setVisibility(View.VISIBLE);
        }

        // The description row is hidden for both a null and an empty description.
        if (TextUtils.isEmpty(myInfoStatusRes.getShopDescribe())) {
            getBinding().describe.setVisibility(View.GONE);
        } else {
            getBinding().describe.setVisibility(View.VISIBLE);
            getBinding().describe.setText(myInfoStatusRes.getShopDescribe());
        }

        getBinding().shopName.setText(myInfoStatusRes.getShopNickname());

        Glide.with(this)
                .load(myInfoStatusRes.getPortraitImg())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.shape_placeholder_circle))
                .into(getBinding().shopHead);

        Glide.with(this)
                .load(myInfoStatusRes.getServiceImg())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.shape_placeholder_round))
                .into(getBinding().serviceImg);

        // Resubmitting passes the same snapshot on, so the edit form starts from the values shown
        // here.
        getBinding().submit.setOnClickListener(new OnClickListenerPreventFast() {
            @Override
            public void onClickValid(View v) {
                ((MyInfoActivity) getActivity()).goEditFragment(myInfoStatusRes);
            }
        });
    }
}
