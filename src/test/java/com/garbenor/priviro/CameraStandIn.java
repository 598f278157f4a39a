package com.garbenor.priviro;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone's camera, a device Robolectric lacks. Kept minimal: it only creates the capture screen's
 * preview surface and hands the camera the screen opened one preview frame — a QR code of the given text, drawn
 * with ZXing in the camera's NV21 frame format. Decoding is the screen's own.
 */
public final class CameraStandIn {
    private CameraStandIn() {}

    public static void show(Activity capture, String text) throws Exception {
        SurfaceView view = (SurfaceView) capture.findViewById(com.priviro.contacts.R.id.preview_view);
        for (SurfaceHolder.Callback cb : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
            cb.surfaceCreated(view.getHolder());
        }
        java.lang.reflect.Field f = capture.getClass().getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(capture);
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height, side = Math.min(w, h) * 3 / 4;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        int x0 = (w - side) / 2, y0 = (h - side) / 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean dark = x >= x0 && y >= y0 && x < x0 + side && y < y0 + side && qr.get(x - x0, y - y0);
                nv21[y * w + x] = (byte) (dark ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
    }
}
