/*
 * Turns a list of image paths into Alibaba Cloud OSS URLs. Entries starting with "http" are kept
 * as they are. Local files are compressed when large, uploaded under a key built from an MD5 of
 * their path, and replaced by a presigned public URL. The work runs lazily inside
 * Flowable.fromCallable on the io scheduler, creating one OSS client per run from
 * CommonConfig.OSS, and the result keeps the input order.
 */
package com.priviro.bc_base.task;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.priviro.bc_base.entity.CommonConfig;
import com.valrinor.framework.abs.task.RxSimpleDataAsyncTask;
import com.valrinor.framework.application.ZhtApplication;
import com.valrinor.framework.utils.Utils;
import com.valrinor.framework.utils.file.FileUtils;
import com.valrinor.framework.utils.md5.MD5;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpLoadPictureAsyncTask extends RxSimpleDataAsyncTask<List<String>> {
    private List<String> selImageList = new ArrayList<>();

    /**
     * The caller's list is copied, so later changes to it don't alter the upload. A list that
     * Utils.listIsEmpty reports as empty leaves nothing to upload and gives an empty result.
     */
    public UpLoadPictureAsyncTask(List<String> selImageList) {
        if (!Utils.listIsEmpty(selImageList)) {
            this.selImageList.addAll(selImageList);
        }
    }

    @Override
    protected Flowable<List<String>> loadDataAsyncTask() {
        final List<String> returnList = new ArrayList<>();
        return Flowable.fromCallable(() -> {
            OSSPlainTextAKSKCredentialProvider credentialProvider =
                    new OSSPlainTextAKSKCredentialProvider(CommonConfig.OSS.INSTANCE.getACCESS_KEY(), CommonConfig.OSS.INSTANCE.getACCESS_SECRET());
            OSS oss = new OSSClient(ZhtApplication.getContext(), CommonConfig.OSS.INSTANCE.getEND_POINT(), credentialProvider);
            for (String str : selImageList) {
                if (str.startsWith("http")) {
                    returnList.add(str);
                    continue;
                } else {
                    File file = new File(str);
                    // Files over 204800 bytes are replaced by the output of
                    // FileUtils.compressImage. If the resulting file exists, its path is uploaded;
                    // otherwise the original path is kept.
                    if (file.length() > 200 * 1024) {
                        file = FileUtils.compressImage(str, 640, 640);
                    }
                    if (file.exists()) {
                        str = file.getAbsolutePath();
                    }
                    // For "/sdcard/a/b.png" the name is "/sdcard/a/b" and the type is ".png", so
                    // the key is "image/", then the MD5 of "/sdcard/a/b", then ".png".
                    int p = str.lastIndexOf(".");
                    String name = str.substring(0, p);
                    String type = str.substring(p);
                    String key;
                    try {
                        key = "image/" + MD5.getStringMD5(name) + type;
                    } catch (Exception e) {
                        key = "image/" + MD5.getStringMD5(str) + ".jpg";
                    }
                    PutObjectRequest request = new PutObjectRequest(CommonConfig.OSS.INSTANCE.getBUCKET_NAME(), key, str);
                    oss.putObject(request);
                    returnList.add(oss.presignPublicObjectURL(CommonConfig.OSS.INSTANCE.getBUCKET_NAME(), key));
                }
            }
            return returnList;
        }).subscribeOn(Schedulers.io());
    }
}
