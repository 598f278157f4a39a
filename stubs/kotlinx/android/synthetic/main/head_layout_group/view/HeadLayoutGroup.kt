/*
 * Stand-in for the views that the Kotlin Android Extensions compiler plugin (which can't be had)
 * gives a View inflated from layout head_layout_group.
 */
package kotlinx.android.synthetic.main.head_layout_group.view

import android.view.View
import android.widget.TextView
import com.priviro.contacts.R

val View.tv_group_num: TextView get() = findViewById(R.id.tv_group_num)
val View.tv_add_group_chat: TextView get() = findViewById(R.id.tv_add_group_chat)
