/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: the input bar of a conversation. It has a text field,
 * a "+" toggle that opens a board with the plugins of every registered IExtensionModule, and a send button that sends
 * the text as a TextMessage (with its @mentions). setConversation(type, targetId) binds it; without that call it
 * binds itself to the rong://.../conversation/<type>?targetId= data of its activity's intent.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.ConversationInfo;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Only a text field, a "+" plugin toggle and a send button are built. IMKit's own input bar also
 * has an emoticon board, but this stub never asks any module's getEmoticonTabs.
 */
public class RongExtension extends LinearLayout {
    private static final String RESULT_TAG = "rc_plugin_result";
    private final EditText edit;
    private final LinearLayout board;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private Conversation.ConversationType type;
    private String targetId;
    private Fragment fragment;
    private IExtensionClickListener listener;
    private ConversationInfo info;
    private boolean modulesAttached;
    private boolean destroyed;
    public RongExtension(Context context) { this(context, null); }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        edit = new EditText(context);
        edit.setId(R.id.rc_edit_text);
        bar.addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button plus = new Button(context);
        plus.setId(R.id.rc_plugin_toggle);
        plus.setText("+");
        bar.addView(plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button send = new Button(context);
        send.setId(R.id.rc_send_toggle);
        send.setText("发送");
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        board = new LinearLayout(context);
        board.setId(R.id.rc_extension_board);
        board.setOrientation(VERTICAL);
        board.setVisibility(GONE);
        addView(board, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        send.setOnClickListener(this::sendText);
        plus.setOnClickListener(this::togglePlugins);
        edit.setOnClickListener(v -> {
            board.setVisibility(GONE);
            if (listener != null) listener.onEditTextClick(edit);
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IMentionedInputListener l = RongMentionManager.getInstance().getMentionedInputListener();
                if (count == 1 && s.charAt(start) == '@' && type == Conversation.ConversationType.GROUP && l != null) {
                    l.onMentionedInput(type, targetId);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Binds the bar to a conversation: attaches the extension modules and marks the conversation as open. */
    public void setConversation(Conversation.ConversationType type, String targetId) {
        detachModules();
        this.type = type;
        this.targetId = targetId;
        destroyed = false;
        for (IExtensionModule m : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) {
            m.onAttachedToExtension(this);
        }
        modulesAttached = true;
        RongMentionManager.getInstance().setCurrentExtension(this);
        markOpen(true);
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
    }

    public void setFragment(Fragment fragment) { this.fragment = fragment; }
    public void setExtensionClickListener(IExtensionClickListener listener) { this.listener = listener; }
    public Conversation.ConversationType getConversationType() { return type; }
    public String getTargetId() { return targetId; }
    public EditText getInputEditText() { return edit; }

    /** Starts a plugin's screen; its result goes to plugin.onActivityResult(requestCode, resultCode, data). */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        ResultFragment f = resultFragment();
        if (f != null) {
            f.pending.put(requestCode & 0xffff, plugin);
            f.startActivityForResult(intent, requestCode & 0xffff);
        } else {
            getContext().startActivity(intent);
        }
    }

    /** For hosts that forward their own results; plugin results normally arrive without it. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        ResultFragment f = resultFragment();
        if (f != null) f.onActivityResult(requestCode, resultCode, data);
    }

    /** Hides the plugin board. */
    public void collapseExtension() { board.setVisibility(GONE); }

    public void onDestroy() {
        destroyed = true;
        detachModules();
        markOpen(false);
        board.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (type == null && !destroyed) {
            Activity a = activity();
            Uri data = a == null ? null : a.getIntent().getData();
            if (data != null && data.getPathSegments().contains("conversation") && data.getQueryParameter("targetId") != null) {
                try {
                    setConversation(Conversation.ConversationType.valueOf(
                            data.getLastPathSegment().toUpperCase(Locale.US)), data.getQueryParameter("targetId"));
                } catch (IllegalArgumentException ignored) {
                }
            }
        } else if (!destroyed) {
            markOpen(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        markOpen(false);
        super.onDetachedFromWindow();
    }

    private void markOpen(boolean open) {
        RongContext rc = RongContext.getInstance();
        if (rc == null) return;
        if (info != null) rc.unregisterConversationInfo(info);
        info = null;
        if (open && type != null) rc.registerConversationInfo(info = ConversationInfo.obtain(type, targetId));
    }

    private void detachModules() {
        if (!modulesAttached) return;
        modulesAttached = false;
        for (IExtensionModule m : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) {
            m.onDetachedFromExtension();
        }
    }

    private void sendText(View v) {
        String text = edit.getText().toString();
        if (text.trim().isEmpty() || type == null) return;
        TextMessage message = TextMessage.obtain(text);
        MentionedInfo mentioned = RongMentionManager.getInstance().onSendButtonClick();
        if (mentioned != null) message.setMentionedInfo(mentioned);
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, message), null, null, null);
        edit.setText("");
        if (listener != null) listener.onSendToggleClick(v, text);
    }

    private void togglePlugins(View v) {
        if (board.getVisibility() == VISIBLE) {
            board.setVisibility(GONE);
        } else if (type != null) {
            buildBoard();
            board.setVisibility(VISIBLE);
        }
        if (listener != null) listener.onPluginToggleClick(v, board);
    }

    private void buildBoard() {
        plugins.clear();
        for (IExtensionModule m : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) {
            List<IPluginModule> list = m.getPluginModules(type);
            if (list != null) plugins.addAll(list);
        }
        board.removeAllViews();
        Context c = getContext();
        int icon = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < plugins.size(); i++) {
            if (i % 4 == 0) {
                row = new LinearLayout(c);
                board.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final IPluginModule plugin = plugins.get(i);
            TextView item = new TextView(c);
            item.setGravity(Gravity.CENTER);
            item.setText(plugin.obtainTitle(c));
            Drawable d = plugin.obtainDrawable(c);
            if (d != null) {
                d.setBounds(0, 0, icon, icon);
                item.setCompoundDrawables(null, d, null, null);
            }
            item.setOnClickListener(v -> {
                board.setVisibility(GONE);
                plugin.onClick(fragment != null ? fragment : resultFragment(), RongExtension.this);
            });
            row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int k = plugins.size() % 4; row != null && k > 0 && k < 4; k++) {
            row.addView(new View(c), new LayoutParams(0, 1, 1));
        }
    }

    private Activity activity() {
        for (Context c = getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) return (Activity) c;
        }
        return null;
    }

    /** A view-less fragment in the host activity that receives the plugins' activity results. */
    private ResultFragment resultFragment() {
        Activity a = activity();
        if (!(a instanceof FragmentActivity)) return null;
        FragmentManager fm = ((FragmentActivity) a).getSupportFragmentManager();
        ResultFragment f = (ResultFragment) fm.findFragmentByTag(RESULT_TAG);
        if (f == null) {
            f = new ResultFragment();
            fm.beginTransaction().add(f, RESULT_TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    public static class ResultFragment extends Fragment {
        final SparseArray<IPluginModule> pending = new SparseArray<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            IPluginModule plugin = pending.get(requestCode);
            pending.remove(requestCode);
            if (plugin != null) plugin.onActivityResult(requestCode, resultCode, data != null ? data : new Intent());
        }
    }
}
