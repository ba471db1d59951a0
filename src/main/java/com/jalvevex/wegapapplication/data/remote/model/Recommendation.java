/*
 * Gson-mapped recommendation: a name, a module color string and a list of details. Each detail
 * holds a level, content text and a reference to a page with its own content. Both nested classes
 * are non-static, so their instances belong to an enclosing Recommendation, and DailyForecast
 * holds a list of these recommendations.
 */
package com.jalvevex.wegapapplication.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Recommendation extends BaseModel implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("details")
    private List<RecommendationDetail> details = null;

    @Expose
    @SerializedName("module_color")
    private String moduleColor;

    public String getName() {
        return name;
    }

    public List<RecommendationDetail> getDetails() {
        return details;
    }

    public String getModuleColor() {
        return moduleColor;
    }

    public class RecommendationDetail implements Serializable {

        @Expose
        @SerializedName("level")
        private Integer level;
        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("ref")
        private RecommendationRef ref;

        public String getContent() {
            return content;
        }

        public Integer getLevel() {
            // Boxed, so a missing level key gives null here rather than 0.
            return level;
        }

        public RecommendationRef getRef() {
            return ref;
        }
    }

    /**
     * Points to a page by number; the page Integer is null when the JSON key is missing.
     */
    public class RecommendationRef implements Serializable {
        @Expose
        @SerializedName("page")
        private Integer page;
        @Expose
        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }

        public Integer getPage() {
            return page;
        }
    }
}
