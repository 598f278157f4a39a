/*
 * Checks GroupMemberDao against a real LitePal database in a Robolectric application, in one test
 * whose steps depend on one another. A user is saved and read back, then a group and its members
 * are synced and looked up by group and by member, then names and members are updated and read
 * again. The checks show how stored values come out: empty or null fields read back as "0", a
 * member's type becomes its role, a remark takes the place of the nickname, and syncing a group's
 * members drops members who are not in the new list.
 */
package com.priviro.bc_base.entity.dao

import android.app.Application
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.entity.group.MemberBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** GroupMemberDao on the app's LitePal database: save, find by id, group member lookup, update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupMemberDaoTest {

    @Test
    fun storesAndFindsUsersGroupsAndMembers() {
        // LitePal needs the application before the singleton DAO touches the database.
        LitePal.initialize(RuntimeEnvironment.getApplication())
        val dao = GroupMemberDao.instance

        // save and find a user by id; a quote travels as a parameter
        dao.saveUserInfo(User("u1").apply { nickname = "O'Brien"; phone = "13800000001"; type = 2; endTime = "" })
        val user = dao.finUserById("u1")!!
        assertEquals("O'Brien", user.nickname)
        assertEquals("13800000001", user.phone)
        assertEquals(2, user.type)
        // An empty end time reads back as "0".
        assertEquals("0", user.endTime)
        assertNull(dao.finUserById("nobody"))

        // groups and their members
        dao.syncGroupInfo(listOf(Group().apply { groupId = "g1"; group_name = "Team"; photo = "p.png"; type = null }))
        dao.syncGroupMemberInfo("g1", listOf(
                MemberBean("u1").apply { type = 1; nickname = "O'Brien"; phone = "13800000001"; photo = "a.png" },
                MemberBean("u2").apply { type = 3; nickname = "Bo"; remark = "Bobby"; phone = "13800000002"; photo = "b.png" }))
        assertEquals("Team", dao.findGroupById("g1")!!.group_name)
        assertEquals("0", dao.findGroupById("g1")!!.type)
        val owner = dao.findGroupMemberById("g1", "u1")!!
        assertEquals(1, owner.role)
        // Without a remark, the nickname becomes the member's group name; u2's remark "Bobby" wins
        // over "Bo".
        assertEquals("O'Brien", owner.groupUserName)
        assertEquals("Bobby", dao.findGroupMemberById("g1", "u2")!!.groupUserName)
        // Lookups are scoped by group, so u1 is not found under g2.
        assertNull(dao.findGroupMemberById("g2", "u1"))
        assertEquals("Bobby", dao.findMemberById("u2")!!.remarkName)

        // updates: group name, a member synced again, the user saved again
        dao.updateGroupName("g1", "Team 2")
        assertEquals("Team 2", dao.findGroupById("g1")!!.group_name)
        // Syncing g1 again with only u2 changes u2's role to 2 and phone number, and removes u1
        // from the group.
        dao.syncGroupMemberInfo("g1", listOf(MemberBean("u2").apply { type = 2; nickname = "Bo"; phone = "13800000003"; photo = "b2.png" }))
        assertEquals(2, dao.findGroupMemberById("g1", "u2")!!.role)
        assertNull(dao.findGroupMemberById("g1", "u1"))
        assertEquals("13800000003", dao.findMemberById("u2")!!.phone)
        // u1's member record outlives its removal from the group and keeps its old phone number.
        assertEquals("13800000001", dao.findMemberById("u1")!!.phone)
        // Saving an existing id again replaces the stored nickname.
        dao.saveUserInfo(User("u1").apply { nickname = "Ann" })
        assertEquals("Ann", dao.finUserById("u1")!!.nickname)
    }
}
