package com.evletix.gorillafinger.msg;

/**
 * An EventBus message: its type tells the subscribers which event it is, data carries the value.
 */
public class EventMessage<T> {
    private final int type;
    private final T data;

    public EventMessage(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
