/*
 * Declares an empty bean class with no fields or methods.
 */
package com.evletix.gorillafinger.subscribeclass;

public class SubscribeClassBean {
}
