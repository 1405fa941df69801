/*
 * Talks to a remote speech-translation service for a view, with preferences as the state shared by
 * three network calls. queryBaiduKey fetches and stores a key and secret. getToken uses that
 * stored pair to request an access token and hands it to the view. getVoiceTranslate posts audio
 * using a token read from preferences under token_baidu, which this class never writes. Each
 * response arrives as an untyped object and becomes a typed entity through a Gson round trip.
 */
package com.cynonia.recordingtwo.ui.mime.translate;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.cynonia.recordingtwo.entitys.BaiDuAudioEntity;
import com.cynonia.recordingtwo.entitys.BaiDuKeyEntity;
import com.cynonia.recordingtwo.entitys.BaiDuTokenResponeEntity;
import com.cynonia.recordingtwo.entitys.BaiduRespone;
import com.cynonia.recordingtwo.entitys.BaiduVoiceResult;
import com.cynonia.recordingtwo.entitys.VtbBaseRespone;

import java.util.List;

public class TranslatePresenter extends BaseCommonPresenter<TranslateContract.View> implements TranslateContract.Presenter {
    public TranslatePresenter(TranslateContract.View view) {
        super(view);
    }

    @Override
    public void getVoiceTranslate(Context context, BaiDuAudioEntity entity) {
        view.showLoadingDialog();
        // The token is read at call time; if none is stored, the empty default is appended and the
        // request is still sent.
        String url = "https://aip.baidubce.com/rpc/2.0/mt/v2/speech-translation?access_token=" + SharedPreferencesUtil.getString(context, "token_baidu", "");
        newMyConsumer(mApiWrapper.commonRequest_post_object(url, entity), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                view.hideLoading();
                // The callback delivers an untyped Object, so it is serialized back to JSON and
                // parsed into the typed class; the nested result gets the same round trip below.
                BaiduRespone baiduRespone = mGson.fromJson(mGson.toJson(o), BaiduRespone.class);
                if (baiduRespone.getResult() != null) {
                    BaiduVoiceResult result = mGson.fromJson(mGson.toJson(baiduRespone.getResult()), BaiduVoiceResult.class);
                    // A result counts only when it has a non-empty source text. Otherwise the view
                    // still gets a callback, with null, so null is the failure signal in every
                    // branch, onError included.
                    if (result != null && !StringUtils.isEmpty(result.getSource())) {
                        view.getVoiceTranslateSuccess(result);
                    } else {
                        view.getVoiceTranslateSuccess(null);
                    }
                } else {
                    view.getVoiceTranslateSuccess(null);
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
                view.hideLoading();
                Log.e("TAG", "onError: " + e.getMessage());
                view.getVoiceTranslateSuccess(null);
            }
        });
    }

    @Override
    public void getToken(Context context) {
        view.showLoadingDialog();
        String baiduKey = SharedPreferencesUtil.getString(context, "vtb_baidu_type_translate_key", "");
        String baiduSecret = SharedPreferencesUtil.getString(context, "vtb_baidu_type_translate_secret", "");
        // If either half of the pair is missing, this call only fetches and stores the pair and
        // requests no token. The view gets no getTokenSuccess until a later getToken finds both
        // values.
        if (TextUtils.isEmpty(baiduKey) || TextUtils.isEmpty(baiduSecret)) {
            queryBaiduKey("vtb_baidu_type_translate", context);
        } else {
            String url = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=" + SharedPreferencesUtil.getString(context, "vtb_baidu_type_translate_key", "") + "&client_secret=" + SharedPreferencesUtil.getString(context, "vtb_baidu_type_translate_secret", "");
            newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
                @Override
                public void onNext(Object o) {
                    BaiDuTokenResponeEntity entity = mGson.fromJson(mGson.toJson(o), BaiDuTokenResponeEntity.class);
                    // An empty access token leaves the view without any callback.
                    if (!StringUtils.isEmpty(entity.getAccess_token())) {
                        view.getTokenSuccess(entity.getAccess_token());
                    }
                }

                @Override
                public void onError(APIException e) {
                    super.onError(e);
                }
            });
        }
    }

    public void queryBaiduKey(String type, Context context) {
        String url = "https://resource.appvendor.example/app/list?types=" + type;
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                VtbBaseRespone response = mGson.fromJson(mGson.toJson(o), VtbBaseRespone.class);
                // Entries are parsed only when the code is 10000; any other code, like a null data
                // list, ends in a failure toast.
                if (response.getCode() == 10000) {
                    List<BaiDuKeyEntity> result = mGson.fromJson(mGson.toJson(response.getData()), new TypeToken<List<BaiDuKeyEntity>>() {
                    }.getType());
                    if (result != null) {
                        for (int i = 0; i < result.size(); i++) {
                            // Entries are matched against the fixed translate type string, not the
                            // type argument. Each match overwrites the stored key and secret, so
                            // with duplicate entries the last one wins.
                            if ("vtb_baidu_type_translate".equals(result.get(i).getType())) {
                                SharedPreferencesUtil.putString(context, "vtb_baidu_type_translate_key", result.get(i).getKey());
                                SharedPreferencesUtil.putString(context, "vtb_baidu_type_translate_secret", result.get(i).getSecret());
                            }
                        }
                    } else {
                        ToastUtils.showShort("百度账号信息查询失败");
                    }
                } else {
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
