/*
 * Opens the camera on a preview surface and tries frames one at a time for a QR code.
 * surfaceCreated starts the preview and requests one frame. onPreviewFrame either requests the
 * next frame or, on success, releases the camera, posts the text through ObserverManager and
 * finishes. release serves the failure path, surface teardown and a finishing pause, and does
 * nothing once camera is null.
 */
package com.priviro.contacts.ui.scan

import android.hardware.Camera
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.priviro.bc_base.utils.Const
import com.priviro.contacts.R
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.ObserverManager

/**
 * 扫一扫：相机预览，逐帧用 ZXing 找二维码，找到后发出 "scanner_qrcode" 事件（内容为二维码文字）并关闭，由首页处理。
 */
@Route(path = "/contacts/capture_activity")
class CaptureActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {
    private var camera: Camera? = null
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<SurfaceView>(R.id.preview_view).holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera = Camera.open()
            camera?.apply {
                setDisplayOrientation(90)
                // Continuous focus is set only when the camera lists it, because setParameters can
                // fail on an unsupported mode.
                parameters = parameters.apply {
                    if (supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                        focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    }
                }
                setPreviewDisplay(holder)
                startPreview()
                // A one-shot callback delivers a single frame, so the next frame is requested only
                // after this one has been decoded.
                setOneShotPreviewCallback(this@CaptureActivity)
            }
        } catch (e: Exception) {
            // Any failure leaves camera null via release, which the check below turns into a toast
            // and finish.
            release()
        }
        if (camera == null) {
            ToastUtils.show("无法打开相机")
            finish()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) = release()

    /** 一帧 NV21 预览：前 width*height 字节是亮度，正好是 ZXing 要的 */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        val size = camera.parameters.previewSize
        val text = try {
            val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: Exception) {
            null
        } finally {
            reader.reset()
        }
        if (text == null) {
            camera.setOneShotPreviewCallback(this)
            return
        }
        // The camera stops before the event is posted and the activity closes.
        release()
        ObserverManager.getInstance().notifyObserver(Const.ObserverKey.SCANNER_QRCODE, text)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // A pause that is not finishing leaves the camera to surfaceDestroyed.
        if (isFinishing) release()
    }

    private fun release() {
        camera?.run {
            // Clearing the callback first stops further frames reaching onPreviewFrame.
            setOneShotPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }
}
