/*
 * Pairs one item of type T with an int dataType tag, read and written through getT/setT and
 * getDataType/setDataType.
 */
package com.evletix.gorillafinger.base;

public class RecycleViewItemData<T> {
    T data;
    //标示条目类型
    int dataType;

    public T getT() {
        return data;
    }

    public void setT(T t) {
        this.data = t;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
