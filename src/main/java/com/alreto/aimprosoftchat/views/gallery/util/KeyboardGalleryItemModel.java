/*
 * Wraps one image File. Only code in this package can create one, and the file never changes.
 */
package com.alreto.aimprosoftchat.views.gallery.util;

import java.io.File;

public class KeyboardGalleryItemModel {

    private final File image;

    KeyboardGalleryItemModel(File image) {
        this.image = image;
    }

    public File getImageFile() {
        return image;
    }

}
