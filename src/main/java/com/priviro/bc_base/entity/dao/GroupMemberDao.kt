/*
 * Stores group, group membership, member, contact and user records in the app's SQLite database,
 * which it gets from LitePal's Connector, and copies group and user display data into the RongIM
 * cache as it writes. Every data method locks the GroupMemberDao class object, opens the database,
 * does its work and closes the database before it releases the lock, so calls from different
 * threads run one at a time. Most writers run their statements in one transaction and reuse one
 * compiled statement per row. Finders return the last matching row, or null. Table names come from
 * the simple names of the entity classes, so renaming a class changes the table it uses.
 */
package com.priviro.bc_base.entity.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteStatement
import android.net.Uri
import android.text.TextUtils

import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.contact.Contacts
import com.priviro.bc_base.entity.dao.group.TGroup
import com.priviro.bc_base.entity.dao.group.TGroupMember
import com.priviro.bc_base.entity.dao.group.TMember
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.entity.group.MemberBean
import com.valrinor.framework.utils.Logger

import io.rong.imkit.RongIM
import io.rong.imkit.model.GroupUserInfo
import io.rong.imlib.model.UserInfo

import kotlin.LazyThreadSafetyMode

import org.litepal.tablemanager.Connector

class GroupMemberDao {

    /**
     * Holds the one shared instance. The synchronized lazy delegate creates it on first access,
     * and only one instance is made even when several threads touch it first at the same time.
     */
    companion object {
        /**
         * 单例
         */
        @get:JvmName("instance")
        val instance: GroupMemberDao by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GroupMemberDao() }

