/*
 * Stand-in for the views that the Kotlin Android Extensions compiler plugin (which can't be had)
 * gives a View inflated from layout head_layout_contact.
 */
package kotlinx.android.synthetic.main.head_layout_contact.view

import android.view.View
import android.widget.TextView
import com.priviro.contacts.R

val View.tv_invite_friend: TextView get() = findViewById(R.id.tv_invite_friend)
val View.tv_mass_texting: TextView get() = findViewById(R.id.tv_mass_texting)
val View.tv_group_contact: TextView get() = findViewById(R.id.tv_group_contact)
val View.tv_new_friend: TextView get() = findViewById(R.id.tv_new_friend)
val View.tv_new_group: TextView get() = findViewById(R.id.tv_new_group)
val View.tv_new_msg: TextView get() = findViewById(R.id.tv_new_msg)
