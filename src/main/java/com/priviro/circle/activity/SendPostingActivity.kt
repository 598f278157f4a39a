/*
 * Screen for composing a post with a title, a body, up to six images and an emoji panel that takes
 * the soft keyboard's place. A layout listener tracks whether the keyboard is up, while the emoji
 * toggle, the two text fields' touch listeners and dispatchTouchEvent switch between keyboard and
 * panel; they share isShowKeyBoard and the toggle's selected state. Images live in mediaItemList
 * and reach PhotoAdapter through refreshPhoto; they are added through PictureDialog1Fragment and
 * replaced from the preview screen's result. Publishing takes two presenter calls in order: upload
 * sends local paths, then uploadSuccess passes the returned paths, joined with commas, to
 * releaseTopic, and releaseTopicSuccess closes with RESULT_OK.
 */
package com.priviro.circle.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.databinding.ViewDataBinding
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText

import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.circle.adapetr.PhotoAdapter
import com.priviro.circle.contract.ReleaseTopicContract
import com.priviro.circle.entity.Emoji
import com.priviro.circle.presenter.ReleaseTopicPresenter
import com.priviro.contacts.R
import com.priviro.contacts.adapter.EmojiViewPagerAdapter
import com.priviro.contacts.databinding.ActivitySendPostingBinding
import com.priviro.contacts.view.PictureDialog1Fragment
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.imagepicker.ImagePicker
import com.valrinor.framework.imagepicker.bean.MediaItem
import com.valrinor.framework.imagepicker.ui.ImagePreviewActivity
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.ActivityUtils
import com.valrinor.framework.utils.Check
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.Utils

class SendPostingActivity : BaseActivity<ReleaseTopicPresenter>(), ReleaseTopicContract.View {
    companion object {
        /**
         * Request code for ImagePreviewActivity; onActivityResult only accepts preview results
         * that carry it.
         */
        const val PHOTO_PREVIEW = 411
        /**
         * Caps the image count; PhotoAdapter gets it, and it sets the picker's remaining
         * selectLimit.
         */
        const val MAX_IMG_COUNT = 6
    }
    /**
     * Last keyboard state the layout listener saw; onGlobalLayout fires on every layout pass, so
     * this makes it act only when the state changes.
     */
    private var isShowKeyBoard = false

    private var photoAdapter: PhotoAdapter? = null
    /**
     * Holds the chosen images; the adapter's list is rebuilt from it on every refreshPhoto.
     */
    val mediaItemList = ArrayList<MediaItem>()
    private val binding by lazy { rootDataBinding as ActivitySendPostingBinding }

