/*
 * Stand-in for PhotoView, the zoomable ImageView library that OwnFormulaFragment uses and that no
 * package registry reached here serves. It is a plain ImageView: the photo shows, without zooming.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the photo behind the Uri, or nothing when it can't be read. */
    @Override
    public void setImageURI(Uri uri) {
        try (InputStream photo = getContext().getContentResolver().openInputStream(uri)) {
            setImageBitmap(BitmapFactory.decodeStream(photo));
        } catch (IOException e) {
            setImageDrawable(null);
        }
    }
}
