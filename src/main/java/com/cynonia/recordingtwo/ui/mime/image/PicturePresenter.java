/*
 * Runs two image recognition requests for the picture screen and reports the results back to its
 * view. Both methods show a loading dialog and then, on the io scheduler, read the image file,
 * Base64-encode it, URL-encode it into a form body and post it with an access token to a remote
 * recognition endpoint. The raw response string is delivered on the Android main thread. There the
 * loading is hidden and the response is parsed with the inherited Gson. Its result list is
 * re-parsed into entity lists that go to the view, or a toast is shown instead.
 */
package com.cynonia.recordingtwo.ui.mime.image;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.cynonia.recordingtwo.entitys.BaiduRespone;
import com.cynonia.recordingtwo.entitys.GoodsEntity;
import com.cynonia.recordingtwo.entitys.WordsEntity;
import com.cynonia.recordingtwo.utils.Base64Util;
import com.cynonia.recordingtwo.utils.FileUtil;
import com.cynonia.recordingtwo.utils.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import top.zibin.luban.Luban;

public class PicturePresenter extends BaseCommonPresenter<PictureContract.View> implements PictureContract.Presenter {

    public PicturePresenter(PictureContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getGoods(String filePath, String token) {
        view.showLoadingDialog();
        // The upload runs on the io thread and the result arrives on the main thread. Every caught
        // failure emits an empty string, so the subscriber still runs, hides the loading dialog and
        // says the recognition failed.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            VtbLogUtil.e("------------------", Thread.currentThread().getName());
            try {
                // 本地文件路径
                byte[] imgData = FileUtil.readFileByBytes(filePath);
                String imgStr = Base64Util.encode(imgData);
                // The encoded image goes in the image form field, and baike_num=20 is appended as
                // a further form field.
                String imgParam = "image=" + URLEncoder.encode(imgStr, "UTF-8") + "&baike_num=20";
                String result = HttpUtil.post("https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general", token, imgParam);
                emitter.onNext(result);
            } catch (IOException e) {
                e.printStackTrace();
                emitter.onNext("");
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    VtbLogUtil.e("---------------", r);
                    view.hideLoading();
                    // An empty string from a caught failure parses to null with Gson, which leads
                    // to the failure toast below.
                    BaiduRespone s = mGson.fromJson(r, BaiduRespone.class);
                    if (s != null && s.getResult() != null) {
                        // The result field is serialised back to JSON and parsed again with a
                        // TypeToken, which turns its generic contents into typed GoodsEntity
                        // objects.
                        List<GoodsEntity> list = mGson.fromJson(mGson.toJson(s.getResult()), new TypeToken<List<GoodsEntity>>() {
                        }.getType());
                        if (list != null) {
                            view.getGoodsSuccess(list);
                        } else {
                            ToastUtils.showShort("没有识别到相关信息,请重试");
                        }
                    } else {
                        ToastUtils.showShort("识别失败,请检查图片是否正确");
                    }
                }, throwable -> {
                    view.hideLoading();
                });
    }

    @Override
    public void getWord(Context context, String filePath, String token) {
        view.showLoadingDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Luban compresses the chosen picture synchronously on the io thread, and only the
            // first output file is uploaded. An exception from Luban itself is outside the try, so
            // it reaches the error handler, which only hides the loading.
            List<File> list = Luban.with(context)
                    .load(filePath)
                    .get();
            if (list != null && list.size() != 0) {
                try {
                    // 本地文件路径
                    byte[] imgData = FileUtil.readFileByBytes(list.get(0).getPath());
                    String imgStr = Base64Util.encode(imgData);
                    // Unlike getGoods, only the image field is sent.
                    String imgParam = "image=" + URLEncoder.encode(imgStr, "UTF-8");
                    String result = HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic", token, imgParam);
                    emitter.onNext(result);
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onNext("");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            } else {
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    VtbLogUtil.e("------------------", Thread.currentThread().getName() + "==" + r);
                    view.hideLoading();
                    BaiduRespone s = mGson.fromJson(r, BaiduRespone.class);
                    // Words are read from words_result, and a parsed list with no entries is also
                    // treated as a failure.
                    if (s != null && s.getWords_result() != null) {
                        List<WordsEntity> list = mGson.fromJson(mGson.toJson(s.getWords_result()), new TypeToken<List<WordsEntity>>() {
                        }.getType());
                        if (list.size() >= 1)
                            view.getWordSuccess(list);
                        else
                            ToastUtils.showShort("识别失败,请检查图片是否正确");

                    } else
                        ToastUtils.showShort("识别失败,请检查图片是否正确");
                }, throwable -> {
                    view.hideLoading();
                });
    }
}
