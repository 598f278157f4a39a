/*
 * Collects feedback text, an account and at most one picture, then submits them through the
 * presenter in two steps. Commit runs the upload first, and the feedback request is only sent from
 * the upload-success callback, using the paths it returns. Picking a picture asks for the storage
 * and camera permission first. The picture dialog's callback stores the local path and swaps the
 * placeholder for a preview.
 */
package com.priviro.mine.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.bc_base.utils.Const
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.bc_base.view.PictureDialogFragment
import com.priviro.mine.R
import com.priviro.mine.contract.FeedbackContract
import com.priviro.mine.databinding.ActivityFeedbackBinding
import com.priviro.mine.presenter.FeedbackPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.glid.GlideUtils

@Route(path = "/mine/feedback_activity")
class FeedbackActivity : BaseActivity<FeedbackPresenter>(), FeedbackContract.View {

    private val binding by lazy { rootDataBinding as ActivityFeedbackBinding }
    /**
     * Null or empty means no picture is attached; the dialog callback sets it and the delete
     * button clears it.
     */
    private var photoPath: String? = null

    override fun initPresenter(): FeedbackPresenter = FeedbackPresenter(this)

    override fun getLayoutResId(): Int = R.layout.activity_feedback

    override fun initialize() {

        binding.selectPicture.setOnClickListener {
            // The picture dialog opens only from requestPermissionSuccess, once this permission
            // request is granted.
            judgePermission(Const.Permission.Key.STORAGE_CAMERA, *Const.Permission.Value.STORAGE_CAMERA)
        }

        binding.ivDelete.setOnClickListener {
            // An empty string is treated like null by the isNullOrEmpty check on commit.
            photoPath = ""
            visible(binding.fileContent)
            gone(binding.flAvatar)
        }

        binding.btnCommit.setOnClickListener {
            val content = binding.etContent.text.toString()
            val phone = binding.etPhone.text.toString()

            if (content.isEmpty()) {
                ToastUtils.show("请输入反馈内容")
                return@setOnClickListener
            }

            if (phone.isEmpty()) {
                ToastUtils.show("请输入账号")
                return@setOnClickListener
            }

            // Upload runs even with an empty list, so the flow is the same either way: no picture
            // leads to upload(empty), then uploadSuccess, then feedback.
            if (photoPath.isNullOrEmpty()) presenter.upload(ArrayList())
            else presenter.upload(arrayListOf(photoPath))
        }
    }

    override fun requestPermissionSuccess(requestCode: Int) {
        val pictureDialogFragment = PictureDialogFragment()
        pictureDialogFragment.setPicturePhotoPathLinstener {
            photoPath = it
            GlideUtils.loadCenterCropImage(this, "file://$it", binding.ivAvatar)
            gone(binding.fileContent)
            visible(binding.flAvatar)
        }
        pictureDialogFragment.show(fragmentManager)
    }

    override fun uploadSuccess(paths: List<String>?) {
        // Both fields are read again here, so any edits made while the upload runs are what gets
        // sent.
        val content = binding.etContent.text.toString()
        val phone = binding.etPhone.text.toString()
        presenter.feedback(paths, content, phone)
    }

    override fun uploadFailure(e: Exception?) {
        ToastUtils.show("图片上传失败")
    }

    override fun feedbackFailure() {}

    override fun feedbackSuccess() {
        ToastUtils.show("提交成功")
        finish()
    }
}
