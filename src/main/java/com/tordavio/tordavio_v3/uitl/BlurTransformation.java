package com.tordavio.tordavio_v3.uitl;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation: the picture blurred by radius pixels, for the player's background. A
 * large radius is applied to a smaller copy, which is then scaled back up.
 */
public class BlurTransformation implements Transformation {
    private int radius;

    public BlurTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Shrinking keeps the cost of a large radius down. With radius 25, sampling is 2, a
        // 200x100 picture is blurred at 100x50, and r is 12.
        int sampling = Math.max(1, radius / 10);
        int w = Math.max(1, source.getWidth() / sampling);
        int h = Math.max(1, source.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // The radius scaled to the smaller copy, at least 1 so a blur always happens.
        int r = Math.max(1, radius / sampling);
        // Each pass blurs rows and writes them as columns, so two passes blur both ways.
        pixels = blurRows(blurRows(pixels, w, h, r), h, w, r);
        Bitmap blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        Bitmap result = Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true);
        // Picasso requires a transformation that returns a new bitmap to recycle the source.
        source.recycle();
        return result;
    }

    /**
     * Box blur of each row over 2r+1 pixels (edges repeated); the result is transposed.
     */
    private static int[] blurRows(int[] in, int w, int h, int r) {
        // Indexed x * h + y, so a row of the input becomes a column of the output.
        int[] out = new int[w * h];
        int n = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int[] sum = new int[4];
            for (int i = -r; i <= r; i++) {
                // Fills the first window of 2r+1 pixels; positions before the row's start repeat
                // its first pixel.
                add(sum, in[y * w + Math.min(Math.max(i, 0), w - 1)], 1);
            }
            for (int x = 0; x < w; x++) {
                // Integer average of each channel over n pixels, rounded down.
                out[x * h + y] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
                // Slides the window one pixel right: adds the pixel entering on the right and
                // removes the one leaving on the left. Both are clamped to the row.
                add(sum, in[y * w + Math.min(x + r + 1, w - 1)], 1);
                add(sum, in[y * w + Math.max(x - r, 0)], -1);
            }
        }
        return out;
    }

    private static void add(int[] sum, int pixel, int sign) {
        for (int c = 0; c < 4; c++) {
            // c 0 to 3 picks alpha, red, green and blue, in that order.
            sum[c] += sign * (pixel >>> (24 - 8 * c) & 0xff);
        }
    }

    @Override
    public String key() {
        // Picasso caches by key, so different radii must give different keys.
        return "blur" + radius;
    }
}
