/*
 * Declares empty View and Presenter interfaces. The View only inherits BaseContract.BaseView.
 */
package com.priviro.contacts.contract

import com.valrinor.framework.abs.contract.BaseContract

interface SelectAddresseeContact {
    interface View:BaseContract.BaseView{
    }
    interface Presenter {
    }
}
