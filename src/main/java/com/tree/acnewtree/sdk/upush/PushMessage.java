/*
 * Carries one push message as Gson maps it: a type, an optional time, and a title and content
 * stored as string-to-string maps. Title and content start as empty HashMaps and time starts as
 * null. The setters for title and content take a raw Map, so any Map passed in replaces the
 * default unchecked.
 */
package com.tree.acnewtree.sdk.upush;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送消息实体，字段通过 Gson 注解映射。
 */
public class PushMessage {
    @SerializedName("")
    private String type;
    @SerializedName("")
    private String time = null;
    @SerializedName("")
    private Map<String, String> title = new HashMap<>();
    @SerializedName("")
    private Map<String, String> content = new HashMap<>();

    public void setContent(Map content){
        this.content = content;
    }

    public void setTitle(Map title){
        this.title = title;
    }

    public Map<String, String> getContent(){
        return this.content;
    }

    public String getTime(){
        return this.time;
    }

    public Map<String, String> getTitle(){
        return this.title;
    }

    public String getType(){
        return this.type;
    }

    public void setTime(String time){
        this.time = time;
    }

    public void setType(String type){
        this.type = type;
    }
}
