/*
 * Holds a list reply parsed by key names. getData returns the rows, each with an id, a name and a
 * check flag that screens flip with setCheck.
 */
package com.evletix.gorillafinger.regist.bean;

import java.util.List;

/** A list of companies, venues or departments; check marks the chosen row. */
public class ComBeans {
    /**
     * Null when the reply has no data key, so such a reply gives null, not an empty list.
     */
    private List<ComBean> data;

    public List<ComBean> getData() {
        return data;
    }

    public static class ComBean {
        private String id;
        private String name;
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