        /**
         * Gives Java callers a static getInstance() that returns the same object as instance.
         */
        @JvmStatic
        fun getInstance(): GroupMemberDao = instance
    }

    /**
     * SQLiteStatement.bindString rejects null, so nullable columns are bound through this helper
     * as SQL NULL instead. For example, a group with no photo stores NULL in photo.
     */
    private fun bindOrNull(st: SQLiteStatement, index: Int, value: String?) {
        if (value == null) st.bindNull(index) else st.bindString(index, value)
    }

    /**
     * 同步群组 List<Group>
     */
    fun syncGroupInfo(groupList: List<Group>?) {
        // A null list returns without touching the table, so existing groups are kept. An empty
        // list is different: it deletes every group row and inserts none.
        if (groupList == null) {
            return
        }

        // Locks the class object rather than the instance. This serializes all methods here with
        // each other and with any other code that locks the same class.
        synchronized(GroupMemberDao::class.java) {
            val db = Connector.getDatabase()
            // The delete and all the inserts share one transaction. If any insert throws,
            // endTransaction rolls back and the old group rows survive.
            db.beginTransaction()
            try {
            val sqlDelete = "Delete from " + TGroup::class.java.simpleName
            val stDelete = db.compileStatement(sqlDelete)
            // Removes every group first, so after commit the table holds exactly the rows in
            // groupList.
            stDelete.executeUpdateDelete()
            val sqlInsert = "insert into " + TGroup::class.java.simpleName + " (groupId,group_name,photo,endTime,type)" + "VALUES (?,?,?,?,?)"
            val stInsert = db.compileStatement(sqlInsert)
            // One compiled insert is reused for each group. Every placeholder is rebound on each
            // pass, so no value from the previous group carries into the next.
            for (group in groupList) {
                //插入群组信息
                RongIM.getInstance().refreshGroupInfoCache(io.rong.imlib.model.Group(group.groupId, group.group_name, if (group.photo == null) null else Uri.parse(group.photo)))
                // The RongIM cache refresh just above runs outside the SQLite transaction. If a
                // later insert fails and the transaction rolls back, the cache still shows the new
                // values.
                stInsert.bindString(1, group.groupId)
                bindOrNull(stInsert, 2, group.group_name)
                bindOrNull(stInsert, 3, group.photo)
                // An empty or null endTime is stored as "0", and a null type is also stored as
                // "0". For example, endTime "" and type null give endTime "0" and type "0".
                stInsert.bindString(4, if (group.endTime.isNullOrEmpty()) "0" else group.endTime)
                stInsert.bindString(5, if (group.type == null) "0" else group.type.toString())
                stInsert.executeInsert()
            }
            // This is reached only when every insert succeeded. Without it, endTransaction would
            // roll back the delete and the inserts.
            db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                // The database is closed at the end of each call, so each call fetches it again
                // from Connector.getDatabase().
                db.close()
            }
        }

    }

    /**
     * 同步群组 group
     */
    fun syncGroupInfo(groupId: String, group: Group?) {

        // Skips when group is null or groupId is empty. The row key comes from the groupId
        // argument, not from group.groupId.
        if (group == null || TextUtils.isEmpty(groupId)) {
            return
        }

        synchronized(GroupMemberDao::class.java) {
            val db = Connector.getDatabase()
            db.beginTransaction()
            try {

            val sqlFind = "select groupId from " + TGroup::class.java.simpleName + " where groupId = ?"
            // Whether a row with this groupId exists decides between update and insert. The check
            // and the write run under the same class lock and transaction, so no other method here
            // can insert the same id in between.
            val cursor = db.rawQuery(sqlFind, arrayOf(groupId))

            val sqlUpdate = "update " + TGroup::class.java.simpleName + " set " + " group_name =?,photo=?,endTime=?,type=? where groupId = ?"
            val stUpdate = db.compileStatement(sqlUpdate)

            val sqlInsert = "insert into " + TGroup::class.java.simpleName + " (groupId,group_name,photo,endTime,type)" + "VALUES (?,?,?,?,?)"
            val stInsert = db.compileStatement(sqlInsert)



            // Update path: rebinds name, photo, endTime and type with the same defaults as the
            // insert, keyed by the groupId argument.
            if (cursor.count > 0) {//更新
                bindOrNull(stUpdate, 1, group.group_name)
                bindOrNull(stUpdate, 2, group.photo)
                stUpdate.bindString(3, if (group.endTime.isNullOrEmpty()) "0" else group.endTime)
                stUpdate.bindString(4, if (group.type == null) "0" else group.type.toString())
                stUpdate.bindString(5, groupId)
                stUpdate.executeUpdateDelete()
            } else {//新增
                // Insert path for a groupId that is not stored yet.
                stInsert.bindString(1, groupId)
                bindOrNull(stInsert, 2, group.group_name)
                bindOrNull(stInsert, 3, group.photo)
                stInsert.bindString(4, if (group.endTime.isNullOrEmpty()) "0" else group.endTime)
                stInsert.bindString(5, if (group.type == null) "0" else group.type.toString())
                stInsert.executeInsert()
            }
            // The cursor is only needed for its count and is closed before commit.
            cursor.close()
            db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                db.close()
            }
        }
    }

    /**
     * 更新群名称
     */
    fun updateGroupName(groupId: String, groupName: String) {

        // A single update with no transaction. If no row has this groupId, nothing changes and no
        // error is raised.
        synchronized(GroupMemberDao::class.java) {
            val db = Connector.getDatabase()

            // 新值
            val values = ContentValues();
            values.put("group_name", groupName)

            // 修改条件
            val whereClause = "groupId = ?"
            // 条件值
            val whereArgs = arrayOf(groupId)

            // Only group_name is written. Photo, endTime and type keep their stored values.
            db.update(TGroup::class.java.simpleName, values, whereClause, whereArgs)
            db.close()
        }
    }

    /**
     * 更新群头像
     */
    fun updateGroupHead(groupId: String, photo: String) {

        // Same shape as updateGroupName but writes only photo. A group that is not stored stays
        // absent.
        synchronized(GroupMemberDao::class.java) {
            val db = Connector.getDatabase()

            // 新值
            val values = ContentValues();
            values.put("photo", photo)

            // 修改条件
            val whereClause = "groupId = ?"
            // 条件值
            val whereArgs = arrayOf(groupId)

            db.update(TGroup::class.java.simpleName, values, whereClause, whereArgs)
            db.close()
        }
    }

    /**
     * 像群组添加人员 groupId
     */
    fun syncGroupMemberInfo(groupId: String, groupList: List<MemberBean>?) {

        // A null list or an empty groupId returns before locking. An empty list still clears this
        // group's membership rows.
        if (groupList == null || TextUtils.isEmpty(groupId)) {
            return
        }

        synchronized(GroupMemberDao::class.java) {
            val db = Connector.getDatabase()
            db.beginTransaction()
            try {

            // A failed delete is logged and swallowed, so the inserts below still run in the same
            // transaction. In that case the old membership rows for this group stay next to the
            // new ones.
            try {
                val sqlDelete = "Delete from  " + TGroupMember::class.java.simpleName + " where groupId = ?"
                val stDelete = db.compileStatement(sqlDelete)
                stDelete.bindString(1, groupId)
                stDelete.executeUpdateDelete()
            } catch (e: SQLiteException) {
                Logger.e(GroupMemberDao::class.java.simpleName, e.message)
            }


            val sqlInsertGroup = "insert into " + TGroupMember::class.java.simpleName + " (userId,groupId,role,groupUserName,groupUserPhoto) VALUES (?,?,?,?,?)"
            val stInsertGroup = db.compileStatement(sqlInsertGroup)
            // The first pass writes one TGroupMember row per member, linking userId to groupId
            // with the member's type as role.
            for (group in groupList) {
                stInsertGroup.bindString(1, group.userId)
                stInsertGroup.bindString(2, groupId)
                stInsertGroup.bindString(3, group.type.toString())
                // The display name falls back from remark to nickname to empty. For example,
                // remark null and nickname "n1" store "n1".
                stInsertGroup.bindString(4, group.remark ?: group.nickname ?: "")
                stInsertGroup.bindString(5, group.photo ?: group.photo ?: "")
                stInsertGroup.executeInsert()
            }


            // The second pass upserts each member into TMember. That table is keyed by userId
            // alone, so a user's profile there is overwritten by whichever group was synced last.
            val sqlInsert = "insert into " + TMember::class.java.simpleName + " (userId,phone,photo,nickName,remarkName,type) VALUES (?,?,?,?,?,?)"
            val stInsert = db.compileStatement(sqlInsert)

            val sqlUpdate = "update " + TMember::class.java.simpleName + " set " + " phone = ?,photo=?,nickName=?,remarkName=?,type=? where userId = ?"
            val stUpdate = db.compileStatement(sqlUpdate)

            for (group in groupList) {
                //刷新群成员信息缓存
                RongIM.getInstance().refreshGroupUserInfoCache(GroupUserInfo(groupId, group.userId, if (group.remark != null) group.remark else group.nickname))
                // Just before this lookup, the RongIM per-group user cache receives remark, or
                // nickname when remark is null.
                val sqlFind = "select userId from " + TMember::class.java.simpleName + " where userId = ?"
                val cursor = db.rawQuery(sqlFind, arrayOf(group.userId))
                // The cursor is closed in finally, so a bind or write that throws does not leave
                // it open while the transaction rolls back.
                try {
                if (cursor.count < 1) {
                    stInsert.bindString(1, group.userId)
                    bindOrNull(stInsert, 2, group.phone)
                    bindOrNull(stInsert, 3, group.photo)
                    stInsert.bindString(4, group.nickname)
                    // remarkName takes remark, else nickname, else an empty string.
                    stInsert.bindString(5, if (group.remark != null) group.remark else if (group.nickname != null) group.nickname else "")
                    stInsert.bindString(6, group.type.toString())
                    stInsert.executeInsert()
                } else {
                    bindOrNull(stUpdate, 1, group.phone)
                    bindOrNull(stUpdate, 2, group.photo)
                    stUpdate.bindString(3, group.nickname)
                    stUpdate.bindString(4, if (group.remark != null) group.remark else if (group.nickname != null) group.nickname else "")
                    stUpdate.bindString(5, group.type.toString())
                    stUpdate.bindString(6, group.userId)
                    stUpdate.executeUpdateDelete()
                }
                } finally {
                    cursor.close()
                }
            }
            db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                db.close()
            }
        }
    }

    /**
     * 存储联系人 List<Contacts>
     */
    fun saveContactsInfo(contactList: List<Contacts>?) {


        // A null list returns. Contacts are only inserted or updated, never deleted, so rows
        // missing from the list remain.
        if (contactList == null) {
            return
        }

        synchronized(GroupMemberDao::class.java) {
            val db = Connector.getDatabase()
            db.beginTransaction()
            try {

            val sqlInsert = "insert into " + Contacts::class.java.simpleName + " (userId,photo,nickname,remark,endTime,type) VALUES (?,?,?,?,?,?)"
            val stInsert = db.compileStatement(sqlInsert)

            val sqlUpdate = "update " + Contacts::class.java.simpleName + " set " + " photo=?,nickname=?,remark=? ,endTime=?,type=? where userId = ?"
            val stUpdate = db.compileStatement(sqlUpdate)
            // Each contact is matched by userId. No row means insert; otherwise every other column
            // is overwritten.
            for (contacts in contactList) {
                //刷新联系人信息缓存
                RongIM.getInstance().refreshUserInfoCache(UserInfo(contacts.userId, if (contacts.remark != null) contacts.remark else contacts.nickname, Uri.parse(contacts.photo)))
                // Before this lookup, the RongIM user cache is refreshed with remark or nickname
                // as the name and the photo parsed as a Uri.
                val sqlFind = "select userId from " + Contacts::class.java.simpleName + " where userId = ?"
                val cursor = db.rawQuery(sqlFind, arrayOf(contacts.userId))
                if (cursor.count < 1) {
                    stInsert.bindString(1, contacts.userId)
                    stInsert.bindString(2, contacts.photo)
                    stInsert.bindString(3, contacts.nickname)
                    stInsert.bindString(4, if (contacts.remark != null) contacts.remark else if (contacts.nickname != null) contacts.nickname else "")
                    // endTime and type get the same "0" defaults that groups use.
                    stInsert.bindString(5, if (contacts.endTime.isNullOrEmpty()) "0" else contacts.endTime)
                    stInsert.bindString(6, if (contacts.type == null) "0" else contacts.type.toString())
                    stInsert.executeInsert()
                } else {
                    stUpdate.bindString(1, contacts.photo)
                    stUpdate.bindString(2, contacts.nickname)
                    stUpdate.bindString(3, if (contacts.remark != null) contacts.remark else if (contacts.nickname != null) contacts.nickname else "")
                    stUpdate.bindString(4, if (contacts.endTime.isNullOrEmpty()) "0" else contacts.endTime)
                    stUpdate.bindString(5, if (contacts.type == null) "0" else contacts.type.toString())
                    stUpdate.bindString(6, contacts.userId)
                    stUpdate.executeUpdateDelete()
                }
                // Closed on each pass, because a new cursor is opened for every contact.
                cursor.close()
            }
            db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                db.close()
            }
        }


    }

    fun findContactsById(userId: String): Contacts? {
        // An empty id returns null without opening the database.
        if (TextUtils.isEmpty(userId)) {
            return null
        }

        var contacts: Contacts? = null

        synchronized(GroupMemberDao::class.java) {
            val db = Connector.getDatabase()
            val cursor = db.rawQuery("select userId,photo,nickname,remark,endTime,type from " + Contacts::class.java.simpleName + " where userId = ?", arrayOf(userId))
            // If several rows share the id, each pass replaces contacts, so the last row wins.
            // With no rows the result stays null.
            while (cursor.moveToNext()) {
                // The constructor argument is overwritten by column 0, which holds the same id
                // because of the where clause.
                contacts = Contacts(userId)
                contacts!!.userId = cursor.getString(0)
                contacts!!.photo = cursor.getString(1)
                contacts!!.nickname = cursor.getString(2)
                contacts!!.remark = cursor.getString(3)
                contacts!!.endTime = cursor.getString(4)
                contacts!!.type = cursor.getString(5)

            }
            cursor.close()
            db.close()
        }

        return contacts

    }


    /**
     * 存储人员信息
     */
    fun saveMemberInfo(userId: String, user: User?) {

        // A null user or an empty userId returns early. The row key is the userId argument.
        if (user == null || TextUtils.isEmpty(userId)) {
            return
        }

        synchronized(GroupMemberDao::class.java) {
            val db = Connector.getDatabase()
            db.beginTransaction()
            try {
            //刷新用户信息缓存
            RongIM.getInstance().refreshUserInfoCache(UserInfo(userId, if (user.remark != null) user.remark else user.nickname, Uri.parse(user.photo)))
            // Unlike the group member sync, this writer also stores endTime. The RongIM cache
            // above is refreshed before the row is written, so a rollback leaves the cache already
            // updated.
            val sqlInsert = "insert into " + TMember::class.java.simpleName + " (userId,phone,photo,nickName,remarkName,endTime,type)" + "VALUES (?,?,?,?,?,?,?)"
            val stInsert = db.compileStatement(sqlInsert)

            val sqlUpdate = "update " + TMember::class.java.simpleName + " set " + " phone=?,photo=?,nickName=?,remarkName=?,endTime=? ,type = ? where userId = ?"
            val stUpdate = db.compileStatement(sqlUpdate)

            val sqlFind = "select userId from " + TMember::class.java.simpleName + " where userId = ?"
            val cursor = db.rawQuery(sqlFind, arrayOf(userId))
            if (cursor.count < 1) {
                stInsert.bindString(1, userId)
                stInsert.bindString(2, user.phone)
                stInsert.bindString(3, user.photo)
                stInsert.bindString(4, user.nickname)
                // remarkName falls back to nickname only, with no empty-string default.
                stInsert.bindString(5, if (user.remark != null) user.remark else user.nickname)
                stInsert.bindString(6, if (user.endTime.isNullOrEmpty()) "0" else user.endTime)
                stInsert.bindString(7, if (user.type == null) "0" else user.type.toString())
                stInsert.executeInsert()
            } else {
                stUpdate.bindString(1, user.phone)
                stUpdate.bindString(2, user.photo)
                stUpdate.bindString(3, user.nickname)
                stUpdate.bindString(4, if (user.remark != null) user.remark else user.nickname)
                stUpdate.bindString(5, if (user.endTime.isNullOrEmpty()) "0" else user.endTime)
                stUpdate.bindString(6, if (user.type == null) "0" else user.type.toString())
                stUpdate.bindString(7, userId)
                stUpdate.executeUpdateDelete()
            }
            cursor.close()


            db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                db.close()
            }
        }

    }

    /**
     * 存储个人信息
     */
    fun saveUserInfo(saveUser: User?) {

        // A null user returns early. The row key is saveUser.userId.
        if (saveUser == null) {
            return
        }

        // Runs without a transaction. The lookup and the insert or update are separate statements,
        // guarded only by the class lock.
        synchronized(GroupMemberDao::class.java) {

            val db = Connector.getDatabase()

            val sqlFind = "select userId from " + User::class.java.simpleName + " where userId = ?"
            val cursor = db.rawQuery(sqlFind, arrayOf(saveUser.userId))

            // 新值
            val values = ContentValues()
            // ContentValues accepts null values, so these columns need no null checks, unlike the
            // compiled statements above.
            values.put("userId", saveUser.userId)
            values.put("accessToken", saveUser.accessToken)
            values.put("phone", saveUser.phone)
            values.put("photo", saveUser.photo)
            values.put("nickname", saveUser.nickname)
            values.put("introduction", saveUser.introduction)
            values.put("remark", saveUser.remark)
            values.put("province", saveUser.province)
            values.put("city", saveUser.city)
            values.put("is_block", saveUser.is_block)
            values.put("is_report", saveUser.is_report)
            values.put("is_myFriend", saveUser.is_myFriend)
            // endTime and type use the same "0" defaults as the other writers.
            values.put("endTime", if (saveUser.endTime.isNullOrEmpty()) "0" else saveUser.endTime)
            values.put("type", if (saveUser.type == null) "0" else saveUser.type.toString())
            values.put("user_unique_code", saveUser.user_unique_code)
            values.put("device_lock", saveUser.device_lock)
            values.put("allow_phone_search", saveUser.allow_phone_search)
            values.put("allow_id_search", saveUser.allow_id_search)
            if (cursor.count < 1) {//新增
                // insert returns the new row id, or -1 on failure, so only a positive id is logged
                // as success.
                val row = db.insert(User::class.java.simpleName, null, values)
                // 插入后的在数据库中的位置
                if (row > 0) {
                    Logger.e("用户信息", "保存成功")
                }
            } else {// 修改
                // 修改条件
                val whereClause = "userId = ?"
                // 条件值
                val whereArgs = arrayOf(saveUser.userId)

                // update returns the number of changed rows. Zero means nothing was written, and
                // nothing is logged.
                val row = db.update(User::class.java.simpleName, values, whereClause, whereArgs)
                // 受影响的行数
                if (row > 0) {
                    Logger.e("用户信息", "保存成功")
                }
            }
            cursor.close()
            db.close()
        }

    }

    /**
     * 查询单个用户信息
     */
    fun finUserById(userId: String): User? {

        // Stays null when no row matches. With several matches, the last one is returned.
        var saveUser: User? = null
        synchronized(GroupMemberDao::class.java) {

            val db = Connector.getDatabase()

            val sqlFind = "select userId,accessToken,phone,photo,nickname,introduction,remark,province,city,is_block,is_report,is_myFriend,endTime,type,user_unique_code,device_lock,allow_phone_search,allow_id_search from " + User::class.java.simpleName + " where userId = ?"
            // There is no empty-id check here, so an empty id just queries for a row stored with
            // that id.
            val cursor = db.rawQuery(sqlFind, arrayOf(userId))
            while (cursor.moveToNext()) {
                // Column 0 is selected but not read. The user id comes from the argument, which
                // equals it because of the where clause.
                saveUser = User(userId)
                saveUser!!.accessToken = cursor.getString(1)
                saveUser!!.phone = cursor.getString(2)
                saveUser!!.photo = cursor.getString(3)
                saveUser!!.nickname = cursor.getString(4)
                saveUser!!.introduction = cursor.getString(5)
                saveUser!!.remark = cursor.getString(6)
                saveUser!!.province = cursor.getString(7)
                saveUser!!.city = cursor.getString(8)
                // The flags and type are read as integers. The flag columns are the same ones
                // saveUserInfo writes from the User fields.
                saveUser!!.is_block = cursor.getInt(9)
                saveUser!!.is_report = cursor.getInt(10)
                saveUser!!.is_myFriend = cursor.getInt(11)
                saveUser!!.endTime = cursor.getString(12)
                saveUser!!.type = cursor.getInt(13)
                saveUser!!.user_unique_code = cursor.getString(14)
                saveUser!!.device_lock = cursor.getInt(15)
                saveUser!!.allow_phone_search = cursor.getInt(16)
                saveUser!!.allow_id_search = cursor.getInt(17)

            }
            cursor.close()
            db.close()
        }

        return saveUser

    }


    /**
     * 根据 userId 查询详情
     */
    fun findMemberById(userId: String): TMember? {

        if (TextUtils.isEmpty(userId)) {
            return null
        }

        var groupsList: TMember? = null

        synchronized(GroupMemberDao::class.java) {
            val db = Connector.getDatabase()
            val cursor = db.rawQuery("select userId,phone,photo,nickName,remarkName,endTime,type from " +
                    TMember::class.java.simpleName + " where userId = ?",
                    arrayOf(userId))
            // TMember has no group column, so this returns the profile from the latest write that
            // touched this user.
            while (cursor.moveToNext()) {
                groupsList = TMember(userId)
                groupsList!!.userId = cursor.getString(0)
                groupsList!!.phone = cursor.getString(1)
                groupsList!!.photo = cursor.getString(2)
                groupsList!!.nickName = cursor.getString(3)
                groupsList!!.remarkName = cursor.getString(4)
                groupsList!!.endTime = cursor.getString(5)
                groupsList!!.type = cursor.getString(6)

            }
            cursor.close()
            db.close()
        }

        return groupsList
    }

    /**
     * 根据 groupId 和 userId 查询详情
     */
    fun findGroupMemberById(groupId:String, userId: String): TGroupMember? {

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return null
        }

        var groupsList: TGroupMember? = null

        synchronized(GroupMemberDao::class.java) {
            val db = Connector.getDatabase()
            val cursor = db.rawQuery("select groupId,userId,role,groupUserName,groupUserPhoto from " +
                    TGroupMember::class.java.simpleName + " where groupId=? and userId = ?",
                    arrayOf(groupId,userId))
            // Both ids must match, so a user has one role and one display name per group.
            while (cursor.moveToNext()) {
                groupsList = TGroupMember()
                groupsList!!.groupId = cursor.getString(0)
                groupsList!!.userId = cursor.getString(1)
                // role is read as an int. syncGroupMemberInfo stores it from the member's type.
                groupsList!!.role = cursor.getInt(2)
                groupsList!!.groupUserName = cursor.getString(3)
                groupsList!!.groupUserPhoto = cursor.getString(4)
            }
            cursor.close()
            db.close()
        }

        return groupsList
    }

    /**
     * 根据 groupId 查询详情
     */
    fun findGroupById(groupId: String): TGroup? {

        if (TextUtils.isEmpty(groupId)) {
            return null
        }

        var groupsList: TGroup? = null

        synchronized(GroupMemberDao::class.java) {
            val db = Connector.getDatabase()
            val cursor = db.rawQuery("select groupId,group_name,photo,endTime,type from " +
                    TGroup::class.java.simpleName + " where groupId=? ",
                    arrayOf(groupId))
            // endTime and type come back as stored strings. They are "0" when they were missing on
            // write, and photo or group_name may be null.
            while (cursor.moveToNext()) {
                groupsList = TGroup()
                groupsList!!.groupId = cursor.getString(0)
                groupsList!!.group_name = cursor.getString(1)
                groupsList!!.photo = cursor.getString(2)
                groupsList!!.endTime = cursor.getString(3)
                groupsList!!.type = cursor.getString(4)

            }
            cursor.close()
            db.close()
        }

        return groupsList
    }




}
