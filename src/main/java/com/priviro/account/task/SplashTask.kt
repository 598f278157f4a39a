/*
 * Calls the same splashPic endpoint twice at once, type 2 for guides and type 1 for ads, and zips
 * both replies into one result holding both lists. The combined result fails only when both calls
 * report an error; otherwise it succeeds with whichever lists came back.
 */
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
        var guideParams = mutableMapOf<String, Any?>("type" to 2)
        var adParams = mutableMapOf<String, Any?>("type" to 1)
        // zip emits only after each source has given one item, and an error signalled by either
        // Flowable ends the combined stream.
        return Flowable.zip(RetrofitHelper.getApi().splashPic(Encryption.encryption(guideParams)),
                RetrofitHelper.getApi().splashPic(Encryption.encryption(adParams)), BiFunction<ResultEntity<ArrayList<SplashImage>>, ResultEntity<ArrayList<SplashImage>>, ResultEntity<SplashAndAdImage>> { guides, ads ->
            var entity = ResultEntity<SplashAndAdImage>()
            entity.data = SplashAndAdImage()
            // Only both calls failing gives error -1, carrying the guides' message.
            if (guides.error != 0 && ads.error != 0) {
                entity.error = -1
                entity.message = guides.message
            } else {
                // A single failed call still counts as success; its list is simply not set on
                // data.
                entity.error = 0
                if (guides.error == 0) {
                    entity.message = guides.message
                    entity.data.guidList = guides.data
                }
                // This runs after the guides branch, so when both succeed the message is the ads' one.
                if (ads.error == 0) {
                    entity.message = ads.message
                    entity.data.adList = ads.data
                }
            }
            entity
        })
    }

}
