/*
 * Gson-mapped sub-module of a Module, with id, name, start and end page numbers and an order.
 * position and color are not mapped from JSON: they are set through their setters and read 0 and
 * null until then.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubModule extends BaseModel {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("start_page")
    private Integer startPage;

    @Expose
    @SerializedName("end_page")
    private Integer endPage;

    @Expose
    @SerializedName("order")
    private Integer order;

    private int position;

    private String color;

    public Integer getId() {
        return id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStartPage(Integer startPage) {
        this.startPage = startPage;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getStartPage() {
        return startPage;
    }

    public void setEndPage(Integer endPage) {
        this.endPage = endPage;
    }

    public Integer getEndPage() {
        return endPage;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getOrder() {
        return order;
    }

    public int getPosition() {
        return position;
    }

    public String getColor() {
        return color;
    }
}
