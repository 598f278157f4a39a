/* Stand-in for the IM SDK (io.rong.message), which can't be had: a file message (name, size, fileUrl). */
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends JsonMessageContent {
    public FileMessage(byte[] data) { super(data); }
    public static final Creator<FileMessage> CREATOR = creator(FileMessage.class);
}
