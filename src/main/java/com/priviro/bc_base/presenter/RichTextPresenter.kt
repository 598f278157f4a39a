/*
 * Fetches rich text content chosen by an interface type and hands the returned string to the view,
 * with a loading indicator shown while the request runs.
 */
package com.priviro.bc_base.presenter

import android.util.Log
import com.priviro.bc_base.contract.RichTextContract
import com.priviro.bc_base.task.RichTextTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class RichTextPresenter(
    view: RichTextContract.IView
) : BasePresenter<RichTextContract.IView>(view), RichTextContract.IPresenter {
    override  fun getDataAsyn(interfaceTYpe:String,type:Int ){
       // Only "AboutUs" starts a request. Any other value only logs an error under TAG, and the
       // view gets no callback, so its loading state is never touched.
       when(interfaceTYpe){
           "AboutUs"->{//关于我们
              getAboutUs(type)
           }
           else->{
               Log.e(TAG,"interfaceType is empty")
           }
       }
    }
    /*
     * 获取关于我们 的内容
     * */
    private fun getAboutUs(type:Int ){
        taskHelper.execute(RichTextTask(type),object :NetWorkCallBack<String>(){
            override fun onPreExecute(task: Any?) {
                super.onPreExecute(task)
                view.showLoading(task)
            }

            // On failure the loading indicator is dismissed, and no further call is made on the
            // view. Only the success path calls getRichTextAboutSuccess.
            override fun onPostExecuteFailure(task: Any?, exception: Exception?) {
                super.onPostExecuteFailure(task, exception)
                view.dismissLoading(task)
            }
            override fun onPostExecuteSuccess(task: Any?, data:String ) {
                view.dismissLoading(task)
                view.getRichTextAboutSuccess(data.toString())
            }
        })

    }
    companion object {
        /**
         * This is the class's simple name, used as the log tag for the unknown interface type
         * branch in getDataAsyn.
         */
        val TAG= RichTextPresenter::class.simpleName
    }
}
