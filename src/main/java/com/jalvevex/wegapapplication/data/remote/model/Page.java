/*
 * Gson-mapped content page with a page number, an id and a list of Items, plus state that is set
 * in code. getTextSummary walks the items in list order and stops after the third text item it
 * joins. PagesResponse carries a list of these under its data key.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Page extends BaseModel implements Serializable {

    @Expose
    @SerializedName("page")
    private Integer page;

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Not mapped from JSON: flagged, subModuleId, title and index are set through setters.
     */
    private boolean flagged;

    private Integer subModuleId;

    private String title;

    /**
     * Primitive int, so it reads 0 until setIndex is called.
     */
    private int index;

    @Expose
    @SerializedName("items")
    private List<Item> items = null;

    public Integer getPage() {
        return page;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setSubModuleId(Integer subModuleId) {
        this.subModuleId = subModuleId;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public Integer getSubModuleId() {
        return subModuleId;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    // Joins the content of the first three text items, one per line
    public String getTextSummary() {
        String summary = "";
        int count = 0;
        // A null items list, or a page with no Text items, gives an empty string.
        if (getItems() != null) {
            for (Item item : getItems()) {
                // Calls equals on the item's type, so an item with a null type throws
                // NullPointerException; the match is exact and case-sensitive.
                if (item.getType().equals("Text")) {
                    // Each piece gets its own line break, so the result ends in one: Text items A,
                    // B, C and D give A, B and C, each followed by a line break, and D is left
                    // out.
                    summary = summary.concat(item.getContent().concat("\n"));
                    count++;
                    // Returning here ends the scan at three items; with fewer than three, the loop
                    // finishes and the final return gives what was joined.
                    if (count == 3) return summary;
                }
            }
        }
        return summary;
    }
}
