// Stand-in for YImagePicker's ImageItem: one picked picture.
package com.ypx.imagepicker.bean;

public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