    /**
     * Runs the 200 ms delayed keyboard and panel changes on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutResId() = R.layout.activity_send_posting
    override fun initPresenter() = ReleaseTopicPresenter(this)

    override fun initialize() {
        isTouchHide = false
        initView()
        initEvent()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEvent() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                //获取当前界面可视部分
                binding.root.getWindowVisibleDisplayFrame(r)
                //获取屏幕的高度
                val screenHeight = binding.root.rootView.height
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                val heightDifference = screenHeight - r.bottom
                // The keyboard counts as shown when it covers over a quarter of the root height:
                // with a height of 2000 and a visible bottom of 1200, the gap of 800 beats 500,
                // while a 100 px bar does not.
                if (heightDifference > screenHeight / 4) {
                    if (isShowKeyBoard) return
                    isShowKeyBoard = true
                    binding.expressioLayout.visible()
                    // If the keyboard opens while the emoji panel is up, the panel is dropped and
                    // the toggle cleared, so the two never stack.
                    if (binding.ivExpressio.isSelected) {
                        binding.emojiView.gone()
                        binding.ivExpressio.isSelected = false
                    }
                } else {
                    if (!isShowKeyBoard) return
                    isShowKeyBoard = false
                    // When the keyboard closes because the emoji toggle opened the panel, the bar
                    // and panel stay; otherwise both are hidden.
                    if (!binding.ivExpressio.isSelected) {
                        binding.emojiView.gone()
                        binding.expressioLayout.gone()
                    }
                }
            }
        })
        binding.ivExpressio.setOnClickListener {
            // The selected state is flipped first, and both branches act on the new value.
            binding.ivExpressio.isSelected = !binding.ivExpressio.isSelected
            if (binding.ivExpressio.isSelected) {
                Utils.hideInputMethod(this@SendPostingActivity)
                // The panel is shown 200 ms after the keyboard is asked to hide, so it appears
                // once the keyboard has gone.
                handler.postDelayed({
                    binding.emojiView.visible()
                }, 200)
            } else {
                handler.postDelayed({
                    Utils.showSoftInput(this@SendPostingActivity, currentFocus)
                }, 200)
                // The panel hides at once, while the keyboard comes back 200 ms later for
                // whichever view has focus.
                binding.emojiView.gone()
            }
        }
        binding.emojiView.run {
            setEmojiClickListener(object : EmojiViewPagerAdapter.EmojiClickListener {
                override fun deleteEmoji() {
                    // currentFocus may be null or not an EditText; the is-check then fails and
                    // nothing is deleted.
                    currentFocus.run {
                        if (this is EditText && !TextUtils.isEmpty(text)) {
                            // A soft-keyboard DEL key event is sent so the focused field removes
                            // text before the cursor, as a normal backspace would.
                            dispatchKeyEvent(
                                    KeyEvent(
                                            0, 0,
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_DEL,
                                            0, 0, 0, 0,
                                            KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                                    )
                            )
                        }
                    }
                }

                override fun clickEmoji(emoji: Emoji?) {
                    currentFocus.run {
                        if (this is EditText) {
                            // Inserts at selectionEnd, so with a selection from 2 to 5 the emoji
                            // goes in at 5 and the selected text stays.
                            val index = selectionEnd
                            text.insert(index, emoji?.emojiText)
                        }
                    }
                }
            })
        }
        // Returns false so the field still gets the touch for focus and cursor placement; the
        // keyboard is asked for after the panel is hidden.
        binding.tvContent.setOnTouchListener { view, _ ->
            binding.emojiView.gone()
            binding.ivExpressio.isSelected = false
            handler.postDelayed({
                Utils.showSoftInput(this@SendPostingActivity, view)
            }, 200)
            false
        }
        // Same switch back from the emoji panel to the keyboard, for the title field.
        binding.tvTitle.setOnTouchListener { view, _ ->
            binding.emojiView.gone()
            binding.ivExpressio.isSelected = false
            handler.postDelayed({
                Utils.showSoftInput(this@SendPostingActivity, view)
            }, 200)
            false
        }
    }

    private fun initView() {
        binding.rvImage.run {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // Four images per row, so six images take two rows.
            layoutManager = GridLayoutManager(this@SendPostingActivity, 4)
        }
        photoAdapter = PhotoAdapter(this, MAX_IMG_COUNT)
        binding.rvImage.adapter = photoAdapter
        photoAdapter?.addOnItemViewClickListener(object : AbsRecyclerAdapter.OnItemViewClickListener {
            override fun onItemClick(holder: AbsRecyclerAdapter.BaseViewHolder<ViewDataBinding>?, view: View?, position: Int) {
                // The tapped position is used as the index into mediaItemList, so adapter rows
                // must keep the list's order.
                if (view?.id == R.id.iv_delete) {
                    mediaItemList.removeAt(position)
                    photoAdapter?.notifyListDataChanged(mediaItemList, true)
                } else {
                    // view type 1 is the "add picture" cell
                    if (photoAdapter?.getItemViewType(position) == 1) {
                        val dialog = PictureDialog1Fragment()
                        val b = Bundle()
                        // Remaining slots come from the adapter's data size: with 2 images shown,
                        // the picker may add 4.
                        b.putInt("selectLimit", MAX_IMG_COUNT - photoAdapter!!.data.size)
                        dialog.arguments = b
                        dialog.show(fragmentManager)
                        dialog.setPicturePhotoPathListener(object : PictureDialog1Fragment.OnPicturePhotoPathListener {
                            override fun picturePhotoPath(list: List<MediaItem>?) {
                                // Picked items are appended, and refreshPhoto pushes the new list
                                // to the adapter.
                                mediaItemList.addAll(list!!)
                                refreshPhoto()
                            }
                        })
                    } else {
                        // Opens the preview with a copy of the adapter data and the tapped index;
                        // edits made there return through onActivityResult.
                        ActivityUtils.newInstance(this@SendPostingActivity)
                                .putParcelableArrayListExtra("extra_image_items", ArrayList(photoAdapter!!.data))
                                .putExtra("selected_image_position", position)
                                .putExtra("extra_from_items", true)
                                .navigation(ImagePreviewActivity::class.java, PHOTO_PREVIEW)
                    }
                }
            }
        })
        // Loads the adapter from the still-empty list at startup.
        refreshPhoto()
    }

    internal fun refreshPhoto() {
        photoAdapter?.notifyListDataChanged(mediaItemList, true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.run {
            // A single always-visible release action; selecting it runs the checks in
            // onOptionsItemSelected.
            add(getString(R.string.release))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Joins with commas and cuts the last one: ["a","b"] gives "a,b," and then "a,b"; a null or
     * empty list gives "".
     */
    private fun getPicUrls(list: List<String>?) = StringBuilder().run {
        list?.forEach {
            append(it)
            append(",")
        }
        if (isNotEmpty()) delete(length - 1, length)
        toString()
    }

