/*
 * Declares three private fields, a status, a message and a numeric code, with no methods.
 */
package com.evletix.gorillafinger.base;

public class BaseBean {


  private String status;
  private String message;
  private int code;
}
