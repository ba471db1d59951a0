/*
 * Gson-mapped top-level content module: id, name, color, image, start and end page numbers, an
 * order, and the list of its SubModules. Every field also has a setter, so a Module can be filled
 * in code as well as from JSON. ModulesResponse carries a list of these under its data key.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Module extends BaseModel implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Kept as the raw string from JSON; SubModule has its own unmapped color field that is set
     * only through setColor.
     */
    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("img")
    private String img;

    /**
     * Page bounds are boxed and stay null when start_page or end_page is missing, so callers that
     * unbox them must check first.
     */
    @Expose
    @SerializedName("start_page")
    private Integer startPage;

    @Expose
    @SerializedName("end_page")
    private Integer endPage;

    @Expose
    @SerializedName("order")
    private Integer order;

    /**
     * Null rather than empty when sub_modules is missing.
     */
    @Expose
    @SerializedName("sub_modules")
    private List<SubModule> subModules = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubModules(List<SubModule> subModules) {
        this.subModules = subModules;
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

    public void setImg(String img) {
        this.img = img;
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

    public List<SubModule> getSubModules() {
        return subModules;
    }

    public String getColor() {
        return color;
    }

    public String getImg() {
        return img;
    }
}
