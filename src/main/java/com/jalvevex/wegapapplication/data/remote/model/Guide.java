/*
 * Gson-mapped guide: a title and a list of pages, where each page holds an image reference and a
 * list of numbered steps read from the JSON key guide.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Guide extends BaseModel {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("details")
    private List<GuidePage> details = null;

    public String getTitle() {
        return title;
    }

    public List<GuidePage> getDetails() {
        return details;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing Guide, which is
     * Serializable through BaseModel.
     */
    public class GuidePage implements Serializable {
        @Expose
        @SerializedName("img")
        private String img;
        @Expose
        @SerializedName("guide")
        private List<GuideStep> steps;

        public String getImg() {
            return img;
        }

        public List<GuideStep> getSteps() {
            return steps;
        }
    }

    public class GuideStep implements Serializable {
        @Expose
        @SerializedName("step")
        private Integer step;
        @Expose
        @SerializedName("content")
        private String content;

        public Integer getStep() {
            return step;
        }

        public String getContent() {
            return content;
        }
    }
}
