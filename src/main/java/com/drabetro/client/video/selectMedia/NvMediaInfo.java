/*
 * Carries one media item between the picker screens. Being Serializable lets it go into an Intent
 * or a Bundle, and checked and num mark it as a picked item and give its number.
 */
package com.drabetro.client.video.selectMedia;

import java.io.Serializable;

/**
 * A picture or video of the device, and whether, and as which number, it is picked.
 */
public class NvMediaInfo implements Serializable {
    public String path;
    public String pictureType;
    public boolean checked;
    public int num;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The MIME type, e.g. "image/jpeg" or "video/mp4".
     */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
