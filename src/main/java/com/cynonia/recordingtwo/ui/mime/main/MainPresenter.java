/*
 * Presenter for the main screen's two network lookups, each sent as a plain GET whose untyped
 * response is round-tripped through Gson into a typed entity before being checked. Key records
 * reach the view only on a successful code with a non-null list; otherwise a short toast is shown.
 * A token reaches the view, tagged with the caller's type, only when it is non-empty. Each call
 * shows the loading dialog first, and errors go to the base callback's handling.
 */
package com.cynonia.recordingtwo.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;
import com.cynonia.recordingtwo.entitys.BaiDuKeyEntity;
import com.cynonia.recordingtwo.entitys.BaiDuTokenResponeEntity;
import com.cynonia.recordingtwo.entitys.VtbBaseRespone;

import java.util.List;

public class MainPresenter extends BaseCommonPresenter<MainContract.View> implements MainContract.Presenter {

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void getToken(String type, String ak, String sk) {
        view.showLoadingDialog();

        // Client-credentials grant: ak is sent as client_id and sk as client_secret in the query
        // string.
        String getTokenUrl = "https://aip.baidubce.com/oauth/2.0/token"
                + "?grant_type=client_credentials"
                + "&client_id=" + ak
                + "&client_secret=" + sk;


        newMyConsumer(mApiWrapper.commonRequest_get_object(getTokenUrl ),
                new SimpleMyCallBack() {

                    @Override
                    public void onNext(Object response) {

                        // Serialising and re-parsing turns the untyped response into the entity,
                        // since onNext receives only an Object.
                        BaiDuTokenResponeEntity respone = mGson.fromJson(mGson.toJson(response),BaiDuTokenResponeEntity.class);

                        // An empty or missing token calls nothing on the view, so no preference is
                        // written for this type.
                        if (!StringUtils.isEmpty(respone.getAccess_token())) {
                            view.getTokenSuccess(type,respone.getAccess_token());
                        }
                    }

                    @Override
                    public void onError(APIException e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void queryBaiduKey(String type) {
        view.showLoadingDialog();

        String getBaiduKeyUrl = "https://resource.vendor.example/app/list?types=" + type;

        newMyConsumer(mApiWrapper.commonRequest_get_object(getBaiduKeyUrl ),
                new SimpleMyCallBack() {

                    @Override
                    public void onNext(Object response) {

                        VtbBaseRespone respone = mGson.fromJson(mGson.toJson(response),VtbBaseRespone.class);

                        // Only code 10000 counts as success; any other code shows the failure
                        // toast.
                        if (respone.getCode() == 10000){
                            // The TypeToken supplies the generic List type that a plain class
                            // literal cannot. If data is null, toJson yields the text null,
                            // fromJson returns null, and the else branch shows the toast.
                            List<BaiDuKeyEntity> list =  mGson.fromJson(mGson.toJson(respone.getData()), new TypeToken<List<BaiDuKeyEntity>>() {}.getType());
                            if (list != null){
                                view.queryBaiduKeySuccess(list);
                            }else{
                                ToastUtils.showShort("百度账号信息查询失败");
                            }
                        }else{
                            ToastUtils.showShort("百度账号信息查询失败");
                        }
                    }

                    @Override
                    public void onError(APIException e) {
                        super.onError(e);
                    }
                });
    }
}
