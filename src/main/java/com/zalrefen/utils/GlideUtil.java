package com.zalrefen.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    /**
     * Loads the picture at url into the view; a failed load leaves the view as it was.
     */
    public static void loadImag(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
