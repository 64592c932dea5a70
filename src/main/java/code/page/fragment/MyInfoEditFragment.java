/*
 * Edits a shop's nickname, description, portrait image and service image, starting from the
 * current values in a MyInfoStatusRes passed as an argument. Each image slot opens a
 * camera-or-album popup that leads to Matisse. Matisse returns under a per-slot request code, and
 * onActivityResult stores the local path and previews it. On submit, editInfo() compares the form
 * with the current values and sends a multipart request with only the changed fields. The response
 * is handed to MyInfoActivity.
 */
package code.page.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.FragmentMyInfoEditBinding;

import code.common.GlideEngine;
import code.common.OnClickListenerPreventFast;
import code.common.manage.AppDataManage;
import code.common.permission.DefaultRationale;
import code.common.permission.PermissionSetting;
import code.model.response.BaseRes;
import code.model.response.MyInfoStatusRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.page.activity.MyInfoActivity;
import code.widget.BottomListPopup;
import code.widget.ToastSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;

public class MyInfoEditFragment extends BindingFragment<FragmentMyInfoEditBinding> {

    /**
     * This is a snapshot of the current shop info. It fills the form and is what editInfo()
     * compares against to find unchanged fields.
     */
    private MyInfoStatusRes myInfoStatusRes;

    /**
     * Each code marks the image slot a picker result belongs to. The code travels through
     * selectImg and selectImage to Matisse.forResult.
     */
    private final int SELECT_IMAGE_REQUEST_SH = 101;
    private final int SELECT_IMAGE_REQUEST_SI = 102;

    /**
     * These hold the local paths of newly picked images and stay null until a pick. A non-empty
     * value is the signal to upload that file.
     */
    private String headPath;
    private String serviceImgPath;

