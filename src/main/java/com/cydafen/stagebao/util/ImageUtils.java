/*
 * Turns pictures and files into Base64 text. getImageBitmap decodes a file subsampled,
 * compressImage shrinks the JPEG data, and bitmapToBase64 and fileToBase64 encode bitmaps and raw
 * files. getRealPathByURI maps a picked Uri to a file path through PhotoUtils.
 */
package com.cydafen.stagebao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Bitmaps and files turned into the Base64 text the upload requests carry.
 */
public class ImageUtils {

    /**
     * Decodes the file scaled down so that its sides stay near 800 x 480.
     */
    public static Bitmap getImageBitmap(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the size into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        float maxHeight = 800f;
        float maxWidth = 480f;
        int sampleSize = 1;
        // Only the longer side is tested. 2000 x 1500 gives 2000 / 480 = 4.16, so 4. 1500 x 3000
        // gives 3000 / 800 = 3.75, so 3. A square picture keeps 1.
        if (w > h && w > maxWidth) {
            sampleSize = (int) (w / maxWidth);
        } else if (w < h && h > maxHeight) {
            sampleSize = (int) (h / maxHeight);
        }
        // Keeps the sample size at least 1 before the real decode.
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(srcPath, options);
    }

    /**
     * Lowers the JPEG quality in steps of 10 until the data is under about 100 KB.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // The size is compared in whole KB, so 102399 bytes count as 99 and end the loop. Quality
        // never goes below 10, so the result can stay over the limit.
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            // reset clears the buffer so that each pass measures only the newest encoding.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream input = new ByteArrayInputStream(baos.toByteArray());
        // The pixel size is unchanged; only the JPEG detail drops.
        return BitmapFactory.decodeStream(input, null, null);
    }

    /**
     * A null bitmap (e.g. a video with no frame) gives null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Base64.DEFAULT wraps the output text with line breaks.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public static String fileToBase64(String path) {
        File file = new File(path);
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from file.length. The loop is needed because read may fill less
            // than asked for, and only offset bytes are encoded.
            byte[] buffer = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < buffer.length && (read = in.read(buffer, offset, buffer.length - offset)) != -1) {
                offset += read;
            }
            return Base64.encodeToString(buffer, 0, offset, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, including a missing file, gives null.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same job as PhotoUtils.getPath.
     */
    public static String getRealPathByURI(Uri uri, Context context) {
        // The arguments are passed in getPath's order, context first.
        return PhotoUtils.getPath(context, uri);
    }
}
