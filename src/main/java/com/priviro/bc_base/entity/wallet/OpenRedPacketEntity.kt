package com.priviro.bc_base.entity.wallet

/**
 * No field is read; on success the callers load the packet's details.
 */
class OpenRedPacketEntity