    /**
     * Local file paths in the same order as mediaItemList, for presenter.upload.
     */
    private fun getPicPathList(): List<String> {
        val list = ArrayList<String>()
        mediaItemList.forEach {
            list.add(it.path)
        }
        return list
    }

    /**
     * Title and then body are trimmed and checked; the first empty one shows a toast and consumes
     * the event, otherwise a confirm dialog opens.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val title = binding.tvTitle.text.toString().trim()
        val content = binding.tvContent.text.toString().trim()
        if (Check.isEmpty(title)) {
            ToastUtils.show("请输入标题")
            return true
        }
        if (Check.isEmpty(content)) {
            ToastUtils.show("请输入内容")
            return true
        }
        CustomDialog.Builder(this)
                .setMessage("确定要发布该帖子吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ ->
                    presenter.upload(getPicPathList())
                }).create().show()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Title and body are read again here, so text edited during the upload is what gets released.
     */
    override fun uploadSuccess(paths: List<String>?) {
        val title = binding.tvTitle.text.toString().trim()
        val content = binding.tvContent.text.toString().trim()
        // Step two: the uploaded paths, as one comma-joined string, go out with the text.
        presenter.releaseTopic(title, content, getPicUrls(paths))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_CODE_BACK result from the preview replaces the whole list, so removals made there carry
        // over. If the extra is missing, the list ends up empty.
        if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == PHOTO_PREVIEW && data != null) {
            mediaItemList.clear()
            val items = data.getParcelableArrayListExtra<MediaItem>("extra_image_items")
            items?.run {
                mediaItemList.addAll(this)
            }
            refreshPhoto()
        }
    }


    override fun releaseTopicSuccess() {
        // RESULT_OK tells the opener the post was released before this screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun uploadFailure(e: Exception?) {
        // Only a toast here: nothing is released, and the menu action can start again from upload.
        ToastUtils.show("图片上传失败，请重试")
    }

    override fun releaseTopicFailure(exception: Exception) {

    }

    /**
     * On ACTION_DOWN outside the focused view, the emoji toggle and the panel, the keyboard hides
     * and an open emoji panel collapses with its bar.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (Utils.isShouldHideInput(currentFocus, ev) &&
                    Utils.isShouldHideInput(binding.ivExpressio, ev) &&
                    Utils.isShouldHideInput(binding.emojiView, ev)) {
                Utils.hideInputMethod(this)
                if (binding.ivExpressio.isSelected) {
                    binding.ivExpressio.isSelected = false
                    binding.emojiView.gone()
                    binding.expressioLayout.gone()
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // Events other than ACTION_DOWN go to the window first and then to onTouchEvent, as
        // Activity does by default.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }
}
