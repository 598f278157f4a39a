/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: keeps who the current input mentions. mentionMember
 * writes "@name " into the input bar that was last attached; onSendButtonClick hands the mentions to the message.
 */
package io.rong.imkit.mention;

import android.text.Editable;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.UserInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private IMentionedInputListener mentionedInputListener;
    private RongIM.IGroupMembersProvider groupMembersProvider;
    private final List<UserInfo> mentioned = new ArrayList<>();
    private RongExtension extension;
    public static RongMentionManager getInstance() { return INSTANCE; }
    public IMentionedInputListener getMentionedInputListener() { return mentionedInputListener; }
    public void setMentionedInputListener(IMentionedInputListener listener) { this.mentionedInputListener = listener; }
    public RongIM.IGroupMembersProvider getGroupMembersProvider() { return groupMembersProvider; }
    public void setGroupMembersProvider(RongIM.IGroupMembersProvider provider) { this.groupMembersProvider = provider; }

    /** Called by RongExtension when it shows a conversation. */
    public void setCurrentExtension(RongExtension ext) {
        if (ext != extension) mentioned.clear();
        extension = ext;
    }

    public void mentionMember(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) return;
        mentioned.add(userInfo);
        EditText edit = extension == null ? null : extension.getInputEditText();
        if (edit == null) return;
        Editable text = edit.getText();
        int at = Math.max(edit.getSelectionStart(), 0);
        String insert = (at > 0 && text.charAt(at - 1) == '@' ? "" : "@") + userInfo.getName() + " ";
        text.insert(at, insert);
    }

    /** The mentions of the text being sent (the ones whose "@name" is still in the input), then forgets them. */
    public MentionedInfo onSendButtonClick() {
        String text = extension == null || extension.getInputEditText() == null ? null
                : extension.getInputEditText().getText().toString();
        List<String> ids = new ArrayList<>();
        for (UserInfo u : mentioned) {
            if ((text == null || text.contains("@" + u.getName())) && !ids.contains(u.getUserId())) ids.add(u.getUserId());
        }
        mentioned.clear();
        if (ids.isEmpty()) return null;
        return new MentionedInfo(MentionedInfo.MentionedType.PART, ids, null);
    }
}
