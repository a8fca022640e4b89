package com.evletix.gorillafinger.privatelessons.bean;

/** A price interval of single lessons, kept for the live quote of the buy popup. */
public class PriceInterval extends PrivateClassDetailBackBean.DataBean.IntervalArrBean {
}
