/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: IMKit's application context, holding the registered
 * message and conversation templates, the click listeners, the event bus and the conversations open on screen.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.ConversationInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.DefaultMessageItemProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class RongContext extends ContextWrapper {
    private static RongContext sInstance;
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> messageTemplates = new ConcurrentHashMap<>();
    private final Map<String, IContainerItemProvider.ConversationProvider<UIConversation>> conversationTemplates =
            new ConcurrentHashMap<>();
    private final List<ConversationInfo> currentConversations = new CopyOnWriteArrayList<>();
    private final IContainerItemProvider.MessageProvider fallback = new DefaultMessageItemProvider();
    private RongIM.ConversationBehaviorListener behaviorListener;
    private RongIM.ConversationClickListener clickListener;
    private boolean showUnreadMessageIcon;
    private boolean showNewMessageIcon;
    private RongContext(Context base) { super(base); }

    static void init(Context context) {
        if (sInstance == null || sInstance.getBaseContext() != context) sInstance = new RongContext(context);
    }

    public static RongContext getInstance() { return sInstance; }
    public void showUnreadMessageIcon(boolean show) { showUnreadMessageIcon = show; }
    public void showNewMessageIcon(boolean show) { showNewMessageIcon = show; }
    public EventBus getEventBus() { return EventBus.getDefault(); }
    public Uri getNotificationSound() { return null; }
    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() { return behaviorListener; }

    void setConversationBehaviorListener(RongIM.ConversationBehaviorListener l) { behaviorListener = l; }

    public RongIM.ConversationClickListener getConversationClickListener() { return clickListener; }

    void setConversationClickListener(RongIM.ConversationClickListener l) { clickListener = l; }

    // ------------------------------------------------------------ templates

    void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) messageTemplates.put(tag.messageContent(), provider);
    }

    /** The template registered for the content's class (or a superclass); a built-in one when there is none. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            IContainerItemProvider.MessageProvider p = messageTemplates.get(c);
            if (p != null) return p;
        }
        return fallback;
    }

    public ProviderTag getMessageProviderTag(Class<? extends MessageContent> cls) {
        return getMessageTemplate(cls).getClass().getAnnotation(ProviderTag.class);
    }

    void registerConversationTemplate(Conversation.ConversationType type,
                                      IContainerItemProvider.ConversationProvider<UIConversation> provider) {
        conversationTemplates.put(type.getName(), provider);
    }

    /** By conversation type name, in either case ("private" or "PRIVATE"). */
    public IContainerItemProvider.ConversationProvider<UIConversation> getConversationTemplate(String typeName) {
        return typeName == null ? null : conversationTemplates.get(typeName.toLowerCase(Locale.US));
    }

    /** The summary the conversation list shows for a content. */
    @SuppressWarnings("unchecked")
    public CharSequence getContentSummary(Context context, MessageContent content) {
        if (content == null) return "";
        CharSequence s = null;
        try {
            s = getMessageTemplate(content.getClass()).getContentSummary(context, content);
        } catch (RuntimeException ignored) {
        }
        return s != null ? s : DefaultMessageItemProvider.summaryOf(content);
    }

    public boolean showSummaryWithName(MessageContent content) {
        ProviderTag tag = content == null ? null : getMessageProviderTag(content.getClass());
        return tag == null || tag.showSummaryWithName();
    }

    // ------------------------------------------------------------ open conversations

    public List<ConversationInfo> getCurrentConversationList() { return currentConversations; }

    public void registerConversationInfo(ConversationInfo info) {
        if (!currentConversations.contains(info)) currentConversations.add(0, info);
    }

    public void unregisterConversationInfo(ConversationInfo info) { currentConversations.remove(info); }

    public boolean isConversationOpen(Conversation.ConversationType type, String targetId) {
        for (ConversationInfo i : currentConversations) if (i.matches(type, targetId)) return true;
        return false;
    }
}
