/*
 * Joins BasePresenter to the select-addressee contract and adds no members of its own.
 */
package com.priviro.contacts.presenter

import com.priviro.contacts.contract.SelectAddresseeContact
import com.valrinor.framework.abs.presenter.BasePresenter

open class SelectAddresseePresenter<VIEW : SelectAddresseeContact.View>(view: VIEW) : BasePresenter<VIEW>(view), SelectAddresseeContact.Presenter
