/*
 * Gson model for one banner entry, with each field mapped by @SerializedName to its JSON key.
 * Every value is kept as a raw String, including the enable and disable dates, the new-window
 * value and the sequence, so any parsing falls to the caller. MenuUserdata holds a list of these
 * under "sliders".
 */
package com.zallalio.made.easy.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerSlider {
    @SerializedName("banner_id")
    @Expose
    private String bannerId;
    @SerializedName("banner_collection_id")
    @Expose
    private String bannerCollectionId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The enable date is stored as sent, without date parsing or validation here.
     */
    @SerializedName("enable_date")
    @Expose
    private String enableDate;
    @SerializedName("disable_date")
    @Expose
    private String disableDate;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * A raw string; this class does not turn it into a boolean.
     */
    @SerializedName("new_window")
    @Expose
    private String newWindow;
    /**
     * Because sequence is a String, ordering by it compares text, so "10" sorts before "2" unless
     * the caller converts it to a number first.
     */
    @SerializedName("sequence")
    @Expose
    private String sequence;
    /**
     * This JSON key is camelCase, unlike the snake_case keys above, and must match the server's
     * spelling exactly to be filled.
     */
    @SerializedName("subText")
    @Expose
    private String subText;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerCollectionId() {
        return bannerCollectionId;
    }

    public void setBannerCollectionId(String bannerCollectionId) {
        this.bannerCollectionId = bannerCollectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnableDate() {
        return enableDate;
    }

    public void setEnableDate(String enableDate) {
        this.enableDate = enableDate;
    }

    public String getDisableDate() {
        return disableDate;
    }

    public void setDisableDate(String disableDate) {
        this.disableDate = disableDate;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNewWindow() {
        return newWindow;
    }

    public void setNewWindow(String newWindow) {
        this.newWindow = newWindow;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }
}
