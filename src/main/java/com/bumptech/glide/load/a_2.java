/*
 * Finds an image's orientation or type by offering one stream to each ImageHeaderParser in list
 * order and returning the first answer that is not the "unknown" value. Both helpers share the
 * same pattern. They make the stream markable, mark it once, then reset it after each parser. That
 * way every parser reads from the same starting byte.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class a_2 {

    // Asks each parser in turn, rewinding the stream after every attempt.
    public static int a(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool byteArrayPool) throws IOException {
        // A null stream short-circuits to -1, the same value returned when no parser recognises
        // the data.
        if (inputStream == null) {
            return -1;
        }
        // Parsers can only be rewound on a markable stream, so other streams are wrapped in a
        // buffer backed by the pooled byte arrays.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // 5242880 is 5 × 1024 × 1024, so parsers may read up to 5 MiB before reset stops being
        // guaranteed to work.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                int b = imageHeaderParser.getOrientation(inputStream, byteArrayPool);
                if (b != -1) {
                    return b;
                }
            } finally {
                // The reset sits in finally, so the next parser starts at the mark even when this
                // one throws.
                inputStream.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType c = imageHeaderParser.getType(inputStream);
                // Only UNKNOWN counts as "no answer"; the first other type wins, so list order
                // decides priority.
                if (c != ImageHeaderParser.ImageType.UNKNOWN) {
                    return c;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
