package com.priviro.bc_base.entity.wallet

/**
 * MainActivity hands it to NoticeDialogFragment; no caller in the tree reads a field.
 */
class NoticeEntity
