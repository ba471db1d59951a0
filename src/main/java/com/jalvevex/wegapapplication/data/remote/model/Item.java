/*
 * Gson-mapped content item of a page: id, type, content text, link, tag, order and a nested
 * DisplayMeta with styling hints. Every field also has a setter, so items can be built in code as
 * well as from JSON. Page.getTextSummary reads getType and getContent, picking items whose type is
 * exactly Text.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item extends BaseModel implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * Has no JSON annotation; it holds whatever setPosition was given and is 0 until then.
     */
    private int position;

    @Expose
    @SerializedName("display_meta")
    private DisplayMeta displayMeta;

    @Expose
    @SerializedName("order")
    private Integer order;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("tag")
    private String tag;

    public Integer getId() {
        return id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDisplayMeta(DisplayMeta displayMeta) {
        this.displayMeta = displayMeta;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public DisplayMeta getDisplayMeta() {
        return displayMeta;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Integer getOrder() {
        return order;
    }

    public String getLink() {
        return link;
    }

    public String getTag() {
        return tag;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Static nested class, so it can be created and deserialized without an Item instance, and it
     * is Serializable so it travels with its Item.
     */
    public static class DisplayMeta implements Serializable {

        @Expose
        @SerializedName("module_color")
        private Boolean moduleColor;

        @Expose
        @SerializedName("style")
        private String style;

        /**
         * Primitive int, so a missing list key leaves 0.
         */
        @Expose
        @SerializedName("list")
        private int list;

        public Boolean getModuleColor() {
            // Unboxes null to false so callers get a plain flag when module_color is absent.
            return moduleColor != null ? moduleColor : false;
        }

        public void setList(int list) {
            this.list = list;
        }

        public void setModuleColor(Boolean moduleColor) {
            this.moduleColor = moduleColor;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getStyle() {
            return style;
        }

        public int getList() {
            return list;
        }

        public boolean isBold() {
            // Exact, case-sensitive match: a style of Bold, or a null style, gives false.
            return style != null && style.equals("bold");
        }
    }
}
