/*
 * Hosts ContactListFragment inside fl_content and keeps a copy of the last contact list it
 * reports, so the search button can pass that list to the search screen. The fragment has no
 * presenter. Its two icons either open a menu dialog or navigate by route.
 */
package com.priviro.contacts

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.entity.contact.Contacts
import com.priviro.bc_base.view.MenuDialogFragment
import com.priviro.contacts.databinding.FragmentContactBinding
import com.valrinor.framework.abs.AbsV4Fragment
import com.valrinor.framework.abs.contract.BaseContract

@Route(path = "/contacts/contacts_fragment")
class ContactFragment : AbsV4Fragment<BaseContract.BasePresenter>(),
        ContactListFragment.OnLoadDoneListener {
    private val contactsList = ArrayList<Contacts>()
    private val binding: FragmentContactBinding by lazy { rootDataBinding as FragmentContactBinding }

    /**
     * Clearing before adding makes each report replace the copy rather than append to it, so
     * repeated loads do not duplicate entries.
     */
    override fun onloadDone(contactList: List<Contacts>) {
        contactsList.clear()
        contactsList.addAll(contactList)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_contact
    }

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun initialize() {
        val fragment = ContactListFragment()
        fragment.setLoadDoneListener(this)
        addFragment(fragment, R.id.fl_content)
        binding.ivAddFriend.setOnClickListener {
            MenuDialogFragment().show(fragmentManager)
        }
        binding.ivSearch.setOnClickListener {
            // If this is tapped before the child has reported, an empty list is sent.
            ARouter.getInstance().build("/contacts/contact_search_activity")
                    .withParcelableArrayList("contactsList", contactsList)
                    .navigation()

        }
    }

}
