/*
 * Renders RCSysMessage system notices, whose content holds an event code such as
 * "UPDATE_GROUP_NOTICE" and whose extra holds either a flag or a JSON object. getMsgContent maps
 * each code to a display sentence, built from resource format strings where nicknames are
 * involved, and bindView shows it through Html.fromHtml. getContentSummary maps the same codes to
 * short bracketed labels for conversation lists. onItemClick uses ARouter to open a red-packet
 * detail screen or a join-verification record screen for the two clickable codes. Unknown codes
 * fall back to showing the code text itself.
 */
package com.priviro.im.messages.systen;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priviro.RCSysMessage;
import com.priviro.im.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  显示系统消息
 */
@ProviderTag(messageContent = RCSysMessage.class, showPortrait = false, showSummaryWithName = false, centerInHorizontal = true)
public class RCSysMessageProvider extends  IContainerItemProvider.MessageProvider<RCSysMessage> {


    @Override
    public void bindView(View v, int position, RCSysMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        String msg = getMsgContent(content,message.getMessage(),v.getContext());
        // The text is parsed as HTML, which is why getMsgContent escapes every value it takes from
        // the payload.
        holder.contentView.setText(Html.fromHtml(msg));
    }

    @Override
    public Spannable getContentSummary(RCSysMessage data) {
        if (data == null) {
            return null;
        }
        // Each code must match exactly. An unmatched code falls through to the raw content at the
        // end, as does a LOOK_GROUP_MEMBER_MSG whose extra lacks "status" or is not valid JSON.
        if(data.getContent().equals("UPDATE_GROUP_NOTICE")){
            return new SpannableString("[群公告]");
        }else  if(data.getContent().equals("UPDATE_GROUP_ADMIN_MSG")){
            // An extra of "1" means the setting was turned on; any other value is treated as off.
            if(data.getExtra().equals("1")){
                return new SpannableString("[开启置顶群主消息]");
            }else{
                return new SpannableString("[取消置顶群主消息]");
            }
        }else  if(data.getContent().equals("UPDATE_GROUP_VERIFY_MSG")) {
            if (data.getExtra().equals("1")) {
                return new SpannableString("[已开启进群验证]");
            } else {
                return new SpannableString("[已关闭进群验证]");
            }
        }else  if(data.getContent().equals("RED_PACKET_FINISH_MSG")) {
            return new SpannableString("[系统通知]");
        }else  if(data.getContent().equals("LOOK_GROUP_MEMBER_MSG")) {
            try {
                // Here extra is a JSON object: {"status":"1"} gives the enabled label, and
                // {"status":"0"} gives the disabled one.
                JSONObject jsonObject = new JSONObject(data.getExtra());
                if(jsonObject.has("status")){
                        String status = jsonObject.getString("status");
                        if(status.equals("1")){
                            return new SpannableString("[已开启普通成员查看群成员]");
                        }else{
                            return new SpannableString("[已关闭普通成员查看群成员]");
                        }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else  if(data.getContent().equals("GROUP_INVITE_VERIFY_MSG")) {
             return new SpannableString("[入群审核通知]");

        }
        return new SpannableString(data.getContent());
    }






    @Override
    public void onItemClick(View view, int position, RCSysMessage data, UIMessage message) {
        // Clicks on any other code do nothing.
        if(data.getContent().equals("RED_PACKET_FINISH_MSG")){
            try {
                JSONObject jsonObject = new JSONObject(data.getExtra());
                if(jsonObject.has("packet_id")){
                    String packet_id = jsonObject.getString("packet_id");
                    // Opens the red-packet details screen with the packet id from extra and a
                    // fixed type of 3. If "packet_id" is missing, nothing happens.
                    ARouter.getInstance().build("/chat/muc_red_details_activity")
                            .withString("bribery_ID",packet_id)
                            .withInt("type",3)
                            .navigation();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else  if(data.getContent().equals("GROUP_INVITE_VERIFY_MSG")) {
            ARouter.getInstance().build("/chat/group_join_verify_record_activity")
                     .navigation();

        }
    }


    @Override
    public void onItemLongClick(View view, int position, RCSysMessage content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        int resId = R.layout.rc_item_information_notification_message;
        View view = LayoutInflater.from(context).inflate(resId, null);
        ViewHolder holder = new ViewHolder();
        holder.contentView = (TextView) view;
        view.setTag(holder);
        return view;
    }

    private String getMsgContent(RCSysMessage sysMessage, Message msg, Context context) {
        if(sysMessage.getContent().equals("UPDATE_GROUP_NOTICE")){
            return "更新了群公告";
        }else  if(sysMessage.getContent().equals("UPDATE_GROUP_ADMIN_MSG")){
            if(sysMessage.getExtra().equals("1")){
                return "已开启置顶群主消息";
            }else{
                return "已取消置顶群主消息";
            }
        }
        else  if(sysMessage.getContent().equals("UPDATE_GROUP_VERIFY_MSG")){
            if(sysMessage.getExtra().equals("1")){
                return "已开启进群验证";
            }else{
                return "已关闭进群验证";
            }
        }else  if(sysMessage.getContent().equals("RED_PACKET_FINISH_MSG")){
            try {
                JSONObject jsonObject = new JSONObject(sysMessage.getExtra());
                if(jsonObject.has("sender_nickname")){
                    // The nickname arrives URI-encoded, so it is decoded before escaping; for
                    // example, "A%20B" becomes "A B".
                    String nickName = Uri.decode(jsonObject.getString("sender_nickname"));
                    // The nickname is escaped so any markup in it shows as plain text instead of
                    // being interpreted by Html.fromHtml in bindView.
                    return String.format(context.getResources().getString(R.string.red_packet_finish), Html.escapeHtml(nickName));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Without a sender nickname, or when extra cannot be parsed, the code itself is shown.
            return Html.escapeHtml(sysMessage.getContent());
        }else  if(sysMessage.getContent().equals("LOOK_GROUP_MEMBER_MSG")){
            try {
                JSONObject jsonObject = new JSONObject(sysMessage.getExtra());
                if(jsonObject.has("status")){
                    String status = jsonObject.getString("status");

                    if(status.equals("1")){
                        return "已开启普通成员查看群成员";
                    }else{
                        return "已关闭普通成员查看群成员";
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return Html.escapeHtml(sysMessage.getContent());
        }else  if(sysMessage.getContent().equals("GROUP_INVITE_VERIFY_MSG")){
            try {
                JSONObject jsonObject = new JSONObject(sysMessage.getExtra());
                if(jsonObject.has("type")){
                    // Type 1 formats the inviter and the invited user into group_invite_verify.
                    // Type 2 also needs the checker's nickname and uses group_invite_verify_pass.
                    // Any other type falls back to the code text.
                    int type=jsonObject.getInt("type");

                    if(type==1){
                        String inviterNickname = jsonObject.getString("inviter_nickname");//哪个人邀请的
                        String userNickname= jsonObject.getString("user_nickname");   //被验证的人
                        // Arguments go in inviter, then user order to fill the format string's
                        // placeholders.
                        return String.format(context.getResources().getString(R.string.group_invite_verify), Html.escapeHtml(inviterNickname),Html.escapeHtml(userNickname));

                    }
                    if(type==2){
                        String inviterNickname = jsonObject.getString("inviter_nickname");//哪个人邀请的
                        String userNickname= jsonObject.getString("user_nickname");   //被验证的人
                        String checkerNickname= jsonObject.getString("checker_nickname");   //验证的人
                        // Here the checker comes first, then inviter and user; reordering them
                        // changes which name fills which placeholder.
                        return String.format(context.getResources().getString(R.string.group_invite_verify_pass), Html.escapeHtml(checkerNickname),Html.escapeHtml(inviterNickname),Html.escapeHtml(userNickname));

                    }
                }
            } catch (JSONException e) {
                // A missing nickname key makes getString throw, so the message falls back to the
                // code text.
                e.printStackTrace();
            }
            return Html.escapeHtml(sysMessage.getContent());
        }

        return Html.escapeHtml(sysMessage.getContent());
    }

    private class ViewHolder {
        TextView contentView;



    }
}
