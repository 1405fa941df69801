package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

/**
 * Stand-in for the common library's request callback: a failure is shown to the user unless the
 * caller handles it.
 */
public abstract class SimpleMyCallBack {
    public abstract void onNext(Object response);

    public void onError(APIException e) {
        ToastUtils.showShort(e.getMessage());
    }
}
