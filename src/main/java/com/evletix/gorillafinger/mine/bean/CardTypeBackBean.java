package com.evletix.gorillafinger.mine.bean;

import java.util.List;

/** The kinds of card on sale (time, count, stored value, ...). */
public class CardTypeBackBean {
    private List<CardTypeBean> data;

    public List<CardTypeBean> getData() {
        return data;
    }

    public static class CardTypeBean {
        private String id;
        private String type_name;

        public String getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
