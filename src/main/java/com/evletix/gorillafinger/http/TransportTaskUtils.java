/*
 * Builds OkHttp requests against HTTP_URL and hands them to HttpTransportUtils.enqueue, then turns
 * each response into a TransportCallBack call. A GET carries everything in the path; a POST sends
 * params as a form body. The JSON code field decides between onSuccess and onFailed, while
 * transport failures, unreadable bodies and exceptions raised inside the callback go to onError.
 */
package com.evletix.gorillafinger.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 请求数据
 */

public class TransportTaskUtils {

    private static final String TAG = "TransportTask";

    /**
     * For GET, params is ignored and any query must already be in methodName; for POST, params
     * must be non-null, and each entry becomes one form field.
     */
    private static Request createRequest(boolean isGet, String methodName, Map<String, String> params) {
        Request request = null;
        if (isGet) {
            Request.Builder builder = new Request.Builder();
            builder.url(Constant.HTTP_URL + methodName);
            request = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : params.keySet()) {
                String value = params.get(key);
                builder.add(key, value);
            }
            Request.Builder builder2 = new Request.Builder();
            builder2.url(Constant.HTTP_URL + methodName);
            builder2.post(builder.build());
            request = builder2.build();
        }

        return request;
    }

    /**
     * 创建请求
     *
     * @param isGet      是否是get请求，true：get请求，false：post请求
     * @param methodName 请求rul。
     * @param params     请求参数
     * @param back       请求回调
     */
    public static void createRequestTaskAndExecute(boolean isGet, String methodName, Map<String, String> params, TransportCallBack back) {
        Request request = createRequest(isGet, methodName, params);
        if (request != null) {
            executeRequestTask(request, back);
        }
    }

    /**
     * post请求
     *
     * @param methodName 请求url
     * @param params     请求参数
     * @param back       请求回调
     */
    public static void createRequestTaskAndExecute(String methodName, Map<String, String> params, TransportCallBack back) {
        // Shorthand for a POST of params as a form.
        createRequestTaskAndExecute(false, methodName, params, back);
    }

    /**
     * 执行请求请求
     * 总方法
     *
     * @param request  请求
     * @param callBack 请求回调
     */
    public static void executeRequestTask(Request request, final TransportCallBack callBack) {
        if (request != null) {
            HttpTransportUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callBack.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // An HTTP status outside 200 to 299 skips JSON parsing and reports
                        // onFailed(NONE_CODE, "Request Failed").
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            JSONObject resultObj = new JSONObject(result);

                            // optInt yields 0 when code is missing or not numeric, so such a body
                            // falls to onFailed. Example: {"code":1,"data":{...}} goes to
                            // onSuccess, while {"code":0,"message":"x"} gives onFailed(0, "x").
                            int code = resultObj.optInt(Constant.CODE);
                            String message = resultObj.optString(Constant.MESSAGE);

                            if (code == 1) {
                                // The listener gets the object re-serialized by JSONObject, not
                                // the raw response text.
                                if (callBack != null)
                                    callBack.onSuccess(resultObj.toString());
                            } else {
                                if (callBack != null)
                                    callBack.onFailed(code, message);
                            }
                        } else {
                            if (callBack != null)
                                callBack.onFailed(TransportCallBack.NONE_CODE, "Request Failed");
                        }
                        response.close();
                    } catch (Exception e) {
                        // Reached when the body is not a JSON object, when reading it fails, or
                        // when a callback itself throws; the last case means onError can follow
                        // onSuccess or onFailed for the same request.
                        e.printStackTrace();

                        if (callBack != null)
                            callBack.onError(e);

                        // The close at the end of the try is skipped once an exception is thrown,
                        // so the response is closed here as well.
                        if (response != null)
                            response.close();
                    }
                }
            });
        }
    }


}
