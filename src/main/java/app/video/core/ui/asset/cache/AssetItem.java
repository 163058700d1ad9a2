/*
 * Plain value pair set in the constructor; both fields are public and mutable, and neither is
 * checked.
 */
package app.video.core.ui.asset.cache;

/**
 * One tool of the edit screen's tool bar: its title and icon.
 */
public class AssetItem {
    public String name;
    public int imageId;

    public AssetItem(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }
}
