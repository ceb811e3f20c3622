// Stand-in for YImagePicker's PickerError.
package com.ypx.imagepicker.bean;

public enum PickerError {
    MEDIA_NOT_FOUND
}
