/*
 * Empties the memory cache held by the given Picasso instance.
 */
package com.squareup.picasso;

public class ClearCachePicasso {

    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }

}
