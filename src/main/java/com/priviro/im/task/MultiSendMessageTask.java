/*
 * Sends one text or image to many private chats and groups. sendMultiMessage builds one map per
 * recipient, persons first and then groups, pausing 200 ms per recipient, and sends each map as it
 * arrives. The view shows a loading state from subscribe until the stream ends, then hears success
 * or failure.
 */
package com.priviro.im.task;

import android.net.Uri;

import com.priviro.im.contract.MultiSendChatContract;
import com.valrinor.framework.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiSendMessageTask {

    MultiSendChatContract.View mView;

    public MultiSendMessageTask(MultiSendChatContract.View view) {
        this.mView = view;
    }

    public void sendMultiMessage(List<String> personIDs, List<String> groupIDs, String msgType, String msg) {

        // Work inside create runs on the IO scheduler, so the 200 ms pauses don't block the UI;
        // emissions are observed on the main thread, where the sends and view calls happen.
        Observable
                .create((ObservableEmitter<HashMap<String, String>> emitter) -> {
                    for (String id : personIDs) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("id", id);
                        map.put("chatType", "private");
                        map.put("content", msg);
                        map.put("msgType", msgType);
                        // An interrupted sleep throws out of this lambda, which ends the stream
                        // through onError.
                        Thread.sleep(200);
                        Logger.e("wanglaoji", "");
                        emitter.onNext(map);
                    }

                    for (String id : groupIDs) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("id", id);
                        map.put("chatType", "group");
                        map.put("content", msg);
                        map.put("msgType", msgType);
                        emitter.onNext(map);
                        Logger.e("wanglaoji", "");
                        Thread.sleep(200);
                    }
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    mView.showLoading();
                })
                .doFinally(() -> {
                    // Runs after either onComplete or onError, so loading is dismissed on both
                    // paths.
                    mView.dismissLoading();
                })
                .subscribe(new Observer<HashMap<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HashMap<String, String> map) {
                        String msgType = map.get("msgType");
                        String id = map.get("id");
                        String content = map.get("content");
                        String chatType = map.get("chatType");
                        // Any chatType other than group is sent as a private chat.
                        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
                        if ("group".equals(chatType))
                            type = Conversation.ConversationType.GROUP;

                        // For text, content is sent as text; for image, content is treated as an
                        // image path or URI string; any other msgType is skipped silently.
                        if ("text".equals(msgType)) {
                            sendTextMessage(content, type, id);
                        } else if ("image".equals(msgType)) {
                            sendImageMessage(id, content, type);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.relayMessageFailure();
                    }

                    @Override
                    public void onComplete() {
                        // Success means every recipient was handed to the SDK; the sends use no
                        // callback, so failed deliveries are not seen here.
                        if (mView != null)
                            mView.relayMessageSuccess();
                    }
                });

    }

    private void sendTextMessage(String content, Conversation.ConversationType type, String targetId) {
        TextMessage mMessage = TextMessage.obtain(content);
        // Any mention info the mention manager returns at send time is attached to this message.
        MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
        if (mentionedInfo != null) {
            mMessage.setMentionedInfo(mentionedInfo);
        }
        io.rong.imlib.model.Message mRongMessage = Message.obtain(targetId, type, mMessage);
        // Push content, push data and callback are all null.
        RongIM.getInstance().sendMessage(mRongMessage, null, null, null);
    }

    private void sendImageMessage(String targetId, String imagePath, Conversation.ConversationType type) {

        List<Uri> paths = new ArrayList<>();
        paths.add(Uri.parse(imagePath));
        // One image per call: the path is parsed into a Uri and sent through the image manager,
        // followed by a typing status tagged RC:ImgMsg to the same target.
        SendImageManager.getInstance().sendImages(type, targetId, paths, false);
        RongIMClient.getInstance().sendTypingStatus(type, targetId, "RC:ImgMsg");
    }

}
