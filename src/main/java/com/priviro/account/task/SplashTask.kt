package com.priviro.account.task

import com.priviro.bc_base.entity.SplashAndAdImage
import com.priviro.bc_base.entity.SplashImage
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class SplashTask : RxDataAsyncTask<SplashAndAdImage, ResultEntity<SplashAndAdImage>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<SplashAndAdImage>>? {
        var map = mutableMapOf<String, Any?>("type" to 2)
        var map1 = mutableMapOf<String, Any?>("type" to 1)
        // zip emits only after both splashPic calls have emitted, and an error on either stream
        // errors the combined one. The type 2 request fills guidList and the type 1 request fills
        // adList.
        return Flowable.zip(RetrofitHelper.getApi().splashPic(Encryption.encryption(map)),
                RetrofitHelper.getApi().splashPic(Encryption.encryption(map1)), BiFunction<ResultEntity<ArrayList<SplashImage>>, ResultEntity<ArrayList<SplashImage>>, ResultEntity<SplashAndAdImage>> { t1, t2 ->
            var entity = ResultEntity<SplashAndAdImage>()
            entity.data = SplashAndAdImage()
            // The result is -1 only when both requests fail, and it takes the first one's message.
            // One success is enough to report 0.
            if (t1.error != 0 && t2.error != 0) {
                entity.error = -1
                entity.message = t1.message
            } else {
                entity.error = 0
                if (t1.error == 0) {
                    entity.message = t1.message
                    entity.data.guidList = t1.data
                }
                // This runs after the t1 branch, so when both succeed the message is t2's.
                if (t2.error == 0) {
                    entity.message = t2.message
                    entity.data.adList = t2.data
                }
            }
            entity
        })
    }

}