    public static MyInfoEditFragment newInstance(MyInfoStatusRes res) {
        Bundle args = new Bundle();
        args.putSerializable("data", res);
        MyInfoEditFragment fragment = new MyInfoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_my_info_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The key "data" matches the one written in newInstance. getNow() supplies the current
        // values shown in the form.
        myInfoStatusRes = (MyInfoStatusRes) getArguments().getSerializable("data");

        getBinding().shopName.setText(myInfoStatusRes.getNow().getCurShopNickname());
        getBinding().describe.setText(myInfoStatusRes.getNow().getCurShopDescribe());

        loadHead(myInfoStatusRes.getNow().getCurPortraitImg());
        loadServiceImg(myInfoStatusRes.getNow().getCurServiceImg());

        getBinding().layoutShopHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImg(SELECT_IMAGE_REQUEST_SH);
            }
        });

        getBinding().layoutServiceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImg(SELECT_IMAGE_REQUEST_SI);
            }
        });

        getBinding().submit.setOnClickListener(new OnClickListenerPreventFast() {
            @Override
            public void onClickValid(View v) {
                editInfo();
            }
        });
    }

    private void loadHead(String path) {
        // The add icon shows only when there is no path. Glide loads either the server image or a
        // freshly picked local file, with the placeholder showing meanwhile.
        getBinding().shopHeadAdd.setVisibility(TextUtils.isEmpty(path) ? View.VISIBLE : View.GONE);

        Glide.with(this)
                .load(path)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.shape_placeholder_circle))
                .into(getBinding().shopHead);
    }

    private void loadServiceImg(String path) {
        getBinding().serviceImgAdd.setVisibility(TextUtils.isEmpty(path) ? View.VISIBLE : View.GONE);

        Glide.with(this)
                .load(path)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.shape_placeholder_round))
                .into(getBinding().serviceImg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both slot codes share one branch. Cancelled picks, other codes and a null intent are
        // ignored, so the previous path is kept.
        if ((SELECT_IMAGE_REQUEST_SH == requestCode || SELECT_IMAGE_REQUEST_SI == requestCode)
                && Activity.RESULT_OK == resultCode && data != null) {

            List<String> paths = Matisse.obtainPathResult(data);

            if (SELECT_IMAGE_REQUEST_SH == requestCode) {
                // Only the first returned path is used. Picking again for the same slot overwrites
                // the earlier choice.
                headPath = paths.get(0);
                loadHead(headPath);
            } else if (SELECT_IMAGE_REQUEST_SI == requestCode) {
                serviceImgPath = paths.get(0);
                loadServiceImg(serviceImgPath);
            }

        }
    }

    private void selectImg(int requestCode) {
        // Index 0 is the camera option and index 1 the album, matching the position checks in
        // onItemClick.
        BottomListPopup listPopup = BottomListPopup.newInstance(new ArrayList<String>() {{
            add("拍照");
            add("相册中获取");
        }});
        listPopup.setOnItemClickListener(new BottomListPopup.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    // The camera route first asks for the runtime camera permission group. Only
                    // when it is granted does the picker open, with fastCapture true.
                    AndPermission.with(getActivity())
                            .runtime()
                            .permission(Permission.Group.CAMERA)
                            .rationale(new DefaultRationale())
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    selectImage(true, requestCode);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    // The settings screen is offered only when the permission is
                                    // permanently denied. A plain denial does nothing, so the next
                                    // tap asks again.
                                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), data)) {
                                        PermissionSetting.showSetting(getActivity(), 1001, data);
                                    }
                                }
                            })
                            .start();
                } else if (position == 1) {
                    // The album route needs no permission request here and opens the picker with
                    // fastCapture false.
                    selectImage(false, requestCode);
                }
            }
        });

        try {
            // Any exception thrown while showing the popup is caught and ignored, so that tap has
            // no visible effect.
            listPopup.show(getChildFragmentManager(), null);
        } catch (Exception e) {

        }
    }

    public void selectImage(boolean fastCapture, int requestCode) {
        // The picker accepts images only and asks for cropping, with the crop settings 1, 1, 500
        // and 500. Results come back to this fragment's onActivityResult under the given
        // requestCode.
        Matisse.from(this)
                .choose(MimeType.ofImage(), true, true)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(new CaptureStrategy(true, AppDataManage.getFileProviderStr()))
                .crop(true, 1, 1, 500, 500)
                .imageEngine(new GlideEngine())
                .capture(false)
                .fastCapture(fastCapture)
                .forResult(requestCode);
    }

    public void editInfo() {

        // The name is trimmed before the empty check and the comparison, but the description is
        // used as typed.
        String shopName = getBinding().shopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            ToastSet.showText(getContext(), "名称不能为空");
            return;
        }
        // A null name means unchanged and is left out of the request. Only a non-empty name is
        // sent.
        if (TextUtils.equals(shopName, myInfoStatusRes.getNow().getCurShopNickname())) {
            shopName = null;
        }

        String describe = getBinding().describe.getText().toString();
        // Example: the stored description is null and the field is empty, so equals fails but the
        // second clause gives null and nothing is sent. The stored value is "abc" and the user
        // clears it, so describe is "" and stays non-null. It is then sent as empty text.
        if (TextUtils.equals(describe, myInfoStatusRes.getNow().getCurShopDescribe())
                || (TextUtils.isEmpty(describe) && TextUtils.isEmpty(myInfoStatusRes.getNow().getCurShopDescribe()))) {
            describe = null;
        }

        // The form counts as unchanged only when there is no new image, the name is null and
        // describe is null. An empty describe still counts as a change.
        if (//没有改动
                (TextUtils.isEmpty(headPath) && TextUtils.isEmpty(serviceImgPath) && TextUtils.isEmpty(shopName) && describe == null)) {
            ToastSet.showText(getContext(), "没有改动，请修改后再提交");
            return;
        }

        showProgressDialog("提交中...");

        // Base parameters come first, then only the changed fields. Example: a new portrait plus
        // an unchanged name sends only the base parts and the "img" file part.
        List<MultipartBody.Part> params = NetUtils.getBaseParamParts();

        if (!TextUtils.isEmpty(headPath)) {
            NetUtils.addFilePart(params, "img", headPath, "image/jpg");
        }
        if (!TextUtils.isEmpty(serviceImgPath)) {
            NetUtils.addFilePart(params, "service_img", serviceImgPath, "image/jpg");
        }
        if (!TextUtils.isEmpty(shopName)) {
            NetUtils.addTextPart(params, "shop_nickname", shopName);
        }
        if (describe != null) {
            NetUtils.addTextPart(params, "brief_introduction", describe);
        }

        NetClient.Builder.getMainService().changeMyInfo(params).enqueue(new Net1CallBack<BaseRes<MyInfoStatusRes>>() {
            @Override
            public void onSuccess(Call<BaseRes<MyInfoStatusRes>> call, BaseRes<MyInfoStatusRes> res) {
                if (isDestroyView()) return;
                // On success the submit button is disabled. The progress dialog closes and the
                // returned MyInfoStatusRes goes to MyInfoActivity.loadFragment with true.
                getBinding().submit.setEnabled(false);
                hideProgressDialog();
                ((MyInfoActivity) getActivity()).loadFragment(res.getData(), true);
            }

            @Override
            public void onFailing(Call<BaseRes<MyInfoStatusRes>> call, Throwable e) {
                if (isDestroyView()) return;
                // On failure the dialog closes and an error toast shows. The form and picked paths
                // are kept, so the user can submit again.
                hideProgressDialog();
                DisposeUtils.showToastErrorMsg(getActivity(), call, e);
            }
        });
    }
}
