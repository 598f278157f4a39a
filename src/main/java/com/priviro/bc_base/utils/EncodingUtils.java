/*
 * Turns a string into a QR code bitmap, optionally with a logo drawn over its centre. createQRCode
 * asks ZXing for a module matrix at the requested size and paints each cell as opaque black or
 * white into an ARGB_8888 bitmap. It then hands that bitmap to addLogo, which returns a new bitmap
 * with the logo scaled to a fifth of the code's width. Both methods return null rather than
 * throwing when they give up.
 */
package com.priviro.bc_base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class EncodingUtils {
    /**
     * 生成二维码格式的图片
     *
     * @param str        所要生成二维码的内容
     * @param width      二维码图片的宽
     * @param height     二维码图片的高
     * @param addLogoImg logo图片
     * @return 返回二维码图片
     */
    public static Bitmap createQRCode(String str, int width, int height, Bitmap addLogoImg) {
        try {
            // Null or empty content yields null before any encoding work is done.
            if (null == str || "".equals(str)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest QR error-correction level, so the code can still be read when
            // the centred logo hides some modules.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix martix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width,
                    height, hints);
            // Pixels are stored row by row. With width 300, cell (x=5, y=2) lands at index 2*300+5
            // = 605.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (martix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (addLogoImg != null) {
                bitmap = addLogo(bitmap, addLogoImg);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 给二维码bitmap添加logo图片
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {

        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }


        int sw = src.getWidth();
        int sh = src.getHeight();
        int lw = logo.getWidth();
        int lh = logo.getHeight();

        if (sw == 0 || sh == 0) {
            return null;
        }
        if (lw == 0 || lh == 0) {
            return src;
        }
        // This ratio makes the logo one fifth of the code width. A 500-pixel code and a 200-pixel
        // logo give 500/5/200 = 0.5, so the logo is drawn 100 pixels wide.
        float ratio = 1f * sw / 5 / lw;
        Bitmap bitmap = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // The canvas is scaled about its centre, and the logo is then drawn at its unscaled
            // centred offset. This keeps the logo centred, because its midpoint (sw/2, sh/2) maps
            // onto itself.
            canvas.scale(ratio, ratio, sw / 2, sh / 2);
            canvas.drawBitmap(logo, (sw - lw) / 2, (sh - lh) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }
}
