/*
 * A channel record with a fixed id and name and a settable type and parameter. Only the parameter
 * can be read back.
 */
package com.belbevik.core.channeldao;

public class ChannelData {
    private final int id;
    private final String name;
    private String type;
    private String param;

    public ChannelData(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
