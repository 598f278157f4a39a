/*
 * Adds a plugin panel entry with its own icon and title. Clicking it opens CollectionActivity with
 * the current conversation's type and target id as extras. The three fields keep only the values
 * from the most recent click. The activity is started without a request code, so no result comes
 * back through onActivityResult.
 */
package com.priviro.im.messages.collection

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

import com.priviro.im.R
import com.priviro.im.activity.CollectionActivity

import io.rong.imkit.RongExtension
import io.rong.imkit.plugin.IPluginModule
import io.rong.imlib.model.Conversation

import java.io.Serializable

class CollectionPlugin : IPluginModule {
    private var context: Context? = null
    private var conversationType: Conversation.ConversationType? = null
    private var targetId: String? = null
    override fun obtainDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.rc_collect_plugin_icon)
    }

    override fun obtainTitle(context: Context): String {
        return "收藏"
    }

    /**
     * Context, type and target are taken fresh from the fragment and extension on each click.
     */
    override fun onClick(currentFragment: Fragment, extension: RongExtension) {
        context = currentFragment.activity
        conversationType = extension.conversationType
        targetId = extension.targetId
        val intent = Intent(context, CollectionActivity::class.java)
        // The cast selects the Serializable overload of putExtra; the conversation type enum is
        // passed under "conversationType".
        intent.putExtra("conversationType", conversationType as Serializable?)
        intent.putExtra("targetId", targetId)
        context!!.startActivity(intent)
    }

    /**
     * Left empty because onClick uses startActivity, not startActivityForResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {}

}
