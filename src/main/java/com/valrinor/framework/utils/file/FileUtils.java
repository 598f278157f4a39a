package com.valrinor.framework.utils.file;

import com.valrinor.framework.ZhtLibrary;

/**
 * 描述：文件工具
 **/
public class FileUtils {

    /**
     * @return 应用包名，用作下载目录名
     */
    public static String getPackageName() {
        return ZhtLibrary.getContext().getPackageName();
    }
}
