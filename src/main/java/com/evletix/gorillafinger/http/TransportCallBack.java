/*
 * Receives a request's outcome: the body on success, a code and message on failure, or an
 * exception.
 */
package com.evletix.gorillafinger.http;

public interface TransportCallBack {
  int NONE_CODE = 0;
  void onSuccess(String content);

  void onFailed(int code, String message);

  void onError(Exception e);
}
