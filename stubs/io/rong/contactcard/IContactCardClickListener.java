/* Stand-in for the IM SDK's contact-card plugin (io.rong.contactcard), which can't be had: told when a card is tapped. */
package io.rong.contactcard;

import android.view.View;

import io.rong.contactcard.message.ContactMessage;

public interface IContactCardClickListener {
    void onContactCardClick(View view, ContactMessage content);
}
